/*
 * Declares the callbacks a status request reports through: value loads and updates, status changes
 * and clears, capability loads and updates, an entry array and a DataHolder. All but onDataLoaded
 * carry the request's Status, and every one is abstract, so a concrete subclass must implement all
 * eight.
 */
package com.solrerio;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

/** Callbacks of a status request; subclasses decide what each one does. */
public abstract class BaseStatusCallback {
    public abstract void onValueLoaded(Status status, long j);

    public abstract void onValueUpdated(Status status, long j);

    public abstract void onStatusChanged(Status status);

    public abstract void onStatusCleared(Status status);

    public abstract void onCapabilitiesLoaded(Status status, Capabilities capabilities);

    public abstract void onCapabilitiesUpdated(Status status, Capabilities capabilities);

    public abstract void onEntriesLoaded(Status status, ResultEntry[] entries);

    public abstract void onDataLoaded(DataHolder holder);
}
