/*
 * Lets Room store a string-to-string map in one text column as JSON and read it back.
 */
package com.zalnotra.lmsandroid.tracker.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal object MapTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun mapToString(map: Map<String, String>?): String? {
        // Null stays null in both directions, so an absent map stays distinct from an empty one,
        // which is stored as {}.
        return if (map == null) null else gson.toJson(map)
    }

    @TypeConverter
    fun stringToMap(value: String?): Map<String, String>? {
        if (value == null) return null
        return gson.fromJson(value, object : TypeToken<Map<String, String>>() {}.type)
    }
}
