/*
 * Draws the top of the home screen with Jetpack Compose, in three stacked sections: the courier's
 * identity row, a sync-failure banner that appears only when needed, and a runsheet card. The
 * runsheet card shows either a completed and skipped count or an empty-state picture. HomeHeader
 * keeps no state. Every value comes in as a parameter and every tap goes back out through a
 * callback lambda, so the caller decides what avatar, retry and statistics taps do. StatisticsItem
 * picks its colour and label from the Statistics subtype and is drawn once for each count.
 * NoRunsheetAvailable is the empty branch, and three previews give it fixed sample data.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zalnotra.pickupservice.threepl.choice.R
import com.zalnotra.pickupservice.threepl.choice.home.model.SyncError
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.black
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.blue
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.failed
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.grey30
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.robotoFontFamily
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.teal
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.white
import com.zalnotra.pickupservice.threepl.core.data.model.Statistics

/**
 * courierAvatar is either an image URL or an empty string, and empty means the bundled default
 * avatar. syncError is shown only when it is non-null and flags an error. A null or blank
 * runsheetId swaps the statistics for the empty state, so the two statistics callbacks can then
 * never fire.
 */
@Composable
fun HomeHeader(
    runsheetId: String?,
    courierId: String,
    courierName: String,
    courierAvatar: String,
    appVersion: String,
    syncError: SyncError?,
    completedStatistics: Statistics.Completed,
    skippedStatistics: Statistics.Skip,
    onCompletedStatisticsClick: () -> Unit,
    onSkippedStatisticsClick: () -> Unit,
    onAvatarClick: () -> Unit,
    onRetryClick: () -> Unit
) {
    // Children are laid out top to bottom in the order written, so the banner always sits between
    // the identity row and the runsheet card.
    Column(modifier = Modifier.background(colorResource(id = R.color.background))) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // LocalContext is a CompositionLocal, so it must be read here inside composition.
            // Coil's ImageRequest.Builder needs it to build the request.
            val context = LocalContext.current

            // The request data is an Int drawable id when the avatar string is empty, and the
            // string itself otherwise. Only an exactly empty string falls back, so a string such
            // as " " is passed to Coil as a URL. The clickable comes after clip, so the tappable
            // 60dp area keeps the circular clip for its ripple.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(
                        if (courierAvatar.isEmpty()) R.drawable.courier_default_avatar else courierAvatar
                    )
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(60.dp)
                    .clickable { onAvatarClick() },
                contentScale = ContentScale.Crop,
            )

            // fillMaxWidth inside the Row takes whatever width is left after the 60dp avatar, and
            // the 16dp padding keeps the text off the image.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Text(
                    modifier = Modifier.padding(bottom = 2.dp),
                    text = courierName,
                    color = black,
                    fontSize = 16.sp,
                    fontFamily = robotoFontFamily,
                    fontWeight = FontWeight.Medium
                )
                // The "ID: " and "App Version: " prefixes are string literals rather than
                // resources, so they stay the same in every locale.
                Text(
                    modifier = Modifier.padding(top = 2.dp),
                    text = "ID: $courierId",
                    color = colorResource(id = R.color.secondaryColor),
                    fontSize = 14.sp,
                    fontFamily = robotoFontFamily,
                    fontWeight = FontWeight.Normal
                )
                Text(
                    modifier = Modifier.padding(top = 2.dp),
                    text = "App Version: $appVersion",
                    color = colorResource(id = R.color.secondaryColor),
                    fontSize = 14.sp,
                    fontFamily = robotoFontFamily,
                    fontWeight = FontWeight.Normal
                )
            }
        }

        // Both checks are needed. A SyncError whose hasError is false draws nothing, even if it
        // lists stops. After the null check, syncError is smart-cast to non-null inside this
        // block.
        if (syncError != null && syncError.hasError) {
            // The first padding sits outside the background and leaves an 8dp gap above and below
            // the tinted box. The second padding, after the background, insets the content 16dp
            // inside it. The runsheet card below uses the same order.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vertical = 8.dp)
                    .background(
                        color = Color(0xFFFBEDD9),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_warning),
                        contentDescription = null
                    )
                    Text(
                        modifier = Modifier.padding(start = 8.dp),
                        text = stringResource(id = R.string.text_sync_failed),
                        color = Color.Red,
                        fontSize = 20.sp,
                        fontFamily = robotoFontFamily,
                        fontWeight = FontWeight.Medium
                    )
                }

                // Each stop becomes one line in the form "(extId) stopName", for example extId
                // "A1" and stopName "Depot" give "(A1) Depot". An empty stops list leaves only the
                // heading, the network hint and the retry button.
                syncError.stops.forEach { stop ->
                    Text(
                        modifier = Modifier.padding(bottom = 2.dp),
                        text = "(${stop.extId}) ${stop.stopName}",
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontFamily = robotoFontFamily,
                        fontWeight = FontWeight.Medium
                    )
                }

                Text(
                    text = stringResource(R.string.please_make_sure_your_device_has_a_network),
                    color = Color.Black,
                    fontSize = 13.sp,
                    fontFamily = robotoFontFamily,
                    fontWeight = FontWeight.Medium
                )

                // onRetryClick is passed through unchanged. The banner does not hide itself, so it
                // stays until the caller supplies a syncError without an error.
                Button(
                    onClick = onRetryClick,
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = blue,
                        disabledContainerColor = grey30
                    ),
                    contentPadding = PaddingValues(0.dp),
                    content = {
                        Text(
                            text = stringResource(R.string.retry),
                            color = white,
                            fontSize = 12.sp,
                            fontFamily = robotoFontFamily,
                            fontWeight = FontWeight.Medium
                        )
                    }
                )
            }
        }

        // This white rounded card always appears and holds either the runsheet overview or the
        // empty-state content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 8.dp)
                .background(
                    color = white,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(16.dp)
        ) {
            // isNullOrBlank treats null, "" and whitespace-only ids the same way, and all three
            // show NoRunsheetAvailable.
            if (runsheetId.isNullOrBlank()) {
                NoRunsheetAvailable()
            } else {
                Text(
                    modifier = Modifier.padding(bottom = 2.dp),
                    text = stringResource(R.string.text_runsheet_overview),
                    color = black,
                    fontSize = 16.sp,
                    fontFamily = robotoFontFamily,
                    fontWeight = FontWeight.Medium
                )
                Text(
                    modifier = Modifier.padding(top = 2.dp),
                    text = "ID: $runsheetId",
                    color = colorResource(id = R.color.secondaryColor),
                    fontSize = 14.sp,
                    fontFamily = robotoFontFamily,
                    fontWeight = FontWeight.Normal
                )

                // IntrinsicSize.Max makes the Row as tall as its tallest child, so both cards
                // match in height even when one label wraps. The two 0.5f weights split the width
                // left after the 16dp gap equally between them.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .height(IntrinsicSize.Max),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    StatisticsItem(
                        data = completedStatistics,
                        modifier = Modifier.weight(0.5f),
                        onStatisticsClick = onCompletedStatisticsClick
                    )
                    StatisticsItem(
                        data = skippedStatistics,
                        modifier = Modifier.weight(0.5f),
                        onStatisticsClick = onSkippedStatisticsClick
                    )
                }
            }
        }
    }
}

/**
 * The when expression destructures a Triple of count, colour and label. Remaining maps to blue,
 * and Completed maps to teal. Every other subtype, Skip included, falls to else and gets the
 * failed colour and the skip label. For example, Statistics.Skip(20) shows "20" in the failed
 * colour over the skip label.
 */
@Composable
fun StatisticsItem(
    data: Statistics,
    modifier: Modifier = Modifier,
    onStatisticsClick: () -> Unit
) {
    val (totalCount, displayedColor, type) = when (data) {
        is Statistics.Remaining -> Triple(
            data.totalCount,
            blue,
            stringResource(R.string.text_status_remaining)
        )

        is Statistics.Completed -> Triple(
            data.totalCount,
            teal,
            stringResource(R.string.text_completed_stops)
        )

        else -> Triple(
            data.totalCount,
            failed,
            stringResource(R.string.text_skip_stops)
        )
    }

    // The Card's onClick makes the whole card one tap target. The caller's modifier comes first,
    // so the weight set by the parent Row applies, and fillMaxWidth then fills that weighted slot.
    Card(
        onClick = onStatisticsClick,
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.background)
        )
    ) {
        // The count goes through toString with no formatting, so 1000 shows as "1000".
        Text(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 4.dp)
                .align(Alignment.CenterHorizontally),
            text = totalCount.toString(),
            color = displayedColor,
            fontSize = 20.sp,
            fontFamily = robotoFontFamily,
            fontWeight = FontWeight.Medium
        )

        // The label and the arrow are centred together as a pair. Each carries 12dp of bottom
        // padding, and that padding is what forms the card's bottom margin.
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                modifier = Modifier.padding(end = 4.dp, bottom = 12.dp),
                text = type,
                color = black,
                fontSize = 12.sp,
                fontFamily = robotoFontFamily,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )

            // The arrow is a text glyph in the same font and size as the label, not a drawable, so
            // it stays in line with the label's baseline styling.
            Text(
                modifier = Modifier.padding(bottom = 12.dp),
                text = "➤",
                color = black,
                fontSize = 12.sp,
                fontFamily = robotoFontFamily,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Shown in place of the overview when there is no runsheet id. It shows a 320x160dp illustration
 * centred above the message.
 */
@Composable
private fun NoRunsheetAvailable() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_no_runsheet),
            contentDescription = null,
            modifier = Modifier.size(width = 320.dp, height = 160.dp)
        )
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(id = R.string.text_no_runsheet_availabe),
            color = black,
            fontSize = 20.sp,
            fontFamily = robotoFontFamily,
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * Uses a non-blank runsheetId and a null syncError, so this preview shows the identity row and
 * both statistics cards with no banner. The avatar is a URL string, so the Coil URL path is used
 * instead of the default drawable.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun HomeHeaderPreview() {
    HomeHeader(
        runsheetId = "10005",
        courierId = "100011041655",
        courierName = "Jordan",
        courierAvatar = "https://images.example/courier/photos/avatar.jpg",
        appVersion = "1.0.100",
        syncError = null,
        completedStatistics = Statistics.Completed(100),
        skippedStatistics = Statistics.Skip(20),
        onCompletedStatisticsClick = {},
        onSkippedStatisticsClick = {},
        onAvatarClick = {},
        onRetryClick = {},
    )
}

/**
 * Wraps a single item in a Row set up like the header's statistics row. No weight is passed, so
 * the card fills the whole width.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun CompletedStatisticsItemPreview() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .height(IntrinsicSize.Max),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        StatisticsItem(
            data = Statistics.Completed(25),
            modifier = Modifier,
            onStatisticsClick = {}
        )
    }
}

/**
 * Statistics.Skip reaches the else branch of StatisticsItem, so this preview shows the failed
 * colour and the skip label.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun SkipStatisticsItemPreview() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .height(IntrinsicSize.Max),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        StatisticsItem(
            data = Statistics.Skip(5),
            modifier = Modifier,
            onStatisticsClick = {}
        )
    }
}
