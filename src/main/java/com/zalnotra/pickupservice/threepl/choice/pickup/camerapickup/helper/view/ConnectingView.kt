/*
 * Full-screen column, padded by 16dp with 8dp between its children, that shows a searching message
 * above LoadingAnimation, aligned to the start edge.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ConnectingView() {
    // Same layout values as InitializingView, so switching between the two screens keeps the text
    // in place.
    Column(
        Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text("Searching for main device...")
        LoadingAnimation()
    }
}
