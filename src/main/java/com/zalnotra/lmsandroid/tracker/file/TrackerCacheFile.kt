/*
 * Contract for creating, deleting and resolving the absolute path of named tracker cache files;
 * create may throw IOException.
 */
package com.zalnotra.lmsandroid.tracker.file

import java.io.File
import java.io.IOException

interface TrackerCacheFile {
    @Throws(IOException::class)
    fun create(fileName: String): File
    fun delete(fileName: String)
    fun getAbsolutePath(fileName: String): String
}
