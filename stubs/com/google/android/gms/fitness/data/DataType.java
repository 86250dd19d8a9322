// Stands in for the fitness SDK's DataType (play-services-fitness is not served by any registry):
// a kind of fitness data by name, with the fields each of its points holds. The constants are the
// kinds the app writes: i step count, n activity segment, p calories, v heart rate, y distance.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.solrerio.DataPointCreatorHolder;
import com.solrerio.DataTypeCreator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DataType implements Parcelable {
    public static final Parcelable.Creator<DataType> CREATOR = new DataTypeCreator();

    private static final String ACTIVITY_READ = "https://www.googleapis.com/auth/fitness.activity.read";
    private static final String ACTIVITY_WRITE = "https://www.googleapis.com/auth/fitness.activity.write";
    private static final String BODY_READ = "https://www.googleapis.com/auth/fitness.body.read";
    private static final String BODY_WRITE = "https://www.googleapis.com/auth/fitness.body.write";
    private static final String LOCATION_READ = "https://www.googleapis.com/auth/fitness.location.read";
    private static final String LOCATION_WRITE = "https://www.googleapis.com/auth/fitness.location.write";

    /** Steps taken since the last reading. */
    public static final DataType i = new DataType("com.google.step_count.delta",
            Collections.singletonList(DataPointCreatorHolder.STEPS), ACTIVITY_READ, ACTIVITY_WRITE);
    /** A stretch of time spent in one activity. */
    public static final DataType n = new DataType("com.google.activity.segment",
            Collections.singletonList(DataPointCreatorHolder.ACTIVITY), ACTIVITY_READ, ACTIVITY_WRITE);
    /** Calories burnt in an interval. */
    public static final DataType p = new DataType("com.google.calories.expended",
            Collections.singletonList(DataPointCreatorHolder.CALORIES), ACTIVITY_READ, ACTIVITY_WRITE);
    /** Heart rate in beats per minute. */
    public static final DataType v = new DataType("com.google.heart_rate.bpm",
            Collections.singletonList(DataPointCreatorHolder.HEART_RATE), BODY_READ, BODY_WRITE);
    /** Distance covered since the last reading, in metres. */
    public static final DataType y = new DataType("com.google.distance.delta",
            Collections.singletonList(DataPointCreatorHolder.DISTANCE), LOCATION_READ, LOCATION_WRITE);

    private final String name;
    private final List<DataPointCreatorHolder> fields;
    private final String readScope;
    private final String writeScope;

    public DataType(String name, List<DataPointCreatorHolder> fields, String readScope, String writeScope) {
        this.name = name;
        this.fields = fields == null ? Collections.<DataPointCreatorHolder>emptyList() : Collections.unmodifiableList(fields);
        this.readScope = readScope;
        this.writeScope = writeScope;
    }

    public String getName() {
        return name;
    }

    public List<DataPointCreatorHolder> getFields() {
        return fields;
    }

    /** The OAuth scope that reads this kind of data. */
    public String D() {
        return readScope;
    }

    /** The OAuth scope that writes this kind of data. */
    public String E() {
        return writeScope;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataType && name.equals(((DataType) o).name) && fields.equals(((DataType) o).fields);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return String.format("DataType{%s%s}", name, Arrays.toString(fields.toArray()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Written as a safe parcel with fields 1 to 4, as DataTypeCreator reads it. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, name, false);
        SafeParcelWriter.writeTypedList(parcel, 2, fields, false);
        SafeParcelWriter.writeString(parcel, 3, readScope, false);
        SafeParcelWriter.writeString(parcel, 4, writeScope, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
