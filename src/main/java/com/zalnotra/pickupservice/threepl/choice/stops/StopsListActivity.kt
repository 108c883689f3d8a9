/*
 * Shows the stops list screen for one Statistics value that arrives in the launching intent.
 * launch stores that value under a private key. The activity reads it lazily, passes it to the
 * composed view and asks the view model to fetch statistics for it on every resume, so the data
 * refreshes each time the user returns to the screen.
 */
package com.zalnotra.pickupservice.threepl.choice.stops

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.zalnotra.pickupservice.threepl.choice.stops.ui.StopsListMainView
import com.zalnotra.pickupservice.threepl.choice.stops.viewmodel.StopsListViewModel
import com.zalnotra.pickupservice.threepl.core.data.model.Statistics
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StopsListActivity : Hilt_StopsListActivity() {

    private val viewModel by viewModels<StopsListViewModel>()

    /**
     * Read once, on first access. A missing extra, or one of the wrong type, throws, so starting
     * this screen without launch fails as soon as the value is first needed.
     */
    private val screenType: Statistics by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The typed overload is used from API 33 (Tiramisu) on. Older versions use the untyped
            // call with a safe cast.
            intent.getSerializableExtra(EXTRA_TYPE, Statistics::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_TYPE) as? Statistics
        }) ?: throw IllegalArgumentException("Required value was null.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            StopsListMainView(
                statistics = screenType,
                onBackPressed = { onBackPressed() },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.fetchStatistics(screenType)
    }

    companion object {
        private const val EXTRA_TYPE = "extra_type"

        @JvmStatic
        fun launch(context: Context, type: Statistics) {
            val intent = Intent(context, StopsListActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            context.startActivity(intent)
        }
    }

}
