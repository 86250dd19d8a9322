/*
 * Cursor-like view of one DataHolder row. It stores the row index and the data window index for
 * that row, and each typed getter passes the column name and both indexes to the holder. The
 * constructor calls moveToPosition, so an out-of-range position fails at creation and a built row
 * always points at a valid index. Two rows are equal only when their row index and window index
 * match and they share the same holder instance.
 */
package com.solrerio;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.Preconditions;

public class DataHolderRow {
    public final DataHolder dataHolder;
    public int dataOffset;
    public int rowIndex;

    public DataHolderRow(DataHolder dataHolder, int position) {
        Preconditions.checkNotNull(dataHolder);
        this.dataHolder = dataHolder;
        moveToPosition(position);
    }

    public final void moveToPosition(int position) {
        boolean inRange = true;
        // The valid range is 0 to getCount() minus 1; for a holder of 5 rows, position 5 or -1
        // makes checkArgument throw IllegalArgumentException.
        if (position < 0 || position >= this.dataHolder.getCount()) {
            inRange = false;
        }
        Preconditions.checkArgument(inRange);
        this.rowIndex = position;
        this.dataOffset = this.dataHolder.getWindowIndex(this.rowIndex);
    }

    public byte[] getBlob(String column) {
        return this.dataHolder.getByteArray(column, this.rowIndex, this.dataOffset);
    }

    public int getInteger(String column) {
        return this.dataHolder.getInteger(column, this.rowIndex, this.dataOffset);
    }

    public String getString(String column) {
        return this.dataHolder.getString(column, this.rowIndex, this.dataOffset);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DataHolderRow) {
            DataHolderRow other = (DataHolderRow) obj;
            if (Objects.equal(Integer.valueOf(other.rowIndex), Integer.valueOf(this.rowIndex)) && Objects.equal(Integer.valueOf(other.dataOffset), Integer.valueOf(this.dataOffset)) && other.dataHolder == this.dataHolder) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hashObjects(Integer.valueOf(this.rowIndex), Integer.valueOf(this.dataOffset), this.dataHolder);
    }
}
