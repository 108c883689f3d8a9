/*
 * Drives the home screen by turning use-case calls into state updates, each applied through
 * updateState with a closure object. On creation it loads account info and starts one collector
 * for debounced search queries sent through a conflated channel. fetchData enqueues a sync,
 * fetches skip reasons and loads the runsheet. A successful runsheet load then either launches the
 * pending-stop download, which chains into the cancellation flow when it completes, or schedules a
 * reload reminder. A lazily created Handler holds that reminder; each reschedule clears it first,
 * and so does onCleared.
 */
package com.zalnotra.pickupservice.threepl.choice.home.viewmodel

import android.os.Handler
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.choice.home.model.HomeUIState
import com.zalnotra.pickupservice.threepl.core.base.base.BaseViewModel
import com.zalnotra.pickupservice.threepl.core.base.common.AppConfigMgr
import com.zalnotra.pickupservice.threepl.core.base.utils.PhoneCallHelper
import com.zalnotra.pickupservice.threepl.core.base.utils.isNoNetwork
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Runsheet
import com.zalnotra.pickupservice.threepl.core.data.model.choice.RunsheetStatus
import com.zalnotra.pickupservice.threepl.core.data.model.choice.RunsheetWithStopDetails
import com.zalnotra.pickupservice.threepl.core.data.model.choice.Stop
import com.zalnotra.pickupservice.threepl.core.data.model.choice.StopDetails
import com.zalnotra.pickupservice.threepl.core.domain.AppConfigUseCase
import com.zalnotra.pickupservice.threepl.core.domain.account.GetAccountInfoUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.CheckWarehouseUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.DownloadPendingStopsUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.FetchRemoteSkipReasonsUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetBatchDetailsUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetRunsheetWithStopDetailsUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.MarkArrivedUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.RemoveCanceledParcelUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.SearchStopsUseCase
import com.zalnotra.pickupservice.threepl.core.domain.worker.SyncWorker
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * ViewModel for the home screen, exposing [HomeUIState].
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class HomeViewModel @Inject constructor(
    private val getAccountInfoUseCase: GetAccountInfoUseCase,
    private val getRunsheetWithStopDetailsUseCase: GetRunsheetWithStopDetailsUseCase,
    internal val downloadPendingStopsUseCase: DownloadPendingStopsUseCase,
    private val markArrivedUseCase: MarkArrivedUseCase,
    private val getBatchDetailsUseCase: GetBatchDetailsUseCase,
    private val fetchRemoteSkipReasonsUseCase: FetchRemoteSkipReasonsUseCase,
    private val checkWarehouseUseCase: CheckWarehouseUseCase,
    private val searchStopsUseCase: SearchStopsUseCase,
    private val removeCanceledParcelUseCase: RemoveCanceledParcelUseCase,
    private val callHelper: PhoneCallHelper,
    private val workManager: WorkManager,
    private val appConfigUseCase: AppConfigUseCase,
    private val appConfigMgr: AppConfigMgr,
) : BaseViewModel<HomeUIState>() {

    companion object {
        /**
         * Log tag passed to every LexLog call in this class.
         */
        private const val TAG = "HomeViewModel"
    }

    /**
     * CONFLATED keeps only the newest unread query, so send never suspends and intermediate
     * keystrokes can be dropped.
     */
    private val userInputChannel = Channel<String>(Channel.CONFLATED)
    /**
     * A flow from consumeAsFlow may be collected only once; the single collector is started in
     * init.
     */
    private val userInputFlow = userInputChannel.consumeAsFlow()
    /**
     * Created on first use, either by scheduleAskReloadData or, if never scheduled, by onCleared.
     */
    private val handler: Handler by lazy(HomeViewModelHandlerClosure2)

    override val initState: HomeUIState
        get() = HomeUIState.initialState

    init {
        getAccountInfo()
        viewModelScope.launch {
            // Only a query followed by 500ms of quiet is emitted: "a" at 0ms and "ab" at 200ms
            // yield just "ab", at about 700ms.
            userInputFlow
                .debounce(500L) // Wait 500ms after the last query before emitting.
                .collect(HomeViewModelClosure1x1(this@HomeViewModel))
        }
    }

    private fun getAccountInfo() {
        viewModelScope.launch {
            // Success passes the account to the state closure; the failure branch ignores the
            // error and keeps no detail.
            getAccountInfoUseCase.execute()
                .onSuccess { account ->
                    updateState(HomeViewModelGetAccountInfoClosure1x1x1(account))
                }
                .onFailure {
                    updateState(HomeViewModelGetAccountInfoClosure1x2x1)
                }
        }
    }

    /**
     * State changes only when versionCompare(current, latest) returns true. A failed config fetch
     * is logged and leaves the state untouched.
     */
    fun checkForAppUpdate(currentVersion: String) {
        viewModelScope.launch {
            runCatching { appConfigUseCase.execute() }
                .onSuccess {
                    val latestAppVersion = it.versionName
                    LexLog.d(TAG, "latestApp version: $latestAppVersion")
                    LexLog.d(TAG, "current app version: $currentVersion")
                    if (versionCompare(currentVersion, latestAppVersion)) {
                        updateState(HomeViewModelCheckForAppUpdateClosure1x2x1(latestAppVersion))
                    }
                }.onFailure {
                    LexLog.e(TAG, "error fetch app config ${it.stackTraceToString()}")
                }
        }
    }

    fun scheduleAskReloadData() {
        // State is updated at once; only the follow-up update waits for the timer.
        updateState(HomeViewModelScheduleAskReloadDataClosure)

        // Clearing every pending callback first keeps at most one reminder queued, so repeated
        // calls restart the countdown.
        handler.removeCallbacksAndMessages(null)
        val config = appConfigMgr.loadAppConfig()
        // A missing config or period falls back to 10 minutes: 10 * 60 * 1000L = 600000 ms.
        val defaultTimeout = config?.refreshReminderPeriodMinutes ?: 10
        handler.postDelayed(
            {
                updateState(HomeViewModelScheduleAskReloadDataClosure2x1)
            },
            defaultTimeout * 60 * 1000L,
        )
    }

    fun closeSearch() {
        // The empty query goes through the same debounced channel, so it also reaches the
        // collector only after 500ms of quiet.
        onQueryChanged("")
    }

    fun onQueryChanged(query: String) {
        // send is a suspend function and needs a coroutine, although a conflated channel never
        // makes it wait.
        viewModelScope.launch {
            userInputChannel.send(query)
        }
    }

    internal fun search(text: String) {
        viewModelScope.launch {
            // The text goes straight to the use case; lbxCancellationFlow calls the same use case
            // with null.
            runCatching { searchStopsUseCase.execute(text) }
                .onSuccess { results: List<StopDetails> ->
                    updateState(HomeViewModelSearchClosure1x2x1(results))
                }
                .onFailure { error ->
                    updateState(HomeViewModelSearchClosure1x3x1(error))
                }
        }
    }

    fun setAppVersion(appVersion: String) {
        updateState(HomeViewModelSetAppVersionClosure(appVersion))
    }

    fun fetchData() {
        // The three calls below start independently: skip reasons and the runsheet load run in
        // separate coroutines with no order between them.
        SyncWorker.sync(workManager)
        loadSkipReasonsUseCase()
        loadRunsheetWithStopDetails()
    }

    fun retry() {
        // Only enqueues a sync and updates state; the runsheet is reloaded only when fetchData
        // runs again.
        SyncWorker.sync(workManager)
        updateState(HomeViewModelRetryClosure)
    }

    fun acknowledgeRetry() {
        updateState(HomeViewModelAcknowledgeRetryClosure)
    }

    private fun loadSkipReasonsUseCase() {
        viewModelScope.launch {
            // A failure is only logged, and success sets no state, so the screen never learns the
            // outcome.
            fetchRemoteSkipReasonsUseCase.execute().onFailure {
                LexLog.e(TAG, "fetch remote skip reasons FAILED", it)
            }
        }
    }

    private fun loadRunsheetWithStopDetails() {
        viewModelScope.launch {
            // The loading state is set before either call starts.
            updateState(HomeViewModelLoadRunsheetWithStopDetailsClosure1x1)
            runCatching {
                val result = getRunsheetWithStopDetailsUseCase.execute()
                // Runs after the runsheet fetch; if it throws, the fetched runsheet is discarded
                // and the failure branch runs. The flag is true when the returned collection is
                // non-empty.
                val cancellationPending = checkWarehouseUseCase.execute().isNotEmpty()
                result to cancellationPending
            }.onSuccess { (data: RunsheetWithStopDetails, lbxRequired: Boolean) ->
                updateState(HomeViewModelLoadRunsheetWithStopDetailsClosure1x3x1(data, lbxRequired))
                // A suspend call is allowed here because onSuccess is an inline function running
                // inside the launched coroutine.
                startDownloadingPendingStops(data.runsheet)
            }.onFailure {
                LexLog.e(TAG, "getRunsheetWithStopDetails FAILED", it)
                // If stops are already shown and the error is a network loss, a separate state
                // closure is used; any other case, including an empty list, passes the throwable
                // to the error closure.
                if (state.value.stops.isNotEmpty() && it.isNoNetwork()) {
                    updateState(HomeViewModelLoadRunsheetWithStopDetailsClosure1x4x1)
                } else {
                    updateState(HomeViewModelLoadRunsheetWithStopDetailsClosure1x4x2(it))
                }
            }
        }
    }

    private suspend fun startDownloadingPendingStops(runsheet: Runsheet) {
        val pendingStops = runsheet.stopsRemaining.size
        // Three remaining stops on a runsheet not in CHECK_IN start the download. Zero stops or
        // CHECK_IN status take the else branch and schedule the reminder.
        if (pendingStops != 0 && runsheet.status != RunsheetStatus.CHECK_IN) {
            viewModelScope.launch(
                block = HomeViewModelStartDownloadingPendingStopsClosure3(pendingStops, runsheet, this),
            ).invokeOnCompletion {
                lbxCancellationFlow()
            }
        } else {
            updateState(HomeViewModelStartDownloadingPendingStopsClosure2)
            scheduleAskReloadData()
        }
    }

    private fun lbxCancellationFlow() {
        viewModelScope.launch {
            updateState(HomeViewModelLbxCancellationFlowClosure1x1)
            // The steps run in order; if removing canceled parcels throws, the null search is
            // skipped and the failure state is set.
            runCatching {
                removeCanceledParcelUseCase.execute()
                searchStopsUseCase.execute(null)
            }.onSuccess { results: List<StopDetails> ->
                updateState(HomeViewModelLbxCancellationFlowClosure1x3x1(results))
            }.onFailure {
                LexLog.e(TAG, "lbxCancellationFlow", it)
                updateState(HomeViewModelLbxCancellationFlowClosure1x4x1)
            }
        }
    }

    fun callCustomer(phoneNumber: String) {
        // Delegates to the helper with no state change.
        callHelper.call(phoneNumber)
    }

    fun arriveAndStartCollecting(stop: Stop) {
        viewModelScope.launch {
            updateState(HomeViewModelArriveAndStartCollectingClosure1x1)
            runCatching {
                // The arrival time is the device wall clock at the moment of the call.
                markArrivedUseCase.execute(
                    batchId = stop.batchId,
                    runsheetId = stop.runsheetId,
                    time = System.currentTimeMillis(),
                )
                // Runs only after markArrived succeeds; any throw skips the list rebuild and goes
                // to the failure branch.
                val updatedStop = getBatchDetailsUseCase.execute(stop.batchId)
                // Builds a new list from the stops held in state now. Only entries whose batchId
                // matches get the fetched sync value; all others are kept as they are.
                state.value.stops.toMutableList().map { stopDetails ->
                    if (stopDetails.stop.batchId == stop.batchId) {
                        stopDetails.copy(
                            sync = updatedStop,
                        )
                    } else {
                        stopDetails
                    }
                }
            }.onSuccess { updatedStops: List<StopDetails> ->
                updateState(HomeViewModelArriveAndStartCollectingClosure1x3x1(updatedStops))
            }.onFailure {
                LexLog.e(TAG, "arriveAndStartCollecting FAILED", it)
                updateState(HomeViewModelArriveAndStartCollectingClosure1x4x1(it))
            }
        }
    }

    fun acknowledgeError() {
        updateState(HomeViewModelAcknowledgeErrorClosure)
    }

    override fun onCleared() {
        super.onCleared()

        // Drops the pending reminder so its state update cannot run after the view model is
        // cleared.
        handler.removeCallbacksAndMessages(null)
    }
}
