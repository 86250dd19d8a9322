package com.solrerio;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/** Starts the resolution intent from a fragment, for its result. */
public final class FragmentIntentStarter extends RedirectDialogListener {
    public final Fragment fragment;
    public final Intent intent;
    public final int requestCode;

    public FragmentIntentStarter(Intent intent, Fragment fragment, int requestCode) {
        this.intent = intent;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public final void startResolution() {
        // A null intent makes resolution a no-op.
        if (this.intent != null) {
            this.fragment.startActivityForResult(this.intent, this.requestCode);
        }
    }
}
