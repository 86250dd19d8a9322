/*
 * Reads one data event from a row of a Play services DataHolder. The event type comes from the
 * row's event_type column, and the data item is a DataItemRow view over the same holder, row and
 * index. toString renders both parts.
 */
package com.solrerio;

import com.google.android.gms.common.data.DataHolder;

public final class DataEventRef extends DataHolderRow implements WearableDataEvent {
    public final int index;

    public DataEventRef(DataHolder dataHolder, int row, int index) {
        super(dataHolder, row);
        this.index = index;
    }

    @Override // java.lang.Object
    public final String toString() {
        String str;
        // Type 1 maps to changed, 2 to deleted, and any other value to unknown.
        if (getEventType() == 1) {
            str = "changed";
        } else if (getEventType() == 2) {
            str = "deleted";
        } else {
            str = "unknown";
        }
        String valueOf = String.valueOf(getDataItem());
        // The fixed text is 19 + 11 + 2 = 32 characters, so adding both parts' lengths sizes the
        // builder exactly and it never grows.
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 32 + String.valueOf(valueOf).length());
        sb.append("DataEventRef{ type=");
        sb.append(str);
        sb.append(", dataitem=");
        sb.append(valueOf);
        sb.append(" }");
        return sb.toString();
    }

    @Override // com.solrerio.WearableDataEvent
    public final WearableDataItem getDataItem() {
        return new DataItemRow(this.dataHolder, this.rowIndex, this.index);
    }

    @Override // com.solrerio.WearableDataEvent
    public final int getEventType() {
        return getInteger("event_type");
    }
}
