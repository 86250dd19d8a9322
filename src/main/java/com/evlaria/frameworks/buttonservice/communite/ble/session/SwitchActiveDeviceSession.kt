/*
 * Drives a BLE session that moves a watch over to become the active device as a chain of states.
 * The chain runs from verifying or exchanging the secret key, through stopping any running workout
 * and pulling data, to asking the host to link with the server, pushing stored settings and
 * finally closing. Each inner state decides its successor by passing a SessionState to
 * createConcreteState and then enterStateAsync. Session-level callbacks from the adapter or host
 * reach a state only if it is the current one; otherwise they are logged or dropped. Settings read
 * in initSettings are held in fields and handed to the settings subflow when that subflow is
 * constructed.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session

import android.os.Bundle

import com.solrerio.Observable
import com.solrerio.LoggableCode
import com.solrerio.blesdk.device.FeatureErrorCode
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.communite.ble.BleCommunicator.CommunicationResultCallback
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession.BleSessionCallback
import com.evlaria.frameworks.buttonservice.communite.ble.IExchangeKeySession
import com.evlaria.frameworks.buttonservice.communite.ble.ISwitchDeviceSession
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BaseSwitchActiveDeviceSession
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs.SessionState
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs
import com.evlaria.frameworks.buttonservice.communite.ble.subflow.BaseExchangeSecretKeySubFlow
import com.evlaria.frameworks.buttonservice.communite.ble.subflow.BaseTransferDataSubFlow
import com.evlaria.frameworks.buttonservice.communite.ble.subflow.BaseTransferSettingsSubFlow
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.log.FLogger.Component
import com.evlaria.frameworks.buttonservice.log.FLogger.Session
import com.evlaria.frameworks.buttonservice.model.LocalizationData
import com.evlaria.frameworks.buttonservice.model.EvlariaDeviceProfile
import com.evlaria.frameworks.buttonservice.model.UserProfile
import com.evlaria.frameworks.buttonservice.model.alarm.AlarmSetting
import com.evlaria.frameworks.buttonservice.model.background.BackgroundConfig
import com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMappingSettings
import com.evlaria.frameworks.buttonservice.model.microapp.mapping.MicroAppMapping
import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilterSettings
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.WatchAppMappingSettings
import com.evlaria.frameworks.buttonservice.model.watchparams.WatchParamsFileMapping
import com.evlaria.frameworks.buttonservice.utils.DevicePreferenceUtils

class SwitchActiveDeviceSession(
  userProfile: UserProfile,
  bleAdapterImpl: BleAdapterImpl,
  bleSessionCallback: BleSessionCallback?,
  communicationResultCallback: CommunicationResultCallback?
) : BaseSwitchActiveDeviceSession(
  userProfile,
  bleAdapterImpl,
  bleSessionCallback,
  communicationResultCallback
),
    IExchangeKeySession,
    ISwitchDeviceSession {

  /**
   * Filled only by initSettings and read when TransferSettingsSubFlow is constructed, so values
   * loaded after that subflow exists never reach it.
   */
  private var multiAlarmSettings: List<AlarmSetting>? = null
  private var complicationAppMappingSettings: ComplicationAppMappingSettings? = null
  private var watchAppMappingSettings: WatchAppMappingSettings? = null
  private var backgroundConfig: BackgroundConfig? = null
  private var notificationFilterSettings: AppNotificationFilterSettings? = null
  private var localizationData: LocalizationData? = null
  private var microAppMappings: List<MicroAppMapping>? = null
  /**
   * Stays 0 unless initSettings runs.
   */
  private var secondTimezoneOffset = 0

  init {
    logSession = Session.SWITCH_DEVICE
  }

  /**
   * The copy shares the same profile, adapter and callbacks and carries over the device, but none
   * of the settings fields; the copy has them only if initSettings runs on it.
   */
  override fun copyObject(): BleSession {
    val newSession = SwitchActiveDeviceSession(
      userProfile,
      bleAdapter,
      bleSessionCallback,
      communicationResultCallback
    )
    newSession.setDevice(getDevice())
    return newSession
  }

  override fun initSettings() {
    super.initSettings()
    // Alarms and the second timezone are read without the serial, while every other setting is
    // looked up per serial.
    multiAlarmSettings = DevicePreferenceUtils.getAutoListAlarm(context)
    complicationAppMappingSettings =
        DevicePreferenceUtils.getAutoComplicationAppSettings(context, serial)
    watchAppMappingSettings = DevicePreferenceUtils.getAutoWatchAppSettings(context, serial)
    backgroundConfig = DevicePreferenceUtils.getAutoBackgroundImageConfig(context, serial)
    notificationFilterSettings =
        DevicePreferenceUtils.getAutoNotificationFiltersConfig(context, serial)
    localizationData = DevicePreferenceUtils.getAutoLocalizationDataSettings(context, serial)
    microAppMappings = MicroAppMapping.convertToMicroAppMapping(
        DevicePreferenceUtils.getAutoMapping(context, serial)
    )
    secondTimezoneOffset = DevicePreferenceUtils.getAutoSecondTimezone(context)
  }

  /**
   * Entries are written after super, so any key the base class also sets ends up pointing at these
   * inner classes.
   */
  override fun initStateMap() {
    super.initStateMap()
    sessionStateMap[SessionState.VERIFY_SECRET_KEY] = VerifySecretKeySessionState::class.java.name
    sessionStateMap[SessionState.EXCHANGE_SECRET_KEY_SUB_FLOW] = DianaExchangeSecretKeySubFlow::class.java.name
    sessionStateMap[SessionState.STOP_CURRENT_WORKOUT_STATE] = StopCurrentWorkoutState::class.java.name
    sessionStateMap[SessionState.TRANSFER_DATA_SUB_FLOW] = TransferDataSubFlow::class.java.name
    sessionStateMap[SessionState.LINK_SERVER] = LinkServerState::class.java.name
    sessionStateMap[SessionState.TRANSFER_SETTINGS_SUB_FLOW] = TransferSettingsSubFlow::class.java.name
    sessionStateMap[SessionState.CLOSE_CONNECTION_STATE] = CloseConnectionState::class.java.name
  }

  /**
   * Forwarded only while the settings subflow is current; in any other state the call is logged
   * and has no other effect.
   */
  override fun doNextState() {
    FLogger.getLocal().d(tag, "doNextState, serial=$serial")
    if (currentState is TransferSettingsSubFlow) {
      (currentState as TransferSettingsSubFlow).doNextState()
    } else {
      FLogger.getLocal().d(tag, "doNextState, can't execute because currentState is not an instance of TransferSettingSubFlow")
    }
  }

  /**
   * Passes the latest watch params on to the TransferSettings subflow.
   */
  override fun setLatestWatchParam(serial: String, watchParamsData: WatchParamsFileMapping) {
    // The watch params are logged both locally and remotely before the state check, so a call that
    // is then dropped still leaves a record.
    FLogger.getLocal().d(tag, "setLatestWatchParam, serial=$serial, watchParamsData=$watchParamsData")
    FLogger.getRemote()
        .d(Component.BLE, Session.OTHER, serial, tag, "setLatestWatchParam(), serial=$serial, watchParamsData=$watchParamsData")
    if (currentState is TransferSettingsSubFlow) {
      (currentState as TransferSettingsSubFlow).setLatestWatchParam(serial, watchParamsData)
    } else {
      FLogger.getLocal().d(tag, "setLatestWatchParam, can't set WatchParams because currentState is not an instance of TransferSettingSubFlow")
    }
  }

  override fun onGetWatchParamFailed() {
    FLogger.getLocal().d(tag, "onGetWatchParamFailed")
    if (currentState is TransferSettingsSubFlow) {
      (currentState as TransferSettingsSubFlow).onGetWatchParamFailed()
    } else {
      FLogger.getLocal().d(tag, "onGetWatchParamFailed, can't execute because currentState is not an instance of TransferSettingSubFlow")
    }
  }

  /**
   * Key-exchange results are passed on only while DianaExchangeSecretKeySubFlow is current; a late
   * or stray reply in another state is ignored without logging beyond the line below.
   */
  override fun onReceiveRandomKey(randomKey: ByteArray?, errorCode: Int) {
    val state = currentState
    FLogger.getLocal().d(tag, "onReceiveRandomKey randomKey $randomKey state $state")
    if (state is DianaExchangeSecretKeySubFlow) {
      val dianaSubFlow: DianaExchangeSecretKeySubFlow = state
      dianaSubFlow.onReceiveRandomKey(randomKey, errorCode)
    }
  }

  override fun onReceiveServerSecretKey(taSecretKey: ByteArray?, errorCode: Int) {
    val state = currentState
    FLogger.getLocal().d(tag, "onReceiveServerSecretKey secretKey $taSecretKey state $state")
    if (state is DianaExchangeSecretKeySubFlow) {
      val dianaSubFlow: DianaExchangeSecretKeySubFlow = state
      dianaSubFlow.onReceiveServerSecretKey(taSecretKey, errorCode)
    }
  }

  /**
   * The host answers the request made in LinkServerState here, and the answer is delivered only if
   * that state is still current.
   */
  override fun onLinkServerSuccess(isSuccess: Boolean, errorCode: Int) {
    val state = currentState
    if (state is LinkServerState) {
      state.onLinkServerCompleted(isSuccess, errorCode)
    }
  }

  internal inner class DianaExchangeSecretKeySubFlow : BaseExchangeSecretKeySubFlow(
      CommunicateMode.LINK,
      tag,
      this@SwitchActiveDeviceSession,
      mfLog,
      logSession,
      serial,
      bleAdapter,
      bleSessionCallback
  ) {
    /**
     * Exit code 0 and the two "unsupported" codes all continue to the workout step, so a device
     * that cannot exchange keys is not failed here; any other code ends the session with that
     * code.
     */
    override fun onStop(errorCode: Int) {
      if (errorCode == FeatureErrorCode.REQUEST_UNSUPPORTED.code || errorCode == FeatureErrorCode.UNSUPPORTED_FORMAT.code ||
          errorCode == 0) {
        enterStateAsync(
            this@SwitchActiveDeviceSession.createConcreteState(
                BleSessionAbs.SessionState.STOP_CURRENT_WORKOUT_STATE
            )
        )
      } else {
        stop(errorCode)
      }
    }
  }

  /**
   * Entry point for key handling: a missing key, a request the adapter did not start, an invalid
   * key or most failures fall back to the full key exchange.
   */
  internal inner class VerifySecretKeySessionState : BleStateAbs(tag) {

    private var task: Observable<Boolean>? = null

    override fun onEnter(): Boolean {
      super.onEnter()
      // A null key means no key is stored, so verification is skipped and the exchange starts
      // directly.
      val currentSecretKey: ByteArray? = bleAdapter.tSecretKey
      FLogger.getLocal().d(tag, "enter VerifySecretKeySessionState currentSecretKey $currentSecretKey")
      if (currentSecretKey == null) {
        enterStateAsync(
            createConcreteState(
                SessionState.EXCHANGE_SECRET_KEY_SUB_FLOW
            )
        )
      } else {
        // A null task means the request was not started, so no reply will come and the state moves
        // on at once instead of waiting.
        task = bleAdapter.verifySecretKey(logSession, currentSecretKey, this)
        if (task == null) {
          enterStateAsync(createConcreteState(SessionState.EXCHANGE_SECRET_KEY_SUB_FLOW))
        } else {
          // The timeout is armed only when a request is in flight, and onTimeout cancels that same
          // task.
          startTimeout()
        }
      }
      return true
    }

    override fun onVerifySecretKeySuccess(isValid: Boolean) {
      // The timer is stopped first so it cannot fire after an answer has arrived.
      stopTimeout()
      FLogger.getLocal().d(tag, "onVerifySecretKeySuccess isValid $isValid")
      if (isValid) {
        enterStateAsync(
            createConcreteState(
                SessionState.STOP_CURRENT_WORKOUT_STATE
            )
        )
      } else {
        enterStateAsync(
            createConcreteState(
                SessionState.EXCHANGE_SECRET_KEY_SUB_FLOW
            )
        )
      }
    }

    override fun onVerifySecretKeyFail(error: LoggableCode) {
      stopTimeout()
      FLogger.getLocal().d(tag, "Error code ${error.code}")
      // Matching is by numeric code, so any LoggableCode carrying one of these two codes ends the
      // session rather than trying the exchange.
      when (error.code) {
        FeatureErrorCode.REQUEST_UNSUPPORTED.code -> stop(FeatureErrorCode.REQUEST_UNSUPPORTED.code)
        FeatureErrorCode.UNSUPPORTED_FORMAT.code -> stop(FeatureErrorCode.UNSUPPORTED_FORMAT.code)
        else -> enterStateAsync(
            createConcreteState(
                SessionState.EXCHANGE_SECRET_KEY_SUB_FLOW
            )
        )
      }
    }

    override fun onTimeout() {
      super.onTimeout()
      task?.cancel()
    }
  }

  /**
   * Asks the device to end a running workout before data transfer; success, an unsupported request
   * or an unstarted request all continue to data transfer.
   */
  internal inner class StopCurrentWorkoutState : BleStateAbs(tag) {

    private var task: Observable<Unit>? = null

    override fun onStopCurrentWorkoutSessionSuccess() {
      stopTimeout()
      enterStateAsync(
          createConcreteState(
              SessionState.TRANSFER_DATA_SUB_FLOW
          )
      )
    }

    override fun onStopCurrentWorkoutSessionFailed(error: LoggableCode) {
      stopTimeout()
      // Devices answering REQUEST_UNSUPPORTED or UNSUPPORTED_FORMAT skip this step.
      if (error is FeatureErrorCode) {
        // Unlike the key check, this compares by type and identity, so a non-FeatureErrorCode
        // carrying the same code falls through to stop(1509).
        if (error == FeatureErrorCode.REQUEST_UNSUPPORTED || error == FeatureErrorCode.UNSUPPORTED_FORMAT) {
          log("Stop current workout request is unsupported. Skip it.")
          enterStateAsync(
              createConcreteState(
                  SessionState.TRANSFER_DATA_SUB_FLOW
              )
          )
          return
        }
      }
      stop(1509)
    }

    override fun onEnter(): Boolean {
      super.onEnter()
      task = bleAdapter.stopCurrentWorkoutSession(logSession, this)
      // Without a task there is nothing to wait for, so the step is skipped instead of arming the
      // timeout.
      if (task == null) {
        enterStateAsync(
            createConcreteState(
                SessionState.TRANSFER_DATA_SUB_FLOW
            )
        )
      } else {
        startTimeout()
      }
      return true
    }

    override fun onTimeout() {
      super.onTimeout()
      task?.cancel()
    }
  }

  internal inner class TransferDataSubFlow :
      BaseTransferDataSubFlow(
          tag,
          this@SwitchActiveDeviceSession,
          mfLog,
          logSession,
          serial,
          bleAdapter,
          userProfile,
          bleSessionCallback,
          false
      ) {

    /**
     * Only code 0 proceeds to linking; any other code closes the connection with failure code 1927
     * instead of stopping directly.
     */
    override fun onStop(errorCode: Int) {
      if (errorCode == 0) {
        enterStateAsync(
            this@SwitchActiveDeviceSession.createConcreteState(
                BleSessionAbs.SessionState.LINK_SERVER
            )
        )
      } else {
        val state =
          this@SwitchActiveDeviceSession.createConcreteState(BleSessionAbs.SessionState.CLOSE_CONNECTION_STATE) as CloseConnectionState
        state.setFailureCode(1927)
        enterStateAsync(state)
      }
    }
  }

  /**
   * No timer is armed here; the state waits until the host calls onLinkServerSuccess on the
   * session.
   */
  internal inner class LinkServerState : BleStateAbs(tag) {

    override fun onEnter(): Boolean {
      super.onEnter()
      bleSessionCallback?.onAskForLinkServer(
          CommunicateMode.SWITCH_DEVICE,
          Bundle().apply {
            putParcelable(
                "device",
                EvlariaDeviceProfile.cloneFrom(bleAdapter)
            )
          })
      return true
    }

    fun onLinkServerCompleted(isSuccess: Boolean, errorCode: Int) {
      if (isSuccess) {
        enterStateAsync(createConcreteState(SessionState.TRANSFER_SETTINGS_SUB_FLOW))
      } else {
        // A failed link closes the connection with failure code 1334 rather than stopping at once;
        // the is-check only sets the code when the mapped class is CloseConnectionState.
        val state = createConcreteState(SessionState.CLOSE_CONNECTION_STATE)
        if (state is CloseConnectionState) {
          state.setFailureCode(1334)
        }
        enterStateAsync(state)
      }
    }
  }

  /**
   * The constructor arguments are the field values at the moment this subflow is created, as noted
   * for the fields above.
   */
  internal inner class TransferSettingsSubFlow :
      BaseTransferSettingsSubFlow(
          tag,
          this@SwitchActiveDeviceSession,
          mfLog,
          logSession,
          true,
          serial,
          bleAdapter,
          userProfile,
          multiAlarmSettings,
          complicationAppMappingSettings,
          watchAppMappingSettings,
          backgroundConfig,
          notificationFilterSettings,
          localizationData,
          microAppMappings,
          secondTimezoneOffset,
          bleSessionCallback
  ) {

    /**
     * Any exit code, including 0, ends the session with that code.
     */
    override fun onStop(errorCode: Int) {
      stop(errorCode)
    }
  }

  internal inner class CloseConnectionState : BleStateAbs(tag) {
    /**
     * Stays 0 unless setFailureCode is called before the state is entered, because onEnter reads
     * it.
     */
    private var failureCode: Int = 0

    fun getFailureCode(): Int {
      return failureCode
    }

    fun setFailureCode(failureCode: Int) {
      this.failureCode = failureCode
    }

    override fun onEnter(): Boolean {
      super.onEnter()
      // close current connection
      bleAdapter.closeConnection(logSession, true)
      stop(failureCode)
      return true
    }
  }
}
