/*
 * Adapts a two-argument key function to a per-index one by looking up that index's language.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import com.zalnotra.pickupservice.threepl.core.base.i18n.Language

internal class ItemKeyLambda(val key: (Int, Any?) -> Any, val items:List<Language>) : (Int) -> Any {
  override fun invoke(index: Int): Any {
    return key(index, items[index])
  }
}
