/*
 * Runs the helper side of a Bluetooth LE pickup session. It asks ScannerRepository for a server
 * device, builds a ClientConnection to it, and copies that connection's flows into two holders:
 * _clientState for link status and joined clients, and state for the pickup screen, which uiState
 * maps for the UI. pickup and sendClientName reach the device only through clientManager, so they
 * do nothing until initConnection, or a connect that finds a new device, has set it. On Ready the
 * device name is sent once, and Disconnected or Connecting clears that guard.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup.helper

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnotra.pickupservice.threepl.ble.client.ClientConnection
import com.zalnotra.pickupservice.threepl.ble.client.ScannerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import no.nordicsemi.android.ble.ktx.state.ConnectionState
import no.nordicsemi.android.ble.ktx.stateAsFlow

/** ViewModel for Client (Helper) */
@HiltViewModel
class ClientViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val scannerRepository: ScannerRepository,
) : ViewModel() {

    /**
     * Each time initConnection finds a device, the previous connection is released and this is
     * replaced. It is null before then and after onCleared, and calls through it are skipped while
     * it is null.
     */
    private var clientManager: ClientConnection? = null
    /**
     * connect compares the device from each new search against this. If they match it reconnects
     * the existing clientManager; otherwise it builds a new one.
     */
    private var currDevice: BluetoothDevice? = null
    /**
     * Parent of every collector for the current connection. Cancelling it before replacing
     * clientManager stops the old flows from writing into the state holders.
     */
    private var collectorsJob: Job? = null
    /**
     * Makes repeated Ready emissions send the name only once per connection. It is cleared on
     * Disconnected, on Connecting and at the start of connect.
     */
    internal var sentClientName = false

    internal val _clientState: MutableStateFlow<ClientViewState> =
        MutableStateFlow(ClientViewState())
    val clientState: StateFlow<ClientViewState> = _clientState.asStateFlow()

    internal val state = MutableStateFlow(HelperPickupViewModelState.empty)

    /**
     * Started eagerly, so it follows state from creation. The initial value converts state's
     * current value with toUiState.
     */
    internal val uiState: StateFlow<HelperPickupUiState> = ClientViewModelSpecialInlinedMapClosure(state)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = state.value.toUiState(),
        )


    private val exceptionHandler =
        ClientViewModelSpecialInlinedCoroutineExceptionHandlerClosure(
            CoroutineExceptionHandler.Key,
            this,
        )

    /**
     * Launches using this context run on IO, and any uncaught failure in them is passed to
     * exceptionHandler.
     */
    private val coroutineContext = Dispatchers.IO + exceptionHandler

    fun initConnection() {
        viewModelScope.launch(coroutineContext) {
            val device = scannerRepository.searchForServer()
            currDevice = device
            collectorsJob?.cancel()
            clientManager?.release()
            // The SupervisorJob is a child of viewModelScope's job. Collectors therefore end with
            // the ViewModel, and one failing collector does not cancel its siblings.
            val collectorsScope = viewModelScope +
                SupervisorJob(viewModelScope.coroutineContext[Job]).also { collectorsJob = it }
            clientManager = ClientConnection(context, collectorsScope, device).apply {
                stateAsFlow().onEach {
                    _clientState.value = _clientState.value.copy(state = it)

                    // Example: after a drop to Disconnected, sentClientName is false again, so the
                    // next Ready resends the name, and any isLoading set by pickup is cleared.
                    if (it is ConnectionState.Disconnected ||
                        it is ConnectionState.Connecting
                    ) {
                        sentClientName = false
                        state.update {
                            it.copy(isLoading = false)
                        }
                    } else if (it is ConnectionState.Ready) {
                        sendClientName()
                    }
                }.launchIn(collectorsScope)

                clientsJoined.onEach {
                    _clientState.value = _clientState.value.copy(clientsJoined = it)
                }.launchIn(collectorsScope)

                pickupResponse
                    .onEach(ClientViewModelInitConnectionClosure1x1x3(this@ClientViewModel))
                    .launchIn(collectorsScope)

                startPickup
                    .onEach(ClientViewModelInitConnectionClosure1x1x4(this@ClientViewModel))
                    .launchIn(collectorsScope)

                // Unlike its siblings, this handler receives the ClientConnection itself rather
                // than the ViewModel.
                shouldDisconnect
                    .onEach(ClientViewModelInitConnectionClosure1x1x5(this))
                    .launchIn(collectorsScope)

                packages
                    .onEach(ClientViewModelInitConnectionClosure1x1x6(this@ClientViewModel))
                    .launchIn(collectorsScope)
            }
            // Connected only once clientManager is set: the name is sent through it on Ready.
            clientManager?.connect()
        }
    }

    /**
     * Collectors need no separate cancel here, because their SupervisorJob is a child of
     * viewModelScope, which is cancelled with the ViewModel.
     */
    override fun onCleared() {
        super.onCleared()

        clientManager?.run {
            release()
        }
        clientManager = null
    }

    fun connect() {
        // Marks the link Connecting and shows the BLE view before the search. If the search
        // returns the same device, the existing connection is reused; otherwise initConnection
        // searches again and rebuilds everything.
        viewModelScope.launch(coroutineContext) {
            sentClientName = false
            _clientState.update {
                it.copy(
                    state = ConnectionState.Connecting
                )
            }

            state.update {
                it.copy(
                    isLoading = false,
                    showBle = true
                )
            }

            val device = scannerRepository.searchForServer()
            if (device == currDevice) {
                clientManager?.connect()
            } else {
                initConnection()
            }
        }
    }

    fun pickup(barcode: String) {
        // Ignored unless the link is Ready. isLoading stays true after sending until a disconnect
        // or another update to state clears it.
        if (_clientState.value.state is ConnectionState.Ready) {
            state.update {
                it.copy(isLoading = true, recentTN = barcode)
            }

            viewModelScope.launch(coroutineContext) {
                clientManager?.sendScannedBarcode(barcode)
            }
        }
    }

    internal fun sendClientName() {
        viewModelScope.launch(coroutineContext) {
            if (!sentClientName) {
                // Built from the manufacturer, device and OS release. The flag is set right after
                // the send is called.
                val clientName = "${Build.MANUFACTURER}_${Build.DEVICE}_os${Build.VERSION.RELEASE}"
                clientManager?.sendClientName(clientName)
                sentClientName = true
            }
        }
    }

    fun soundPlayed() {
        state.update {
            // Setting sound to null marks it as handled, so later emissions of state do not carry
            // it again.
            it.copy(sound = null)
        }
    }

    fun clearError() {
        state.update {
            // Clears the error and the success flag together, so the result of one scan does not
            // carry into the next.
            it.copy(
                scanError = null,
                isSuccessfulScan = null
            )
        }
    }

    fun showScanScreen() {
        // Shows the scan screen, hiding both the scanned package list and the BLE view.
        state.update { it.copy(isLoading = false, showScannedPackages = false, showBle = false) }
    }

    fun showScannedPackages() {
        // Shows the scanned package list, hiding the BLE view.
        state.update { it.copy(isLoading = false, showScannedPackages = true, showBle = false) }
    }

    // false is for camera and true for laser
    fun setScanMode(laser: Boolean) {
        // Only stores the mode in state for the UI; nothing in this class reads it.
        state.update { it.copy(isLaser = laser) }
    }

    companion object {
        private const val TAG = "ClientViewModel"
    }
}
