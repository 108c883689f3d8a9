/*
 * Content-type function returning null for every index, so all language rows share one type.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import com.zalnotra.pickupservice.threepl.core.base.i18n.Language

internal class ItemTypeLambda(val items:List<Language>) : (Int) -> Any?{
  override fun invoke(index: Int): Any? {
    items[index]
    return null
  }
}
