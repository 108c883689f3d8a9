/*
 * Creates a new observable Compose state for the password, starting as an empty string on every
 * call.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object LoginPasswordStateInit : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
