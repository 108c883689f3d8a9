/*
 * Generic envelope that pairs an optional error with an optional payload of type T; either one may
 * be null.
 */
package com.zalnotra.pickupservice.threepl.core.network.response

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

class DataResponse<T> : Serializable {
    @JSONField(name = "error")
    var error: ErrorResponse? = null

    @JSONField(name = "data")
    var data: T? = null
}
