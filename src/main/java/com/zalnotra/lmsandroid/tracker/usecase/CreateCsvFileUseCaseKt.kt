/*
 * Serializes a payload map to a JSON string with Gson, and a null map becomes an empty string.
 */
package com.zalnotra.lmsandroid.tracker.usecase

import com.google.gson.Gson

internal fun Map<String, String>?.toGson(): String =
    if (this == null) "" else Gson().toJson(this)
