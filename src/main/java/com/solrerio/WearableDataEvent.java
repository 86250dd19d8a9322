package com.solrerio;

/** A change to a Wearable data item: the item and whether it changed (1) or was deleted (2). */
public interface WearableDataEvent {
    WearableDataItem getDataItem();

    int getEventType();
}
