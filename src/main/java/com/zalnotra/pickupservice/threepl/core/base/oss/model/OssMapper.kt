/*
 * Maps stored OssEntity rows and uploader results to each other and to the caller-facing
 * OssResult. Entities built from an upload are stamped with the current time, which later sets
 * their retry and cleanup age.
 */
package com.zalnotra.pickupservice.threepl.core.base.oss.model

import com.zalnotra.pickupservice.threepl.core.base.aus.LazAusSucResult
import com.zalnotra.pickupservice.threepl.core.base.oss.database.entity.OssEntity

fun OssEntity.toOss() =
    OssResult(
        filePath = filePath,
        ossObjectKey = ossObjectKey
    )

fun LazAusSucResult.toOssEntity(filePath: String, bizType: String, note: String) =
    OssEntity(
        filePath = filePath,
        ossObjectKey = bizResult.ossObjectKey,
        ossBucketName = bizResult.ossBucketName,
        ossEndpoint = bizResult.ossEndpoint,
        bizType = bizType,
        note = note,
        time = System.currentTimeMillis()
    )
