/*
 * Applies a receiver-style transform to a MutableStateFlow through update, which may rerun the
 * block when writes contend.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.summary

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal fun <T> MutableStateFlow<T>.updateState(block: T.() -> T) = update { it.block() }
