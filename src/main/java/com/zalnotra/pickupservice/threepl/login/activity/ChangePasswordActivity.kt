package com.zalnotra.pickupservice.threepl.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.zalnotra.pickupservice.threepl.core.base.navigation.Navigator
import dagger.hilt.android.AndroidEntryPoint

/** The password change the server asks for after login; a successful change leads home. */
@AndroidEntryPoint
class ChangePasswordActivity : Hilt_ChangePasswordActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val currentPassword = intent.getStringExtra(EXTRA_OLD_PASSWORD).orEmpty()
        setContent {
            ChangePasswordScreen(
                currentPassword = currentPassword,
                onChangePasswordSuccessful = {
                    Navigator.gotoHome(this)
                    finish()
                },
            )
        }
    }

    companion object {
        private const val EXTRA_OLD_PASSWORD = "extra_old_password"

        fun launch(context: Context, oldPassword: String) {
            context.startActivity(
                Intent(context, ChangePasswordActivity::class.java).putExtra(EXTRA_OLD_PASSWORD, oldPassword)
            )
        }
    }
}
