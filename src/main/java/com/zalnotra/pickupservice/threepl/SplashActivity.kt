/*
 * Entry screen that pads its root view by the system-bar insets and immediately sends the user to
 * login or home, depending on the stored company and login state.
 */
package com.zalnotra.pickupservice.threepl

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgr
import com.zalnotra.pickupservice.threepl.core.base.account.I18NMgr
import com.zalnotra.pickupservice.threepl.core.base.navigation.Navigator

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_splash)
        // The !! throws if the layout has no view with id main; returning insets unconsumed lets
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Home needs both a stored company and a logged-in account; only the home branch finishes
        // this activity here.
        if (I18NMgr.getInstance().getCompany() == null || !AccountMgr.getInstance().isLogin()) {
            Navigator.gotoLogin(this, false)
        } else {
            Navigator.gotoHome(this)
            finish()
        }
    }
}
