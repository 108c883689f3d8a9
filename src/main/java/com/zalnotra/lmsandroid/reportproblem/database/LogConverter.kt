/*
 * Room type converter that stores string lists as JSON text through fastjson and parses them back.
 */
package com.zalnotra.lmsandroid.reportproblem.database

import androidx.room.TypeConverter
import com.alibaba.fastjson.JSON

class LogConverter {
    @TypeConverter
    fun listToStr(list: List<String>?): String {
        return JSON.toJSONString(list)

    }

    @TypeConverter
    fun strToList(value: String?): List<String>? {
        return JSON.parseArray(value, String::class.java);
    }
}
