/*
 * Navigation helpers written as extensions on Navigator's companion, so callers write
 * Navigator.gotoX(context, ...). Most of them forward their arguments to the target activity's
 * launch or start helper. gotoMap tries coordinates first, then a text address, then a toast. Both
 * openGoogleMaps overloads build a geo: URI and pass it to openMaps, which targets the Google Maps
 * package and logs and toasts if that app is absent. goToSendText opens an SMS composer addressed
 * to the given number.
 */
package com.zalnotra.pickupservice.threepl.choice.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.CameraPickupActivity
import com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.HelperPickupActivity
import com.zalnotra.pickupservice.threepl.choice.pickup.manualsearch.ManualSearchActivity
import com.zalnotra.pickupservice.threepl.choice.pickup.packagelist.PackageListActivity
import com.zalnotra.pickupservice.threepl.choice.pickup.summary.PickupSummaryActivity
import com.zalnotra.pickupservice.threepl.choice.reasons.ReasonsActivity
import com.zalnotra.pickupservice.threepl.choice.syncerror.SyncErrorActivity
import com.zalnotra.pickupservice.threepl.choice.warehouse.dropoff.WarehouseActivity
import com.zalnotra.pickupservice.threepl.choice.warehouse.sendproof.WarehouseProofActivity
import com.zalnotra.pickupservice.threepl.core.base.navigation.Navigator
import com.zalnotra.pickupservice.threepl.core.base.utils.showToast
import com.zalnotra.pickupservice.threepl.core.data.model.choice.LocationPack
import com.zalnotra.pickupservice.threepl.core.data.model.choice.ReasonType
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails

/**
 * Flattens the stop's optional sync record into plain arguments: when sync or a field is null,
 * times become -1 and offline ids become empty strings. For example, a stop that arrived but was
 * never skipped or completed passes its arrived values plus -1/"" twice.
 */
fun Navigator.Companion.gotoSyncError(context: Context, syncDetails: StopDetails) {
    SyncErrorActivity.launch(
        context,
        syncDetails.stop.stopId,
        syncDetails.stop.stopName,
        syncDetails.sync?.arrivedTime ?: -1,
        syncDetails.sync?.arrivedOfflineId ?: "",
        syncDetails.sync?.skippedTime ?: -1,
        syncDetails.sync?.skippedOfflineId ?: "",
        syncDetails.sync?.completedTime ?: -1,
        syncDetails.sync?.completedOfflineId ?: "",
    )
}

fun Navigator.Companion.gotoPickupCamera(context: Context, stopId: String) {
    CameraPickupActivity.launch(context, stopId)
}

fun Navigator.Companion.gotoHelperPickupCamera(context: Context) {
    HelperPickupActivity.launch(context)
}

fun Navigator.Companion.gotoPickupSummary(context: Context, stopId: String) {
    PickupSummaryActivity.launch(context, stopId)
}

fun Navigator.Companion.gotoManualSearch(context: Context, stopId: String) {
    ManualSearchActivity.launch(context, stopId)
}

fun Navigator.Companion.gotoWarehouse(context: Context) {
    WarehouseActivity.launch(context)
}

fun Navigator.Companion.gotoWarehouseProof(context: Context) {
    WarehouseProofActivity.launch(context)
}

/**
 * submittedBatchId defaults to null, so callers with no submitted batch can leave it out.
 */
fun Navigator.Companion.goToPackageList(
    context: Context,
    stopId: String,
    showActions: Boolean,
    submittedBatchId: String? = null,
) {
    PackageListActivity.launch(
        context = context,
        stopId = stopId,
        showActions = showActions,
        submittedBatchId = submittedBatchId
    )
}

fun Navigator.Companion.goToReasons(context: Context, stopId: String, type: ReasonType) {
    ReasonsActivity.start(context = context, stopId = stopId, type = type)
}

/**
 * Coordinates are used only when both are non-zero. For example, lat 3.1 with lng 0.0 falls back
 * to the address search.
 */
fun Navigator.Companion.gotoMap(context: Context, locationPack: LocationPack) {
    if (locationPack.lat != 0.0 && locationPack.lng != 0.0) {
        openGoogleMaps(context, locationPack.lat, locationPack.lng)
    } else if (locationPack.address.isNotBlank()) {
        openGoogleMaps(context, locationPack.address)
    } else {
        // Reached when a coordinate is zero and the address is empty or only whitespace.
        Toast.makeText(context, "Unable to navigate due to missing location", Toast.LENGTH_SHORT).show()
    }
}

fun Navigator.Companion.goToSendText(context: Context, phoneNumber: String) {
    // The smsto: scheme with ACTION_SENDTO targets messaging apps and prefills the recipient with
    // the given number.
    val uri = Uri.parse("smsto:$phoneNumber")
    val smsIntent = Intent(Intent.ACTION_SENDTO, uri)
    context.startActivity(smsIntent)
}

fun openGoogleMaps(context: Context, address: String) {
    // The geo:0,0?q= form makes the maps app search for the query instead of centring on 0,0.
    // Uri.encode escapes spaces and punctuation, so "12 Main St" becomes "12%20Main%20St".
    val gmmIntentUri: Uri = Uri.parse("geo:0,0?q=${Uri.encode(address)}")
    openMaps(gmmIntentUri, context)
}

fun openGoogleMaps(context: Context, latitude: Double, longitude: Double) {
    // The coordinates become the search query "lat,lng", for example q=3.139,101.6869, which
    // places a pin at that point.
    val gmmIntentUri: Uri = Uri.parse("geo:0,0?q=$latitude,$longitude")
    openMaps(gmmIntentUri, context)
}

private fun openMaps(gmmIntentUri: Uri, context: Context) {
    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
    // setPackage limits the intent to Google Maps. Without it, any app handling geo: URIs could
    // open it; with it, startActivity throws ActivityNotFoundException when Google Maps is absent,
    // which is caught below.
    mapIntent.setPackage("com.google.android.apps.maps")
    try {
        context.startActivity(mapIntent)
    } catch (e: ActivityNotFoundException) {
        // The missing app is logged and reported to the user with a toast instead of crashing the
        // caller.
        LexLog.e("Maps", "Google maps not installed", e)
        showToast(context, "Please install Google Maps app")
    }
}
