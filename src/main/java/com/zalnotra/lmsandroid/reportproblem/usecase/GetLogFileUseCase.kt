/*
 * Contract for gathering log files into a report file.
 */
package com.zalnotra.lmsandroid.reportproblem.usecase

interface GetLogFileUseCase {
    fun execute(): ReportProblemFile
}
