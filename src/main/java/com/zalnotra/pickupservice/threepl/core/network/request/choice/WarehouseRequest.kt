/*
 * Wraps only a list of runsheet IDs, written by fastjson under the runsheetIds key.
 */
package com.zalnotra.pickupservice.threepl.core.network.request.choice

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

data class WarehouseRequest(
        @JSONField(name = "runsheetIds") val runsheetIds : List<String>): Serializable
