/*
 * Days covered, source log paths and zip path for a report.
 */
package com.zalnotra.lmsandroid.reportproblem.usecase

data class ReportProblemFile(
    val days: List<String>,
    val localFiles: List<String>,
    val zipFile: String
)
