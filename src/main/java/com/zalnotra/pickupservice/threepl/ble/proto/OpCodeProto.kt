/*
 * Proto3 enum of operation codes numbered 0 to 6, with an adapter that maps wire numbers back to
 * constants.
 */
package com.zalnotra.pickupservice.threepl.ble.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class OpCodeProto(
    override val value: Int
) : WireEnum {
    /**
     * NAME is the zero value and the adapter's identity, so it is the default when the field is
     * absent.
     */
    NAME(0),
    BARCODE(1),
    CLIENTS(2),
    PACKAGES(3),
    RESPONSE(4),
    START_PICKUP(5),
    DISCONNECT(6),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OpCodeProto> = object : EnumAdapter<OpCodeProto>(
                OpCodeProto::class,
                Syntax.PROTO_3,
                OpCodeProto.NAME
        ) {
            override fun fromValue(value: Int): OpCodeProto? = OpCodeProto.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): OpCodeProto? = when (value) {
            0 -> NAME
            1 -> BARCODE
            2 -> CLIENTS
            3 -> PACKAGES
            4 -> RESPONSE
            5 -> START_PICKUP
            6 -> DISCONNECT
            else -> null
        }
    }
}
