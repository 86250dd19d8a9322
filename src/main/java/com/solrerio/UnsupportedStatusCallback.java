/*
 * A status callback in which each of the eight overridden callbacks throws
 * UnsupportedOperationException. Any value, status, capability, entry or data delivery made to it
 * therefore fails at once. All the overrides are final, so a subclass cannot change this
 * behaviour. The tag constructor ignores its argument and delegates to the no-argument one.
 */
package com.solrerio;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public class UnsupportedStatusCallback extends BaseStatusCallback {
    public UnsupportedStatusCallback() {
    }

    @Override
    public final void onValueLoaded(Status status, long j) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onValueUpdated(Status status, long j) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStatusChanged(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStatusCleared(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onCapabilitiesLoaded(Status status, Capabilities capabilities) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onCapabilitiesUpdated(Status status, Capabilities capabilities) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onEntriesLoaded(Status status, ResultEntry[] entries) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onDataLoaded(DataHolder holder) {
        throw new UnsupportedOperationException();
    }

    public UnsupportedStatusCallback(CallbackTag tag) {
        this();
    }
}
