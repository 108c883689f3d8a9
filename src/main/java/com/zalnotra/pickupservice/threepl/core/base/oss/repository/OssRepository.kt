/*
 * Contract for resolving local files to OSS object keys, either from stored records or by
 * uploading, plus upkeep of those records.
 */
package com.zalnotra.pickupservice.threepl.core.base.oss.repository

import com.zalnotra.pickupservice.threepl.core.base.oss.model.OssResult

import io.reactivex.Completable
import io.reactivex.Single

interface OssRepository{

    fun getLocal(filePath: String, bizType: String): Single<OssResult>

    fun getRemote(filePath: String, bizType: String, note: String = ""): Single<OssResult>

    // 上次未能上传OSS的文件会在此时进行重传
    fun syncQueue(): Completable

    // 清理超时的记录，目前是2周
    fun clean(): Completable

    fun dump(): Completable
}
