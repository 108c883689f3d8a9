/*
 * Maps each file name onto the application's private files directory from the injected application
 * Context, so create, delete and getAbsolutePath refer to the same place for a given name. Nothing
 * is cached: each call builds a new File, and getAbsolutePath neither creates nor checks the file.
 */
package com.zalnotra.lmsandroid.tracker.file

import android.content.Context
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import javax.inject.Inject

class TrackerCacheFileImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : TrackerCacheFile {
    @Throws(IOException::class)
    override fun create(fileName: String): File {
        return File(context.filesDir, fileName)
            .apply {
                // Returns false without error when the file already exists, leaving its contents
                // in place; a missing parent directory makes it throw IOException.
                createNewFile()
            }
    }

    override fun delete(fileName: String) {
        File(context.filesDir, fileName)
            .also { file ->
                try {
                    // A file that cannot be deleted only returns false, which is ignored here;
                    // just thrown exceptions reach the log.
                    file.delete()
                } catch (ex: Exception) {
                    Log.e("EventCacheFileImpl", ex.message, ex)
                }
            }
    }

    override fun getAbsolutePath(fileName: String): String {
        return File(context.filesDir, fileName).absolutePath
    }
}
