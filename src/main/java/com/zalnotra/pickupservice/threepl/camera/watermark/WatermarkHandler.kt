/*
 * Stamps a photo with a text watermark built from its geocode and returns a PhotoModel holding the
 * original path, the geocode and the stamped file's path. The callback overload runs the Single
 * version on the io scheduler and delivers the result on the main thread. On failure it falls back
 * to an unstamped model. Subscriptions gather in one CompositeDisposable that release() clears.
 */
package com.zalnotra.pickupservice.threepl.camera.watermark

import android.content.Context
import com.zalnotra.pickupservice.threepl.camera.R
import com.zalnotra.pickupservice.threepl.camera.adapter.GeoCode
import com.zalnotra.pickupservice.threepl.camera.adapter.PhotoModel
import com.zalnotra.pickupservice.threepl.camera.adapter.saveGeocodeTo
import com.zalnotra.pickupservice.threepl.camera.stamp.LexStampController
import com.zalnotra.pickupservice.threepl.camera.stamp.LexStampControllerImpl
import com.zalnotra.pickupservice.threepl.camera.stamp.sample.defaultTextStamp
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * WatermarkHandler :
 * - add Lex stamp existing in local camera
 */
class WatermarkHandler(
    val context: Context,
    private val stampPattern: String
) {
    /**
     * Keeps the part of stampPattern after the first newline; with no newline, substringAfter
     * returns the whole pattern, so "A\nB" gives "B" and "AB" gives "AB".
     */
    private val backupPattern by lazy { stampPattern.substringAfter("\n") }
    private val stampController: LexStampController by lazy { LexStampControllerImpl(context) }
    private val compositeDisposable by lazy { CompositeDisposable() }
    fun makeWatermark(localPath: String, geoCode: GeoCode, onNext: (PhotoModel) -> Unit) {
        compositeDisposable.add(
            makeWatermark(localPath, geoCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onNext.invoke(it) },
                    {
                        it.printStackTrace()
                        // On error the caller still gets a PhotoModel, but built from only path
                        // and geocode, so it carries no stamped path.
                        onNext.invoke(PhotoModel(localPath, geoCode))
                    }
                )
        )
    }

    fun release() {
        // clear() disposes pending work but leaves the container usable, so makeWatermark can
        // still be called after release().
        compositeDisposable.clear()
    }

    fun makeWatermark(photoUrl: String, geoCode: GeoCode): Single<PhotoModel> {
        // A valid geocode fills stampPattern's format slots with lat then lng; otherwise the
        // resource string is filled with backupPattern.
        val stampContent = if (geoCode.isValid) String.format(stampPattern, geoCode.lat, geoCode.lng)
        else context.getString(R.string.camera_lex_capture_geocode_invalid_pattern, backupPattern)
        return context.defaultTextStamp(stampController, photoUrl, stampContent).map {
            if (geoCode.isValid) {
                // The geocode is written into the stamped file only when it is valid.
                saveGeocodeTo(it.localPath, geoCode)
            }
            PhotoModel(photoUrl, geoCode, it.localPath)
        }
    }

    companion object {
        const val TAG = "WatermarkHandler"
    }

}
