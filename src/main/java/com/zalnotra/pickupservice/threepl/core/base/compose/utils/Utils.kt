/*
 * Debounces click handlers: a remembered timestamp lets a callback run only when more than the
 * interval has passed since the last accepted click, and the modifier feeds that guarded callback
 * into clickable.
 */
package com.zalnotra.pickupservice.threepl.core.base.compose.utils

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

@Composable
fun onDebounceClicked(
    onClick: () -> Unit,
    interval: Long = 1000L
): () -> Unit {
    // Starts at 0, so the first click always passes, because the wall-clock time is far larger
    // than any normal interval.
    val lastTimeClicked = remember { mutableLongStateOf(0L) }
    return {
        val currentTime = System.currentTimeMillis()
        // The check is strictly greater: with interval 1000 and a last accepted click at 5000, a
        // click at 6000 is dropped and one at 6001 runs; a dropped click leaves the timestamp
        // unchanged.
        if (currentTime - lastTimeClicked.longValue > interval) {
            lastTimeClicked.longValue = currentTime
            onClick()
        }
    }
}

fun Modifier.debounceClick(
    enabled: Boolean = true,
    debounceTime: Long = 1000,
    onClick: () -> Unit
): Modifier = composed {
    // composed gives each element that uses this modifier its own remembered timestamp, so
    // separate buttons debounce independently.
    val onDebounceClicked = onDebounceClicked(onClick, debounceTime)
    clickable(
        enabled = enabled,
        onClick = remember(onDebounceClicked) {
            {
                onDebounceClicked()
            }
        }
    )
}
