/*
 * Describes one pickup stop as read by fastjson: ids, name, address, phone fields, timeslot, type,
 * sequence and update time, plus nested Geo and OpsHour objects.
 */
package com.zalnotra.pickupservice.threepl.core.network.response.choice

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

class StopResponse : Serializable {
    @JSONField(name = "id")
    var id: Long? = null

    @JSONField(name = "batchId")
    var batchId: Long? = null

    @JSONField(name = "name")
    var name: String? = null

    @JSONField(name = "address")
    var address: String? = null

    /**
     * Read as a nested object in the same fastjson pass that reads this stop, not through
     * Geo.toObject.
     */
    @JSONField(name = "geo")
    var geo: Geo? = null

    @JSONField(name = "phone")
    var phone: String? = null

    @JSONField(name = "contactPhoneId")
    var contactPhoneId: Long? = null

    @JSONField(name = "timeslot")
    var timeslot: String? = null

    @JSONField(name = "type")
    var type: String? = null

    @JSONField(name = "opsHours")
    var opsHours: OpsHour? = null

    @JSONField(name = "updatedAt")
    var updatedAt: Long? = null

    @JSONField(name = "extId")
    var extId: String? = null

    @JSONField(name = "contactWarehouseId")
    var contactWarehouseId: Long? = null

    /**
     * Nullable Int that stays null when the key is absent.
     */
    @JSONField(name = "pickupSequence")
    var pickupSequence: Int? = null

    @JSONField(name = "warehousePhone")
    var warehousePhone: String? = null
}
