package com.solrerio;

/**
 * Parcel of a data sync event that SyncCallbackListener receives; the copies read none of its fields.
 */
public abstract class DataSync extends BaseSafeParcelable {
}
