/*
 * Passes a logo tap straight to the supplied onLogoTap callback and does nothing else.
 */
package com.zalnotra.pickupservice.threepl.login.activity

private class LogoTapLambda(
    private val onLogoTap: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        onLogoTap()
    }
}
