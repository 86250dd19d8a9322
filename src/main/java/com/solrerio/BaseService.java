package com.solrerio;

import android.app.Service;
import android.os.Handler;
import android.os.Looper;

/**
 * Base of the app's short-lived services: a subclass sets serviceId and calls onServiceStarted()
 * on each start; if it has not called finish() within the time limit, forceStop() and finish() run.
 */
public abstract class BaseService extends Service {
    private static final long TIME_LIMIT_MS = 60000L;
    public int serviceId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            forceStop();
            finish();
        }
    };

    public void onServiceStarted() {
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, TIME_LIMIT_MS);
    }

    public void finish() {
        handler.removeCallbacks(timeout);
    }

    public abstract void forceStop();

    @Override
    public void onDestroy() {
        handler.removeCallbacks(timeout);
        super.onDestroy();
    }
}
