/*
 * Adapts a Fragment host to BaseRationaleRequester by forwarding permission requests, rationale
 * checks and fragment-manager lookups to that fragment.
 */
package com.solrerio;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentPermissionRequester extends BaseRationaleRequester<Fragment> {
    public FragmentPermissionRequester(Fragment fragment) {
        super(fragment);
    }

    @Override // com.solrerio.BaseRationaleRequester
    public Context getContext() {
        // Returns the hosting activity, which is null while the fragment is not attached.
        return getHost().getActivity();
    }

    @Override // com.solrerio.BaseRationaleRequester
    public void directRequestPermissions(int i, String... permissions) {
        // The fragment receives the result callback for this request code.
        getHost().requestPermissions(permissions, i);
    }

    @Override // com.solrerio.BaseRationaleRequester
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return getHost().shouldShowRequestPermissionRationale(permission);
    }

    @Override // com.solrerio.BaseRationaleRequester
    public FragmentManager getFragmentManager() {
        // Uses the child fragment manager, so fragments added through it belong to the host
        // fragment rather than to its activity.
        return getHost().getChildFragmentManager();
    }
}
