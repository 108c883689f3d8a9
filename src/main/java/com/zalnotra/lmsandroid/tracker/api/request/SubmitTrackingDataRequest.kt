/*
 * Payload with a single ossKey field, serialized under that name and empty until set.
 */
package com.zalnotra.lmsandroid.tracker.api.request

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

class SubmitTrackingDataRequest : Serializable{

    @JSONField(name = "ossKey")
    var ossKey: String = ""
}
