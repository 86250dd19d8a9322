/*
 * Wraps a non-null Activity and lets callers check whether it is a plain Activity or a
 * FragmentActivity before casting to it.
 */
package com.solrerio;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.common.internal.Preconditions;

public class ActivityHost {
    public final Object host;

    public ActivityHost(Activity activity) {
        Preconditions.checkNotNull(activity, "Activity must not be null");
        this.host = activity;
    }

    public Activity getActivity() {
        return (Activity) this.host;
    }

    /**
     * Throws ClassCastException unless isFragmentActivity returns true, so check that first.
     */
    public FragmentActivity getFragmentActivity() {
        return (FragmentActivity) this.host;
    }

    public boolean isFragmentActivity() {
        return this.host instanceof FragmentActivity;
    }

    public final boolean isActivityHost() {
        return this.host instanceof Activity;
    }
}
