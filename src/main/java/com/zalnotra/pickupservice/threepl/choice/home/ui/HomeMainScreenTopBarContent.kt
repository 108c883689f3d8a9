/*
 * Draws the home screen's top app bar as a composable function object, switching between a titled
 * action bar and a search field based on a caller-owned boolean state. Both the flag and the query
 * text are MutableState instances passed into the constructor, so writes here also recompose
 * whatever else reads them. The search icon sets the flag, and the next recomposition takes the
 * search branch. Each query change is mirrored into the local text and also sent to the view
 * model.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.choice.home.viewmodel.HomeViewModel
import com.zalnotra.pickupservice.threepl.choice.ui.SearchBar

/**
 * Top bar content for [HomeMainScreen]. Two modes:
 *  - default: title + refresh / report / search-icon actions
 *  - search-bar: forwards queries to [HomeViewModel.onQueryChanged] and
 *    closes through [HomeViewModel.closeSearch].
 */
internal class HomeMainScreenTopBarContent(
    private val isSearchBarVisible: MutableState<Boolean>,
    private val searchText: MutableState<String>,
    private val viewModel: HomeViewModel,
    private val context: Context,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading the flag inside invoke subscribes this composable to it, so toggling it from
        // either branch swaps the whole bar on the next recomposition.
        if (isSearchBarVisible.value) {
            // Search mode: each keystroke updates the local text and calls onQueryChanged. Closing
            // hides the bar, then clears the text so a reopened bar starts empty, then calls
            // closeSearch.
            TopAppBar(
                title = {
                    SearchBar(
                        modifier = Modifier.padding(end = 8.dp),
                        text = searchText.value,
                        onQueryChange = { newText ->
                            searchText.value = newText
                            viewModel.onQueryChanged(newText)
                        },
                        onSearch = {},
                        onClose = {
                            isSearchBarVisible.value = false
                            searchText.value = ""
                            viewModel.closeSearch()
                        },
                    )
                },
            )
        } else {
            // Default mode. The search action is wrapped in remember keyed on the state object, so
            // the same click lambda is reused across recompositions until a different MutableState
            // is passed in.
            TopAppBar(
                title = { Text(text = stringResource(id = R.string.label_home)) },
                actions = {
                    IconButton(onClick = { viewModel.fetchData() }) {
                        Icon(Icons.Filled.Refresh, null)
                    }
                    IconButton(onClick = { reportLog(context) }) {
                        Icon(Icons.Filled.BugReport, null)
                    }
                    IconButton(onClick = remember(isSearchBarVisible) {
                        { isSearchBarVisible.value = true }
                    }) {
                        Icon(Icons.Filled.Search, null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(id = R.color.background),
                ),
            )
        }
    }
}
