package com.zalnotra.pickupservice.threepl.core.base.aus

data class LazAusFailResult(
    /**
     * AUS 编码
     */
    var code: String?,
    /**
     * AUS 子编码
     */
    var subcode: String?,
    /**
     * 错误信息
     */
    var info: String?,
)
