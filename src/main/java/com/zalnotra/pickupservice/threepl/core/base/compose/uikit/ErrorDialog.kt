/*
 * Shows a modal error dialog whose body depends on the kind of failure. An MTopError with one of
 * two network retCodes gets a no-connection notice. Any other MTopError gets support details:
 * retCode, api and version, trace ids and app version. Any other Throwable gets its message or a
 * fallback string. ErrorDialog picks one body composable and adds a shared CLOSE button, and the
 * caller controls visibility by ceasing to compose the dialog in onDismissRequest.
 */
package com.zalnotra.pickupservice.threepl.core.base.compose.uikit

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.zalnotra.lmsandroid.networkv2.mtop.common.MTopError
import com.zalnotra.pickupservice.threepl.core.base.R
import com.zalnotra.pickupservice.threepl.core.base.common.ConfigEnv
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.grey84
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.robotoFontFamily
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.white

@Composable
fun ErrorDialog(throwable: Throwable, onDismissRequest: () -> Unit) {
    // Back press and outside taps are turned off, so the CLOSE button is the only way to reach
    // onDismissRequest; if the callback does not remove ErrorDialog from composition, the dialog
    // stays on screen.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        // The white card has 6dp rounded corners and 24dp inner padding, and it stacks the chosen
        // body above the button row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(white, RoundedCornerShape(6.dp))
                .padding(24.dp)
        ) {
            // MTopError is checked before the generic branch. For example, retCode
            // "ANDROID_SYS_NO_NETWORK" leads to NoNetworkErrorDialog, "FAIL_SYS_SERVICE_TIME_OUT"
            // leads to MTOPErrorDialog, and a plain Throwable leads to GenericErrorDialog.
            when (throwable) {
                is MTopError -> {
                    // Matching uses exact string equality, so a code that differs in case or
                    // spelling falls through to the detailed MTOP body.
                    if (listOf("ANDROID_SYS_NO_NETWORK", "ANDROID_SYS_NETWORK_ERROR").contains(
                            throwable.retCode
                        )
                    ) {
                        NoNetworkErrorDialog()
                    } else {

                        MTOPErrorDialog(throwable)
                    }
                }

                else -> {
                    GenericErrorDialog(throwable)
                }
            }

            // The button sits at the right edge, 12dp below whichever body was drawn, and is the
            // same for all three branches.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                contentAlignment = Alignment.CenterEnd,
            ) {
                TextButton(
                    onClick = onDismissRequest,
                    content = {
                        Text(
                            text = "CLOSE",
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = robotoFontFamily,
                        )
                    },
                )
            }
        }
    }
}

/**
 * Takes no input and always shows the same icon, red title and retry hint, so it does not depend
 * on the error's fields.
 */
@Composable
fun NoNetworkErrorDialog() {
    Column() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative, so the null content description leaves the title as the only
            // text read for this row.
            Image(
                painter = painterResource(id = R.drawable.ic_error_outline),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.size(6.dp))
            Text(
                text = "No internet Connection",
                color = Color.Red,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = robotoFontFamily,
            )
        }
        Text(
            text = "Please check your internet connection and try again",
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = robotoFontFamily,
        )
    }
}

/**
 * Lays out support details as grey84 labels, each followed by its value, with 12dp spacers between
 * groups. Missing trace ids still keep their rows, so the layout is the same for every error.
 */
@Composable
fun MTOPErrorDialog(mtopError: MTopError) {
    Column() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_error_outline),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.size(6.dp))
            Text(
                text = stringResource(id = R.string.text_mtop_error_title),
                color = Color.Red,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = robotoFontFamily,
            )
        }
        Text(
            text = stringResource(id = R.string.text_system_service_error),
            color = grey84,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = robotoFontFamily,
        )

        // The retCode is printed without a label, directly under the resource text for the service
        // error.
        Text(
            text = mtopError.retCode,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = robotoFontFamily,
        )

        Spacer(modifier = Modifier.size(12.dp))

        // Joins the api name and version with a colon; for example, api "mtop.order.get" and
        // version "1.0" show as "mtop.order.get:1.0".
        Text(
            text = "${mtopError.api}:${mtopError.apiVersion}",
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = robotoFontFamily,
        )

        Spacer(modifier = Modifier.size(12.dp))
        Text(
            text = "EagleEyeTraceId",
            color = grey84,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = robotoFontFamily,
        )

        // Shows "?" when mtopStat is null or when it has no eagleEyeTraceId, so the row never
        // renders empty.
        Text(
            text = mtopError.mtopStat?.eagleEyeTraceId ?: "?",
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = robotoFontFamily,
        )

        Spacer(modifier = Modifier.size(12.dp))
        Text(
            text = "ClientTraceId",
            color = grey84,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = robotoFontFamily,
        )

        // Uses the same "?" fallback as the EagleEye row, for a missing mtopStat or a missing
        // clientTraceId.
        Text(
            text = mtopError.mtopStat?.clientTraceId ?: "?",
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = robotoFontFamily,
        )
        Spacer(modifier = Modifier.size(12.dp))
        Text(
            text = "App version",
            color = grey84,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = robotoFontFamily,
        )
        // VERSION_NAME comes from ConfigEnv rather than the error, so every MTOP error shows the
        // same build version.
        Text(
            text = ConfigEnv.VERSION_NAME,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = robotoFontFamily,
        )
    }
}

/**
 * Shows a fixed resource title and a single line of text taken from the throwable's message.
 */
@Composable
fun GenericErrorDialog(throwable: Throwable) {
    Column() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_error_outline),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.size(6.dp))
            Text(
                text = stringResource(R.string.text_generic_error_title),
                color = Color.Red,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = robotoFontFamily,
            )
        }
        Text(
            text = if (throwable.message.isNullOrBlank()) {
                stringResource(id = R.string.text_unkown_error)
            } else {
                // message is read a second time, and Kotlin cannot smart-cast this open property,
                // so the elvis is needed to get a String; it never yields "" here, because the
                // blank check has already passed.
                throwable.message ?: ""
            },
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = robotoFontFamily,
        )
    }
}

/**
 * Each preview goes through ErrorDialog rather than a body composable, so it shows the branch
 * selection and the CLOSE button together.
 */
@Preview
@Composable
fun MTOPErrorDialogPreview() {
    ErrorDialog(
        throwable = MTopError(
            "This is error message",
            "FAIL_SYS_SERVICE_TIME_OUT",
            "This is error message"
        ),
        onDismissRequest = { }
    )
}

@Preview
@Composable
fun GenericErrorDialogPreview() {
    // A plain Throwable with a non-blank message takes the generic branch and displays that
    // message, not the fallback.
    ErrorDialog(
        throwable = Throwable(message = "This is error message"),
        onDismissRequest = { }
    )
}

@Preview
@Composable
fun NoNetworkErrorDialogPreview() {
    // The network code sends this preview to NoNetworkErrorDialog, which reads no other field, so
    // the empty strings never appear.
    ErrorDialog(
        throwable = MTopError(
            "",
            "ANDROID_SYS_NO_NETWORK",
            ""
        ),
        onDismissRequest = { }
    )
}
