/*
 * Drives a peripheral from disconnected to ready. It connects, discovers services, subscribes to a
 * whitelisted set of characteristics, installs a resource pool, requests an MTU and reads device
 * information. It then runs bonding, payload sizing, a file abort, connection parameters, service
 * discovery and heartbeat setup in that order. Each step is started from the callback of the
 * previous request or sub-phase, so the order is fixed by that chain rather than by a loop.
 * Failures after connecting go through handlePhaseResult, which stores the result, disconnects and
 * completes. Connect failures instead disconnect and reconnect until getConnectTimeout turns
 * negative.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.obfuscated.BleChannel.TransferState
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult
import com.solrerio.AbortFileOperationRequest
import com.solrerio.BleConstants
import com.solrerio.ConnectPeripheralRequest
import com.solrerio.DiscoverServiceRequest
import com.solrerio.DisconnectPeripheralRequest
import com.solrerio.LogDispatcher
import com.solrerio.OptimalPayloadCommand
import com.solrerio.RequestMtuCommand
import com.solrerio.ResourceManager
import com.solrerio.SdkManager
import com.solrerio.ServiceDiscoveryRequest
import com.solrerio.SessionConfig
import com.solrerio.SetHeartbeatIntervalRequest
import com.solrerio.SubscribeCharacteristicRequest
import com.solrerio.putLoggable
import com.solrerio.blesdk.device.Device
import com.solrerio.blesdk.device.DeviceInformation
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

class MakeDeviceReadyPhase(
    peripheral: Peripheral,
    delegate: PhaseDelegate,
    private val options: HashMap<Option, Any?> = HashMap(),
    phaseUuid: String = UUID.randomUUID().toString()
) : Phase(peripheral, delegate, RequestType.MAKE_DEVICE_READY, phaseUuid) {
    companion object {
        /**
         * Only discovered characteristics that appear in this list are subscribed, and they keep
         * their discovery order, not the order of this list.
         */
        private val SUBSCRIBABLE_CHARACTERISTICS = arrayListOf(
            TransferState.DC,
            TransferState.FTC,
            TransferState.FTD,
            TransferState.AUTHENTICATION,
            TransferState.ASYNC,
            TransferState.FTD_1
        )
    }

    /**
     * Keys for the options map: AUTO_CONNECT is read as a Boolean and CONNECTION_TIME_OUT as a
     * Long in milliseconds.
     */
    enum class Option {
        CONNECTION_TIME_OUT,
        AUTO_CONNECT
        ;

        /**
         * Locale.US keeps lowercasing independent of the device locale, so AUTO_CONNECT always
         * logs as auto_connect.
         */
        val logName: String = name.lowercase(Locale.US)
    }

    /**
     * Holds only the name and MAC address until FetchDeviceInfoPhase or the delegate replaces it;
     * it is also what getDefaultResult returns.
     */
    private var deviceInformation = DeviceInformation(
        peripheral.name, peripheral.macAddress, "", "", ""
    )

    /**
     * Nothing adds to this list here, so getRequiredResources returns an empty list for this
     * phase.
     */
    private val resultTypes = ArrayList<RequestCategory>()

    override fun getRequiredResources(): ArrayList<RequestCategory> = resultTypes

    init {
        // built but not used
        listOf(
            TransferState.MODEL_NUMBER,
            TransferState.SERIAL_NUMBER,
            TransferState.FIRMWARE_VERSION,
            TransferState.DC,
            TransferState.FTC,
            TransferState.FTD,
            TransferState.AUTHENTICATION,
            TransferState.ASYNC
        )
    }

    /**
     * Start of both the connection timeout budget and connectDuration; startExecution resets it.
     */
    private var startTime2 = System.currentTimeMillis()
    private var connectDuration = 0L

    /**
     * Counts discovery attempts; a subscription failure triggers rediscovery only while this is
     * below 2.
     */
    private var discoverCount = 0
    private val requiredServiceUuids: List<UUID> = listOf(BleConstants.fossilServiceUuid)

    /**
     * Rebuilt on every discovery, and subscribeIndex points into it.
     */
    private val characteristicsToSubscribe = CopyOnWriteArrayList<TransferState>()

    /**
     * Not reset on rediscovery, so after a retry the subscriptions resume at the same position in
     * the rebuilt list.
     */
    private var subscribeIndex = 0

    private var lastConnectAttemptTime: Long = 0

    private var responseTime: Long = 0
    /**
     * Set when a connect attempt fails within 1000 ms of starting, and consumed by the next
     * shouldAutoConnect call.
     */
    private var forceConnect: Boolean = false

    /**
     * True only for the first attempt after startExecution, so only that connect request is
     * logged.
     */
    private var connectPending = false
    private var connectAttempts = 0
    private var disconnectCount = 0

    /**
     * NO_REQUIRE goes straight to payload sizing. REQUIRE bonds first through CreateBondPhase
     * while the delegate is active and skips bonding otherwise. Any other value starts no further
     * step.
     */
    private fun handleBondRequirement() {
        val bondRequirement = deviceInformation.bondRequired

        when (bondRequirement) {
            DeviceInformation.BondRequirement.NO_REQUIRE -> {
                executeDeviceAuthentication()
            }

            DeviceInformation.BondRequirement.REQUIRE -> {
                if (delegate.isActive()) {
                    executeSubPhase(CreateBondPhase(peripheral, delegate, phaseUuid),
                                   { executeDeviceAuthentication() },
                                   { handlePhaseResult(it.result.copy(phaseId = phaseId)) })
                } else {
                    executeDeviceAuthentication()
                }
            }

            else -> {}
        }
    }

    /**
     * Disconnects and then completes with the result stored by handlePhaseResult; no new connect
     * attempt is made from here.
     */
    private fun retryConnection() {
        disconnectCount++
        executeRequest(
            DisconnectPeripheralRequest(peripheral),
            onSuccess = NoOpRequestCallbackH,
            onError = NoOpRequestCallbackI,
            completeOnSuccess = { completeWithResult(result) })
    }

    fun getDeviceInformation(): DeviceInformation = deviceInformation

    /**
     * Requests an MTU of 512, ignores the outcome, and reads device information after both success
     * and error.
     */
    private fun executeRequestMtu() {
        executeRequest(RequestMtuCommand(512, peripheral),
            onSuccess = {
                readDeviceInformation()
            },
            onError = {
                readDeviceInformation()
            })
    }

    /**
     * If SessionConfig says an OTA update is required, the phase succeeds right after reading the
     * info and skips bonding and all later setup steps. A sub-phase failure goes to
     * handlePhaseResult with this phase's id.
     */
    private fun readDeviceInformation() {
        executeSubPhase(
            FetchDeviceInfoPhase(peripheral, delegate, phaseUuid),
            {
                deviceInformation = (it as FetchDeviceInfoPhase).getDefaultResult()
                // check OTA update required
                if (SessionConfig.isOtaUpdateRequired(getCurrentDeviceInformation())) {
                    handlePhaseResult((this.result.copy(resultCode = PhaseResult.ResultCode.SUCCESS)))
                } else {
                    handleBondRequirement()
                }
            },
            { handlePhaseResult(it.result.copy(phaseId = phaseId)) }
        )
    }

    /**
     * The success and failure callbacks do nothing, and onDone continues to executeAsyncRequest.
     */
    fun executeConfigRequest() {

        val phase = TrySetConnectionParamsPhase(
            peripheral, delegate, phaseUuid, SessionConfig.getLayoutsFor(deviceInformation)
        )

        executeSubPhase(phase,
                       NoOpPhaseCallbackA,
                       NoOpPhaseCallbackB,
                       onDone = { executeAsyncRequest() })
    }

    private fun executeFileListRequest() {
        // Sends an AbortFileOperationRequest for all file types before the connection parameters
        // are set.
        executeRequest(AbortFileOperationRequest(DeviceFileType.ALL_FILE.shortId, peripheral, 1),
                       onSuccess = NoOpRequestCallbackC,
                       onError = NoOpRequestCallbackD,
                       completeOnSuccess = { executeConfigRequest() })
    }

    /**
     * Stores the payload size reported by OptimalPayloadCommand on the peripheral, then continues
     * to executeFileListRequest.
     */
    private fun executeDeviceAuthentication() {
        executeRequest(OptimalPayloadCommand(peripheral),
                       onSuccess = { executedRequest ->
                           peripheral.updateOptimalPayloadSize((executedRequest as OptimalPayloadCommand).optimalPayloadSize)
                       },
            onError = NoOpRequestCallbackN,
                       completeOnSuccess = { executeFileListRequest() })
    }

    /**
     * A second service discovery request, whose completion leads to the heartbeat setup.
     */
    private fun executeAsyncRequest() {
        executeRequest(DiscoverServiceRequest(peripheral),
                       onSuccess = NoOpRequestCallbackR,
            onError = NoOpRequestCallbackS,
                       completeOnSuccess = { executeSetCommand() })
    }

    private fun executeSetCommand() {
        // Final step: the heartbeat interval comes from SdkManager, and completing it marks the
        // phase SUCCESS.
        executeRequest(
            SetHeartbeatIntervalRequest(SdkManager.instance.heartbeatInterval, peripheral),
            onSuccess = NoOpRequestCallbackW,
            onError = NoOpRequestCallbackX,
            completeOnSuccess = { handlePhaseResult(result.copy(resultCode = PhaseResult.ResultCode.SUCCESS)) }
        )
    }

    fun getCurrentDeviceInformation(): DeviceInformation = deviceInformation

    /**
     * Each attempt checks the timeout again against startTime2. A negative remainder completes
     * with the last stored result instead of connecting. A BLUETOOTH_OFF result is passed in as
     * the terminating error predicate.
     */
    private fun connectDevice() {
        val autoConnect: Boolean = shouldAutoConnect()
        val connectTimeout = getConnectTimeout(autoConnect)

        if (connectTimeout < 0) {
            completeWithResult(result)
            return
        }

        lastConnectAttemptTime = System.currentTimeMillis()
        val connectRequest2 = ConnectPeripheralRequest(peripheral, autoConnect, connectTimeout)
        // connectPending is cleared right after it is used, so retries are not logged.
        connectRequest2.shouldLog = connectPending
        connectPending = false

        connectAttempts++

        executeRequest(connectRequest2,
                       {
                           // Service discovery starts 1600 ms after the connection rather than
                           // immediately.
                           handler.postDelayed({ this.discoverServices() }, 1600)
                       },
                       { request ->
                           responseTime = System.currentTimeMillis()
                           // Keeps the connect error as the phase result, so a later timeout
                           // completes with it.
                           val result: PhaseResult = result.copy(
                               resultCode = PhaseResult.ResultCode.fromRequestResult(request.result),
                               requestResult = request.result
                           )
                           this.result = result
                           // Example: an attempt at t=10000 that fails at t=10400 gives 400 <
                           // 1000, so the next attempt uses autoConnect true.
                           forceConnect = ((responseTime - lastConnectAttemptTime) < 1000L)
                           // Disconnects without logging, then calls connectDevice again, which
                           // checks the timeout again.
                           val disconnectRequest2 = DisconnectPeripheralRequest(peripheral)
                           disconnectRequest2.shouldLog = false
                           disconnectCount++
                           executeRequest(disconnectRequest2,
                                          NoOpRequestCallbackOne,
                                          NoOpRequestCallbackTwo,
                                          completeOnSuccess = { this.connectDevice() })
                       },
                       completeOnSuccess = {
                           connectDuration = System.currentTimeMillis() - startTime2
                       },
                       isTerminatedRequestError = BluetoothOffPredicate)
    }

    /**
     * A pending forceConnect overrides the AUTO_CONNECT option, which defaults to false, for one
     * attempt; the flag is cleared on every call.
     */
    private fun shouldAutoConnect(): Boolean {
        return (if (forceConnect) {
            true
        } else {
            options[Option.AUTO_CONNECT] as Boolean? ?: false
        }).also { newForceConnect ->
            forceConnect = false
        }
    }

    /**
     * If the required service is present, it subscribes the found characteristics and reports
     * nothing yet. Missing services give LACK_OF_SERVICE, and a request error is mapped to a
     * result code; both go through handlePhaseResult.
     */
    private fun discoverServices() {
        discoverCount++
        executeRequest(ServiceDiscoveryRequest(peripheral = peripheral),
                       {
                           val phase = it as ServiceDiscoveryRequest

                           val discoveredServices = phase.serviceUuids.toList()
                           val discoveredCharacteristics = phase.characteristicIds.toList()

                           val resultCode = when {
                               ArrayList<UUID>(discoveredServices)
                                   .containsAll(requiredServiceUuids) -> {
                                   val characteristicsDescriptions =
                                       discoveredCharacteristics.joinToString(transform = CharacteristicNameMapper)
                                   LogDispatcher.instance.debug(
                                       identifier,
                                       "Discovered Characteristic: $characteristicsDescriptions"
                                   )
                                   setCharacteristicsToSubscribe(discoveredCharacteristics)
                                   subscribeNextCharacteristic()
                                   PhaseResult.ResultCode.SUCCESS
                               }

                               else -> {
                                   val servicesDescription = discoveredServices.joinToString(transform = UuidStringMapper)
                                   LogDispatcher.instance.error(identifier, "Discovered Services: $servicesDescription")
                                   PhaseResult.ResultCode.LACK_OF_SERVICE
                               }
                           }

                           // Only failures are reported here; on success the subscription chain
                           // reports later.
                           if (resultCode != PhaseResult.ResultCode.SUCCESS) {
                               val result = result.copy(resultCode = resultCode)
                               handlePhaseResult(result)
                           }
                       },
                       {
                           val result = result.copy(
                               resultCode = PhaseResult.ResultCode.fromRequestResult(it.result),
                               requestResult = it.result
                           )
                           handlePhaseResult(result)
                       })
    }

    /**
     * Subscribes one characteristic per request and recurses from the success callback, so the
     * requests never overlap. Once the index passes the end, the resource pool is installed and
     * the MTU request starts.
     */
    private fun subscribeNextCharacteristic() {
        LogDispatcher.instance.debug(identifier, "subscribeNextCharacteristic")

        if (subscribeIndex >= characteristicsToSubscribe.size) {
            submitSubscriptions()
            executeRequestMtu()
            return
        }

        val characteristicId = characteristicsToSubscribe[subscribeIndex]

        val enableRequest = SubscribeCharacteristicRequest(
            characteristicId = characteristicId,
            enable = true,
            peripheral = peripheral
        )

        executeRequest(enableRequest,
                       {
                           subscribeIndex++
                           subscribeNextCharacteristic()
                       },
                       {
                           // After the first discovery, a failure retries discovery after 10000
                           // ms. Once discoverCount reaches 2, the error ends the phase through
                           // handlePhaseResult.
                           if (discoverCount < 2) {
                               currentRequest = null
                               handler.postDelayed({ discoverServices() }, 10000)
                           } else {
                               val result = result.copy(
                                   resultCode = PhaseResult.ResultCode.fromRequestResult(it.result),
                                   requestResult = it.result
                               )
                               handlePhaseResult(result)
                           }
                       })
    }

    /**
     * Builds a resource pool with an unlimited DEVICE_INFORMATION limit and a limit of 1 for each
     * subscribed characteristic, then gives it to the delegate's scheduler.
     */
    private fun submitSubscriptions() {
        val sessionConfiguration = ResourceManager.Builder()
        sessionConfiguration.putLimit(RequestCategory.DEVICE_INFORMATION, Int.MAX_VALUE)
        characteristicsToSubscribe.forEach { dest ->
            sessionConfiguration.putCharacteristicLimit(dest, 1)
        }
        delegate.phaseScheduler.resourcePool = sessionConfiguration.build()
    }

    /**
     * A missing option defaults to 30000 ms. Zero uses the SessionConfig timeout alone; otherwise
     * the remaining budget is capped by it. Example: option 30000, 12000 ms since startTime2 and
     * SessionConfig 25000 give min(18000, 25000) = 18000.
     */
    private fun getConnectTimeout(autoConnect: Boolean): Long {
        val optionTimeout = options[Option.CONNECTION_TIME_OUT] as Long? ?: 30000L
        val connectTimeout: Long = SessionConfig.getTimeoutMillis(autoConnect)
        return when (optionTimeout) {
            0L   -> {
                connectTimeout
            }

            else -> {
                val optionTimeoutLeft = optionTimeout - (System.currentTimeMillis() - startTime2)
                kotlin.math.min(optionTimeoutLeft, connectTimeout)
            }
        }
    }

    private fun setCharacteristicsToSubscribe(characteristicIds: List<TransferState>) {
        characteristicsToSubscribe.clear()
        characteristicsToSubscribe.addAll(characteristicIds.filter { SUBSCRIBABLE_CHARACTERISTICS.contains(it) })
    }

    /**
     * Besides the base rule, this phase conflicts with any other phase that needs no resources,
     * unless that phase has the same phaseId.
     */
    override fun isConflictingPhase(otherPhase: Phase): Boolean {
        return super.isConflictingPhase(otherPhase)
            || (otherPhase.getRequiredResources().isEmpty() && this.phaseId != otherPhase.phaseId)
    }

    override fun canExecuteRequest(request: BaseRequest): Boolean {
        // Only CONNECT requests pass.
        return request.id == RequestId.CONNECT
    }

    override fun getOptionJson(): JSONObject {
        return super.getOptionJson()
            .putLoggable(BleDataField.CURRENT_BOND_STATE, peripheral.bondState.logName)
            .putLoggable(BleDataField.BLUETOOTH_DEVICE_TYPE, peripheral.bluetoothDevice.getType())
    }

    /**
     * Reports the device information, the connect duration and the connect and disconnect
     * counters.
     */
    override fun getResultData(): JSONObject =
        super.getResultData()
            .putLoggable(BleDataField.DEVICE_INFO, deviceInformation.toJSONObject())
            .putLoggable(BleDataField.CONNECT_DURATION, connectDuration)
            .putLoggable(BleDataField.CONNECT_COUNT, connectAttempts)
            .putLoggable(BleDataField.DISCONNECT_COUNT, disconnectCount)

    /**
     * SUCCESS completes at once. Any other code is stored as the result before retryConnection
     * disconnects and completes.
     */
    private fun handlePhaseResult(phaseResult: PhaseResult) {
        if (phaseResult.resultCode == PhaseResult.ResultCode.SUCCESS) {
            completeWithResult(phaseResult)
            return
        }
        result = phaseResult
        retryConnection()
    }

    override fun getDefaultResult(): Any =
        getDeviceInformation()

    /**
     * If the delegate is already connected, the phase succeeds at once with the delegate's device
     * information. Otherwise the timer restarts and the first connect attempt is flagged for
     * logging.
     */
    override fun startExecution() {
        when (delegate.state) {
            Device.State.CONNECTED -> {
                deviceInformation = delegate.deviceInformation
                val result =  result.copy(resultCode = PhaseResult.ResultCode.SUCCESS)
                completeWithResult(result)
            }
            else -> {
                startTime2 = System.currentTimeMillis()
                connectPending = true
                connectDevice()
            }
        }
    }

    /**
     * A drop ends the phase with CONNECTION_DROPPED only when no request is in flight and no
     * sub-phase is running; otherwise it is ignored here, as are all other states.
     */
    override fun onPeripheralStateChanged(newState: Peripheral.ConnectionState) {
        when (newState) {
            Peripheral.ConnectionState.DISCONNECTED -> {
                if (currentRequest?.isFinished != false
                    && subPhase?.isCompleted != false) {
                    stopWithResultCode(PhaseResult.ResultCode.CONNECTION_DROPPED)
                }
            }
            else -> {
            }
        }
    }
}
