package com.zalnotra.pickupservice.threepl.core.base.common

/**
 * Keys and hosts the start-up SDKs are set up with. Every host name is resolved to the replacement gateway
 * (system property `gateway.url`, else env `GATEWAY_URL`, else http://localhost:8089) by the stand-ins in
 * stubs/, so no address is written here; the VIP lists (fixed addresses) stay empty.
 */
object AppInitConfigs {

    object AppInfo {
        const val APP_KEY = "pickup3pl"
        const val APP_DAILY_KEY = "pickup3pl-daily"
        const val APP_ID = "pickup3pl@android"
    }

    object AusConfigs {
        const val ONLINE_DOMAIN = "aus.pickup.example"
        const val ONLINE_VIP = ""
        const val PREPARED_DOMAIN = "aus-pre.pickup.example"
        const val PREPARED_VIP = ""
        const val DAILY_DOMAIN = "aus-daily.pickup.example"
        const val DAILY_VIP = ""
    }

    object AccsAgooConfigs {
        const val ONLINE_IN_HOST = "accs.pickup.example"
        const val PRE_IN_HOST = "accs-pre.pickup.example"
        const val ONLINE_CHANNEL_HOST = "accs-channel.pickup.example"
        const val PRE_CHANNEL_HOST = "accs-channel-pre.pickup.example"
    }

    object OrangeConfigs {
        const val ORANGE_DC_SERVER_ONLINE = "orange-dc.pickup.example"
        const val ORANGE_DC_SERVER_PRE = "orange-dc-pre.pickup.example"
        const val ORANGE_ACK_SERVER_ONLINE = "orange-ack.pickup.example"
        const val ORANGE_ACK_SERVER_PRE = "orange-ack-pre.pickup.example"
        @JvmField
        val ORANGE_PROBE_HOSTS_ONLINE = arrayOf("orange-dc.pickup.example")
        @JvmField
        val ORANGE_PROBE_HOSTS_PRE = arrayOf("orange-dc-pre.pickup.example")
        @JvmField
        val ORANGE_DC_VIPS = arrayOf<String>()
        @JvmField
        val ORANGE_ACK_VIPS = arrayOf<String>()
    }

    object TLogConfigs {
        const val KEY_APP_RSA = "pickup3pl-tlog"
    }
}
