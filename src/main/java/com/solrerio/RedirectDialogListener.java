/*
 * A dialog click listener that starts a resolution intent and then always dismisses the dialog.
 * Each factory method picks the target that starts the intent, which is an Activity, a Fragment or
 * a LifecycleHost, and passes on the intent and request code.
 */
package com.solrerio;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

public abstract class RedirectDialogListener implements DialogInterface.OnClickListener {

    public static RedirectDialogListener createForActivity(Activity activity, Intent intent, int requestCode) {
        return new StartActivityCommand(intent, activity, requestCode);
    }

    public static RedirectDialogListener createForFragment(Fragment fragment, Intent intent, int requestCode) {
        return new FragmentIntentStarter(intent, fragment, requestCode);
    }

    public static RedirectDialogListener createForApi(LifecycleHost client, Intent intent, int requestCode) {
        return new ApiIntentStarter(intent, client, requestCode);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            startResolution();
        } catch (ActivityNotFoundException e) {
            Log.e("DialogRedirect", "Failed to start resolution intent", e);
        } finally {
            // The dialog is dismissed whether or not the start succeeded.
            dialog.dismiss();
        }
    }

    public abstract void startResolution();
}
