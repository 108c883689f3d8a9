/*
 * Storage bucket, endpoint and object key that Gson fills from the uploader's bizResult JSON by
 * matching field names.
 */
package com.zalnotra.lmsandroid.reportproblem.aus

data class LazAusBizResult(
    val ossBucketName: String,

    /**
     * oss服务节点信息
     */
    val ossEndpoint: String,

    /**
     * 文件上传到oss后的唯一key，可以用此key来获取上传到的文件
     */
    val ossObjectKey: String
)
