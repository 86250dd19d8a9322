/*
 * Resolution step that uses the stored activity to launch the stored intent for a result under the
 * given request code.
 */
package com.solrerio;

import android.app.Activity;
import android.content.Intent;

public final class StartActivityCommand extends RedirectDialogListener {
    public final Activity activity;
    public final Intent intent;
    public final int requestCode;

    public StartActivityCommand(Intent intent2, Activity activity2, int i) {
        this.intent = intent2;
        this.activity = activity2;
        this.requestCode = i;
    }

    @Override
    public final void startResolution() {
        Intent intent2 = this.intent;
        // If the intent is null, startResolution does nothing and never touches the activity.
        if (intent2 != null) {
            this.activity.startActivityForResult(intent2, this.requestCode);
        }
    }
}
