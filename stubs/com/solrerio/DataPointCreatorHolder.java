// Stands in for the fitness SDK's Field (com.google.android.gms.fitness.data.Field; the SDK is not
// served by any registry): a named value of a data point, held as an int, a float or a string.
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a field name with a format code (1 int, 2 float, 3 string). It parcels as the name and
 * then the format, equality needs both to match, the hash uses the name alone, and toString adds
 * an (i), (f) or (s) suffix.
 */
public final class DataPointCreatorHolder implements Parcelable {
    public static final int FORMAT_INT32 = 1;
    public static final int FORMAT_FLOAT = 2;
    public static final int FORMAT_STRING = 3;

    public static final DataPointCreatorHolder ACTIVITY = new DataPointCreatorHolder("activity", FORMAT_INT32);
    public static final DataPointCreatorHolder CALORIES = new DataPointCreatorHolder("calories", FORMAT_FLOAT);
    public static final DataPointCreatorHolder DISTANCE = new DataPointCreatorHolder("distance", FORMAT_FLOAT);
    public static final DataPointCreatorHolder HEART_RATE = new DataPointCreatorHolder("bpm", FORMAT_FLOAT);
    public static final DataPointCreatorHolder STEPS = new DataPointCreatorHolder("steps", FORMAT_INT32);

    public static final Parcelable.Creator<DataPointCreatorHolder> CREATOR = new Parcelable.Creator<DataPointCreatorHolder>() {
        @Override
        public DataPointCreatorHolder createFromParcel(Parcel parcel) {
            return new DataPointCreatorHolder(parcel.readString(), parcel.readInt());
        }

        @Override
        public DataPointCreatorHolder[] newArray(int size) {
            return new DataPointCreatorHolder[size];
        }
    };

    private final String name;
    private final int format;

    public DataPointCreatorHolder(String name, int format) {
        this.name = name;
        this.format = format;
    }

    public String getName() {
        return name;
    }

    public int getFormat() {
        return format;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataPointCreatorHolder && name.equals(((DataPointCreatorHolder) o).name)
                && format == ((DataPointCreatorHolder) o).format;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name + (format == FORMAT_FLOAT ? "(f)" : format == FORMAT_STRING ? "(s)" : "(i)");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeInt(format);
    }
}
