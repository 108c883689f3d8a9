/*
 * Deletes files by path. A missing file counts as a failure, and deleteFiles tries every path
 * before reporting whether all of them succeeded.
 */
package com.zalnotra.pickupservice.threepl.camera.utils

import java.io.File

object FileUtils {

    fun deleteFile(path: String): Boolean {
        val file = File(path)
        return if (file.exists()) file.delete() else false
    }

    fun deleteFiles(vararg paths: String) = paths.map { deleteFile(it) }.all { it }
}
