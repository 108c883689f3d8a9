package com.zalnotra.lmsandroid.tracker.csv

import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import javax.inject.Inject

/**
 * Writes rows to a CSV file: every field quoted, quotes inside doubled, one row per line.
 */
class CSVWriter @Inject constructor() {
    private var writer: BufferedWriter? = null

    fun setup(file: File) {
        close()
        writer = BufferedWriter(OutputStreamWriter(FileOutputStream(file), Charsets.UTF_8))
    }

    fun writeNext(row: Array<String>) {
        val out = writer ?: throw IllegalStateException("CSVWriter is not set up")
        out.write(row.joinToString(",") { "\"" + it.replace("\"", "\"\"") + "\"" })
        out.write("\n")
    }

    fun close() {
        writer?.close()
        writer = null
    }
}
