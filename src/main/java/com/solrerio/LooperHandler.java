package com.solrerio;

import android.os.Handler;
import android.os.Looper;

// Handler bound to a given looper, as the copies create it.
public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
