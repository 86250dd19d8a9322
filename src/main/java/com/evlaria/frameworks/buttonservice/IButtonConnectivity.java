/*
 * Defines the binder contract between ButtonService and its clients. Each call is packed into a
 * Parcel by Proxy and sent under a numbered transaction code, then unpacked and dispatched by
 * Stub.onTransact on the service side. The interface token DESCRIPTOR leads every request and is
 * checked before dispatch. asInterface decides which side a client gets: the stub itself when the
 * service lives in the caller's process, or a Proxy otherwise. Both sides must write and read each
 * argument in the same order and encoding, so a change to a method must be made in the interface,
 * its code, its Proxy method and its onTransact case together.
 */
package com.evlaria.frameworks.buttonservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.evlaria.frameworks.buttonservice.log.model.ActiveDeviceInfo;
import com.evlaria.frameworks.buttonservice.model.EvlariaDeviceProfile;
import com.evlaria.frameworks.buttonservice.model.FirmwareData;
import com.evlaria.frameworks.buttonservice.model.InactiveNudgeData;
import com.evlaria.frameworks.buttonservice.model.LocalizationData;
import com.evlaria.frameworks.buttonservice.model.UserBiometricData;
import com.evlaria.frameworks.buttonservice.model.UserDisplayUnit;
import com.evlaria.frameworks.buttonservice.model.UserProfile;
import com.evlaria.frameworks.buttonservice.model.alarm.AlarmSetting;
import com.evlaria.frameworks.buttonservice.model.background.BackgroundConfig;
import com.evlaria.frameworks.buttonservice.model.calibration.HandCalibrationObj;
import com.evlaria.frameworks.buttonservice.model.complicationapp.DeviceAppResponse;
import com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMappingSettings;
import com.evlaria.frameworks.buttonservice.model.customrequest.CustomRequest;
import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilterSettings;
import com.evlaria.frameworks.buttonservice.model.notification.NotificationBaseObj;
import com.evlaria.frameworks.buttonservice.model.pairing.PairingResponse;
import com.evlaria.frameworks.buttonservice.model.vibration.VibrationStrengthObj;
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.WatchAppMappingSettings;
import com.evlaria.frameworks.buttonservice.model.watchapp.response.MusicResponse;
import com.evlaria.frameworks.buttonservice.model.watchparams.WatchParamsFileMapping;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The binder interface through which the app drives ButtonService. Written by hand in the shape
 * an AIDL tool gives: Stub (service side, unpacks each transaction) and Proxy (client side, packs
 * the call). Methods returning long return the time stamp the command was queued at, or
 * ButtonService.TIME_STAMP_FOR_NON_EXECUTABLE_METHOD when it could not be. Alarm lists, which are
 * not Parcelable, travel as Gson JSON.
 */
public interface IButtonConnectivity extends IInterface {
    /**
     * Returns a BluetoothGatt connection state. ButtonService answers
     * BluetoothGatt.STATE_DISCONNECTED for a serial it has no communicator for, rather than
     * failing.
     */
    int getGattState(String serial) throws RemoteException;
    /**
     * ButtonService answers 0 for a serial it has no communicator for.
     */
    int getHIDState(String serial) throws RemoteException;
    /**
     * isSyncing is true only while the serial's communicator is in SYNC mode.
     * getCommunicatorModeBySerial returns the CommunicateMode ordinal, with IDLE for an unknown
     * serial.
     */
    boolean isSyncing(String serial) throws RemoteException;
    int getCommunicatorModeBySerial(String serial) throws RemoteException;
    /**
     * ButtonService cleans up and forgets both the communicator and the MAC of the serial.
     */
    void removeActiveSerial(String serial) throws RemoteException;
    /**
     * The MAC is recorded before the communicator is created. Calling this before any command for
     * the serial therefore decides which address a new communicator is built with.
     */
    void setActiveSerial(String serial, String macAddress) throws RemoteException;
    /**
     * ButtonService runs the long-returning commands through execute, so an unknown serial gets a
     * new communicator rather than an error. A refused or throwing command comes back as -1.
     */
    long deviceGetRssi(String serial) throws RemoteException;
    long deviceGetBatteryLevel(String serial) throws RemoteException;
    long deviceReadRealTimeStep(String serial) throws RemoteException;
    long deviceUpdateCurrentTime(String serial) throws RemoteException;
    long devicePlayAnimation(String serial) throws RemoteException;
    long deviceUnlink(String serial) throws RemoteException;
    long deviceCancelCalibration(String serial) throws RemoteException;
    long deviceStartCalibration(String serial) throws RemoteException;
    /**
     * The calibration object may be null on the wire: the proxy sends a 0 flag for null, and
     * onTransact then passes null on.
     */
    long deviceMovingHand(String serial, HandCalibrationObj handCalibrationObj) throws RemoteException;
    long deviceResetHandsToZeroDegree(String serial) throws RemoteException;
    long deviceCompleteCalibration(String serial) throws RemoteException;
    long deviceGetVibrationStrength(String serial) throws RemoteException;
    long deviceSetVibrationStrength(String serial, VibrationStrengthObj vibrationStrengthObj) throws RemoteException;
    /**
     * heartRateMode is an index into HeartRateMode.values() on the service side. An index outside
     * that array yields -1.
     */
    long deviceSetHeartRateMode(String serial, int heartRateMode) throws RemoteException;
    long deviceSetFrontLightEnable(String serial, boolean enable) throws RemoteException;
    long deviceSetStepGoal(String serial, int stepGoal) throws RemoteException;
    /**
     * The user profile goes as a flagged Parcelable, as does each Parcelable argument of this
     * interface.
     */
    long deviceStartSync(String serial, UserProfile userProfile) throws RemoteException;
    /**
     * ButtonService records the MAC before starting the pairing session, so a communicator created
     * by this call uses that address.
     */
    long pairDevice(String serial, String macAddress, UserProfile userProfile) throws RemoteException;
    long switchActiveDevice(String serial, UserProfile userProfile) throws RemoteException;
    long deviceOta(String serial, FirmwareData firmwareData, UserProfile userProfile) throws RemoteException;
    /**
     * Through a Proxy, the service receives a new ArrayList rebuilt from the JSON text. A caller
     * in the service's own process calls the stub directly, and the service then receives the
     * caller's own list object.
     */
    long deviceSetMultipleAlarms(String serial, List<AlarmSetting> alarms) throws RemoteException;
    long deviceSetAutoListAlarm(String serial, List<AlarmSetting> alarms) throws RemoteException;
    long deviceSetSecondTimezone(String serial, String timezoneId) throws RemoteException;
    long deviceSetAutoSecondTimezone(String serial, String timezoneId) throws RemoteException;
    long deviceSetInactiveNudgeConfig(String serial, InactiveNudgeData inactiveNudgeData) throws RemoteException;
    long deviceSetImplicitDisplayUnitSettings(String serial, UserDisplayUnit userDisplayUnit) throws RemoteException;
    long deviceSetImplicitDeviceConfig(String serial, UserProfile userProfile) throws RemoteException;
    long deviceSetAutoBiometricData(String serial, UserBiometricData userBiometricData) throws RemoteException;
    long deviceReadCurrentWorkoutSession(String serial) throws RemoteException;
    long deviceStopCurrentWorkoutSession(String serial) throws RemoteException;
    /**
     * This and the other void calls up to interruptCurrentSession return nothing to the caller but
     * a possible exception. ButtonService ignores most of them for a serial without a
     * communicator.
     */
    void confirmStopWorkout(String serial, boolean stopWorkout) throws RemoteException;
    /**
     * ButtonService forwards the result only to a current pairing or switch session and logs it
     * otherwise.
     */
    void sendLinkServerResult(String serial, boolean isSuccess, int failureCode) throws RemoteException;
    void updateFirmwareForPairing(String serial, FirmwareData firmwareData) throws RemoteException;
    /**
     * The key arrays may be null: writeByteArray and createByteArray carry a null array as null,
     * and ButtonService's parameters accept it.
     */
    void sendRandomKey(String serial, byte[] randomKey, int failureCode) throws RemoteException;
    void sendServerSecretKey(String serial, byte[] secretKey, int failureCode) throws RemoteException;
    void sendCurrentSecretKey(String serial, byte[] secretKey) throws RemoteException;
    void setSecretKey(String serial, byte[] secretKey) throws RemoteException;
    /**
     * Only the serial is sent; ButtonService calls onPing on an existing communicator.
     */
    void sendPing(String serial) throws RemoteException;
    void deviceForceReconnect(String serial, boolean isAuthRequired) throws RemoteException;
    /**
     * ButtonService cleans the communicator up but keeps it registered for the serial.
     */
    void interruptCurrentSession(String serial) throws RemoteException;
    long deviceSetNotificationFilterSettings(String serial, AppNotificationFilterSettings settings) throws RemoteException;
    long deviceSetAutoNotificationFilterSettings(String serial, AppNotificationFilterSettings settings) throws RemoteException;
    /**
     * The void senders return no time stamp even though ButtonService runs them through execute.
     */
    void deviceSendNotification(String serial, NotificationBaseObj notification) throws RemoteException;
    void deviceSendDeviceAppResponse(String serial, DeviceAppResponse response, boolean forceUpdate) throws RemoteException;
    void deviceSendMusicResponse(String serial, MusicResponse response) throws RemoteException;
    long deviceSetWatchApps(String serial, WatchAppMappingSettings settings) throws RemoteException;
    long deviceSetComplicationApps(String serial, ComplicationAppMappingSettings settings) throws RemoteException;
    long deviceSetBackgroundImageConfig(String serial, BackgroundConfig config) throws RemoteException;
    long deviceSetPresetApps(String serial, WatchAppMappingSettings apps, ComplicationAppMappingSettings complications, BackgroundConfig background) throws RemoteException;
    /**
     * An untyped List written with Parcel.writeList. The service keeps only its BLEMapping
     * elements.
     */
    long deviceSetMapping(String serial, List mappings) throws RemoteException;
    void onGetWatchParamResponse(String serial, boolean isSuccess, WatchParamsFileMapping watchParams) throws RemoteException;
    /**
     * ButtonService always reports success here unless sendCustomCommand throws.
     */
    long deviceSendCustomRequest(String serial, CustomRequest request) throws RemoteException;
    /**
     * One method carries several pairing answers. ButtonService branches on the runtime type of
     * the response it receives.
     */
    void sendPairingResponse(String serial, PairingResponse response) throws RemoteException;
    /**
     * All four times are in seconds; ButtonService converts them to milliseconds when it schedules
     * the drops.
     */
    long deviceSimulateDisconnection(String serial, int delay, int duration, int repeat, int delayEachTime) throws RemoteException;
    /**
     * The only call without a serial; it updates FLogger's active-device info.
     */
    void updateActiveDeviceInfoLog(ActiveDeviceInfo activeDeviceInfo) throws RemoteException;
    /**
     * May return null. The reply carries a presence flag before the profile.
     */
    EvlariaDeviceProfile getDeviceProfile(String serial) throws RemoteException;
    /**
     * Localization data goes as a flagged Parcelable like the other settings.
     */
    long deviceSetLocalizationData(String serial, LocalizationData localizationData) throws RemoteException;
    /**
     * Scan results are not returned here; ButtonService sends them as local broadcasts, and a new
     * start replaces a running scan.
     */
    void deviceStartScan() throws RemoteException;
    /**
     * Stops and forgets the current scan, if there is one.
     */
    void deviceStopScan() throws RemoteException;

    /**
     * Service-side base class. ButtonService extends it as its binder object and implements the
     * interface methods, while this class handles the Parcel format and dispatch.
     */
    abstract class Stub extends Binder implements IButtonConnectivity {
        /**
         * Interface token. Proxy writes it first in each request and enforceInterface checks it;
         * it is also the key for attachInterface and queryLocalInterface. A different value on one
         * side makes requests from the other side fail the check.
         */
        private static final String DESCRIPTOR = "com.evlaria.frameworks.buttonservice.IButtonConnectivity";
        /**
         * Transaction codes are consecutive from IBinder.FIRST_CALL_TRANSACTION, which is 1, so
         * getGattState is 1 and each later method is one more. This numbering is the wire contract
         * between Proxy and onTransact.
         */
        static final int TRANSACTION_getGattState = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getHIDState = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_isSyncing = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getCommunicatorModeBySerial = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_removeActiveSerial = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_setActiveSerial = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_deviceGetRssi = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_deviceGetBatteryLevel = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_deviceReadRealTimeStep = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_deviceUpdateCurrentTime = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_devicePlayAnimation = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_deviceUnlink = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_deviceCancelCalibration = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_deviceStartCalibration = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_deviceMovingHand = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_deviceResetHandsToZeroDegree = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_deviceCompleteCalibration = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_deviceGetVibrationStrength = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_deviceSetVibrationStrength = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_deviceSetHeartRateMode = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_deviceSetFrontLightEnable = IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_deviceSetStepGoal = IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_deviceStartSync = IBinder.FIRST_CALL_TRANSACTION + 22;
        /**
         * pairDevice is 1 + 23 = 24; the service side dispatches purely on this number, not on
         * method names.
         */
        static final int TRANSACTION_pairDevice = IBinder.FIRST_CALL_TRANSACTION + 23;
        static final int TRANSACTION_switchActiveDevice = IBinder.FIRST_CALL_TRANSACTION + 24;
        static final int TRANSACTION_deviceOta = IBinder.FIRST_CALL_TRANSACTION + 25;
        static final int TRANSACTION_deviceSetMultipleAlarms = IBinder.FIRST_CALL_TRANSACTION + 26;
        static final int TRANSACTION_deviceSetAutoListAlarm = IBinder.FIRST_CALL_TRANSACTION + 27;
        static final int TRANSACTION_deviceSetSecondTimezone = IBinder.FIRST_CALL_TRANSACTION + 28;
        static final int TRANSACTION_deviceSetAutoSecondTimezone = IBinder.FIRST_CALL_TRANSACTION + 29;
        static final int TRANSACTION_deviceSetInactiveNudgeConfig = IBinder.FIRST_CALL_TRANSACTION + 30;
        static final int TRANSACTION_deviceSetImplicitDisplayUnitSettings = IBinder.FIRST_CALL_TRANSACTION + 31;
        static final int TRANSACTION_deviceSetImplicitDeviceConfig = IBinder.FIRST_CALL_TRANSACTION + 32;
        static final int TRANSACTION_deviceSetAutoBiometricData = IBinder.FIRST_CALL_TRANSACTION + 33;
        static final int TRANSACTION_deviceReadCurrentWorkoutSession = IBinder.FIRST_CALL_TRANSACTION + 34;
        static final int TRANSACTION_deviceStopCurrentWorkoutSession = IBinder.FIRST_CALL_TRANSACTION + 35;
        static final int TRANSACTION_confirmStopWorkout = IBinder.FIRST_CALL_TRANSACTION + 36;
        static final int TRANSACTION_sendLinkServerResult = IBinder.FIRST_CALL_TRANSACTION + 37;
        static final int TRANSACTION_updateFirmwareForPairing = IBinder.FIRST_CALL_TRANSACTION + 38;
        static final int TRANSACTION_sendRandomKey = IBinder.FIRST_CALL_TRANSACTION + 39;
        static final int TRANSACTION_sendServerSecretKey = IBinder.FIRST_CALL_TRANSACTION + 40;
        static final int TRANSACTION_sendCurrentSecretKey = IBinder.FIRST_CALL_TRANSACTION + 41;
        static final int TRANSACTION_setSecretKey = IBinder.FIRST_CALL_TRANSACTION + 42;
        static final int TRANSACTION_sendPing = IBinder.FIRST_CALL_TRANSACTION + 43;
        static final int TRANSACTION_deviceForceReconnect = IBinder.FIRST_CALL_TRANSACTION + 44;
        static final int TRANSACTION_interruptCurrentSession = IBinder.FIRST_CALL_TRANSACTION + 45;
        static final int TRANSACTION_deviceSetNotificationFilterSettings = IBinder.FIRST_CALL_TRANSACTION + 46;
        static final int TRANSACTION_deviceSetAutoNotificationFilterSettings = IBinder.FIRST_CALL_TRANSACTION + 47;
        static final int TRANSACTION_deviceSendNotification = IBinder.FIRST_CALL_TRANSACTION + 48;
        static final int TRANSACTION_deviceSendDeviceAppResponse = IBinder.FIRST_CALL_TRANSACTION + 49;
        static final int TRANSACTION_deviceSendMusicResponse = IBinder.FIRST_CALL_TRANSACTION + 50;
        static final int TRANSACTION_deviceSetWatchApps = IBinder.FIRST_CALL_TRANSACTION + 51;
        static final int TRANSACTION_deviceSetComplicationApps = IBinder.FIRST_CALL_TRANSACTION + 52;
        static final int TRANSACTION_deviceSetBackgroundImageConfig = IBinder.FIRST_CALL_TRANSACTION + 53;
        static final int TRANSACTION_deviceSetPresetApps = IBinder.FIRST_CALL_TRANSACTION + 54;
        static final int TRANSACTION_deviceSetMapping = IBinder.FIRST_CALL_TRANSACTION + 55;
        static final int TRANSACTION_onGetWatchParamResponse = IBinder.FIRST_CALL_TRANSACTION + 56;
        static final int TRANSACTION_deviceSendCustomRequest = IBinder.FIRST_CALL_TRANSACTION + 57;
        static final int TRANSACTION_sendPairingResponse = IBinder.FIRST_CALL_TRANSACTION + 58;
        static final int TRANSACTION_deviceSimulateDisconnection = IBinder.FIRST_CALL_TRANSACTION + 59;
        static final int TRANSACTION_updateActiveDeviceInfoLog = IBinder.FIRST_CALL_TRANSACTION + 60;
        static final int TRANSACTION_getDeviceProfile = IBinder.FIRST_CALL_TRANSACTION + 61;
        static final int TRANSACTION_deviceSetLocalizationData = IBinder.FIRST_CALL_TRANSACTION + 62;
        static final int TRANSACTION_deviceStartScan = IBinder.FIRST_CALL_TRANSACTION + 63;
        /**
         * The last code, 1 + 64 = 65. Inserting a code in the middle of the list would renumber
         * every later method, so both sides must always agree on the whole list.
         */
        static final int TRANSACTION_deviceStopScan = IBinder.FIRST_CALL_TRANSACTION + 64;

        /**
         * attachInterface stores this object with DESCRIPTOR in the Binder, so queryLocalInterface
         * can hand it back to callers in the same process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns an IBinder received from a service connection into this interface. A null binder
         * gives null.
         */
        public static IButtonConnectivity asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Only a binder in this process that attached this descriptor answers with itself; a
            // binder for another process answers null.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IButtonConnectivity) {
                // In-process callers then call the service methods directly: no parceling and no
                // transaction codes, and arguments and return values are the same objects on both
                // sides.
                return (IButtonConnectivity) local;
            }
            // Each call wraps the remote binder in a new Proxy. The Proxy holds no state other
            // than the binder, so several of them for one service behave the same.
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder.
            return this;
        }

        /**
         * Runs for calls that arrive through a Proxy, on a binder pool thread of the service
         * process. Each case reads arguments in the order the matching Proxy method wrote them,
         * calls the implementation, writes the no-exception marker and then any result, and
         * returns true to report the code handled.
         */
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the system query for the descriptor. It is answered before
            // the token check because such requests carry no token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Reads and checks the token the Proxy wrote first. On a mismatch it throws instead of
            // dispatching; on success data is left at the first argument.
            data.enforceInterface(DESCRIPTOR);
            // Each case follows one pattern. Reading an argument out of order would shift every
            // later read and hand wrong values to the method.
            switch (code) {
                // The serial comes first in every case that has one, read with readString to match
                // the proxy's writeString.
                case TRANSACTION_getGattState: {
                    String a0 = data.readString();
                    int result = getGattState(a0);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_getHIDState: {
                    String a0 = data.readString();
                    int result = getHIDState(a0);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // Booleans cross as ints: true is written as 1 and false as 0, and the proxy
                // treats any nonzero value as true.
                case TRANSACTION_isSyncing: {
                    String a0 = data.readString();
                    boolean result = isSyncing(a0);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // The int is the CommunicateMode ordinal that ButtonService returns.
                case TRANSACTION_getCommunicatorModeBySerial: {
                    String a0 = data.readString();
                    int result = getCommunicatorModeBySerial(a0);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // Void methods still write the no-exception marker, because the proxy's
                // readException expects it.
                case TRANSACTION_removeActiveSerial: {
                    String a0 = data.readString();
                    removeActiveSerial(a0);
                    reply.writeNoException();
                    return true;
                }
                // Serial then MAC, read in the order Proxy.setActiveSerial writes them.
                case TRANSACTION_setActiveSerial: {
                    String a0 = data.readString();
                    String a1 = data.readString();
                    setActiveSerial(a0, a1);
                    reply.writeNoException();
                    return true;
                }
                // A long result goes after the marker with writeLong, and the proxy reads it with
                // readLong at the same position.
                case TRANSACTION_deviceGetRssi: {
                    String a0 = data.readString();
                    long result = deviceGetRssi(a0);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceGetBatteryLevel: {
                    String a0 = data.readString();
                    long result = deviceGetBatteryLevel(a0);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceReadRealTimeStep: {
                    String a0 = data.readString();
                    long result = deviceReadRealTimeStep(a0);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceUpdateCurrentTime: {
                    String a0 = data.readString();
                    long result = deviceUpdateCurrentTime(a0);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_devicePlayAnimation: {
                    String a0 = data.readString();
                    long result = devicePlayAnimation(a0);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceUnlink: {
                    String a0 = data.readString();
                    long result = deviceUnlink(a0);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceCancelCalibration: {
                    String a0 = data.readString();
                    long result = deviceCancelCalibration(a0);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceStartCalibration: {
                    String a0 = data.readString();
                    long result = deviceStartCalibration(a0);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceMovingHand: {
                    String a0 = data.readString();
                    // Nullable Parcelable pattern: a nonzero int flag means the object's fields
                    // follow and its CREATOR rebuilds it, while 0 means null and no fields follow.
                    // This mirrors writeParcelable.
                    HandCalibrationObj a1 = data.readInt() != 0 ? HandCalibrationObj.CREATOR.createFromParcel(data) : null;
                    long result = deviceMovingHand(a0, a1);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceResetHandsToZeroDegree: {
                    String a0 = data.readString();
                    long result = deviceResetHandsToZeroDegree(a0);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceCompleteCalibration: {
                    String a0 = data.readString();
                    long result = deviceCompleteCalibration(a0);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceGetVibrationStrength: {
                    String a0 = data.readString();
                    long result = deviceGetVibrationStrength(a0);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceSetVibrationStrength: {
                    String a0 = data.readString();
                    VibrationStrengthObj a1 = data.readInt() != 0 ? VibrationStrengthObj.CREATOR.createFromParcel(data) : null;
                    long result = deviceSetVibrationStrength(a0, a1);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                // The mode arrives as a plain int and is not range-checked here; ButtonService
                // indexes HeartRateMode.values() with it.
                case TRANSACTION_deviceSetHeartRateMode: {
                    String a0 = data.readString();
                    int a1 = data.readInt();
                    long result = deviceSetHeartRateMode(a0, a1);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceSetFrontLightEnable: {
                    String a0 = data.readString();
                    // Any nonzero int reads as true, matching the 1 or 0 the proxy writes.
                    boolean a1 = data.readInt() != 0;
                    long result = deviceSetFrontLightEnable(a0, a1);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceSetStepGoal: {
                    String a0 = data.readString();
                    // The step goal is passed through unchanged; no bounds are applied on either
                    // side of the binder.
                    int a1 = data.readInt();
                    long result = deviceSetStepGoal(a0, a1);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceStartSync: {
                    String a0 = data.readString();
                    UserProfile a1 = data.readInt() != 0 ? UserProfile.CREATOR.createFromParcel(data) : null;
                    long result = deviceStartSync(a0, a1);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_pairDevice: {
                    String a0 = data.readString();
                    String a1 = data.readString();
                    // The order here is serial, MAC, then the profile's flag and fields, exactly
                    // as Proxy.pairDevice writes them.
                    UserProfile a2 = data.readInt() != 0 ? UserProfile.CREATOR.createFromParcel(data) : null;
                    long result = pairDevice(a0, a1, a2);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_switchActiveDevice: {
                    String a0 = data.readString();
                    UserProfile a1 = data.readInt() != 0 ? UserProfile.CREATOR.createFromParcel(data) : null;
                    long result = switchActiveDevice(a0, a1);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceOta: {
                    String a0 = data.readString();
                    // Two flagged Parcelables in a row, each flag read just before its own fields.
                    // For a null firmware and a present profile, the stream after the serial is 0,
                    // then 1 and the profile's fields.
                    FirmwareData a1 = data.readInt() != 0 ? FirmwareData.CREATOR.createFromParcel(data) : null;
                    UserProfile a2 = data.readInt() != 0 ? UserProfile.CREATOR.createFromParcel(data) : null;
                    long result = deviceOta(a0, a1, a2);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceSetMultipleAlarms: {
                    String a0 = data.readString();
                    // Gson rebuilds the list from the JSON string. The anonymous TypeToken
                    // subclass keeps the ArrayList<AlarmSetting> type argument at run time, so the
                    // elements come back as AlarmSetting objects rather than maps. A null string
                    // or the JSON text null gives a null list.
                    List<AlarmSetting> a1 = new Gson().fromJson(data.readString(), new TypeToken<ArrayList<AlarmSetting>>() {
                    }.getType());
                    long result = deviceSetMultipleAlarms(a0, a1);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceSetAutoListAlarm: {
                    String a0 = data.readString();
                    // Same decoding as the multiple-alarms case, with a new Gson instance built
                    // for each call.
                    List<AlarmSetting> a1 = new Gson().fromJson(data.readString(), new TypeToken<ArrayList<AlarmSetting>>() {
                    }.getType());
                    long result = deviceSetAutoListAlarm(a0, a1);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceSetSecondTimezone: {
                    String a0 = data.readString();
                    // The time zone id is passed as a plain string and is not checked here.
                    String a1 = data.readString();
                    long result = deviceSetSecondTimezone(a0, a1);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceSetAutoSecondTimezone: {
                    String a0 = data.readString();
                    String a1 = data.readString();
                    long result = deviceSetAutoSecondTimezone(a0, a1);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceSetInactiveNudgeConfig: {
                    String a0 = data.readString();
                    // The flagged-Parcelable pattern again; each CREATOR reads exactly the fields
                    // its writeToParcel wrote, so reads stay aligned for the arguments that
                    // follow.
                    InactiveNudgeData a1 = data.readInt() != 0 ? InactiveNudgeData.CREATOR.createFromParcel(data) : null;
                    long result = deviceSetInactiveNudgeConfig(a0, a1);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceSetImplicitDisplayUnitSettings: {
                    String a0 = data.readString();
                    UserDisplayUnit a1 = data.readInt() != 0 ? UserDisplayUnit.CREATOR.createFromParcel(data) : null;
                    long result = deviceSetImplicitDisplayUnitSettings(a0, a1);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceSetImplicitDeviceConfig: {
                    String a0 = data.readString();
                    UserProfile a1 = data.readInt() != 0 ? UserProfile.CREATOR.createFromParcel(data) : null;
                    long result = deviceSetImplicitDeviceConfig(a0, a1);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceSetAutoBiometricData: {
                    String a0 = data.readString();
                    UserBiometricData a1 = data.readInt() != 0 ? UserBiometricData.CREATOR.createFromParcel(data) : null;
                    long result = deviceSetAutoBiometricData(a0, a1);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceReadCurrentWorkoutSession: {
                    String a0 = data.readString();
                    long result = deviceReadCurrentWorkoutSession(a0);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceStopCurrentWorkoutSession: {
                    String a0 = data.readString();
                    long result = deviceStopCurrentWorkoutSession(a0);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_confirmStopWorkout: {
                    String a0 = data.readString();
                    // Only the boolean follows the serial; ButtonService passes it to an existing
                    // communicator.
                    boolean a1 = data.readInt() != 0;
                    confirmStopWorkout(a0, a1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendLinkServerResult: {
                    String a0 = data.readString();
                    // isSuccess then failureCode, read in the order Proxy.sendLinkServerResult
                    // writes them.
                    boolean a1 = data.readInt() != 0;
                    int a2 = data.readInt();
                    sendLinkServerResult(a0, a1, a2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateFirmwareForPairing: {
                    String a0 = data.readString();
                    // A null firmware is passed on as null; ButtonService forwards it only while a
                    // pairing session is current.
                    FirmwareData a1 = data.readInt() != 0 ? FirmwareData.CREATOR.createFromParcel(data) : null;
                    updateFirmwareForPairing(a0, a1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendRandomKey: {
                    String a0 = data.readString();
                    // createByteArray reads a length and then that many bytes. It gives null when
                    // the proxy wrote a null array, which carries a length of -1.
                    byte[] a1 = data.createByteArray();
                    int a2 = data.readInt();
                    sendRandomKey(a0, a1, a2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendServerSecretKey: {
                    String a0 = data.readString();
                    // Key bytes first, then the failure code.
                    byte[] a1 = data.createByteArray();
                    int a2 = data.readInt();
                    sendServerSecretKey(a0, a1, a2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendCurrentSecretKey: {
                    String a0 = data.readString();
                    byte[] a1 = data.createByteArray();
                    sendCurrentSecretKey(a0, a1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setSecretKey: {
                    String a0 = data.readString();
                    // Same layout as the current-key case: serial then byte array, with no failure
                    // code.
                    byte[] a1 = data.createByteArray();
                    setSecretKey(a0, a1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendPing: {
                    String a0 = data.readString();
                    // Only the token and the serial are in the request.
                    sendPing(a0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_deviceForceReconnect: {
                    String a0 = data.readString();
                    // The flag is read as a boolean and handed on; the void method returns no time
                    // stamp.
                    boolean a1 = data.readInt() != 0;
                    deviceForceReconnect(a0, a1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_interruptCurrentSession: {
                    String a0 = data.readString();
                    interruptCurrentSession(a0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_deviceSetNotificationFilterSettings: {
                    String a0 = data.readString();
                    AppNotificationFilterSettings a1 = data.readInt() != 0 ? AppNotificationFilterSettings.CREATOR.createFromParcel(data) : null;
                    long result = deviceSetNotificationFilterSettings(a0, a1);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceSetAutoNotificationFilterSettings: {
                    String a0 = data.readString();
                    AppNotificationFilterSettings a1 = data.readInt() != 0 ? AppNotificationFilterSettings.CREATOR.createFromParcel(data) : null;
                    long result = deviceSetAutoNotificationFilterSettings(a0, a1);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceSendNotification: {
                    String a0 = data.readString();
                    // The notification is rebuilt through NotificationBaseObj.CREATOR; nothing but
                    // the marker goes back.
                    NotificationBaseObj a1 = data.readInt() != 0 ? NotificationBaseObj.CREATOR.createFromParcel(data) : null;
                    deviceSendNotification(a0, a1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_deviceSendDeviceAppResponse: {
                    String a0 = data.readString();
                    DeviceAppResponse a1 = data.readInt() != 0 ? DeviceAppResponse.CREATOR.createFromParcel(data) : null;
                    // forceUpdate is read after the response's flag and fields, matching the
                    // proxy's order.
                    boolean a2 = data.readInt() != 0;
                    deviceSendDeviceAppResponse(a0, a1, a2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_deviceSendMusicResponse: {
                    String a0 = data.readString();
                    // The music response uses the same flagged form; the void reply carries only
                    // the marker.
                    MusicResponse a1 = data.readInt() != 0 ? MusicResponse.CREATOR.createFromParcel(data) : null;
                    deviceSendMusicResponse(a0, a1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_deviceSetWatchApps: {
                    String a0 = data.readString();
                    WatchAppMappingSettings a1 = data.readInt() != 0 ? WatchAppMappingSettings.CREATOR.createFromParcel(data) : null;
                    long result = deviceSetWatchApps(a0, a1);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceSetComplicationApps: {
                    String a0 = data.readString();
                    ComplicationAppMappingSettings a1 = data.readInt() != 0 ? ComplicationAppMappingSettings.CREATOR.createFromParcel(data) : null;
                    long result = deviceSetComplicationApps(a0, a1);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceSetBackgroundImageConfig: {
                    String a0 = data.readString();
                    BackgroundConfig a1 = data.readInt() != 0 ? BackgroundConfig.CREATOR.createFromParcel(data) : null;
                    long result = deviceSetBackgroundImageConfig(a0, a1);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceSetPresetApps: {
                    String a0 = data.readString();
                    WatchAppMappingSettings a1 = data.readInt() != 0 ? WatchAppMappingSettings.CREATOR.createFromParcel(data) : null;
                    // Three optional Parcelables, each with its own flag, and any combination may
                    // be null. With apps present, complications null and background present, the
                    // reads are 1 and the apps' fields, 0, then 1 and the background's fields.
                    ComplicationAppMappingSettings a2 = data.readInt() != 0 ? ComplicationAppMappingSettings.CREATOR.createFromParcel(data) : null;
                    BackgroundConfig a3 = data.readInt() != 0 ? BackgroundConfig.CREATOR.createFromParcel(data) : null;
                    long result = deviceSetPresetApps(a0, a1, a2, a3);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceSetMapping: {
                    String a0 = data.readString();
                    // readArrayList needs a class loader to create the elements.
                    // IButtonConnectivity's own loader is used, so the element classes must be
                    // loadable from it.
                    List a1 = data.readArrayList(IButtonConnectivity.class.getClassLoader());
                    long result = deviceSetMapping(a0, a1);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_onGetWatchParamResponse: {
                    String a0 = data.readString();
                    boolean a1 = data.readInt() != 0;
                    // isSuccess comes before the flagged watch params.
                    WatchParamsFileMapping a2 = data.readInt() != 0 ? WatchParamsFileMapping.CREATOR.createFromParcel(data) : null;
                    onGetWatchParamResponse(a0, a1, a2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_deviceSendCustomRequest: {
                    String a0 = data.readString();
                    CustomRequest a1 = data.readInt() != 0 ? CustomRequest.CREATOR.createFromParcel(data) : null;
                    long result = deviceSendCustomRequest(a0, a1);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_sendPairingResponse: {
                    String a0 = data.readString();
                    // PairingResponse.CREATOR builds the object, and the service then branches on
                    // the type it received.
                    PairingResponse a1 = data.readInt() != 0 ? PairingResponse.CREATOR.createFromParcel(data) : null;
                    sendPairingResponse(a0, a1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_deviceSimulateDisconnection: {
                    String a0 = data.readString();
                    // Four ints in the order delay, duration, repeat, delayEachTime. Swapping two
                    // of them in Proxy would silently change the schedule without any error.
                    int a1 = data.readInt();
                    int a2 = data.readInt();
                    int a3 = data.readInt();
                    int a4 = data.readInt();
                    long result = deviceSimulateDisconnection(a0, a1, a2, a3, a4);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_updateActiveDeviceInfoLog: {
                    // No serial here: the parcel holds only the token and the flagged
                    // ActiveDeviceInfo.
                    ActiveDeviceInfo a0 = data.readInt() != 0 ? ActiveDeviceInfo.CREATOR.createFromParcel(data) : null;
                    updateActiveDeviceInfoLog(a0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getDeviceProfile: {
                    String a0 = data.readString();
                    EvlariaDeviceProfile result = getDeviceProfile(a0);
                    reply.writeNoException();
                    // The result uses the same flag-then-fields form as arguments; a null profile
                    // writes just 0.
                    writeParcelable(reply, result);
                    return true;
                }
                case TRANSACTION_deviceSetLocalizationData: {
                    String a0 = data.readString();
                    LocalizationData a1 = data.readInt() != 0 ? LocalizationData.CREATOR.createFromParcel(data) : null;
                    long result = deviceSetLocalizationData(a0, a1);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_deviceStartScan: {
                    // No arguments follow the token.
                    deviceStartScan();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_deviceStopScan: {
                    deviceStopScan();
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Unknown codes go to Binder's onTransact, which handles the system codes it
                    // knows and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Writes the flag 1 followed by the object's fields, or only 0 for null. Each Proxy
         * Parcelable argument and the getDeviceProfile reply go through here, and the matching
         * read is a readInt check followed by CREATOR.createFromParcel. writeToParcel always
         * receives flags 0.
         */
        private static void writeParcelable(Parcel data, Parcelable value) {
            if (value != null) {
                data.writeInt(1);
                value.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
        }

        /**
         * Client-side implementation used when the service is in another process. Each method
         * takes the same steps: obtain two parcels, write the token and arguments, transact
         * synchronously, rethrow any remote exception, read the result, and recycle both parcels.
         */
        private static final class Proxy implements IButtonConnectivity {
            /**
             * The remote service's binder; each call goes through its transact.
             */
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, so asInterface on it produces another Proxy for the
                // same service.
                return remote;
            }

            @Override
            public int getGattState(String serial) throws RemoteException {
                // Parcel.obtain takes parcels from a shared pool. Both are returned by recycle in
                // the finally block, also when transact or readException throws, and neither may
                // be used after that.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must come first, because onTransact's enforceInterface reads it
                    // before any argument.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // Flags of 0 make this a blocking two-way call: transact returns only after
                    // the service's onTransact has filled reply.
                    remote.transact(TRANSACTION_getGattState, data, reply, 0);
                    // Rethrows an exception that the service side recorded in the reply. Otherwise
                    // it consumes the no-exception marker, so the next read is the result.
                    reply.readException();
                    // Reads the int written after the marker.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getHIDState(String serial) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    remote.transact(TRANSACTION_getHIDState, data, reply, 0);
                    reply.readException();
                    // The HID state int as ButtonService returned it, 0 for an unknown serial.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isSyncing(String serial) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    remote.transact(TRANSACTION_isSyncing, data, reply, 0);
                    reply.readException();
                    // Any nonzero int is true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getCommunicatorModeBySerial(String serial) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    remote.transact(TRANSACTION_getCommunicatorModeBySerial, data, reply, 0);
                    reply.readException();
                    // A CommunicateMode ordinal, which the caller maps back with the same enum
                    // order.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeActiveSerial(String serial) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    remote.transact(TRANSACTION_removeActiveSerial, data, reply, 0);
                    // Void calls still read the reply, so a service-side exception is rethrown
                    // here.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setActiveSerial(String serial, String macAddress) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // MAC after serial, matching the read order in the setActiveSerial case.
                    data.writeString(macAddress);
                    remote.transact(TRANSACTION_setActiveSerial, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceGetRssi(String serial) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    remote.transact(TRANSACTION_deviceGetRssi, data, reply, 0);
                    reply.readException();
                    // The time stamp from ButtonService's execute, or -1 when the command was
                    // refused or threw.
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceGetBatteryLevel(String serial) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    remote.transact(TRANSACTION_deviceGetBatteryLevel, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceReadRealTimeStep(String serial) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    remote.transact(TRANSACTION_deviceReadRealTimeStep, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceUpdateCurrentTime(String serial) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    remote.transact(TRANSACTION_deviceUpdateCurrentTime, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long devicePlayAnimation(String serial) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    remote.transact(TRANSACTION_devicePlayAnimation, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceUnlink(String serial) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // Unlinking follows the same time-stamp protocol; the unlink outcome itself is
                    // not in this reply.
                    remote.transact(TRANSACTION_deviceUnlink, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceCancelCalibration(String serial) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    remote.transact(TRANSACTION_deviceCancelCalibration, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceStartCalibration(String serial) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    remote.transact(TRANSACTION_deviceStartCalibration, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceMovingHand(String serial, HandCalibrationObj handCalibrationObj) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // A null calibration object is sent as the single int 0.
                    writeParcelable(data, handCalibrationObj);
                    remote.transact(TRANSACTION_deviceMovingHand, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceResetHandsToZeroDegree(String serial) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    remote.transact(TRANSACTION_deviceResetHandsToZeroDegree, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceCompleteCalibration(String serial) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    remote.transact(TRANSACTION_deviceCompleteCalibration, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceGetVibrationStrength(String serial) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    remote.transact(TRANSACTION_deviceGetVibrationStrength, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceSetVibrationStrength(String serial, VibrationStrengthObj vibrationStrengthObj) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    writeParcelable(data, vibrationStrengthObj);
                    remote.transact(TRANSACTION_deviceSetVibrationStrength, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceSetHeartRateMode(String serial, int heartRateMode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // Sent as a raw int, with no range check on this side.
                    data.writeInt(heartRateMode);
                    remote.transact(TRANSACTION_deviceSetHeartRateMode, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceSetFrontLightEnable(String serial, boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // Booleans go as 1 or 0.
                    data.writeInt(enable ? 1 : 0);
                    remote.transact(TRANSACTION_deviceSetFrontLightEnable, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceSetStepGoal(String serial, int stepGoal) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // The goal is sent unchanged; ButtonService passes it to startSetStepGoal.
                    data.writeInt(stepGoal);
                    remote.transact(TRANSACTION_deviceSetStepGoal, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceStartSync(String serial, UserProfile userProfile) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    writeParcelable(data, userProfile);
                    remote.transact(TRANSACTION_deviceStartSync, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long pairDevice(String serial, String macAddress, UserProfile userProfile) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    data.writeString(macAddress);
                    // The profile follows serial and MAC, and the onTransact case reads them back
                    // in this order.
                    writeParcelable(data, userProfile);
                    remote.transact(TRANSACTION_pairDevice, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long switchActiveDevice(String serial, UserProfile userProfile) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    writeParcelable(data, userProfile);
                    remote.transact(TRANSACTION_switchActiveDevice, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceOta(String serial, FirmwareData firmwareData, UserProfile userProfile) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // Firmware then profile, each with its own presence flag.
                    writeParcelable(data, firmwareData);
                    writeParcelable(data, userProfile);
                    remote.transact(TRANSACTION_deviceOta, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceSetMultipleAlarms(String serial, List<AlarmSetting> alarms) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // A new Gson instance encodes the list. Gson.toJson turns a null list into the
                    // text null, which the service side decodes back to null.
                    data.writeString(new Gson().toJson(alarms));
                    remote.transact(TRANSACTION_deviceSetMultipleAlarms, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceSetAutoListAlarm(String serial, List<AlarmSetting> alarms) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // Same JSON encoding as deviceSetMultipleAlarms; ButtonService starts
                    // startSetAutoMultiAlarms for it instead.
                    data.writeString(new Gson().toJson(alarms));
                    remote.transact(TRANSACTION_deviceSetAutoListAlarm, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceSetSecondTimezone(String serial, String timezoneId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // The time zone id travels as a plain string after the serial.
                    data.writeString(timezoneId);
                    remote.transact(TRANSACTION_deviceSetSecondTimezone, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceSetAutoSecondTimezone(String serial, String timezoneId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    data.writeString(timezoneId);
                    remote.transact(TRANSACTION_deviceSetAutoSecondTimezone, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceSetInactiveNudgeConfig(String serial, InactiveNudgeData inactiveNudgeData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // Same flagged-Parcelable encoding as every settings object sent by this
                    // proxy.
                    writeParcelable(data, inactiveNudgeData);
                    remote.transact(TRANSACTION_deviceSetInactiveNudgeConfig, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceSetImplicitDisplayUnitSettings(String serial, UserDisplayUnit userDisplayUnit) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    writeParcelable(data, userDisplayUnit);
                    remote.transact(TRANSACTION_deviceSetImplicitDisplayUnitSettings, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceSetImplicitDeviceConfig(String serial, UserProfile userProfile) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    writeParcelable(data, userProfile);
                    remote.transact(TRANSACTION_deviceSetImplicitDeviceConfig, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceSetAutoBiometricData(String serial, UserBiometricData userBiometricData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    writeParcelable(data, userBiometricData);
                    remote.transact(TRANSACTION_deviceSetAutoBiometricData, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceReadCurrentWorkoutSession(String serial) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    remote.transact(TRANSACTION_deviceReadCurrentWorkoutSession, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceStopCurrentWorkoutSession(String serial) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    remote.transact(TRANSACTION_deviceStopCurrentWorkoutSession, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void confirmStopWorkout(String serial, boolean stopWorkout) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // stopWorkout is sent as 1 or 0 after the serial.
                    data.writeInt(stopWorkout ? 1 : 0);
                    remote.transact(TRANSACTION_confirmStopWorkout, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void sendLinkServerResult(String serial, boolean isSuccess, int failureCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // isSuccess then failureCode, in the order the sendLinkServerResult case reads
                    // them.
                    data.writeInt(isSuccess ? 1 : 0);
                    data.writeInt(failureCode);
                    remote.transact(TRANSACTION_sendLinkServerResult, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateFirmwareForPairing(String serial, FirmwareData firmwareData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // The firmware data goes flagged, so null is allowed on the wire.
                    writeParcelable(data, firmwareData);
                    remote.transact(TRANSACTION_updateFirmwareForPairing, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void sendRandomKey(String serial, byte[] randomKey, int failureCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // writeByteArray writes the length and the bytes, or -1 for a null array,
                    // which createByteArray turns back into null.
                    data.writeByteArray(randomKey);
                    data.writeInt(failureCode);
                    remote.transact(TRANSACTION_sendRandomKey, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void sendServerSecretKey(String serial, byte[] secretKey, int failureCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // Key bytes then failure code.
                    data.writeByteArray(secretKey);
                    data.writeInt(failureCode);
                    remote.transact(TRANSACTION_sendServerSecretKey, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void sendCurrentSecretKey(String serial, byte[] secretKey) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    data.writeByteArray(secretKey);
                    remote.transact(TRANSACTION_sendCurrentSecretKey, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setSecretKey(String serial, byte[] secretKey) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // ButtonService hands this array to setSecretKey on a communicator that it
                    // creates if needed.
                    data.writeByteArray(secretKey);
                    remote.transact(TRANSACTION_setSecretKey, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void sendPing(String serial) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // Only the token and the serial are sent.
                    remote.transact(TRANSACTION_sendPing, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void deviceForceReconnect(String serial, boolean isAuthRequired) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // Nothing comes back beyond a possible exception, although ButtonService
                    // starts a connection session for it.
                    data.writeInt(isAuthRequired ? 1 : 0);
                    remote.transact(TRANSACTION_deviceForceReconnect, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void interruptCurrentSession(String serial) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // ButtonService cleans the communicator up but keeps it in its map.
                    remote.transact(TRANSACTION_interruptCurrentSession, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceSetNotificationFilterSettings(String serial, AppNotificationFilterSettings settings) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    writeParcelable(data, settings);
                    remote.transact(TRANSACTION_deviceSetNotificationFilterSettings, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceSetAutoNotificationFilterSettings(String serial, AppNotificationFilterSettings settings) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    writeParcelable(data, settings);
                    remote.transact(TRANSACTION_deviceSetAutoNotificationFilterSettings, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void deviceSendNotification(String serial, NotificationBaseObj notification) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // The notification travels as a flagged Parcelable; nothing but a possible
                    // exception comes back.
                    writeParcelable(data, notification);
                    remote.transact(TRANSACTION_deviceSendNotification, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void deviceSendDeviceAppResponse(String serial, DeviceAppResponse response, boolean forceUpdate) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    writeParcelable(data, response);
                    // forceUpdate goes after the response's fields, matching the read order on the
                    // service side.
                    data.writeInt(forceUpdate ? 1 : 0);
                    remote.transact(TRANSACTION_deviceSendDeviceAppResponse, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void deviceSendMusicResponse(String serial, MusicResponse response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    writeParcelable(data, response);
                    remote.transact(TRANSACTION_deviceSendMusicResponse, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceSetWatchApps(String serial, WatchAppMappingSettings settings) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // Watch-app settings go flagged; the reply is the usual time stamp or -1.
                    writeParcelable(data, settings);
                    remote.transact(TRANSACTION_deviceSetWatchApps, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceSetComplicationApps(String serial, ComplicationAppMappingSettings settings) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    writeParcelable(data, settings);
                    remote.transact(TRANSACTION_deviceSetComplicationApps, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceSetBackgroundImageConfig(String serial, BackgroundConfig config) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    writeParcelable(data, config);
                    remote.transact(TRANSACTION_deviceSetBackgroundImageConfig, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceSetPresetApps(String serial, WatchAppMappingSettings apps, ComplicationAppMappingSettings complications, BackgroundConfig background) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    writeParcelable(data, apps);
                    // Three flags with their fields in the fixed order apps, complications,
                    // background.
                    writeParcelable(data, complications);
                    writeParcelable(data, background);
                    remote.transact(TRANSACTION_deviceSetPresetApps, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceSetMapping(String serial, List mappings) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // writeList tags each element with its type; Parcelable elements also carry
                    // their class name, which the service side resolves through the class loader
                    // it passes to readArrayList.
                    data.writeList(mappings);
                    remote.transact(TRANSACTION_deviceSetMapping, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onGetWatchParamResponse(String serial, boolean isSuccess, WatchParamsFileMapping watchParams) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    data.writeInt(isSuccess ? 1 : 0);
                    // isSuccess goes before the flagged watch params.
                    writeParcelable(data, watchParams);
                    remote.transact(TRANSACTION_onGetWatchParamResponse, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceSendCustomRequest(String serial, CustomRequest request) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // ButtonService appends true after sendCustomCommand, so the time stamp only
                    // shows that the call returned without throwing.
                    writeParcelable(data, request);
                    remote.transact(TRANSACTION_deviceSendCustomRequest, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void sendPairingResponse(String serial, PairingResponse response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // The pairing response goes flagged, and the service's handling depends on its
                    // concrete type.
                    writeParcelable(data, response);
                    remote.transact(TRANSACTION_sendPairingResponse, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceSimulateDisconnection(String serial, int delay, int duration, int repeat, int delayEachTime) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // Four ints in the order onTransact reads them; the service treats each as
                    // seconds.
                    data.writeInt(delay);
                    data.writeInt(duration);
                    data.writeInt(repeat);
                    data.writeInt(delayEachTime);
                    remote.transact(TRANSACTION_deviceSimulateDisconnection, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateActiveDeviceInfoLog(ActiveDeviceInfo activeDeviceInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // No serial precedes the object.
                    writeParcelable(data, activeDeviceInfo);
                    remote.transact(TRANSACTION_updateActiveDeviceInfoLog, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public EvlariaDeviceProfile getDeviceProfile(String serial) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    remote.transact(TRANSACTION_getDeviceProfile, data, reply, 0);
                    reply.readException();
                    // The flag decides whether a profile is built from the reply; 0 returns null.
                    return reply.readInt() != 0 ? EvlariaDeviceProfile.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long deviceSetLocalizationData(String serial, LocalizationData localizationData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(serial);
                    // Localization data goes flagged, like the other settings.
                    writeParcelable(data, localizationData);
                    remote.transact(TRANSACTION_deviceSetLocalizationData, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void deviceStartScan() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Token only; results come back as local broadcasts from the service.
                    remote.transact(TRANSACTION_deviceStartScan, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void deviceStopScan() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Token only; the service stops any scan it holds.
                    remote.transact(TRANSACTION_deviceStopScan, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
