/*
 * One page of parcel results, together with the page size, the next page number and a pickup stop
 * object.
 */
package com.zalnotra.pickupservice.threepl.core.network.response.choice

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

class ParcelPageResponse : Serializable {
    @JSONField(name = "data")
    var data: List<ParcelResponse>? = null

    /**
     * Nullable, so it stays null when the key is absent.
     */
    @JSONField(name = "nextPage")
    var nextPage: Int? = null

    @JSONField(name = "pageSize")
    var pageSize: Int? = null

    @JSONField(name = "pickupStop")
    var pickupStop: StopResponse? = null
}
