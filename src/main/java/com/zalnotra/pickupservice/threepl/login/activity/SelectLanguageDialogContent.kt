/*
 * Renders the body of a language-picker dialog: a centered, uppercased, localized title above a
 * lazy list. The list content comes from LanguageList, which receives the languages,
 * the submit and dismiss callbacks, and the selected language unchanged. The class only holds
 * these values until it is invoked as a composable, so callers render it by calling it inside a
 * composition.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zalnotra.pickupservice.threepl.core.base.R
import com.zalnotra.pickupservice.threepl.core.base.i18n.Language

class SelectLanguageDialogContent(
    private val languages: List<Language>,
    private val onSubmitButtonClick: (language: Language) -> Unit,
    private val onDismissRequest: () -> Unit,
    private val selectedLanguage: Language
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.select_language).uppercase(),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = Color.Black,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier)

            LazyColumn(
                modifier = Modifier.padding(top = 32.dp),
                content = LanguageList(languages, onSubmitButtonClick, onDismissRequest, selectedLanguage)
            )
        }
    }
}
