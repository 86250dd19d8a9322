package com.solrerio;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** One slot of a SparseObjectArray: the raw bytes of the fields stored under one field number. */
public final class SparseEntry implements Cloneable {
    public List<byte[]> data = new ArrayList<>();

    public SparseEntry() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SparseEntry)) {
            return false;
        }
        List<byte[]> other = ((SparseEntry) obj).data;
        if (this.data.size() != other.size()) {
            return false;
        }
        for (int i = 0; i < this.data.size(); i++) {
            if (!Arrays.equals(this.data.get(i), other.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        for (byte[] bytes : this.data) {
            result = (result * 31) + Arrays.hashCode(bytes);
        }
        return result;
    }

    /** Deep copy: the clone shares no byte arrays with this entry. */
    @Override
    public Object clone() {
        SparseEntry copy = new SparseEntry();
        for (byte[] bytes : this.data) {
            copy.data.add(bytes.clone());
        }
        return copy;
    }
}
