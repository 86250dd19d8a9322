/*
 * Converts SleepDistribution objects to and from JSON strings, returning null instead of throwing.
 * fromJson parses with Gson, using the type from SleepDistributionTypeToken. toJson delegates to
 * JsonSettingsHelper.
 */
package com.solrerio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.data.model.room.sleep.SleepDistribution;

import java.lang.reflect.Type;
import kotlin.Unit;

public final class SleepDistributionConverter {
    public final SleepDistribution fromJson(String str) {
        // Null and empty strings both return null without reaching Gson.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        Type type = new SleepDistributionTypeToken().getType();
        try {
            return (SleepDistribution) new Gson().fromJson(str, type);
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            e.printStackTrace();
            local.e("SleepDistributionConverter", String.valueOf(Unit.INSTANCE));
            return null;
        }
    }

    public final String toJson(SleepDistribution sleepDistribution) {
        if (sleepDistribution == null) {
            return null;
        }
        try {
            return JsonSettingsHelper.INSTANCE.toJson(sleepDistribution);
        } catch (Exception e) {
            return null;
        }
    }
}
