/*
 * Mutable settings with defaults: OSS timeout 60, worker timeout 120, and a log age limit of 1
 * day.
 */
package com.zalnotra.lmsandroid.reportproblem.model

data class ReportProblemConfig (
    var ossTimeout: Int = 60,
    var workerTimeout: Int = 120,
    var logMaxDays: Int = 1
)
