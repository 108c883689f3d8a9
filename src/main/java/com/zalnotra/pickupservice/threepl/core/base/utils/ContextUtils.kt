package com.zalnotra.pickupservice.threepl.core.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object ContextUtils {

    /** Opens this app's page in the system settings, where the user can grant what was refused. */
    fun openPermissionSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
