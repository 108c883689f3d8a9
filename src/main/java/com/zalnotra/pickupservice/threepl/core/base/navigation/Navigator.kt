/*
 * Builds internal navigation intents and starts the matching in-app screen. A Navigator holds a
 * context, a target URL and optional extras. start() turns them into an implicit intent that is
 * limited to this app's own package, and it launches only when some activity resolves. The
 * companion helpers fill in the URL, flags and extras for each screen. gotoLogin also clears the
 * account, cookies and optionally the company before it navigates.
 */
package com.zalnotra.pickupservice.threepl.core.base.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle

import com.zalnotra.pickupservice.threepl.core.base.R
import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgr
import com.zalnotra.pickupservice.threepl.core.base.account.I18NMgr
import com.zalnotra.pickupservice.threepl.core.base.utils.CookieUtils
import com.zalnotra.pickupservice.threepl.core.base.watermark.Watermark

class Navigator(private val context: Context, private val url: String, private val bundle: Bundle? = null) {

    /**
     * A flags value of -1 means no extra flags; other values are OR-ed onto the intent.
     */
    fun start(flags: Int = -1) {
        val intent = Intent()
        intent.data = Uri.parse(url)
        intent.action =
            NAVIGATION_ACTION
        intent.addCategory(
            NAVIGATION_CATEGORY
        )
        // Setting the package keeps resolution inside this app even though the intent is implicit.
        intent.setPackage(context.packageName)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        if (flags != -1) {
            intent.addFlags(flags)
        }
        // Starting an activity from a non-Activity context, such as an application context,
        // requires a new task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // If nothing resolves, the call returns silently without starting anything or throwing.
        if (isExists(context, intent))
            context.startActivity(intent)
    }

    companion object {
        /**
         * Session state is cleared before navigating. NEW_TASK|CLEAR_TASK then wipes the back
         * stack, so Back cannot return to authenticated screens.
         */
        fun gotoLogin(context: Context, resetCountry: Boolean = true) {
            AccountMgr.getInstance().resetAccount()
            if (resetCountry) {
                I18NMgr.getInstance().resetCompany()
            }
            CookieUtils.removeCookies()
            Navigator(context, URL_LOGIN)
                .start(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        fun gotoHome(context: Context) {
            Navigator(context, URL_HOME).start(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }

        fun gotoCamera(context: Context) {
            val bundle = Bundle()
            // The camera screen reads these three extras: a localized title, a hint and the
            // current watermark stamp.
            bundle.putString("extra_title", context.getString(R.string.choice_record_proof))
            bundle.putString("extra_hint", context.getString(R.string.choice_take_photo))
            bundle.putString("extra_watermark", Watermark.stampPattern())
            Navigator(context, URL_CAMERA, bundle).start()
        }

        fun gotoSplash(context: Context) {
            Navigator(context, URL_SPLASH).start(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }

        fun gotoHelperPickup(context: Context) {
            Navigator(context, URL_HELPER_PICKUP).start()
        }

        fun gotoLemo(context: Context) {
            Navigator(context, URL_LEMO).start()
        }

        fun gotoSelectHub(context: Context) {
            Navigator(context, URL_SELECT_HUB).start()
        }

    }

    /**
     * Returns true when resolveActivity finds an activity. MATCH_DEFAULT_ONLY limits matches to
     * activities that accept the default category.
     */
    private fun isExists(context: Context, intent: Intent, flag: Int = PackageManager.MATCH_DEFAULT_ONLY): Boolean {
        val pm = context.packageManager
        val appList = pm.resolveActivity(intent, flag)
        return if (appList != null) {
            true
        } else {
            false
        }
    }

}
