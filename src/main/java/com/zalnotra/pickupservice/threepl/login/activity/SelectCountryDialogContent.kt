/*
 * Lays out the country picker dialog body: a centered uppercase title above a lazily built,
 * scrollable list of countries, whose rows come from CountryListContent given the countries, both
 * callbacks and the current selection.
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
import com.zalnotra.pickupservice.threepl.core.base.i18n.Country

@Composable
internal fun SelectCountryDialogContent(
    countries: List<Country>,
    onSubmitButtonClick: (Country) -> Unit,
    onDismissRequest: () -> Unit,
    selectedCountry: Country,
) {
    Column(
        modifier = Modifier.padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Centered on its own inside the start-aligned column; the resource string is uppercased
        // at composition, so the resource itself may be in any case.
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(id = R.string.select_country).uppercase(),
            color = Color.Black,
            style = MaterialTheme.typography.titleMedium,
        )

        Spacer(modifier = Modifier)

        // The 32dp top padding is what separates the list from the title.
        val modifier = Modifier.padding(top = 32.dp)
        // CountryListContent is the LazyListScope builder, so rows are composed only as they scroll
        // into view.
        LazyColumn(
            modifier = modifier,
            content = CountryListContent(
                countries,
                onSubmitButtonClick,
                onDismissRequest,
                selectedCountry,
            )
        )
    }
}
