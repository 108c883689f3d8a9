/*
 * Builds a dialog in which the user picks a country and then one of that country's languages, and
 * passes the chosen country code and locale code to onSubmit. Selecting a country refills the
 * language spinner with that country's languages and preselects preselectedLanguage if it is among
 * them. On submit, both spinner texts are matched back to Country and Language by their displayed
 * names. Call show() to display it.
 */
package com.zalnotra.pickupservice.threepl.core.base.uikit

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.zalnotra.pickupservice.threepl.core.base.R
import com.zalnotra.pickupservice.threepl.core.base.databinding.DialogChangeCountryLanguageBinding
import com.zalnotra.pickupservice.threepl.core.base.i18n.Country
import com.zalnotra.pickupservice.threepl.core.base.i18n.Language
import com.zalnotra.pickupservice.threepl.core.base.utils.setItemPositionSelectedListener

class ChangeCountryLanguageDialog(
    context: Context,
    preselectedCountry: String,
    preselectedLanguage: String,
    val onSubmit: (country: String, language: String) -> Unit
) {

    private val dialog: Dialog

    init {
        val countries = Country.ALL_COUNTRIES

        // Keyed by country code; if two countries shared a code, the later one's languages would
        // win.
        val languages = countries
            .associate { it.code to it.languages.toList() }

        val binding = DialogChangeCountryLanguageBinding.inflate(
            LayoutInflater.from(context),
            null, false
        )
        binding.countrySpinner.run {
            bindCountrySpinnerList(
                countries = countries.map { it.name },
                flags = countries.map { it.flag },
                position = countries.indexOfFirst { it.code == preselectedCountry }
            )
            setItemPositionSelectedListener { position ->
                val country = countries[position]
                // Languages are listed in reverse order of the country's declaration.
                val countryLanguages = languages[country.code]?.reversed().orEmpty()
                binding.languageSpinner.bindSpinnerList(
                    list = countryLanguages.map { context.getString(it.displayID) },
                    position = countryLanguages.indexOfFirst { it.localeCode == preselectedLanguage }
                )
            }
        }

        dialog = AlertDialog.Builder(context)
            .setTitle(R.string.title_change_country_language)
            .setView(binding.root)
            .setNegativeButton(context.getString(R.string.choice_cancel), null)
            .setPositiveButton(context.getString(R.string.choice_submit)) { _, _ ->
                val country = countries.firstOrNull {
                    // Matched by display name; if no country name equals the spinner text, the
                    // dialog closes without calling onSubmit.
                    it.name == binding.countrySpinner.getSelectString()
                } ?: return@setPositiveButton
                val language = languages[country.code]?.firstOrNull {
                    // Compares the localized display string, so a missing or unmatched language
                    // selection falls back to Language.EN instead of cancelling.
                    context.getString(it.displayID) == binding.languageSpinner.getSelectString()
                } ?: Language.EN
                onSubmit(country.code, language.localeCode)
            }
            .create()
    }

    fun show() {
        dialog.show()
    }
}
