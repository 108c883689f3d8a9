/*
 * Holds a signature's name, bizType and ossObjectKey as an immutable Serializable value, which
 * fastjson writes under those same JSON keys.
 */
package com.zalnotra.pickupservice.threepl.core.network.request.choice

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

data class Signature(
    @JSONField(name = "name") val name: String,
    @JSONField(name = "bizType") val bizType: String,
    @JSONField(name = "ossObjectKey") val ossObjectKey: String
) : Serializable
