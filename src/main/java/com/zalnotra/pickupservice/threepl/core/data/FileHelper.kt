/*
 * Saves and loads text files in the app's private internal storage, doing the disk work on the
 * injected coroutine dispatcher. saveToFile returns the same name it was given, so that name can
 * be passed to loadFromFile or getFullPath later. A file that does not exist loads as an empty
 * string rather than throwing.
 */
package com.zalnotra.pickupservice.threepl.core.data

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.charset.Charset
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FileHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dispatcher: CoroutineDispatcher
) {

    fun getFullPath(filename: String): String {
        return context.filesDir.absolutePath + File.separator + filename
    }

    suspend fun saveToFile(json: String, filename: String): String = withContext(dispatcher) {
        // MODE_PRIVATE replaces any existing content of the file instead of appending to it.
        val outputStream = context.openFileOutput(filename, Context.MODE_PRIVATE)
        // Kotlin's toByteArray encodes as UTF-8, which matches the charset loadFromFile decodes
        // with.
        val data = json.toByteArray()
        outputStream.write(data)
        outputStream.flush()
        outputStream.close()
        return@withContext filename
    }

    suspend fun loadFromFile(filename: String): String = withContext(dispatcher) {
        val data = readFileToByteArray(filename) ?: return@withContext ""
        return@withContext String(data, Charset.forName("UTF-8"))
    }

    private fun readFileToByteArray(filename: String): ByteArray? {
        val inputStream = try {
            context.openFileInput(filename)
        } catch (e: FileNotFoundException) {
            null
        } ?: return null
        var result: ByteArray?
        val byteArrayOutputStream = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        try {
            var n: Int
            // Copies the file in chunks until read returns -1. For example, a 2500-byte file takes
            // reads of 1024, 1024 and 452 bytes.
            while (inputStream.read(buffer).also { n = it } != -1) {
                byteArrayOutputStream.write(buffer, 0, n)
            }
            result = byteArrayOutputStream.toByteArray()
        } finally {
            // Errors while closing are swallowed, so bytes already read are still returned.
            try {
                byteArrayOutputStream.close()
                inputStream.close()
            } catch (e: IOException) {
            }
        }
        return result
    }

}
