/*
 * Rejects a null Delegate at construction but keeps no reference to it.
 */
package com.solrerio;

import com.google.android.gms.common.internal.Preconditions;

public class DelegateHolder {
    public DelegateHolder(Delegate delegate) {
        Preconditions.checkNotNull(delegate, "delegate");
    }
}
