package com.solrerio;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Base class for SafeParcelable types; describeContents always returns 0.
 */
public abstract class BaseSafeParcelable
        implements SafeParcelable {
    /**
     * Final so no subclass can report contents other than zero.
     */
    @Override
    public final int describeContents() {
        return 0;
    }
}
