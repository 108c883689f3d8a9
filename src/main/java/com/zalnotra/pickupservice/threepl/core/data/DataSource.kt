/*
 * Returns a fixed placeholder string from a stateless singleton.
 */
package com.zalnotra.pickupservice.threepl.core.data

object DataSource {
    fun getLocalData(): String {
        return "Local Data"
    }
}
