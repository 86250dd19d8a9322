package com.solrerio;

import com.google.android.gms.common.data.DataHolder;

/** A Wearable data item read from a row of a DataHolder; assetCount of the following rows hold its assets. */
public final class DataItemRow extends DataHolderRow implements WearableDataItem {
    public final int assetCount;

    public DataItemRow(DataHolder dataHolder, int row, int assetCount) {
        super(dataHolder, row);
        this.assetCount = assetCount;
    }
}
