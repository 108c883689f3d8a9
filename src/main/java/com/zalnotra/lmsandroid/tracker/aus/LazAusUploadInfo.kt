/*
 * Describes a file upload: business type, path, file type, optional metadata.
 */
package com.zalnotra.lmsandroid.tracker.aus

data class LazAusUploadInfo(
    val bizType: String,
    val filePath: String,
    val fileType: String,
    val metaDatas: Map<String, String>?, // 附加信息
)
