/*
 * Creates a new observable Compose Boolean state, initialised to false on every call.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object LoginPasswordVisibleStateInit : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
