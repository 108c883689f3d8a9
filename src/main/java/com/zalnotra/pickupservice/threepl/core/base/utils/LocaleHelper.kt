/*
 * Applies a language code in two ways. setLocale changes the process default and this context's
 * resources at once. updateConfigurationIfSupported writes the saved code into a configuration
 * passed in.
 */
package com.zalnotra.pickupservice.threepl.core.base.utils

import android.content.Context
import android.content.res.Configuration
import com.zalnotra.pickupservice.threepl.core.base.account.AccountConst
import java.util.Locale

/** Applies the language the courier chose (prefs `sp_language_code`) to the app's resources. */
object LocaleHelper {

    fun setLocale(context: Context, lngCode: String) {
        // An empty code leaves the current locale untouched.
        if (lngCode.isEmpty()) return
        val locale = Locale(lngCode)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    fun updateConfigurationIfSupported(context: Context, config: Configuration): Configuration? {
        val lngCode = context.getSharedPreferences(AccountConst.SP.SP_NAME, Context.MODE_PRIVATE)
            .getString(AccountConst.SP.SP_LANGUAGE_CODE, "")
        // With no saved code, the configuration is returned unchanged.
        if (lngCode.isNullOrEmpty()) return config
        config.setLocale(Locale(lngCode))
        return config
    }
}
