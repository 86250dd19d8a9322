/*
 * Describes a micro app on a button and converts it to the SDK's mapping form. In a Parcel it
 * follows BLEMapping's layout (type, then time) and adds the gesture name, app id, declaration
 * files and customization, whose CREATOR picks the subclass by its leading type. getHash gives the
 * content key that BLEMapping.isMappingTheSame sorts and compares. The static helpers filter,
 * widen and convert lists.
 */
package com.evlaria.frameworks.buttonservice.model.microapp.mapping;

import android.os.Parcel;
import android.util.Base64;

import com.evlaria.frameworks.buttonservice.model.microapp.mapping.customization.BLECustomization;
import com.evlaria.frameworks.buttonservice.model.microapp.mapping.customization.BLENonCustomization;
import com.evlaria.frameworks.common.enums.Gesture;
import com.solrerio.blesdk.model.microapp.declaration.MicroAppDeclaration;
import com.solrerio.blesdk.model.microapp.enumerate.MicroAppButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A micro app put on one button: the button's gesture, the app id, the app's declaration files
 * (Base64 text, as the server sends them) and its customization.
 */
public class MicroAppMapping extends BLEMapping {
    public Gesture gesture;
    public String appId;
    public String[] declarationFiles;
    public BLECustomization customization;

    public MicroAppMapping(Gesture gesture, String appId, String[] declarationFiles, BLECustomization customization, long updatedAt) {
        super(TYPE_MICRO_APP, updatedAt);
        this.gesture = gesture;
        this.appId = appId;
        this.declarationFiles = declarationFiles;
        this.customization = customization;
    }

    public MicroAppMapping(Parcel in) {
        super(in);
        // Expects a non-null name. Gesture.valueOf throws on null or an unknown name, and
        // writeToParcel calls gesture.name(), so a mapping without a gesture cannot pass through a
        // Parcel.
        this.gesture = Gesture.valueOf(in.readString());
        this.appId = in.readString();
        this.declarationFiles = in.createStringArray();
        this.customization = in.readParcelable(BLECustomization.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(gesture.name());
        parcel.writeString(appId);
        parcel.writeStringArray(declarationFiles);
        parcel.writeParcelable(customization, flags);
    }

    public final Gesture getGesture() {
        return gesture;
    }

    public final String getAppId() {
        return appId;
    }

    public final String[] getDeclarationFiles() {
        return declarationFiles;
    }

    public final BLECustomization getCustomization() {
        return customization;
    }

    @Override
    public String getHash() {
        String customizationHash = customization == null ? "" : customization.getHash();
        // Leaves out updatedAt, so two mappings that differ only in time hash alike. Example:
        // gesture SAM_BT1_SINGLE_PRESS, app id clock, files {a, b} and no customization give
        // SAM_BT1_SINGLE_PRESS:clock:[a, b]: with an empty last part.
        return gesture + ":" + appId + ":" + Arrays.toString(declarationFiles) + ":" + customizationHash;
    }

    /**
     * The SDK form: the button the gesture is on, and each declaration file decoded, carrying the
     * customization's frame.
     */
    public com.solrerio.blesdk.model.microapp.MicroAppMapping toSDKMapping() {
        // Without a customization the frame comes from a BLENonCustomization, so every declaration
        // still gets one.
        BLECustomization bleCustomization = customization == null ? new BLENonCustomization() : customization;
        // A null file array yields an SDK mapping with no declarations. Each file is decoded from
        // Base64, and all of them share the one frame. Base64.decode throws
        // IllegalArgumentException on text that is not valid Base64.
        MicroAppDeclaration[] declarations = new MicroAppDeclaration[declarationFiles == null ? 0 : declarationFiles.length];
        for (int i = 0; i < declarations.length; i++) {
            declarations[i] = new MicroAppDeclaration(Base64.decode(declarationFiles[i], Base64.DEFAULT), bleCustomization.getCustomizationFrame());
        }
        return new com.solrerio.blesdk.model.microapp.MicroAppMapping(toButton(gesture), declarations);
    }

    private static MicroAppButton toButton(Gesture gesture) {
        // Only the first two single presses pick TOP and MIDDLE; every other gesture lands on
        // BOTTOM. A null gesture makes the switch throw NullPointerException.
        switch (gesture) {
            case SAM_BT1_SINGLE_PRESS:
                return MicroAppButton.TOP;
            case SAM_BT2_SINGLE_PRESS:
                return MicroAppButton.MIDDLE;
            default:
                return MicroAppButton.BOTTOM;
        }
    }

    @Override
    public String toString() {
        return "MicroAppMapping{gesture=" + gesture + ", appId=" + appId + ", declarations=" + (declarationFiles == null ? 0 : declarationFiles.length)
                + ", customization=" + (customization == null ? null : customization.getHash()) + ", updatedAt=" + updatedAt + "}";
    }

    public static List<MicroAppMapping> convertToMicroAppMapping(List<? extends BLEMapping> mappings) {
        List<MicroAppMapping> result = new ArrayList<>();
        if (mappings != null) {
            for (BLEMapping mapping : mappings) {
                // Keeps only MicroAppMapping elements, in their order, and drops nulls and other
                // types; a null list gives an empty one. The elements are the same objects, not
                // copies.
                if (mapping instanceof MicroAppMapping) {
                    result.add((MicroAppMapping) mapping);
                }
            }
        }
        return result;
    }

    public static List<BLEMapping> convertToBLEMapping(List<? extends MicroAppMapping> mappings) {
        // Returns a new list, empty for null, so callers may change it without touching the input.
        return mappings == null ? new ArrayList<BLEMapping>() : new ArrayList<BLEMapping>(mappings);
    }

    public static List<com.solrerio.blesdk.model.microapp.MicroAppMapping> convertToSDKMapping(List<? extends BLEMapping> mappings) {
        List<com.solrerio.blesdk.model.microapp.MicroAppMapping> result = new ArrayList<>();
        for (MicroAppMapping mapping : convertToMicroAppMapping(mappings)) {
            result.add(mapping.toSDKMapping());
        }
        return result;
    }
}
