/*
 * Reads a whole asset file from the context as text and closes the reader afterwards; an
 * IOException reaches the caller.
 */
package com.zalnotra.lex.opsflow.core.network.utils

import android.content.Context
import java.io.IOException

object MockUtils {
    @JvmStatic
    @Throws(IOException::class)
    fun getJsonDataFromAsset(context: Context, fileName: String): String =
            context.assets
                .open(fileName)
                .bufferedReader()
                .use { it.readText() }
}
