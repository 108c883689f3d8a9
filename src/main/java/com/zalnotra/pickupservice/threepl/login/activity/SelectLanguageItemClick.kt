/*
 * Click handler for one language row: reports the chosen language first, then dismisses the
 * dialog.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import com.zalnotra.pickupservice.threepl.core.base.i18n.Language

internal class SelectLanguageItemClick(
    private val onSubmitButtonClick: (Language) -> Unit,
    private val item: Language,
    private val onDismissRequest: () -> Unit) : () -> Unit {
  override fun invoke() {
    onSubmitButtonClick(item)
    onDismissRequest()
  }
}
