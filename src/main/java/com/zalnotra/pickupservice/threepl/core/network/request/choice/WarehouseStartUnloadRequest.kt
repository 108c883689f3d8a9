/*
 * Holds the body for starting a warehouse unload. It has the same geo, bay image, runsheet, staff
 * and timestamp fields as the finish request, but carries nullable vehicle cargo and door-closed
 * images in place of a signature.
 */
package com.zalnotra.pickupservice.threepl.core.network.request.choice

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

data class WarehouseStartUnloadRequest(
        @JSONField(name = "geo") val geo: WarehouseGeoRequest?,
        @JSONField(name = "bayImages") val bayImages: List<String>,
        @JSONField(name = "vehicleCargoImage") val vehicleCargoImage: String?,
        @JSONField(name = "vehicleDoorClosedImage") val vehicleDoorClosedImage: String?,
        @JSONField(name = "runsheetIds") val runsheetIds: List<String>,
        @JSONField(name = "staffId") val staffId: String?,
        @JSONField(name = "timestamp") val timestamp: Long) : Serializable
