/*
 * Click handler for a permission rationale dialog, holding a host taken from the dialog fragment.
 * On the positive button it tells the rationale callbacks the rationale was accepted and asks the
 * host for the permissions directly through PermissionHelper. On any other button it reports the
 * rationale as denied, then calls onPermissionsDenied on the permission callbacks with the request
 * code and the permission list.
 */
package com.solrerio;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import java.util.Arrays;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.RationaleDialogFragment;
import pub.devrel.easypermissions.RationaleDialogFragmentCompat;
import pub.devrel.easypermissions.helper.PermissionHelper;

public class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Must be an Activity or a Fragment, because onClick throws a RuntimeException for anything
     * else, including null.
     */
    public Object host;
    public PermissionRationale request;
    public EasyPermissions.PermissionCallbacks grantedCallback;
    public EasyPermissions.RationaleCallbacks deniedCallback;

    public PermissionDialogClickListener(RationaleDialogFragment fragment, PermissionRationale request, EasyPermissions.PermissionCallbacks grantedCallback, EasyPermissions.RationaleCallbacks deniedCallback) {
        this.host = ((DialogFragment) fragment).getActivity();
        this.request = request;
        this.grantedCallback = grantedCallback;
        this.deniedCallback = deniedCallback;
    }

    public PermissionDialogClickListener(RationaleDialogFragmentCompat fragment, PermissionRationale request, EasyPermissions.PermissionCallbacks grantedCallback, EasyPermissions.RationaleCallbacks deniedCallback) {
        // A nested fragment hands the request to its parent, otherwise to the hosting activity
        this.host = ((Fragment) fragment).getParentFragment() != null ?
                ((Fragment) fragment).getParentFragment() : ((Fragment) fragment).getActivity();
        this.request = request;
        this.grantedCallback = grantedCallback;
        this.deniedCallback = deniedCallback;
    }

    /**
     * Does nothing when no permission callbacks were supplied; otherwise it passes the permissions
     * as a fixed-size list view from Arrays.asList.
     */
    public final void notifyPermissionsGranted() {
        if (grantedCallback != null) {
            grantedCallback.onPermissionsDenied(request.requestCode, Arrays.asList(request.permissions));
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Read before the branch because both branches report the same request code.
        int requestCode = request.requestCode;
        // -1 is the positive button
        if (i == -1) {
            String[] permissions = request.permissions;
            if (deniedCallback != null) {
                deniedCallback.onRationaleAccepted(requestCode);
            }

            // The host's runtime type decides which PermissionHelper factory issues the request.
            if (host instanceof Fragment) {
                PermissionHelper.newInstance((Fragment) host).directRequestPermissions(requestCode, permissions);
            } else if (host instanceof Activity){
                PermissionHelper.newInstance((Activity) host).directRequestPermissions(requestCode, permissions);
            } else {
                throw new RuntimeException("Host must be an Activity or Fragment!");
            }
        } else {
            if (deniedCallback != null) {
                deniedCallback.onRationaleDenied(requestCode);
            }

            notifyPermissionsGranted();
        }
    }
}
