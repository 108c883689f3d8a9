/*
 * Plays the scan_success or scan_failed raw sound through a new MediaPlayer on each call, created
 * from the application context.
 */
package com.zalnotra.pickupservice.threepl.core.base.utils

import android.content.Context
import android.media.MediaPlayer
import com.zalnotra.pickupservice.threepl.core.base.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SoundControllerImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : SoundController {

    override fun playSuccess() = play(R.raw.scan_success)

    override fun playFailed() = play(R.raw.scan_failed)

    private fun play(resId: Int) {
        // create returns null on failure, and then nothing plays; each player releases itself when
        // playback completes.
        MediaPlayer.create(context, resId)?.apply {
            setOnCompletionListener { it.release() }
            start()
        }
    }
}
