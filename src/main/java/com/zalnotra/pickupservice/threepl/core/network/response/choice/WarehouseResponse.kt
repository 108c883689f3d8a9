package com.zalnotra.pickupservice.threepl.core.network.response.choice

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

class WarehouseResponse : Serializable {
    @JSONField(name = "nodeName")
    var nodeName: String? = null

    @JSONField(name = "nodeUcode")
    var nodeUcode: String? = null

    @JSONField(name = "address")
    var address: String? = null

    @JSONField(name = "geo")
    var geo: WarehouseGeoResponse? = null
}
