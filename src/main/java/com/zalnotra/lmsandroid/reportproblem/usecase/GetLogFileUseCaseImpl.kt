/*
 * Collects log files for the configured number of recent days, zips them into a new file in the
 * log directory, and returns the day list, the source paths and the zip path. The zip is named
 * after the current time in milliseconds, for example "1234.zip".
 */
package com.zalnotra.lmsandroid.reportproblem.usecase

import com.zalnotra.lmsandroid.reportproblem.ReportProblem
import com.taobao.tao.log.TLogUtils
import com.taobao.tao.log.utils.TLogFileManager

import java.io.File

import javax.inject.Inject

class GetLogFileUseCaseImpl @Inject constructor() : GetLogFileUseCase {

    override fun execute(): ReportProblemFile {
        val logMaxDays = ReportProblem.config.logMaxDays
        // A null list from the date lookup becomes an empty list, so the mapping and zipping below
        // still run.
        val logFilePaths = TLogFileManager.getLogsByDate(TLogUtils.getDays(logMaxDays)) ?: emptyList()

        val zipFileName = "${System.currentTimeMillis()}.zip"
        val targetZipFile = File("${TLogFileManager.getLogFileDir().path}/$zipFileName").apply {
            createNewFile()
        }

        TLogUtils.zipFile(logFilePaths.map { File(it) }, targetZipFile)
        return ReportProblemFile(
            days = TLogUtils.getDays(logMaxDays)?.toList() ?: emptyList(),
            localFiles = logFilePaths,
            zipFile = targetZipFile.path
        )
    }
}
