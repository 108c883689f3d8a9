/*
 * Defines three serializable count holders for completed, skipped and remaining items, all sharing
 * one totalCount property.
 */
package com.zalnotra.pickupservice.threepl.core.data.model

import java.io.Serializable

interface Statistics : Serializable {
    val totalCount: Int

    data class Completed(override val totalCount: Int) : Statistics

    data class Skip(override val totalCount: Int) : Statistics

    data class Remaining(override val totalCount: Int) : Statistics
}
