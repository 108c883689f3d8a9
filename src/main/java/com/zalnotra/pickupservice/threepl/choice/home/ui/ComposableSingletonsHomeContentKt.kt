package com.zalnotra.pickupservice.threepl.choice.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ComposableSingletonsHomeContentKt {
    // List item shown once every task is done
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        TaskCompleted()
    }
}
