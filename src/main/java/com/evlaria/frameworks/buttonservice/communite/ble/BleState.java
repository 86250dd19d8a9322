package com.evlaria.frameworks.buttonservice.communite.ble;

import android.os.Handler;
import android.os.Looper;

import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.NullBleState;
import com.evlaria.frameworks.buttonservice.log.FLogger;

/**
 * One step of a session. A state can arm a timeout (posted on the main looper) that calls
 * onTimeout unless stopTimeout runs first.
 */
public abstract class BleState {
    private static final Handler TIMEOUT_HANDLER = new Handler(Looper.getMainLooper());

    public final String TAG;
    private int timeout;
    private boolean isExist = true;
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            onTimeout();
        }
    };

    public BleState(String tagName) {
        this.TAG = tagName;
    }

    public static boolean isNull(BleState state) {
        return state == null || state instanceof NullBleState;
    }

    public String getTAG() {
        return TAG;
    }

    public boolean onEnter() {
        FLogger.INSTANCE.getLocal().d(TAG, "Enter state: " + getClass().getSimpleName());
        return true;
    }

    public void onExit() {
        stopTimeout();
    }

    /**
     * Cancels the SDK task this state runs, if any; states that keep their task override it. The
     * session calls it when it stops, so no task outlives its session.
     */
    public void cancelCurrentBleTask() {
    }

    public void onTimeout() {
        FLogger.INSTANCE.getLocal().d(TAG, "Timeout of state: " + getClass().getSimpleName() + " after " + timeout + " ms");
    }

    public void onFatal(int failureCode) {
        FLogger.INSTANCE.getLocal().e(TAG, "Fatal in state: " + getClass().getSimpleName() + ", failureCode=" + failureCode);
    }

    public final void startTimeout() {
        TIMEOUT_HANDLER.removeCallbacks(timeoutRunnable);
        TIMEOUT_HANDLER.postDelayed(timeoutRunnable, timeout);
    }

    public final void stopTimeout() {
        TIMEOUT_HANDLER.removeCallbacks(timeoutRunnable);
    }

    public final int getTimeout() {
        return timeout;
    }

    public final void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public final boolean isExist() {
        return isExist;
    }

    public final void setExist(boolean exist) {
        this.isExist = exist;
    }

    /**
     * Logs a callback that reached a state which does not wait for it, naming the callback.
     */
    public final void logUnexpectedCallback() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String callback = stack.length > 1 ? stack[1].getMethodName() : "?";
        FLogger.INSTANCE.getLocal().e(TAG, "Unexpected callback " + callback + " in state " + getClass().getSimpleName());
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
