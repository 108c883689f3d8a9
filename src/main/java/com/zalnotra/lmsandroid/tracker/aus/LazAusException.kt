/*
 * Exception with an optional failure result; its message is the upload info, a newline, then the
 * result.
 */
package com.zalnotra.lmsandroid.tracker.aus

class LazAusException(uploadInfo: LazAusUploadInfo, val result: LazAusFailResult? = null) : Exception("$uploadInfo\n$result") {}
