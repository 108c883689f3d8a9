/*
 * Holds the BLE service and message characteristic UUIDs, each parsed once on first access.
 */
package com.zalnotra.pickupservice.threepl.ble.spec

import java.util.UUID

class DeviceSpecifications {
    companion object {
        val UUID_SERVICE_DEVICE by lazy { UUID.fromString("fe72265a-0f16-4b45-b6b7-95889930140b") }
        val UUID_MSG_CHARACTERISTIC by lazy { UUID.fromString("fe72265b-0f16-4b45-b6b7-95889930140b") }
    }
}
