// Stands in for the fitness SDK's DataPoint (play-services-fitness is not served by any registry):
// the values of a data set's fields over one interval of time.
package com.google.android.gms.fitness.data;

import com.solrerio.DataPointCreatorHolder;
import com.solrerio.DataSetBuilderHolder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataSetBuilderHolder dataSource;
    private final Map<DataPointCreatorHolder, Value> values = new LinkedHashMap<>();
    private long startNanos;
    private long endNanos;

    DataPoint(DataSetBuilderHolder dataSource) {
        this.dataSource = dataSource;
        for (DataPointCreatorHolder field : dataSource.getDataType().getFields()) {
            values.put(field, new Value(field.getFormat()));
        }
    }

    public DataSetBuilderHolder getDataSource() {
        return dataSource;
    }

    /** Sets the interval the values cover. */
    public DataPoint a(long start, long end, TimeUnit unit) {
        this.startNanos = unit.toNanos(start);
        this.endNanos = unit.toNanos(end);
        return this;
    }

    /** The value of a field of this point's data type. */
    public Value a(DataPointCreatorHolder field) {
        Value value = values.get(field);
        if (value == null) {
            throw new IllegalArgumentException(field + " is not a field of " + dataSource.getDataType().getName());
        }
        return value;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endNanos, TimeUnit.NANOSECONDS);
    }

    public Map<DataPointCreatorHolder, Value> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return "DataPoint{" + values + " @[" + startNanos + ", " + endNanos + "]}";
    }
}
