/*
 * Turns a list index into an item key by passing it, with the country at that index, to key.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import com.zalnotra.pickupservice.threepl.core.base.i18n.Country

private class CountryItemKey(
        private val key: (Int, Country) -> Any,
        private val items: List<Country>,
    ) : (Int) -> Any {
        override fun invoke(index: Int): Any = key(index, items[index])
    }
