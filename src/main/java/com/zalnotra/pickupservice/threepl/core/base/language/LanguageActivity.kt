/*
 * Lets the user switch the app language among the languages offered for the current country. The
 * country is resolved lazily from the manager's current country code, and its languages are looked
 * up through languageMap and reversed. onCreate shows the country name and flag and fills the
 * spinner with those languages, preselecting the active one. Choosing a different language stores
 * its locale code and opens the splash screen.
 */
package com.zalnotra.pickupservice.threepl.core.base.language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import com.zalnotra.pickupservice.threepl.core.base.R
import com.zalnotra.pickupservice.threepl.core.base.account.I18NMgr
import com.zalnotra.pickupservice.threepl.core.base.databinding.ActivityLanguageBinding
import com.zalnotra.pickupservice.threepl.core.base.i18n.Country
import com.zalnotra.pickupservice.threepl.core.base.i18n.Language
import com.zalnotra.pickupservice.threepl.core.base.navigation.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LanguageActivity : Hilt_LanguageActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LanguageActivity::class.java)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var i18NMgr: I18NMgr

    private val languageMap: Map<String, List<Language>> by lazy {
        // Keys are country codes; if two countries shared a code, associateBy would keep only the
        // last one.
        Country.ALL_COUNTRIES.associateBy(keySelector = { it.code }, valueTransform = { it.languages.toList()})
    }

    private lateinit var binding: ActivityLanguageBinding

    private val country: Country by lazy {
        // first throws NoSuchElementException if no country matches the current code, which would
        // happen on first access in onCreate.
        Country.ALL_COUNTRIES.first {
            it.code == i18NMgr.currentCountryCode()
        }
    }

    private val languages: List<Language> by lazy {
        (languageMap[country.code] ?: emptyList()).reversed()
    }

    private val languageSelectedListener: AdapterView.OnItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // Positions index the same reversed list shown in the spinner, and choosing the
                // language that is already active does nothing.
                if (languages[position].localeCode != i18NMgr.currentLanguage()) {
                    onLanguageSelected(languages[position])
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

    override fun getContentView(): View {
        // binding is assigned only here, so this must run before onCreate reads it, or the
        // lateinit access throws.
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getPageName(): Int {
        return R.string.title_country_and_language
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tvCountry.setText(country.name)
        binding.ivCountry.setImageDrawable(ContextCompat.getDrawable(this, country.flag))

        binding.languageSpinner.bindSpinnerList(languages.map { getString(it.displayID) }, languages.indexOfFirst { it.localeCode == i18NMgr.currentLanguage() })
        binding.languageSpinner.setOnItemSelectedListener(languageSelectedListener)
    }

    private fun onLanguageSelected(language: Language) {
        i18NMgr.setLanguage(language.localeCode)
        Navigator.gotoSplash(this)
    }
}
