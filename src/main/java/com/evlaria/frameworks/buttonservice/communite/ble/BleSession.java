/*
 * Base class for a job run against one watch as a state machine. Subclasses keep the current state
 * through getCurrentState and setCurrentState, supply a null state, and can build states from
 * class names with createConcreteState. start stamps the start time and calls onStart. States
 * change either directly through enterState or later through the shared main-looper handler.
 * During the run, failure codes and permission codes accumulate; stop posts to the same handler
 * and hands them, with the extra-info bundle, to the callback. Once stopped, the session refuses
 * any further state entry.
 */
package com.evlaria.frameworks.buttonservice.communite.ble;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.solrerio.blesdk.device.Device;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.SessionType;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.MFLog;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

/**
 * One job on one watch, run as a chain of states. States are entered on the main looper; stop
 * leaves the current state, lets the session report, and hands the result to its callback, which
 * starts the next queued session.
 */
public abstract class BleSession {
    /**
     * A single static handler is shared by every session, so posted transitions and stops from all
     * sessions run one at a time, in posting order, on the main thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public final String TAG = getClass().getSimpleName();
    private final CommunicateMode communicateMode;
    private final String firmwareVersion;
    private final BleSessionCallback bleSessionCallback;
    /**
     * Filled by buildExtraInfoReturned inside stop, just before the callback reads it.
     */
    private final Bundle extraInfoReturned = new Bundle();
    private final ArrayList<Integer> requiredPermissionCodes = new ArrayList<>();
    /**
     * Keeps every code added, in order; getFailureCode reports only the last one.
     */
    private final ArrayList<Integer> failureCodes = new ArrayList<>();
    private Context context;
    private String serial;
    /**
     * Unless a subclass changes it, the session counts as BACK_GROUND, which queueSessionAndStart
     * puts in the low queue.
     */
    private SessionType sessionType = SessionType.BACK_GROUND;
    private FLogger.Session logSession = FLogger.Session.OTHER;
    private MFLog mfLog;
    private Device device;
    private long startTime;
    /**
     * Set by stop's posted runnable and cleared again by preStart; enterState refuses to run while
     * it is true.
     */
    private boolean isStopped;

    /**
     * What a session reports to the communicator that runs it.
     */
    public interface BleSessionCallback {
        void onStop(BleSession session, int failureCode);

        void onAskForCurrentSecretKey(String serial);

        void onAskForRandomKey(String serial);

        void onAskForSecretKey(Bundle bundle);

        void broadcastExchangeSecretKeySuccess(String serial, String secretKey);

        void onAskForLinkServer(CommunicateMode communicateMode, Bundle bundle);

        void onAskForStopWorkout(String serial);

        void onAuthorizeDeviceSuccess(String serial);

        void onNeedStartTimer(String serial);

        void onRequestLatestFirmware(Bundle bundle);

        void onFirmwareLatest();

        void onUpdateFirmwareSuccess();

        void onUpdateFirmwareFailed();

        void onRequestLatestWatchParams(String serial, Bundle bundle);

        /**
         * A sync has read the watch's data files and stored them in DataFileProvider; the bundle
         * carries the sync time they were stored under.
         */
        void onReceivedSyncData(String serial, Bundle bundle);
    }

    /**
     * communicateMode, firmwareVersion and the callback are fixed here, while context and serial
     * can be replaced through setters.
     */
    public BleSession(CommunicateMode communicateMode, Context context, String serial, String firmwareVersion, BleSessionCallback bleSessionCallback) {
        this.communicateMode = communicateMode;
        this.context = context;
        this.serial = serial;
        this.firmwareVersion = firmwareVersion;
        this.bleSessionCallback = bleSessionCallback;
    }

    public static boolean isNull(BleSession session) {
        // A session in IDLE mode counts as null, so it can serve as a placeholder for "no
        // session".
        return session == null || session.communicateMode == CommunicateMode.IDLE;
    }

    public abstract BleState getCurrentState();

    public abstract void setCurrentState(BleState state);

    public abstract BleState createNullState();

    public abstract void buildExtraInfoReturned();

    public abstract BleSession copyObject();

    /**
     * Whether this session may wait in the queue next to the given one; false drops the other.
     */
    public boolean accept(BleSession bleSession) {
        // With this default, every queued session is kept.
        return true;
    }

    public boolean canRetry(int failureCode, int retryCount) {
        // By default no failure is retried, whatever the retry count.
        return false;
    }

    public final void start() {
        // preStart runs first, so startTime and isStopped are reset before onStart can enter any
        // state.
        preStart();
        onStart();
    }

    public void preStart() {
        startTime = System.currentTimeMillis();
        isStopped = false;
    }

    /**
     * start calls this with no arguments and ignores the return value.
     */
    public boolean onStart(Object... params) {
        log("Start " + TAG + ", communicateMode=" + communicateMode);
        return true;
    }

    /**
     * Ends the session once: leaves the current state, runs onStop and reports to the callback.
     */
    public final void stop(final int failureCode) {
        // Posting runs stop on the main looper, in order with posted transitions. If stop is
        // called twice, the first post sets isStopped and the second returns at once, so the first
        // failure code wins and the callback fires only once.
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (isStopped) {
                    return;
                }
                isStopped = true;
                BleState state = getCurrentState();
                if (!BleState.isNull(state)) {
                    // Unlike enterState, stop also cancels the state's pending BLE task, and does
                    // so before onExit.
                    state.stopTimeout();
                    state.cancelCurrentBleTask();
                    state.onExit();
                }
                // The null state is set before onStop, so a subclass's onStop sees no current
                // state.
                setCurrentState(createNullState());
                onStop(failureCode);
                // Built after onStop, so anything the subclass records in onStop can be included
                // in the bundle.
                buildExtraInfoReturned();
                if (bleSessionCallback != null) {
                    // The session passes itself, so the communicator can compare it with its
                    // currentSession.
                    bleSessionCallback.onStop(BleSession.this, failureCode);
                }
            }
        });
    }

    public void onStop(int failureCode) {
        log("Stop " + TAG + ", failureCode=" + failureCode + ", duration=" + (System.currentTimeMillis() - startTime) + "ms");
    }

    /**
     * The result of enterState is lost here, and if a stop runs first, the entry is refused.
     */
    public final void enterStateAsync(final BleState state) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                enterState(state);
            }
        });
    }

    /**
     * A stop does not cancel the delayed entry; the entry is dropped when it runs because
     * isStopped is set.
     */
    public final void enterStateWithDelayTime(final BleState state, long delayMillis) {
        MAIN_HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                enterState(state);
            }
        }, delayMillis);
    }

    public final void enterTaskWithDelayTime(Runnable task, long delayMillis) {
        // Unlike the state entries, this task is not checked against isStopped and runs even after
        // a stop.
        MAIN_HANDLER.postDelayed(task, delayMillis);
    }

    /**
     * Leaves the current state and enters the new one; re-entering the state already current
     * does nothing. A state whose onEnter fails leaves the session in the null state.
     */
    public final boolean enterState(BleState state) {
        if (isStopped) {
            return false;
        }
        BleState current = getCurrentState();
        // States are compared by class name. While a state class is current, entering a new
        // instance of it returns true: the current instance keeps its timer, and the new one's
        // onEnter never runs.
        if (!BleState.isNull(current) && !BleState.isNull(state) && current.getClass().getName().equals(state.getClass().getName())) {
            return true;
        }
        if (!BleState.isNull(current)) {
            // Only the timeout is stopped here; the state's BLE task is not cancelled, unlike in
            // stop.
            current.stopTimeout();
            current.onExit();
        }
        setCurrentState(state);
        // Entering a null state clears the current state and reports false.
        if (BleState.isNull(state)) {
            return false;
        }
        boolean result = state.onEnter();
        if (!result) {
            FLogger.INSTANCE.getLocal().e(TAG, "Failed to enter state: " + state);
            // A state whose onEnter fails is replaced by the null state without its onExit being
            // called, and the session keeps running.
            setCurrentState(createNullState());
        }
        return result;
    }

    /**
     * Builds a state from its class name; states are inner classes of the session.
     */
    public BleState createConcreteState(String stateName) {
        try {
            // The name must be the binary name, such as Outer$Inner for a nested class.
            Class<?> stateClass = Class.forName(stateName);
            Class<?> outer = stateClass.getDeclaringClass();
            Object state;
            // A non-static inner class's constructor takes the outer instance as its first
            // argument, so this session is passed. If the session is not an instance of that outer
            // class, newInstance throws, the catch below handles it, and null is returned.
            if (outer != null && !java.lang.reflect.Modifier.isStatic(stateClass.getModifiers())) {
                Constructor<?> constructor = stateClass.getDeclaredConstructor(outer);
                // Lets private constructors be used.
                constructor.setAccessible(true);
                state = constructor.newInstance(this);
            } else {
                Constructor<?> constructor = stateClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                state = constructor.newInstance();
            }
            return (BleState) state;
        } catch (Exception e) {
            FLogger.INSTANCE.getLocal().e(TAG, "Cannot instance state " + stateName + ", e=" + e);
            // Returns null for any failure: an unknown class, a missing constructor, a wrong outer
            // instance, or a class that is not a BleState.
            return null;
        }
    }

    /**
     * Writes to up to three places: the local debug log, the MFLog with a serial prefix when one
     * is set, and the remote log tagged with logSession.
     */
    public void log(String message) {
        FLogger.INSTANCE.getLocal().d(TAG, message);
        if (mfLog != null) {
            mfLog.log("[" + serial + "] " + message);
        }
        FLogger.INSTANCE.getRemote().i(FLogger.Component.BLE, logSession, serial, TAG, message);
    }

    public final void onAskForLinkServer(CommunicateMode mode, Bundle bundle) {
        if (bleSessionCallback != null) {
            bleSessionCallback.onAskForLinkServer(mode, bundle);
        }
    }

    public final void addFailureCode(int failureCode) {
        failureCodes.add(failureCode);
    }

    public final ArrayList<Integer> getFailureCodes() {
        // Returns the live list, not a copy; the communicator reads it when logging a stop.
        return failureCodes;
    }

    public final void addRequiredPermissionCode(int permissionCode) {
        // Adding the same code twice keeps one entry; for example, adding 7, 7 and then 3 gives
        // [7, 3].
        if (!requiredPermissionCodes.contains(permissionCode)) {
            requiredPermissionCodes.add(permissionCode);
        }
    }

    public final ArrayList<Integer> getRequiredPermissionCodes() {
        return requiredPermissionCodes;
    }

    public final int getFailureCode() {
        // Returns the most recently added code, or 0 when none was added; for example, after
        // adding 5 and then 9 it returns 9.
        return failureCodes.isEmpty() ? 0 : failureCodes.get(failureCodes.size() - 1);
    }

    public final String getTAG() {
        return TAG;
    }

    public final CommunicateMode getCommunicateMode() {
        return communicateMode;
    }

    public final String getFirmwareVersion() {
        return firmwareVersion;
    }

    public final BleSessionCallback getBleSessionCallback() {
        return bleSessionCallback;
    }

    public final Bundle getExtraInfoReturned() {
        // Returns the live bundle, which the communicator passes to onCommunicatorResult.
        return extraInfoReturned;
    }

    public final Context getContext() {
        return context;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final String getSerial() {
        return serial;
    }

    public final void setSerial(String serial) {
        this.serial = serial;
    }

    public final SessionType getSessionType() {
        return sessionType;
    }

    public final void setSessionType(SessionType sessionType) {
        this.sessionType = sessionType;
    }

    public final FLogger.Session getLogSession() {
        return logSession;
    }

    public final void setLogSession(FLogger.Session logSession) {
        this.logSession = logSession;
    }

    public final MFLog getMfLog() {
        return mfLog;
    }

    public final void setMfLog(MFLog mfLog) {
        this.mfLog = mfLog;
    }

    public final Device getDevice() {
        return device;
    }

    public final void setDevice(Device device) {
        this.device = device;
    }

    public final long getStartTime() {
        return startTime;
    }

    @Override
    public String toString() {
        // Used when the communicator logs a session it has queued.
        return TAG + "[" + communicateMode + ", " + serial + "]";
    }
}
