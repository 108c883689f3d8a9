/*
 * Writes each text it receives into the shared search state, so anything reading that state sees
 * the latest text.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.packagelist

import androidx.compose.runtime.MutableState

internal class PackageListScreenPackageListScreenClosure3x1x1x1(private val searchText: MutableState<String>) :
    Function1<String, Unit> {
        override fun invoke(text: String) {
            searchText.value = text
        }
    }
