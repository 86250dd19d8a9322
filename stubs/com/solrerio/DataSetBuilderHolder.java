// Stands in for the fitness SDK's DataSource (com.google.android.gms.fitness.data.DataSource; the
// SDK is not served by any registry): where a data set comes from — its app, data type, name,
// kind (0 raw, 1 derived) and device.
package com.solrerio;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataType;

public final class DataSetBuilderHolder implements Parcelable {
    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    public static final Parcelable.Creator<DataSetBuilderHolder> CREATOR = new Parcelable.Creator<DataSetBuilderHolder>() {
        @Override
        public DataSetBuilderHolder createFromParcel(Parcel parcel) {
            ClassLoader loader = DataSetBuilderHolder.class.getClassLoader();
            Builder builder = new Builder();
            builder.packageName = parcel.readString();
            builder.dataType = parcel.readParcelable(loader);
            builder.name = parcel.readString();
            builder.type = parcel.readInt();
            builder.device = parcel.readParcelable(loader);
            return builder.build();
        }

        @Override
        public DataSetBuilderHolder[] newArray(int size) {
            return new DataSetBuilderHolder[size];
        }
    };

    private final String packageName;
    private final DataType dataType;
    private final String name;
    private final int type;
    private final DeviceInfo device;

    private DataSetBuilderHolder(Builder builder) {
        this.packageName = builder.packageName;
        this.dataType = builder.dataType;
        this.name = builder.name;
        this.type = builder.type;
        this.device = builder.device;
    }

    public String getAppPackageName() {
        return packageName;
    }

    public DataType getDataType() {
        return dataType;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public DeviceInfo getDevice() {
        return device;
    }

    /** Names the source uniquely: kind, data type, app, device and name. */
    public String getStreamIdentifier() {
        // With no app context set, packageName is null and the identifier carries a ":null" app
        // part, where the SDK's DataSource leaves the app part out.
        return (type == TYPE_RAW ? "raw" : "derived") + ":" + dataType.getName() + ":" + packageName
                + (device == null ? "" : ":" + device.getManufacturer() + ":" + device.getModel() + ":" + device.getUid())
                + (name == null ? "" : ":" + name);
    }

    @Override
    public String toString() {
        return "DataSource{" + getStreamIdentifier() + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(packageName);
        parcel.writeParcelable(dataType, flags);
        parcel.writeString(name);
        parcel.writeInt(type);
        parcel.writeParcelable(device, flags);
    }

    public static final class Builder {
        private String packageName;
        private DataType dataType;
        private String name;
        private int type = -1;
        private DeviceInfo device;

        public Builder setAppContext(Context context) {
            this.packageName = context.getPackageName();
            return this;
        }

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setDevice(DeviceInfo device) {
            this.device = device;
            return this;
        }

        public DataSetBuilderHolder build() {
            if (dataType == null) {
                throw new IllegalStateException("Must set data type");
            }
            if (type < 0) {
                throw new IllegalStateException("Must set data source type");
            }
            return new DataSetBuilderHolder(this);
        }
    }
}
