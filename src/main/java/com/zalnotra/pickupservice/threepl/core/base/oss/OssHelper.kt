/*
 * Declares two ways to upload a local file for a business type with an optional note: a suspending
 * call and an Rx Single.
 */
package com.zalnotra.pickupservice.threepl.core.base.oss

import com.zalnotra.pickupservice.threepl.core.base.oss.model.OssResult
import io.reactivex.Single

interface OssHelper {

    suspend fun upload(
        filePath: String,
        bizType: String,
        note: String = ""
    ): OssResult?

    fun rxUpload(
        filePath: String,
        bizType: String,
        note: String = ""
    ): Single<OssResult>
}
