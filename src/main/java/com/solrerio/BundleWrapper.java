package com.solrerio;

import android.os.Bundle;

/** Parameters held in a Bundle; KeyIterator walks its keys. */
public final class BundleWrapper {
    private final Bundle bundle;

    public BundleWrapper(Bundle bundle) {
        this.bundle = bundle;
    }

    public static Bundle getMap(BundleWrapper wrapper) {
        return wrapper.bundle;
    }
}
