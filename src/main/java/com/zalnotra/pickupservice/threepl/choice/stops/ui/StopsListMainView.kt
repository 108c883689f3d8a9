/*
 * Renders the stops list screen for one statistics category inside the app theme. A centered top
 * bar shows a bold title picked from the statistics type and a back arrow that calls
 * onBackPressed. The body is built by StopsListMainViewStopsListMainViewClosure1x2 from the view
 * model and the Android context, then invoked with the scaffold's inner padding. The view model
 * comes from Hilt by default, so callers such as the preview pass only the statistics and the back
 * handler.
 */
package com.zalnotra.pickupservice.threepl.choice.stops.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.choice.stops.viewmodel.StopsListViewModel
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.SkyLabTheme
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.robotoFontFamily
import com.zalnotra.pickupservice.threepl.core.data.model.Statistics

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StopsListMainView(statistics: Statistics, model: StopsListViewModel = hiltViewModel(), onBackPressed: () -> Unit) {
    // Read during composition so the same context can be handed to the content closure below.
    val context = LocalContext.current
    // -1 when the statistics type has no list title
    val stopsListTitleRes = remember(statistics) {
        when (statistics) {
            is Statistics.Completed -> R.string.text_completed_stops
            is Statistics.Skip -> R.string.text_skip_stops
            else -> -1
        }
    }

    SkyLabTheme {
        Scaffold(topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = stringResource(id = stopsListTitleRes),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = robotoFontFamily
                    )
                }, navigationIcon = {
                IconButton(onClick = onBackPressed) {
                    // A null contentDescription leaves the back arrow without a spoken label for
                    // accessibility services.
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            }, colors = TopAppBarDefaults.topAppBarColors(
                containerColor = colorResource(id = R.color.background)
            )
            )
        }, content = { StopsListMainViewStopsListMainViewClosure1x2(model, context)(it) })
    }

}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun StopsListMainViewPreview() {
    // Completed(10) selects the completed stops title, and the model falls back to the
    // hiltViewModel default.
    StopsListMainView(
        statistics = Statistics.Completed(10),
        onBackPressed = StopsListMainViewStopsListMainViewPreviewClosure
    )
}
