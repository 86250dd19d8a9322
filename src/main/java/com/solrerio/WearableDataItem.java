package com.solrerio;

/** A data item of the Wearable data layer, as a WearableDataEvent carries it. */
public interface WearableDataItem {
}
