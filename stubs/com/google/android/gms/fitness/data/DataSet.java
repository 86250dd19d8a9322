// Stands in for the fitness SDK's DataSet (play-services-fitness is not served by any registry):
// the data points of one data source. a(source) makes one, B() a point for it, a(point) adds a
// point whose values are all set and whose interval is valid.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.DataPointCreatorHolder;
import com.solrerio.DataSetBuilderHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Parcels here are a plain sequence of the source, the point count, and for each point its
 * nanosecond start and end followed by a set flag and then a float, string or int per field. The
 * library's DataSet is written as a safe parcel instead, so only this class reads what it writes.
 * Points read back go straight into the list without the checks that a(point) applies.
 */
public final class DataSet implements Parcelable {
    public static final Parcelable.Creator<DataSet> CREATOR = new Parcelable.Creator<DataSet>() {
        @Override
        public DataSet createFromParcel(Parcel parcel) {
            DataSet dataSet = new DataSet((DataSetBuilderHolder) parcel.readParcelable(DataSet.class.getClassLoader()));
            int count = parcel.readInt();
            for (int index = 0; index < count; index++) {
                DataPoint point = dataSet.B();
                point.a(parcel.readLong(), parcel.readLong(), TimeUnit.NANOSECONDS);
                for (DataPointCreatorHolder field : dataSet.getDataType().getFields()) {
                    Value value = point.a(field);
                    if (parcel.readInt() == 0) {
                        continue;
                    }
                    if (field.getFormat() == DataPointCreatorHolder.FORMAT_FLOAT) {
                        value.a(parcel.readFloat());
                    } else if (field.getFormat() == DataPointCreatorHolder.FORMAT_STRING) {
                        value.e(parcel.readString());
                    } else {
                        value.d(parcel.readInt());
                    }
                }
                dataSet.points.add(point);
            }
            return dataSet;
        }

        @Override
        public DataSet[] newArray(int size) {
            return new DataSet[size];
        }
    };

    private final DataSetBuilderHolder dataSource;
    private final List<DataPoint> points = new ArrayList<>();

    private DataSet(DataSetBuilderHolder dataSource) {
        if (dataSource == null) {
            throw new NullPointerException("DataSource should be specified");
        }
        this.dataSource = dataSource;
    }

    /** An empty data set for the source. */
    public static DataSet a(DataSetBuilderHolder dataSource) {
        return new DataSet(dataSource);
    }

    /** A new point for this set's source; it is not added until a(point). */
    public DataPoint B() {
        return new DataPoint(dataSource);
    }

    /** Adds a point of this set's source whose values are set and whose interval is valid. */
    public void a(DataPoint point) {
        if (!point.getDataSource().getStreamIdentifier().equals(dataSource.getStreamIdentifier())) {
            throw new IllegalArgumentException("Data point does not belong to this data set's source");
        }
        long start = point.getStartTime(TimeUnit.NANOSECONDS);
        long end = point.getEndTime(TimeUnit.NANOSECONDS);
        if (start <= 0 || end < start) {
            throw new IllegalArgumentException("Data point has an invalid time interval: " + point);
        }
        for (Map.Entry<DataPointCreatorHolder, Value> entry : point.getValues().entrySet()) {
            if (!entry.getValue().isSet()) {
                throw new IllegalArgumentException("Data point has no value for " + entry.getKey());
            }
        }
        points.add(point);
    }

    public DataSetBuilderHolder getDataSource() {
        return dataSource;
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public List<DataPoint> getDataPoints() {
        return Collections.unmodifiableList(points);
    }

    public boolean isEmpty() {
        return points.isEmpty();
    }

    @Override
    public String toString() {
        return "DataSet{" + dataSource + ", " + points.size() + " points}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(dataSource, flags);
        parcel.writeInt(points.size());
        for (DataPoint point : points) {
            parcel.writeLong(point.getStartTime(TimeUnit.NANOSECONDS));
            parcel.writeLong(point.getEndTime(TimeUnit.NANOSECONDS));
            for (DataPointCreatorHolder field : getDataType().getFields()) {
                Value value = point.a(field);
                parcel.writeInt(value.isSet() ? 1 : 0);
                if (!value.isSet()) {
                    continue;
                }
                if (field.getFormat() == DataPointCreatorHolder.FORMAT_FLOAT) {
                    parcel.writeFloat(value.asFloat());
                } else if (field.getFormat() == DataPointCreatorHolder.FORMAT_STRING) {
                    parcel.writeString(value.asString());
                } else {
                    parcel.writeInt(value.asInt());
                }
            }
        }
    }
}
