package com.solrerio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.data.ActivityIntensities;

/**
 * Room converter of the steps per intensity, stored as JSON. The column is never null, so
 * missing or unreadable text gives all zeros.
 */
public final class ActivityIntensitiesConverter {
    public final Gson gson = new Gson();

    public final String intensitiesToString(ActivityIntensities intensities) {
        return this.gson.toJson(intensities != null ? intensities : new ActivityIntensities(0.0, 0.0, 0.0));
    }

    public final ActivityIntensities stringToIntensities(String str) {
        if (TextUtils.isEmpty(str)) {
            return new ActivityIntensities(0.0, 0.0, 0.0);
        }
        try {
            ActivityIntensities intensities = this.gson.fromJson(str, ActivityIntensities.class);
            return intensities != null ? intensities : new ActivityIntensities(0.0, 0.0, 0.0);
        } catch (Exception e) {
            FLogger.INSTANCE.getLocal().e("ActivityIntensitiesConverter", "stringToIntensities - e=" + e);
            return new ActivityIntensities(0.0, 0.0, 0.0);
        }
    }
}
