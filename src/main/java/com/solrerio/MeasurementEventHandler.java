package com.solrerio;

import android.os.Bundle;

// Handler of measurement events registered through MeasurementEventManager.
public interface MeasurementEventHandler {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
