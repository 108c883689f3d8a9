/*
 * Renders the courier home screen as a single scrolling list: a header with courier identity, sync
 * state and two count tiles, then, when a run sheet is present, a stops header followed by either
 * one card per stop or a completion placeholder. HomeContent keeps no state of its own beyond
 * remembered statistics wrappers. Every user action goes up through the callback parameters, so
 * the caller decides what a tap does. StopItem draws one stop card and turns each nullable
 * callback into an enabled flag, so passing null greys out the matching control. The primary card
 * button is the one exception that acts locally: once the stop reports arrival, it opens the
 * pickup camera through the navigator.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.choice.home.model.SyncError
import com.zalnotra.pickupservice.threepl.choice.util.gotoPickupCamera
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.black
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.blue
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.robotoFontFamily
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.white
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.SkylabFilledButton
import com.zalnotra.pickupservice.threepl.core.base.compose.uikit.SkylabOutlinedButton
import com.zalnotra.pickupservice.threepl.core.base.navigation.Navigator
import com.zalnotra.pickupservice.threepl.core.data.model.Statistics
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetailsSync
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopType

/**
 * Top-level screen body. Callers supply the counts and the stop list already computed, and
 * recomposition follows these parameters alone, so refreshing the screen means passing new values
 * rather than changing anything here.
 */
@Composable
fun HomeContent(
    courierId: String,
    courierName: String,
    courierAvatar: String,
    appVersion: String,
    runsheetId: String?,
    completed: Int,
    skipped: Int,
    stops: List<StopDetails>,
    syncError: SyncError?,
    openNavigationClick: (Stop) -> Unit,
    startCollectingClick: (Stop) -> Unit,
    callCustomerClick: (String) -> Unit,
    moreActionsClick: (Stop) -> Unit,
    onCompletedStatisticsClick: () -> Unit,
    onSkippedStatisticsClick: () -> Unit,
    onAvatarClick: () -> Unit,
    onRetryClick: () -> Unit
) {
    // Remember statistics objects to avoid recreation on every recomposition
    val completedStatistics = remember(completed) { Statistics.Completed(completed) }
    // Keyed on the raw count, so a change from 4 to 5 skipped rebuilds the wrapper while unrelated
    // recompositions reuse it. The header receives this skipped wrapper in its
    // remaining-statistics slot.
    val skippedStatistics = remember(skipped) { Statistics.Skip(skipped) }

    // The 16dp horizontal padding is applied once here, so the header, stops header and cards all
    // share the same side inset from the screen edge.
    Column(
        modifier = Modifier
            .background(color = colorResource(id = R.color.background))
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This list is the Column's only weighted child, so the 0.5f value halves nothing: the
        // list claims all the height left over and scrolls within it. The bottom content padding
        // keeps the last card 16dp clear of the edge, and the 8dp spacing separates every item,
        // the header included.
        LazyColumn(
            modifier = Modifier
                .fillMaxHeight()
                .weight(weight = 0.5f),
            contentPadding = PaddingValues(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The header is always the first item, even without a run sheet, so the sync error
            // display and retry stay reachable before any stops are listed.
            item {
                HomeHeader(
                    runsheetId = runsheetId,
                    courierId = courierId,
                    courierName = courierName,
                    courierAvatar = courierAvatar,
                    appVersion = appVersion,
                    syncError = syncError,
                    completedStatistics = completedStatistics,
                    skippedStatistics = skippedStatistics,
                    onCompletedStatisticsClick = onCompletedStatisticsClick,
                    onSkippedStatisticsClick = onSkippedStatisticsClick,
                    onAvatarClick = onAvatarClick,
                    onRetryClick = onRetryClick
                )
            }

            // Stops are shown only for a non-blank run sheet id. A null, empty or whitespace-only
            // id leaves the list with the header alone, whatever the stops list contains.
            if (runsheetId.isNullOrBlank().not()) {
                item {
                    RemainingStopsText(stops = stops)(this)
                }

                // With a run sheet but zero stops, the completion placeholder takes the place of
                // the cards, so an emptied list reads as finished work rather than a blank area.
                if (stops.isEmpty()) {
                    item {
                        TaskCompleted()
                    }
                } else {
                    // Each card is keyed by stop id, so item state follows the stop when the list
                    // is reordered or shortened. Ids must be unique across the list, because
                    // LazyColumn rejects duplicate keys.
                    items(
                        stops,
                        key = { stopDetails -> stopDetails.stop.stopId }
                    ) { stopDetails ->
                        StopItem(
                            stopDetails = stopDetails,
                            openNavigationClick = openNavigationClick,
                            startCollectingClick = startCollectingClick,
                            callCustomerClick = callCustomerClick,
                            moreActionsClick = moreActionsClick
                        )
                    }
                }
            }
        }
    }
}

/**
 * Static placeholder made of a fixed 320 by 160dp illustration and a message. The image has no
 * content description, so screen readers announce only the text.
 */
@Composable
fun TaskCompleted() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_task_completed),
            contentDescription = null,
            modifier = Modifier.size(width = 320.dp, height = 160.dp)
        )
        Text(
            text = stringResource(id = R.string.text_task_completed),
            modifier = Modifier.padding(top = 16.dp),
            color = black,
            fontSize = 20.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = robotoFontFamily
        )
    }
}

/**
 * Draws one stop card. Every callback is nullable: a null callback disables its control, and an
 * enabled control calls back with the stop or its phone number, so the caller can act on that
 * particular stop.
 */
@Composable
fun StopItem(
    stopDetails: StopDetails,
    openNavigationClick: ((Stop) -> Unit)?,
    startCollectingClick: ((Stop) -> Unit)?,
    callCustomerClick: ((String) -> Unit)?,
    moreActionsClick: ((Stop) -> Unit)?
) {
    // Read here during composition because the click lambdas below are not composable and cannot
    // read composition locals themselves.
    val context = LocalContext.current
    // The outer column is painted red for a sync error and white otherwise. Its 4dp start padding
    // lets that colour show only as a thin strip on the left edge, since the inner white column
    // covers the rest.
    Column(
        modifier = Modifier
            .background(
                color = if (stopDetails.isSyncError) {
                    Color.Red
                } else {
                    Color.White
                },
                shape = RoundedCornerShape(8.dp)
            )
            .padding(start = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 12dp horizontal and 6dp vertical padding set the content inset of the card, and the
        // 6dp spacers below keep the same rhythm between rows.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(color = white, shape = RoundedCornerShape(8.dp))
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Shows the stop as "(extId) name", capped at two lines with an ellipsis. The
                // navigation button has no weight, so it is measured first, and the text and
                // spacer split the remaining width 0.65 to 0.15, about 81% and 19% of what is
                // left.
                Text(
                    text = "(${stopDetails.stop.extId}) ${stopDetails.stop.stopName}",
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(weight = 0.65f),
                    color = black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = robotoFontFamily,
                    lineHeight = 20.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(weight = 0.15f)
                )

                // Icon-only button that stays visible but greyed out when no navigation callback
                // is supplied.
                SkylabFilledButton(
                    modifier = Modifier.height(28.dp),
                    icon = R.drawable.ic_location,
                    enable = openNavigationClick != null,
                    onClick = {
                        openNavigationClick?.invoke(stopDetails.stop)
                    },
                    disabledContainerColor = colorResource(id = R.color.disabledBackgroundColor),
                    borderColor = colorResource(id = R.color.disabledStrokeColor)
                )
            }

            Spacer(modifier = Modifier.height(6.dp))

            // The address has no line limit, so a long address makes the card taller instead of
            // being cut off.
            Text(
                text = stopDetails.stop.address,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = colorResource(id = R.color.secondaryColor),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = robotoFontFamily
            )

            Spacer(modifier = Modifier.height(6.dp))

            // SpaceBetween pins the package count to the start and, when present, the time slot to
            // the end. Without a time slot, the package count sits at the start alone.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Row(
                    modifier = Modifier.wrapContentSize(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_package),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp)
                    )
                    Text(
                        text = stringResource(id = R.string.text_total_packages),
                        modifier = Modifier.padding(start = 2.dp),
                        color = black,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = robotoFontFamily,
                    )

                    // The count comes straight from parcelCount, so 0 is shown as well, and that
                    // same zero disables the primary button below.
                    Text(
                        text = stopDetails.parcelCount.toString(),
                        modifier = Modifier.padding(start = 2.dp),
                        color = blue,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = robotoFontFamily
                    )
                }

                // The time window appears only when hasTimeSlot is true and is formatted as "from
                // - to" from the scheduled values stored on the stop.
                if (stopDetails.hasTimeSlot) {
                    Row(
                        modifier = Modifier.wrapContentSize(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_time_slot),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp)
                        )

                        Text(
                            text = "${stopDetails.stop.scheduledFrom} - ${stopDetails.stop.scheduledTo}",
                            modifier = Modifier.padding(start = 2.dp),
                            color = black,
                            fontSize = 13.sp
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(6.dp))

            // Action row with 12dp gaps. The icon button has no weight, so it takes its own size
            // first, and the two text buttons share the rest 0.6 to 0.35.
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // One button serves two steps. Before arrival it shows the arrived label and
                // reports through startCollectingClick; after arrival it shows start collecting
                // and opens the camera for this stop directly. It is enabled only with a non-null
                // callback and at least one parcel, so a stop with parcelCount 0 never reaches the
                // camera from here, even after arrival.
                SkylabFilledButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(weight = 0.6f)
                        .height(36.dp),
                    text = if (stopDetails.hasArrived) R.string.text_start_collecting else R.string.text_arrived,
                    onClick = {
                        if (stopDetails.hasArrived) {
                            // Only the stop id is handed to the camera screen, and
                            // startCollectingClick is not invoked on this branch.
                            Navigator.gotoPickupCamera(context, stopDetails.stop.stopId)
                        } else {
                            startCollectingClick?.invoke(stopDetails.stop)
                        }
                    },
                    enable = startCollectingClick != null && stopDetails.parcelCount > 0,
                    disabledContainerColor = colorResource(id = R.color.disabledBackgroundColor),
                    borderColor = colorResource(id = R.color.disabledStrokeColor),
                    contentPadding = PaddingValues(0.dp)
                )
                // The number is passed on as stored on the stop, with no formatting or checks
                // here.
                SkylabOutlinedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(weight = 0.35f)
                        .height(36.dp),
                    text = R.string.text_call,
                    onClick = {
                        callCustomerClick?.invoke(stopDetails.stop.phoneNumber)
                    },
                    enabled = callCustomerClick != null,
                    contentPadding = PaddingValues(0.dp)
                )
                // Trigger for further actions on this stop, disabled when no callback is given.
                IconButton(
                    onClick = {
                        moreActionsClick?.invoke(stopDetails.stop)
                    },
                    enabled = moreActionsClick != null
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_three_dots),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(weight = 0.05f),
                    )
                }
            }
        }
    }
}

/**
 * Preview with a run sheet id and no stops, so the header, the stops header and the completion
 * placeholder render together, with 100 and 50 filling the two statistics tiles.
 */
@Preview("Home Content - Success", showBackground = true)
@Composable
fun HomeContentPreview() {
    HomeContent(
        courierId = "100011041655",
        courierName = "Alex",
        courierAvatar = "",
        appVersion = "1.0.100",
        runsheetId = "143252",
        completed = 100,
        skipped = 50,
        stops = emptyList(),
        syncError = null,
        openNavigationClick = {},
        startCollectingClick = {},
        callCustomerClick = {},
        moreActionsClick = {},
        onCompletedStatisticsClick = {},
        onSkippedStatisticsClick = {},
        onAvatarClick = {},
        onRetryClick = {}
    )
}

@Preview("Stop Item", showBackground = true)
@Composable
fun StopItemPreview() {
    // Stop is built positionally, so each argument's meaning follows the constructor's parameter
    // order. StopType.SELLER and a pair of zeros fill the typed slots.
    val stop = Stop(
        "",
        "",
        "6868686",
        "",
        "Hello world 1",
        StopType.SELLER,
        "",
        "",
        "Hello world 2",
        0.0 to 0.0,
        "",
        "",
        null
    )
    // parcelCount is 0, so this preview renders the primary action disabled whatever the arrival
    // state.
    StopItem(
        stopDetails = StopDetails(
            stop = stop,
            parcelCount = 0,
            sync = StopDetailsSync(
                arrivedTime = 1716804710
            )
        ),
        openNavigationClick = {},
        startCollectingClick = {},
        callCustomerClick = {},
        moreActionsClick = {},
    )
}

/**
 * Renders the placeholder alone, to check its layout in isolation.
 */
@Preview("Task Completed", showBackground = true)
@Composable
fun TaskCompletedPreview() {
    TaskCompleted()
}
