/*
 * Builds the home screen inside the app theme. It collects the view model's state with lifecycle
 * awareness and passes it, with shared search-bar state, the view model and the context, to the
 * Scaffold's top bar, bottom bar and content slots. On each resume it fetches the data again, but
 * only when the last sync flagged an error. It also runs a notification permission flow: on first
 * creation it asks for POST_NOTIFICATIONS unless a rationale is due, and after a denial it shows a
 * dialog whose buttons work through shared flags.
 */
package com.zalnotra.pickupservice.threepl.choice.home.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalnotra.lmsandroid.reportproblem.activity.ReportLogActivity
import com.zalnotra.pickupservice.threepl.choice.home.viewmodel.HomeViewModel
import com.zalnotra.pickupservice.threepl.core.base.account.AccountMgr
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.SkyLabTheme
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.black
import com.zalnotra.pickupservice.threepl.core.base.compose.theme.white
import com.zalnotra.pickupservice.threepl.core.base.utils.ContextUtils
import com.zalnotra.pickupservice.threepl.core.base.utils.isPermissionGranted

@Composable
fun HomeMainScreen(
    model: HomeViewModel = hiltViewModel(),
    isGooglePlayAvailable: Boolean = false,
    onUpdate: () -> Unit = {},
) {
    // The search bar's visibility and text live here, so the top bar keeps them across
    // recompositions.
    val isSearchBarVisible = remember { mutableStateOf(false) }
    val searchText = remember { mutableStateOf("") }
    val context = LocalContext.current
    // This is called on every composition; its own remembered state keeps it from prompting again
    // on recomposition.
    RequestNotificationPermissionDialog(context)
    val uiState = model.state.collectAsStateWithLifecycle()
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // A null syncError or a false hasError skips the fetch; only an explicit true triggers it.
        if (uiState.value.syncError?.hasError == true)
            model.fetchData()
    }
    SkyLabTheme {
        Scaffold(
            topBar = {
                HomeMainScreenTopBarContent(
                    isSearchBarVisible,
                    searchText,
                    model,
                    context
                )()
            },
            bottomBar = {
                HomeMainScreenBottomBarContent(
                    uiState,
                    context
                )()
            },
            content = { paddingValues ->
                HomeMainScreenSurfaceContent(
                    paddingValues,
                    uiState,
                    isGooglePlayAvailable,
                    onUpdate,
                    model,
                    context
                )
            }
        )
    }
}

/**
 * When no account is signed in, the id and name arguments become empty strings and the remaining
 * arguments stay fixed.
 */
internal fun reportLog(context: Context) {
    ReportLogActivity.start(
        context,
        AccountMgr.getInstance().getAccount()?.accountId ?: "",
        AccountMgr.getInstance().getAccount()?.lastName ?: "",
        "CHOICE_ANDROID",
        "N/A",
        AccountMgr.getInstance().getAccount()?.accountId ?: "",
        "Choice"
    )
}

@Composable
fun RequestNotificationPermissionDialog(context: Context) {
    val permissionGranted = remember {
        // The POST_NOTIFICATIONS runtime permission exists only from API 33, so older devices
        // count as granted. The value is read once and is not refreshed after a later grant.
        mutableStateOf(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            true
        })
    }
    // This falls back to false when the context is not an Activity, so no dialog appears in that
    // case.
    val shouldShowPermissionRationale = remember {
        mutableStateOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                (context as? Activity)?.shouldShowRequestPermissionRationale(
                    Manifest.permission.POST_NOTIFICATIONS
                ) ?: false
            } else {
                false
            }
        )
    }
    // Only the click handlers below receive this flag, and the settings check at the end reads it.
    val shouldOpenSettings = remember { mutableStateOf(false) }
    val notificationPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                // A grant leaves all state untouched. A denial queries the rationale again, and a
                // true result opens the dialog below.
                shouldShowPermissionRationale.value =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        (context as? Activity)?.shouldShowRequestPermissionRationale(
                            Manifest.permission.POST_NOTIFICATIONS
                        ) ?: false
                    } else {
                        false
                    }
            }
        }

    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        // For example, a fresh install on API 33 has granted=false and rationale=false, so the
        // system prompt launches. If a rationale is already due, the dialog is shown instead of
        // the prompt.
        if (!permissionGranted.value && !shouldShowPermissionRationale.value) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
    if (shouldShowPermissionRationale.value) {
        // The keys are the stable state holders, so each click lambda is built once rather than on
        // every recomposition.
        val confirmClick = remember(shouldOpenSettings, shouldShowPermissionRationale) {
            OpenSettingsAction(shouldOpenSettings, shouldShowPermissionRationale)
        }
        val dismissClick = remember(shouldShowPermissionRationale, shouldOpenSettings) {
            DismissPermissionRationaleAction(shouldShowPermissionRationale, shouldOpenSettings)
        }
        // A back press or an outside tap only hides the dialog and leaves shouldOpenSettings
        // unchanged.
        val onDismissRequest =
            remember(shouldShowPermissionRationale) { { shouldShowPermissionRationale.value = false } }

        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                TextButton(onClick = confirmClick, content = ComposableSingletonsHomeMainScreenKtClosure5)
            },
            dismissButton = {
                TextButton(onClick = dismissClick, content = ComposableSingletonsHomeMainScreenKtClosure6)
            },
            title = ComposableSingletonsHomeMainScreenKtClosure7,
            text = {
                PostNotificationsRestrictedMessage()
            },
            shape = RoundedCornerShape(6.dp),
            containerColor = white,
            titleContentColor = black,
            textContentColor = black
        )
    }
    // Settings open once per tap: the effect runs when the flag turns true and lowers it again.
    LaunchedEffect(shouldOpenSettings.value) {
        if (shouldOpenSettings.value) {
            ContextUtils.openPermissionSettings(context)
            shouldOpenSettings.value = false
        }
    }
}

@Preview
@Composable
fun HomeMainScreenPreview() {
    // With all defaults, Google Play counts as unavailable and onUpdate does nothing.
    HomeMainScreen()
}
