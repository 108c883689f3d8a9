/*
 * Debug screen with two buttons. One picks the MTOP environment, which is stored as an int in the
 * default shared preferences. The other picks the network transmission type through
 * EnvComponentUtilsV2. Choosing a different environment saves it, shows a toast and restarts the
 * app one second later through RelaunchApp.
 */
package com.zalnotra.pickupservice.threepl.core.base.testentry

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.zalnotra.pickupservice.threepl.core.base.databinding.ActivityTestentryBinding
import com.zalnotra.pickupservice.threepl.core.base.networkv2.EnvComponentUtilsV2

class TestEntryActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "TestEntryActivity"
    }

    private lateinit var binding: ActivityTestentryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestentryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnSelectEnv.setOnClickListener {
            showEnvConfigs()
        }
        binding.btnSelectNetworkConfig.setOnClickListener {
            showNetworkConfigs()
        }
    }

    private fun showEnvConfigs() {
        val builder = AlertDialog.Builder(this)
            .setTitle("MTOP Env:")
        var preferences = PreferenceManager.getDefaultSharedPreferences(this)
        var oldEnv = preferences.getInt("app_env_setting_config", 3)
        // Maps the stored value to a list index: 1 gives 0, 2 gives 1, and anything else,
        // including the default 3, gives 2 ("Online").
        val checkedItem = when (oldEnv) {
            1 -> 0
            2 -> 1
            else -> 2
        }
        builder.setSingleChoiceItems(arrayOf("Daily", "Stage", "Online"), checkedItem) { dialog, which ->
            val newEnv = when (which) {
                0 -> 1
                1 -> 2
                else -> 3
            }
            // The value is saved before the change check, and apply() writes it asynchronously.
            preferences.edit().putInt("app_env_setting_config", newEnv).apply()
            // The app relaunches only when the value changed; picking the current item just closes
            // the dialog.
            if (oldEnv != newEnv) {
                relaunch("Take effect after relaunch.", true)
            }
            dialog.dismiss()
        }
        builder.show()
    }

    private fun showNetworkConfigs() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("mtop request")

        val transmissionTypeList = arrayOf("Spdy", "Plain text")
        // A stored type of 2 selects "Plain text"; any other value selects "Spdy".
        val checkedItem = if (EnvComponentUtilsV2.getNetworkTransmissionType() == 2) 1 else 0

        builder.setSingleChoiceItems(transmissionTypeList, checkedItem) { dialog, which ->
            when (which) {
                0 -> {
                    // The two choices pass different flag sets to setNetworkTransmissionType.
                    // Unlike an environment change, this choice does not trigger a relaunch.
                    EnvComponentUtilsV2.setNetworkTransmissionType(true, true, true)
                }

                1 -> {
                    EnvComponentUtilsV2.setNetworkTransmissionType(false, false, true)
                }
            }
            dialog.dismiss()
        }
        builder.show()
    }

    fun relaunch(tips: String, restart: Boolean) {
        Toast.makeText(this, tips, Toast.LENGTH_SHORT).show()
        // The 1000 ms delay lets the toast show before the restart. Handler() binds to the looper
        // of the calling thread, which here is the click handler's UI thread.
        Handler().postDelayed({
            RelaunchApp.restartApp(this@TestEntryActivity, restart)
        }, 1000)
    }
}
