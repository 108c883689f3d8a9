/*
 * Hosts the Compose login screen and routes its callbacks: a required password reset opens the
 * change-password activity with the old password, a successful login goes home and closes this
 * activity, logo taps count toward a hidden debug entry, and update and companion-mode actions are
 * passed on. On creation it seeds the country and language when no company is set yet. It then
 * asks the view model to check for an update, telling it whether Google Play services are
 * available.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.zalnotra.pickupservice.threepl.core.base.account.I18NMgr
import com.zalnotra.pickupservice.threepl.core.base.navigation.Navigator
import com.zalnotra.pickupservice.threepl.core.base.testentry.DebugTools
import com.zalnotra.pickupservice.threepl.core.base.utils.FeatureToggle
import com.zalnotra.pickupservice.threepl.core.base.utils.getDetectedCountry
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    @Inject lateinit var featureToggle: FeatureToggle

    private val viewModel: LoginViewModel by viewModels()
    /**
     * A plain field, so it restarts at 0 whenever the activity is recreated.
     */
    private var logTapCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets content draw behind the system bars, so the screen must handle the insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            LoginScreen(
              viewModel = viewModel,
              onResetPasswordRequired = { oldPassword ->
                  ChangePasswordActivity.launch(
                    this,
                    oldPassword,
                  )
              },
              onLoginSuccess = {
                  Navigator.gotoHome(this@LoginActivity)
                  finish()
              },
              onLogoTap = { tapToActivateDebugMode() },
              onUpdate = { launchUpdate() },
              onCompanionModeClicked = { Navigator.gotoHelperPickup(this@LoginActivity) },
            )
        }

        // Set initial value for country and language
        if (I18NMgr.getInstance().getCompany() == null) {
            val detectedCountry = this@LoginActivity.getDetectedCountry()
            // Uses the last entry of the detected country's language list as the default language.
            viewModel.setCountryAndLanguage(detectedCountry, detectedCountry.languages.last())
        }

        // Trigger check for update
        viewModel.checkForAppUpdate(
          currentVersion = getAppVersionName(),
          isGooglePlayAvailable =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
              == ConnectionResult.SUCCESS,
        )

        // Set app version
        viewModel.setAppVersionName(getAppVersionName())
    }

    private fun tapToActivateDebugMode() {
        logTapCount++
        if (logTapCount == 7) {
            Toast.makeText(
              this,
              "Tap 3 more times to activate debug mode",
              Toast.LENGTH_SHORT,
            )
              .show()
        }

        // Taps 1 to 6 do nothing, tap 7 shows the hint, and tap 10 opens the test entry. Resetting
        // the count makes another ten taps open it again.
        if (logTapCount == 10) {
            logTapCount = 0
            DebugTools.openTestEntry()
        }
    }
}
