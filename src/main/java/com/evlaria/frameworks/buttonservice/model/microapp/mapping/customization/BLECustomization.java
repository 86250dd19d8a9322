package com.evlaria.frameworks.buttonservice.model.microapp.mapping.customization;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.model.microapp.customization.MicroAppCustomization;

/**
 * What a micro app on a button is set up with. The type tells the kind (0 none, 1 goal tracking):
 * it is the first value in a Parcel and the "type" field that BLECustomizationDeserializer reads.
 */
public abstract class BLECustomization implements Parcelable {
    public static final Creator<BLECustomization> CREATOR = new Creator<BLECustomization>() {
        @Override
        public BLECustomization createFromParcel(Parcel in) {
            int position = in.dataPosition();
            int type = in.readInt();
            in.setDataPosition(position);
            return type == 1 ? new BLEGoalTrackingCustomization(in) : new BLENonCustomization(in);
        }

        @Override
        public BLECustomization[] newArray(int size) {
            return new BLECustomization[size];
        }
    };

    public int type;

    public BLECustomization(int type) {
        this.type = type;
    }

    public BLECustomization(Parcel in) {
        this.type = in.readInt();
    }

    public final int getType() {
        return this.type;
    }

    public abstract MicroAppCustomization getCustomizationFrame();

    public abstract String getHash();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.type);
    }
}
