/*
 * Shows a permission rationale dialog through a fragment manager that each subclass supplies, and
 * skips the request when a rationale dialog fragment is already present under the shared tag.
 */
package com.solrerio;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

import pub.devrel.easypermissions.RationaleDialogFragmentCompat;
import pub.devrel.easypermissions.helper.PermissionHelper;

public abstract class BaseRationaleRequester<T> extends PermissionHelper<T> {

    public BaseRationaleRequester(T object) {
        super(object);
    }

    @Override
    public void showRequestPermissionRationale(String rationale, String positiveButton, String negativeButton, int theme, int requestCode, String... perms) {
        FragmentManager fragmentManager = getFragmentManager();
        // The lookup and the show call use the same tag, so a request made while a rationale
        // dialog is still attached is logged and dropped rather than stacking a second dialog.
        if (fragmentManager.findFragmentByTag("RationaleDialogFragmentCompat") instanceof RationaleDialogFragmentCompat) {
            Log.d("BSPermissionsHelper", "Found existing fragment, not showing rationale.");
            return;
        }
        // showAllowingStateLoss lets the dialog be committed even after the host has saved its
        // state.
        RationaleDialogFragmentCompat.newInstance(rationale, positiveButton, negativeButton, theme, requestCode, perms).showAllowingStateLoss(fragmentManager, "RationaleDialogFragmentCompat");
    }

    public abstract FragmentManager getFragmentManager();
}
