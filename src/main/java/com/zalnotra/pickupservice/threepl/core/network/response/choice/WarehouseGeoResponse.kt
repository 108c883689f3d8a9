package com.zalnotra.pickupservice.threepl.core.network.response.choice

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

/**
 * Holds coordinates under the short keys lat and lon, whereas Geo uses longitude and latitude.
 */
class WarehouseGeoResponse : Serializable {
    @JSONField(name = "lat")
    var lat: Double? = null

    @JSONField(name = "lon")
    var lon: Double? = null
}
