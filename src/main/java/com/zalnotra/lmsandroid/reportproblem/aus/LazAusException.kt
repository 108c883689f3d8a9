/*
 * Exception whose message is the upload info and the optional failure result, joined by a newline.
 */
package com.zalnotra.lmsandroid.reportproblem.aus

class LazAusException(uploadInfo: LazAusUploadInfo, result: LazAusFailResult? = null) : Exception("$uploadInfo\n$result")
