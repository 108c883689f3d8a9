/*
 * Hosts the manual parcel search screen. Callers start it through launch with a stop id, which
 * travels as an intent extra and is read back lazily. The stop id and the Hilt-provided view model
 * are then passed into the Compose screen under SkyLabTheme.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch.viewmodel.ManualSearchViewModel
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.SkyLabTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManualSearchActivity : Hilt_ManualSearchActivity() {
    private val viewModel by viewModels<ManualSearchViewModel>()

    /**
     * Read on first use, when the screen content is composed; a missing, empty or whitespace-only
     * extra throws, so the activity fails instead of searching without a stop.
     */
    private val stopId by lazy {
        intent.getStringExtra(EXTRA_STOP_ID)
            .takeIf { !it.isNullOrBlank() }
            ?: throw IllegalArgumentException("Stop id is invalid")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SkyLabTheme {
                ManualSearchScreen(viewModel, stopId) {
                    onBackPressed()
                }
            }
        }
    }

    companion object {
        private const val EXTRA_STOP_ID = "xStopId"

        fun launch(context: Context, stopId: String) {
            context.startActivity(
                Intent(context, ManualSearchActivity::class.java)
                    .putExtra(EXTRA_STOP_ID, stopId)
            )
        }
    }
}
