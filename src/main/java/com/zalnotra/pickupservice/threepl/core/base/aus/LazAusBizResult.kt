package com.zalnotra.pickupservice.threepl.core.base.aus

/**
 * Biz 返回的结果结构
 */
data class LazAusBizResult(
    val ossBucketName: String,
    val ossEndpoint: String,
    val ossObjectKey: String,
)
