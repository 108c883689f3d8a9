/*
 * Groups an integer environment, an app key, two server addresses, an app version and three string
 * arrays into one value.
 */
package com.zalnotra.pickupservice.threepl.core.base.orange

data class RemoteInitConfig(
    val env: Int,
    val appKey: String,
    val dcServer: String,
    val ackServer: String,
    val appVersion: String,
    val probeHosts: Array<String>,
    val dcVips: Array<String>,
    val ackVips: Array<String>
){
}
