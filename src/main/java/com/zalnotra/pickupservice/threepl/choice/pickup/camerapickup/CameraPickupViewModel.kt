/*
 * Drives the courier's camera pickup screen and a Bluetooth LE server through which helper devices
 * scan parcels for the same stop. Pickup and unpickup results are written into one
 * MutableStateFlow of screen state, which is mapped eagerly into uiState. startServer begins
 * advertising and opens the server. For each device that connects it creates a ServerConnection
 * and collects that connection's state, name and barcode flows in viewModelScope. Helper names are
 * kept per device address in mapNameWithDevice and mirrored as clientsJoined in the server state.
 * onCleared stops advertising, releases each connection and closes the server.
 */
package com.zalnotra.pickupservice.threepl.choice.pickup.camerapickup

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnotra.lmsandroid.tools.LexLog
import com.zalnotra.pickupservice.threepl.ble.server.AdvertisingManager
import com.zalnotra.pickupservice.threepl.ble.server.ServerConnection
import com.zalnotra.pickupservice.threepl.ble.server.ServerManager
import com.zalnotra.pickupservice.threepl.ble.server.data.Client
import com.zalnotra.pickupservice.threepl.ble.server.data.Name
import com.zalnotra.pickupservice.threepl.ble.server.data.PickupResponse
import com.zalnotra.pickupservice.threepl.ble.server.data.ServerError
import com.zalnotra.pickupservice.threepl.ble.server.data.ServerViewState
import com.zalnotra.pickupservice.threepl.core.base.tracker.EventTrackingUseCase
import com.zalnotra.pickupservice.threepl.core.data.model.choice.PickupDetails
import com.zalnotra.pickupservice.threepl.core.domain.account.GetAccountInfoUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.GetPickedParcelsUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupException
import com.zalnotra.pickupservice.threepl.core.domain.choice.PickupUseCase
import com.zalnotra.pickupservice.threepl.core.domain.choice.UnpickupUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.nordicsemi.android.ble.ktx.state.ConnectionState
import no.nordicsemi.android.ble.ktx.stateAsFlow
import no.nordicsemi.android.ble.observer.ServerObserver

class CameraPickupViewModel @Inject constructor(
	private val pickup: PickupUseCase,
	private val unpickup: UnpickupUseCase,
	private val getPickedParcelsUseCase: GetPickedParcelsUseCase,
	private val advertiser: AdvertisingManager,
	private val serverManager: ServerManager,
	@ApplicationContext private val context: Context,
	private val getAccountInfoUseCase: GetAccountInfoUseCase,
	private val eventTrackingUseCase: EventTrackingUseCase,
) : ViewModel() {
	/**
	 * Single source of screen state; writes go through update or copy, so coroutines finishing in
	 * any order each apply their own change to the latest value.
	 */
	internal val state = MutableStateFlow(CameraPickupViewModelState.empty)
	/**
	 * Eager sharing keeps the mapping active from construction, and the initial value is computed
	 * from the current state so collectors always have a value.
	 */
	val uiState = state
		.map { it.toUiState() }
		.stateIn(viewModelScope, SharingStarted.Eagerly, state.value.toUiState())
	
	/**
	 * Holds the joined helpers and any server error; the UI reads it only through the read-only
	 * serverViewState.
	 */
	internal val _serverState = MutableStateFlow(ServerViewState())
	val serverViewState = _serverState.asStateFlow()
	
	/**
	 * Every send method and onCleared read this list to reach the connected helpers; this class
	 * never writes it.
	 */
	internal var clients = MutableStateFlow(listOf<ServerConnection>())
	private val mapNameWithDevice = MutableStateFlow(listOf<Name>())
	
	/**
	 * The courier name set here is later embedded in the server name that sendServerName sends;
	 * any failure sets it to "Unknown".
	 */
	private fun getAccountInfo() {
		viewModelScope.launch {
			getAccountInfoUseCase.execute().also { result ->
				if (result.isSuccess) {
					val info = result.getOrThrow()
					state.update { it.copy(courierName = info.courierName) }
				}
				if (result.exceptionOrNull() != null) state.update { it.copy(courierName = "Unknown") }
			}
		}
	}
	
	/**
	 * Advertising starts on the IO dispatcher, and a failure is recorded as a ServerError in the
	 * server state instead of being thrown.
	 */
	fun startServer() {
		getAccountInfo()
		viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
			try {
				advertiser.startAdvertising()
			} catch (e: Exception) {
				LexLog.e(TAG, "Could not start server.", e)
				_serverState.update {
					it.copy(state = ServerError("Could not start server. $e"))
				}
			}
		}
		
		// The observer is installed before open is called, so callbacks raised by opening the
		// server already have a listener.
		serverManager.setServerObserver(object : ServerObserver {
			override fun onServerReady() {
				LexLog.i(TAG, "Server is Ready.")
			}
			
			override fun onDeviceConnectedToServer(device: BluetoothDevice) {
				val connection = ServerConnection(context, viewModelScope, device)
				// Ready adds the client and Disconnected removes it; both update the helpers count.
				connection.stateAsFlow()
					.onEach(CameraPickupViewModelStartServerOnDeviceConnectedToServerClosure2x1x1(this@CameraPickupViewModel, connection, device))
					.launchIn(viewModelScope)
				
				// Subscribe to the helper names received from the player.
				connection.playersName
					.onEach(CameraPickupViewModelStartServerOnDeviceConnectedToServerClosure2x2x1(this@CameraPickupViewModel, device))
					.launchIn(viewModelScope)
				
				// Subscribe to the barcodes scanned by the player.
				connection.barcode
					.onEach(CameraPickupViewModelStartServerOnDeviceConnectedToServerClosure2x3x1(this@CameraPickupViewModel, device))
					.launchIn(viewModelScope)
				connection.useServer(serverManager)
				// The connection's block runs on IO with exceptionHandler, so its failures go to
				// that handler.
				viewModelScope.launch(
					Dispatchers.IO + exceptionHandler,
					block = CameraPickupViewModelStartServerOnDeviceConnectedToServerClosure2x4x1(connection)
				)
			}
			
			override fun onDeviceDisconnectedFromServer(device: BluetoothDevice) {
				LexLog.e(TAG, "${device.address} disconnected from the server.")
				removeHelper(device)
			}
		})
		serverManager.open()
	}
	
	/**
	 * Also ends the loading state that sendDisconnect sets. Entries are removed by equality on
	 * both name and address, so an address that never sent a name leaves both lists unchanged.
	 */
	internal fun removeHelper(device: BluetoothDevice) {
		state.update { it.copy(isLoading = false) }
		if (_serverState.value.clientsJoined.isNotEmpty()) {
			mapName(device.address)?.let { name ->
				mapNameWithDevice.value = mapNameWithDevice.value - Name(name, device.address)
				_serverState.value = _serverState.value.let {
					it.copy(clientsJoined = it.clientsJoined - Client(name, device.address))
				}
			}
		}
	}
	
	/**
	 * The first name from an address wins. If device AA sends "Bob" and then "Rob", both lists
	 * keep only Bob, but the server name is still sent twice.
	 */
	internal fun validateName(helperName: String, device: BluetoothDevice) {
		val deviceAddresses = mapNameWithDevice.value.map { it.deviceAddress }
		if (deviceAddresses.indexOf(device.address) == -1) {
			mapNameWithDevice.value = mapNameWithDevice.value + Name(helperName, device.address)
			saveHelpersName(helperName, device.address)
		}
		sendServerName(device.address)
	}
	
	private fun saveHelpersName(helperName: String, deviceAddress: String) {
		_serverState.value = _serverState.value.run {
			copy(
				clientsJoined = clientsJoined + Client(helperName, deviceAddress)
			)
		}
	}
	
	// Tells every connected helper the courier's name, then starts pickup unless the nearby scan is shown.
	private fun sendServerName(deviceAddress: String) {
		viewModelScope.launch {
			clients.value.forEach {
				// With courier name "Ann", manufacturer "M" and device "d1", this yields
				// "Ann(M_d1)". Every connection receives it paired with the address of the device
				// that just sent its name.
				val serverName = "${state.value.courierName}(${Build.MANUFACTURER}_${Build.DEVICE})"
				it.sendServerName(Client(serverName, deviceAddress))
				// While the nearby scan is shown, start is deferred to sendStartPickup.
				if (!state.value.showBle) {
					it.sendStartPickup()
				}
			}
		}
	}
	
	/**
	 * Each connection gets only the tracking numbers whose device matches its own address. A
	 * connection with no match is sent an empty list.
	 */
	internal fun sendPackages(packages: List<PickupDetails>) {
		viewModelScope.launch {
			clients.value.forEach {
				val transRef = packages.filter { pkg -> it.bluetoothDevice?.address == pkg.device }
					.map { it.trackingNumber }
				it.sendPackages(transRef)
			}
		}
	}
	
	/**
	 * Clearing the sound once the UI has played it keeps the same sound from playing again.
	 */
	fun soundPlayed() {
		state.update { it.copy(sound = null) }
	}
	
	/**
	 * Uses the stop id stored by subscribePickedParcels rather than a parameter. An unnamed
	 * address gives a player name such as "null_AA", and a named one gives "Bob_AA".
	 */
	fun helperPickup(barcode: String, address: String) {
		val client = clients.value.firstOrNull { it.bluetoothDevice?.address == address }
		val mappedName = mapName(address)
		val playerName = "${mappedName}_$address"
		
		val stopId = state.value.stopId
		
		LexLog.e(TAG, "start helper pickup stopId $stopId barcode $barcode device $playerName")
		
		viewModelScope.launch {
			runCatching { pickup.execute(stopId, barcode, address) }
				.onSuccess {
					// client is null when no connection has this address; the pickup is then still
					// tracked, but nothing is sent back.
					client?.sendPickupResponse(
						PickupResponse(true, "")
					)
					trackHelperPickup(playerName, stopId, true)
				}
				.onFailure {
					LexLog.e(TAG, "helper pickup stopId $stopId barcode $barcode | $it")
					// Any other exception is wrapped, so the helper always receives a message,
					// which is empty when the cause had none.
					val ex = it as? PickupException ?: PickupException.UnknownError(it.message ?: "")
					
					client?.sendPickupResponse(
						PickupResponse(false, ex.message)
					)
					trackHelperPickup(playerName, stopId, false)
				}
		}
	}
	
	/**
	 * Loading is set before the call, and both outcomes clear it and record the barcode. The sound
	 * field tells the UI which tone to play.
	 */
	fun pickup(stopId: String, barcode: String) {
		viewModelScope.launch {
			state.update { it.copy(isLoading = true) }
			runCatching { pickup.execute(stopId, barcode) }
				.onSuccess {
					state.update {
						it.copy(isLoading = false, recentTN = barcode, isSuccessfulScan = true, sound = Sound.Success)
					}
					trackMainCourierPickup(stopId, true)
				}
				.onFailure {
					LexLog.e(TAG, "pickup stopId $stopId barcode $barcode | $it")
					val ex = it as? PickupException ?: PickupException.UnknownError(it.message ?: "")
					state.update {
						it.copy(
							isLoading = false,
							recentTN = barcode,
							isSuccessfulScan = false,
							scanError = ex,
							sound = Sound.Failed
						)
					}
					trackMainCourierPickup(stopId, false)
				}
		}
	}
	
	// region tracking
	private suspend fun trackMainCourierPickup(stopId: String, isSuccess: Boolean) {
		// Booleans are sent as the strings "true" or "false" because the event parameters are a
		// string map.
		eventTrackingUseCase.execute(
			"main_courier_scan", mapOf(
				"is_success" to isSuccess.toString(),
				"stop" to stopId
			)
		)
	}
	
	private suspend fun trackHelperPickup(playerName: String, stopId: String, isSuccess: Boolean) {
		eventTrackingUseCase.execute(
			"helper_scan", mapOf(
				"is_success" to isSuccess.toString(),
				"helper" to playerName,
				"stop" to stopId
			)
		)
	}
	// endregion
	
	fun clearError() {
		// isSuccessfulScan goes back to null, which stands for no scan result, while the unpick
		// flag returns to false.
		state.update { it.copy(isSuccessfulScan = null, isSuccessfulUnpick = false, scanError = null, loadError = null) }
	}
	
	fun uncollect(stopId: String, barcode: String) {
		viewModelScope.launch {
			state.update { it.copy(isLoading = true) }
			// onFailure returns the same Result, so both failure handlers run: first the log, then
			// the state update. Unlike pickup, no sound or tracking follows.
			runCatching { unpickup.execute(stopId, barcode) }
				.onSuccess { state.update { it.copy(isLoading = false, recentTN = barcode, isSuccessfulUnpick = true) } }
				.onFailure { LexLog.e(TAG, "uncollect stopId $stopId barcode $barcode | $it") }
				.onFailure { e -> state.update { it.copy(isLoading = false, loadError = e) } }
		}
	}
	
	/**
	 * Declared after the methods that use it, but it is only read when those methods run after
	 * construction, so it is already initialized.
	 */
	val exceptionHandler =
		CameraPickupViewModelSpecialInlinedCoroutineExceptionHandlerClosure(CoroutineExceptionHandler, this)
	
	fun subscribePickedParcels(stopId: String) {
		// The stop id is stored before collection starts, so helperPickup can read it. Each call
		// launches another collector without cancelling an earlier one.
		state.update { it.copy(stopId = stopId) }
		viewModelScope.launch { 
			getPickedParcelsUseCase.execute(stopId).collect(CameraPickupViewModelSubscribePickedParcelsClosure2x1(this@CameraPickupViewModel)) 
		}
	}
	
	fun setScanMode(laser: Boolean) {
		state.update { it.copy(isLaser = laser) }
	}
	
	/**
	 * Setting showBle stops sendServerName from starting pickup on helpers that name themselves.
	 */
	fun showOnScanNearby() {
		state.update { it.copy(showBle = true) }
	}
	
	/**
	 * Advertising stops first, so no new helpers are found. Each connection then gets the start
	 * signal and its own parcels from the current state, and showBle is cleared only after all
	 * sends.
	 */
	fun sendStartPickup() {
		stopAdvertising()
		viewModelScope.launch {
			clients.value.forEach {
				it.sendStartPickup()
				
				val transRef = state.value.parcels.filter { pkg -> it.bluetoothDevice?.address == pkg.device }
					.map { pkg -> pkg.trackingNumber }
				
				it.sendPackages(transRef)
				
			}
			state.update { it.copy(showBle = false) }
		}
	}
	
	fun sendDisconnect(client: Client) {
		// Loading stays on until removeHelper runs on disconnect. If no connection matches the
		// address, nothing is sent and loading stays on.
		state.update { it.copy(isLoading = true) }
		viewModelScope.launch {
			clients.value.firstOrNull {
				it.bluetoothDevice?.address == client.address
			}?.sendDisconnect()
		}
	}
	
	private fun stopAdvertising() {
		advertiser.stopAdvertising()
	}
	
	/**
	 * Returns null for an address that has not yet sent a name through validateName.
	 */
	private fun mapName(deviceAddress: String): String? {
		return mapNameWithDevice.value.firstOrNull { it.deviceAddress == deviceAddress }?.name
	}
	
	private fun stopServer() {
		serverManager.close()
	}
	
	override fun onCleared() {
		super.onCleared()
		// Advertising stops before connections are released, and the server is closed last.
		stopAdvertising()
		
		clients.value.forEach { it.release() }
		stopServer()
	}
	
	companion object {
		private const val TAG = "CameraPickupViewModel"
	}
}
