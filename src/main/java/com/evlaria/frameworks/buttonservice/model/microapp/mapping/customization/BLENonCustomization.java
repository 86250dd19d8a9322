/*
 * Placeholder customization with type 0 that has no device frame and a fixed hash suffix ":non".
 */
package com.evlaria.frameworks.buttonservice.model.microapp.mapping.customization;

import android.os.Parcel;

import com.solrerio.blesdk.model.microapp.customization.MicroAppCustomization;

public final class BLENonCustomization extends BLECustomization {
    public BLENonCustomization() {
        super(0);
    }

    public MicroAppCustomization getCustomizationFrame() {
        // Callers get no frame for this type, so they must handle null.
        return null;
    }

    public String getHash() {
        StringBuilder sb = new StringBuilder();
        sb.append(((BLECustomization) this).getType());
        sb.append(":non");
        return sb.toString();
    }

    public BLENonCustomization(Parcel parcel) {
        // Only the base fields are parceled here, since this class adds none.
        super(parcel);
    }
}
