/*
 * Interface to play a success sound or a failure sound.
 */
package com.zalnotra.pickupservice.threepl.core.base.utils

interface SoundController {
    fun playSuccess()
    fun playFailed()
}
