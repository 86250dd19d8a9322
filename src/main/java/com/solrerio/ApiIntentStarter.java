package com.solrerio;

import android.content.Intent;

/** Starts the resolution intent from the API client's lifecycle host, for its result. */
public final class ApiIntentStarter extends RedirectDialogListener {
    public final LifecycleHost client;
    public final Intent intent;
    public final int requestCode;

    public ApiIntentStarter(Intent intent, LifecycleHost client, int requestCode) {
        this.intent = intent;
        this.client = client;
        this.requestCode = requestCode;
    }

    @Override
    public final void startResolution() {
        // A null intent makes resolution a no-op.
        if (this.intent != null) {
            this.client.startActivityForResult(this.intent, this.requestCode);
        }
    }
}
