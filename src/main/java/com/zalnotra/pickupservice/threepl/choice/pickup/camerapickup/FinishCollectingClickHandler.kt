/*
 * Forwards each invoke straight to the supplied finish-collecting callback, adding nothing.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

class FinishCollectingClickHandler(
    private val onFinishCollectingClick: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        onFinishCollectingClick()
    }
}
