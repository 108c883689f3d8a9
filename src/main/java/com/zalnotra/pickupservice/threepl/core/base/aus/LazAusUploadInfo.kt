/*
 * Tells listeners an upload's type, path, file type and optional metadata.
 */
package com.zalnotra.pickupservice.threepl.core.base.aus

data class LazAusUploadInfo(
        val bizType: String,

        val filePath: String,

        val fileType: String,

        val metaDatas: Map<String, String>?
)
