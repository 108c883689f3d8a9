/*
 * Holds the latitude and longitude sent as the nested geo object of both unload requests.
 */
package com.zalnotra.pickupservice.threepl.core.network.request.choice

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

data class WarehouseGeoRequest(
        @JSONField(name = "lat") val lat: Double,
        @JSONField(name = "lon") val lon: Double): Serializable
