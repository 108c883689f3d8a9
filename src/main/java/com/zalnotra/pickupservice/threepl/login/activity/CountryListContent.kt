/*
 * Fills a lazy list with one clickable row per country, showing its flag, its name and, for the
 * selected country only, a check mark. Clicking a row first reports the chosen country through the
 * submit callback, then asks for dismissal. Thin grey dividers separate the rows, with none after
 * the last one.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.zalnotra.pickupservice.threepl.core.base.compose.theme.grey50
import com.zalnotra.pickupservice.threepl.core.base.i18n.Country

internal class CountryListContent(
        private val countries: List<Country>,
        private val onSubmitButtonClick: (Country) -> Unit,
        private val onDismissRequest: () -> Unit,
        private val selectedCountry: Country,
    ) : (LazyListScope) -> Unit {

        override fun invoke(lazyColumn: LazyListScope) {
            // Uses the indexed variant because the index is needed to tell whether a row is the
            // last one and so skip its divider.
            lazyColumn.itemsIndexed(countries) { index, country ->
                Row(
                    modifier = Modifier
                        .padding(12.dp)
                        .fillMaxWidth()
                        .clickable {
                            onSubmitButtonClick(country)
                            // Dismissal runs only after the selection is reported, so the chosen
                            // country is passed on before the dismiss callback fires.
                            onDismissRequest()
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // The unspecified tint leaves the flag vector's own colours untouched.
                    Icon(
                        imageVector = ImageVector.vectorResource(country.flag),
                        contentDescription = "",
                        modifier = Modifier
                            .size(24.dp)
                            .padding(end = 6.dp),
                        tint = Color.Unspecified
                    )
                    Text(
                        text = country.name,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 6.dp),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // The weighted spacer takes the leftover width, which pushes the check mark to
                    // the end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    // The comparison uses equals, so a country equal to the selected one gets the
                    // check mark even if it is a different instance.
                    if (selectedCountry == country) {
                        Icon(imageVector = Icons.Default.Check, contentDescription = null)
                    }
                }
                // With three countries, dividers follow indexes 0 and 1 only; an empty list draws
                // no rows at all.
                if (index != countries.lastIndex) {
                    Divider(
                        color = grey50,
                        thickness = 0.5.dp,
                    )
                }
            }
        }
    }
