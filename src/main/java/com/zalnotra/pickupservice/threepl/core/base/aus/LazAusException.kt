/*
 * Exception whose message joins the upload info and the optional failure result.
 */
package com.zalnotra.pickupservice.threepl.core.base.aus

class LazAusException(uploadInfo: LazAusUploadInfo, val result: LazAusFailResult? = null) : Exception("$uploadInfo\n$result")
