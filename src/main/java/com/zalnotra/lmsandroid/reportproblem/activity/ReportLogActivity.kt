package com.zalnotra.lmsandroid.reportproblem.activity

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.formatTime(pattern: String = "dd/MM HH:mm"): String {
    val dtFormat: DateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    return dtFormat.format(Date(this))
}
