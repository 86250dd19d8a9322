/*
 * Holds the values handed to the measurement service at initialization: two version numbers, a
 * local-preference flag, three strings and an extras bundle. The fields are final and set once in
 * the constructor, and the bundle reference is stored as given.
 */
package com.solrerio;

import android.os.Bundle;

// Parameters the measurement service is initialized with.
public final class ClientInitParams {
    public final long sdkVersion;
    public final long moduleVersion;
    public final boolean preferLocal;
    public final String tag;
    public final String appId;
    public final String origin;
    public final Bundle extras;

    public ClientInitParams(long sdkVersion, long moduleVersion, boolean preferLocal, String tag, String appId, String origin, Bundle extras) {
        this.sdkVersion = sdkVersion;
        this.moduleVersion = moduleVersion;
        this.preferLocal = preferLocal;
        this.tag = tag;
        this.appId = appId;
        this.origin = origin;
        this.extras = extras;
    }
}
