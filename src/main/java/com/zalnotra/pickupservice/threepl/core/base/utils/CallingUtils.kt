package com.zalnotra.pickupservice.threepl.core.base.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.telephony.TelephonyManager

import androidx.core.app.ActivityCompat
import androidx.core.content.getSystemService
import androidx.core.net.toUri

import com.zalnotra.lmsandroid.tools.LexLog

object CallingUtils {

    private const val PERMISSION_REQUEST_CODE = 2048

    /**
     * Dial the input, return whether the telephony service is available.
     */
    fun callToTelephone(context: Context, telephoneNumber: String): Boolean {
        return if (context.isTelephonyServiceAvailable()) {
            context.startActivity(Intent(Intent.ACTION_DIAL, "tel:${telephoneNumber}".toUri()).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } else false
    }

    /**
     * Call the masked number through the system phone call service,
     * requesting the CALL_PHONE permission first if it is not granted.
     * @param activity the Activity used to request the permission and start the call
     */
    fun maskPhoneCall(activity: Activity,
                      basePhone: String,
                      callee:Long): String {
        if (!activity.isTelephonyServiceAvailable()) return "phone service not available"
        val intentCall = Intent(Intent.ACTION_CALL)
        val uri = "tel:$basePhone,$callee%23".toUri()
        intentCall.data = uri
        if (ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CALL_PHONE), PERMISSION_REQUEST_CODE)
        } else {
            activity.startActivity(intentCall)
        }
        LexLog.i("CallUtils", "masking phone call $uri")
        return uri.toString()
    }

    private fun Context.isTelephonyServiceAvailable(): Boolean {
        val manager = getSystemService<TelephonyManager>()
        return manager != null && manager.simState == TelephonyManager.SIM_STATE_READY
    }

}
