/*
 * Hilt-injected screen that hosts the Compose home UI and drives the home view model. onCreate
 * checks Google Play services once, passes the result and an update callback to HomeMainScreen,
 * then has the view model check for an update, store the app version and load data. A new intent
 * reloads data, and each resume rechecks location permissions and requests the current location in
 * a lifecycle-bound coroutine.
 */
package com.zalnotra.pickupservice.threepl.choice.home

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.zalnotra.pickupservice.threepl.choice.home.ui.HomeMainScreen
import com.zalnotra.pickupservice.threepl.choice.home.viewmodel.HomeViewModel
import com.zalnotra.pickupservice.threepl.choice.util.LocationPermissions
import com.zalnotra.pickupservice.threepl.core.base.location.LocationHelper
import com.zalnotra.pickupservice.threepl.core.base.utils.FeatureToggle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {

    @Inject
    lateinit var featureToggle: FeatureToggle
    @Inject
    lateinit var locationHelper: LocationHelper

    private val viewModel: HomeViewModel by viewModels()

    private val locationPermissions = LocationPermissions(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Evaluated once per creation, so a change in Play services status is seen only after the
        // activity is recreated.
        val gmsAvailable =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) ==
                    ConnectionResult.SUCCESS
        setContent {
            HomeMainScreen(
                isGooglePlayAvailable = gmsAvailable,
                onUpdate = { launchUpdate() },
            )
        }

        // Use the viewModel
        viewModel.checkForAppUpdate(getAppVersionName())
        viewModel.setAppVersion(getAppVersionName())
        viewModel.fetchData() // Initial data fetch
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The existing instance is reused here, so onCreate does not run again and data must be
        // refetched explicitly.
        viewModel.fetchData()
    }
    override fun onResume() {
        super.onResume()
        locationPermissions.check()

        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch {
            locationHelper.getCurrentLocation()
        }
    }
}
