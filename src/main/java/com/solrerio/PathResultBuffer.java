/*
 * Wraps a DataHolder as a result buffer: its status code becomes a Status once at construction,
 * each entry is a PathItem over one row, and the primary column is named path.
 */
package com.solrerio;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public class PathResultBuffer extends DataHolderRow implements StatusResult {
    public final Status status;

    public PathResultBuffer(DataHolder dataHolder) {
        super(dataHolder);
        this.status = new Status(dataHolder.getStatusCode());
    }

    @Override
    public Status getStatus() {
        return this.status;
    }

    @Override
    public Object createEntry(int row, int count) {
        return new PathItem(this.dataHolder, row, count);
    }

    @Override
    public String getPrimaryColumn() {
        return "path";
    }
}
