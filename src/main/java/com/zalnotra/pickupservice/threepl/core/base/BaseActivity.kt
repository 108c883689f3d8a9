/*
 * Base screen for the app. It swallows Enter key presses. On resume and pause it reports the page
 * appearing and disappearing to the tracking utility, unless skipActivity is set. During
 * attachBaseContext it sends an empty configuration override through LocaleHelper, and it keeps
 * one progress dialog at a time. launchUpdate opens the store listing through the market scheme
 * and falls back to the web listing.
 */
package com.zalnotra.pickupservice.threepl.core.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.zalnotra.lmsandroid.networkv2.utils.AppInfoUtil
import com.zalnotra.pickupservice.threepl.core.base.uikit.ProgressDialog
import com.zalnotra.pickupservice.threepl.core.base.ut.UTTrackUtils
import com.zalnotra.pickupservice.threepl.core.base.utils.LocaleHelper

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Holds at most one dialog, because showLoading dismisses the previous one before replacing
     * it.
     */
    private var progressDialog: ProgressDialog? = null

    companion object {
        const val APP_ID = "com.zalnotra.pickupservice.threepl"
        const val APP_LINK =
                "https://play.google.com/store/apps/details?id=com.zalnotra.pickupservice.threepl"
    }

    /**
     * Set this before onResume to stop the pageAppear and pageDisappear calls. Setting it to true
     * also calls skipPage once, and setting it back to false does not undo that call.
     */
    var skipActivity: Boolean = false
        set(value) {
            field = value
            if (value) UTTrackUtils.skipPage(this)
        }

    // Enter key events are swallowed
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Returning true marks the event as consumed, so no view in the window receives Enter, for
        // either the down or the up event.
        if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setupStrictMode()
        val decorView = window.decorView
        super.onCreate(savedInstanceState)
    }

    private fun setupStrictMode() {
    }

    override fun onResume() {
        super.onResume()
        if (!skipActivity) UTTrackUtils.pageAppear(this, "")
    }

    override fun onPause() {
        super.onPause()
        if (!skipActivity) UTTrackUtils.pageDisappear(this, "", null)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // An empty Configuration is passed so that the override below runs and
        // updateConfigurationIfSupported can fill it in. An override has to be applied before the
        // activity's resources are first used, and attachBaseContext runs early enough for that.
        applyOverrideConfiguration(Configuration())
    }

    override fun applyOverrideConfiguration(newConfig: Configuration) {
        val config = updateConfigurationIfSupported(newConfig)
        super.applyOverrideConfiguration(config)
    }

    /**
     * This is open so subclasses can change or skip the locale override. Its result, which may be
     * null, goes straight to super.applyOverrideConfiguration.
     */
    open fun updateConfigurationIfSupported(config: Configuration): Configuration? {
        return LocaleHelper.updateConfigurationIfSupported(this, config)
    }

    protected fun getAppVersionName(): String {
        return AppInfoUtil.getAppVersion(this)
    }

    /**
     * The default message is resolved from resources each time the method is called without an
     * argument.
     */
    protected fun showLoading(message: String = getString(R.string.loading)) {
        progressDialog?.dismiss()
        progressDialog = ProgressDialog(this, message).also { it.show() }
    }

    protected fun hideLoading() {
        progressDialog?.dismiss()
    }

    fun launchUpdate() {
        // If no installed app handles the market URI, startActivity throws. The catch then opens
        // the https listing and shows a toast with the link.
        try {
            startActivity(
                    Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=${APP_ID}")
                    )
            )
        } catch (ignored: Throwable) {
            startActivity(
                    Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(APP_LINK)
                    )
            )
            Toast.makeText(
                    this,
                    "Visit $APP_LINK to update app",
                    Toast.LENGTH_LONG
            ).show()
        }
    }
}
