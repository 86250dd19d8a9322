package com.solrerio;

import android.os.Bundle;

// Receives the bundle a measurement service call answers with.
public interface BundleReceiver {
    void receive(Bundle bundle);
}
