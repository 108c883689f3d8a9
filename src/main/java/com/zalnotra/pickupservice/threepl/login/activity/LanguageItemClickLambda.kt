/*
 * Handles a tap on a language menu item by storing the language in shared state before calling
 * onLanguageSelected, so the callback already sees the new value.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.runtime.MutableState
import com.zalnotra.pickupservice.threepl.core.base.i18n.Language

private class LanguageItemClickLambda(
    private val onLanguageSelected: (Language) -> Unit,
    private val selectedLanguage: MutableState<Language>,
) : (Language) -> Unit {
    override fun invoke(it: Language) {
        selectedLanguage.value = it
        onLanguageSelected(it)
    }
}
