/*
 * Builds the language LazyColumn content: one item per language, each composed by a fresh
 * LanguageRow that marks selectedLanguage and wires both callbacks.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.foundation.lazy.LazyListScope

import com.zalnotra.pickupservice.threepl.core.base.i18n.Language

internal class LanguageList(
    private val languages: List<Language>,
    private val onSubmitButtonClick: (Language) -> Unit,
    private val onDismissRequest: () -> Unit,
    private val selectedLanguage: Language,
) : (LazyListScope) -> Unit {
  override fun invoke(lazyColumn: LazyListScope) {
    lazyColumn.items(
        count = languages.size,
        key = null,
        contentType = ItemTypeLambda(languages),
        itemContent = { index ->
          with(LanguageRow(languages, languages, onSubmitButtonClick, onDismissRequest, selectedLanguage)) {
            invoke(index)
          }
        }
    )
  }
}
