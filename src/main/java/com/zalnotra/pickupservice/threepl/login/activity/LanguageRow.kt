/*
 * Draws one row of the language list inside a LazyColumn: the language's display string, a check
 * mark when it equals the current selection, and a divider below every row but the last. Tapping
 * anywhere in the padded, full-width row runs SelectLanguageItemClick, which submits that language
 * and then dismisses. LanguageList passes the same list as both items and languages.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zalnotra.pickupservice.threepl.core.base.compose.theme.grey50
import com.zalnotra.pickupservice.threepl.core.base.i18n.Language

internal class LanguageRow(
    private val items: List<Language>,
    private val languages: List<Language>,
    private val onSubmitButtonClick: (Language) -> Unit,
    private val onDismissRequest: () -> Unit,
    private val selectedLanguage: Language) {
  @Composable
  fun LazyItemScope.invoke(index:Int) {
    // Throws if index is outside items; LazyColumn only passes indexes below the count given to
    // items().
    val item = items[index]
    val modifier =
        Modifier.padding(12.dp)
            .fillMaxWidth()
            .clickable(
                onClick = SelectLanguageItemClick(onSubmitButtonClick, item, onDismissRequest))
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top) {
          Text(
              modifier =
                  Modifier.align(Alignment.CenterVertically).padding(start = 6.dp),
              text = stringResource(item.displayID),
              style = MaterialTheme.typography.bodyMedium,
          )

          // The weighted spacer takes all free width, pushing the check icon to the row's end.
          Spacer(modifier = Modifier.weight(1.0f))
          if (selectedLanguage == item) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
            )
          }
        }
    // With three languages, lastIndex is 2, so rows 0 and 1 get a divider and row 2 does not.
    if (index != languages.lastIndex) { // 最后一项不显示 divider
      Divider(thickness = 0.5.dp, color = grey50)
    }
  }
}
