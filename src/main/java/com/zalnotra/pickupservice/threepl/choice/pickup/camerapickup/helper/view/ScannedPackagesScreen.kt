/*
 * Shows a scrollable list of package tracking numbers, with a search field that narrows the list
 * as the user types. The query lives in remembered local state. Each edit in the field writes that
 * state, which recomposes the list so it shows only entries that contain the query, ignoring case.
 * The count heading always uses the full list size, and the toolbar's navigation click calls the
 * caller's back callback.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.white
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.ChoiceToolbar
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.SkylabTextField

@Composable
fun ScannedPackagesScreen(
    packages: List<String>,
    navigateBack: () -> Unit
) {
    // Remembered so the query survives recomposition, but it is lost when the screen leaves the
    // composition.
    val searchText = remember { mutableStateOf("") }
    // The scaffold's padding values are applied first so the content starts below the toolbar.
    Scaffold(topBar = { ChoiceToolbar(title = R.string.choice_package_list, navigationClick = navigateBack) }) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Typing here replaces the query state, which triggers the refilter further down.
            SkylabTextField(
                modifier = Modifier.fillMaxWidth(),
                placeHolder = R.string.choice_search_parcel_number,
                value = searchText.value,
                onValueChange = { searchText.value = it },
                leadingIcon = Icons.Rounded.Search
            )
            // The size is passed twice: once to pick the plural form and once as the format
            // argument. With 3 packages, the "3" form is chosen and 3 is filled in. The search
            // does not change this count.
            Text(
                text = pluralStringResource(id = R.plurals.choice_totally_packages, packages.size, packages.size),
                modifier = Modifier.padding(vertical = 8.dp),
                fontWeight = FontWeight.Bold,
                fontSize = 20.sp
            )
            // Clipping comes before the background so the white fill follows the 12dp rounded
            // corners.
            Box(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(white)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                LazyColumn {
                    // The filter reruns on every recomposition. With the preview list and the
                    // query "de", only "DEF" remains. No key is given, so rows are identified by
                    // their position, and the index is ignored.
                    itemsIndexed(packages.filter { it.contains(searchText.value, ignoreCase = true) }) { _, trackingNumber ->
                        Text(text = trackingNumber, modifier = Modifier.padding(16.dp))
                    }
                }
            }

        }
    }
}

@Preview
@Composable
fun ScannedPackagesScreenPreview() {
    // Uses a fixed three-item sample list and an empty back action, so the preview renders without
    // navigation.
    ScannedPackagesScreen(
        packages = listOf("ABD", "DEF", "HAHA"),
        navigateBack = {}
    )
}
