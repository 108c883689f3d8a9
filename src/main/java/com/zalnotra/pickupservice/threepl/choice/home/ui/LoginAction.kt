/*
 * Opens the login screen through Navigator.gotoLogin, passing false as its second argument.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import android.content.Context

import com.zalnotra.pickupservice.threepl.core.base.navigation.Navigator

class LoginAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        Navigator.gotoLogin(context, false)
    }
}
