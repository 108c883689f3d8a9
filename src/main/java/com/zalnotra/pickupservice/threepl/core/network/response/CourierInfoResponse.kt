/*
 * Holds a courier's id, name and image URL, read from JSON by fastjson; each field is a nullable
 * string that stays null when its key is missing.
 */
package com.zalnotra.pickupservice.threepl.core.network.response

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

class CourierInfoResponse : Serializable {
    @JSONField(name = "courierId")
    var courierId: String? = null

    @JSONField(name = "name")
    var name: String? = null

    @JSONField(name = "imageFileUrl")
    var imageFileUrl: String? = null
}
