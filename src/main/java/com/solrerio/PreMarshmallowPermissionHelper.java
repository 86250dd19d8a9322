/*
 * Permission helper for an Activity or Fragment host on platform levels where runtime permission
 * requests are not expected. It can resolve a Context and always reports that no rationale is
 * needed. Requesting permissions or showing a rationale throws IllegalStateException instead.
 */
package com.solrerio;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import pub.devrel.easypermissions.helper.PermissionHelper;

public class PreMarshmallowPermissionHelper<T> extends PermissionHelper<T> {
    public PreMarshmallowPermissionHelper(T host) {
        super(host);
    }

    @Override
    public Context getContext() {
        // An Activity is itself a Context, and a Fragment yields its own, which is null while it
        // is not attached. Any other host type throws.
        if (getHost() instanceof Activity) {
            return (Context) getHost();
        }
        if (getHost() instanceof Fragment) {
            return ((Fragment) getHost()).getContext();
        }
        throw new IllegalStateException("Unknown host: " + getHost());
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return false;
    }

    @Override
    public void directRequestPermissions(int requestCode, String... permissions) {
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    @Override
    public void showRequestPermissionRationale(String rationale, String positiveButton, String negativeButton, int theme, int requestCode, String... permissions) {
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }
}
