package com.solrerio;

import com.google.common.base.Preconditions;
import java.util.ArrayList;

public final class MicroAppPreset {
    public boolean isDefault;
    public ArrayList<ComplicationItem> microApps;
    public String presetId;
    public String presetName;

    /**
     * All three references must be non-null and are checked before any field is set.
     */
    public MicroAppPreset(String presetId, String presetName, ArrayList<ComplicationItem> microApps, boolean isDefault) {
        Preconditions.checkNotNull(presetId, "mPresetId");
        Preconditions.checkNotNull(presetName, "mPresetName");
        Preconditions.checkNotNull(microApps, "mMicroApps");
        this.presetId = presetId;
        this.presetName = presetName;
        // The list is stored as given, not copied, so later changes by the caller show through
        // getMicroApps.
        this.microApps = microApps;
        this.isDefault = isDefault;
    }

    public final ArrayList<ComplicationItem> getMicroApps() {
        return this.microApps;
    }

    public final String getPresetId() {
        return this.presetId;
    }

    public final String getPresetName() {
        return this.presetName;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }
}
