/*
 * Process-wide holder of three providers, keyed 1, 2 and 4, that each store a MidInfo record.
 * Reads try providers in priority order and take the first record with a valid message id;
 * updateInfo reads the best record, refreshes its fields and writes it back to every provider, so
 * all stores end up with the same record.
 */
package com.solrerio;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LocationInfoManager {
    public static LocationInfoManager instance;
    public Context appContext = null;
    public Map<Integer, LocationProvider2> providers = null;

    public LocationInfoManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.providers = new HashMap(3);
        this.providers.put(1, new GpsLocationProvider(context));
        this.providers.put(2, new NetworkLocationProvider(context));
        this.providers.put(4, new PassiveLocationProvider(context));
    }

    /**
     * The first caller's context builds the instance; contexts from later calls are ignored.
     */
    public static LocationInfoManager getInstance(Context context) {
        LocationInfoManager locationInfoManager;
        synchronized (LocationInfoManager.class) {
            if (instance == null) {
                instance = new LocationInfoManager(context);
            }
            locationInfoManager = instance;
        }
        return locationInfoManager;
    }

    public final MidInfo getBestInfo() {
        return getBestInfoFrom(new ArrayList(Arrays.asList(1, 2, 4)));
    }

    public final MidInfo getBestInfoFrom(List<Integer> list) {
        LocationProvider2 locationProvider2;
        MidInfo info;
        if (list.size() >= 0) {
            for (Integer num : list) {
                // A provider is skipped if it is absent, reads null or holds an invalid message
                // id; if provider 1 reads null and provider 2 is valid, provider 2's record wins.
                if (!((locationProvider2 = this.providers.get(num)) == null || (info = locationProvider2.readInfo()) == null || !MidInfoUtils.isValidId(info.messageId))) {
                    return info;
                }
            }
        }
        // With no usable record an empty MidInfo is returned, so callers never get null.
        return new MidInfo();
    }

    public final void updateInfo(String str) {
        MidInfo bestInfo = getBestInfo();
        bestInfo.messageId = str;
        if (!MidInfoUtils.isValid(bestInfo.userId)) {
            // User id and MAC address are kept from the stored record when valid and looked up
            // only when not.
            bestInfo.userId = MidInfoUtils.getUserId(this.appContext);
        }
        if (!MidInfoUtils.isValid(bestInfo.macAddress)) {
            bestInfo.macAddress = MidInfoUtils.getMacAddress(this.appContext);
        }
        bestInfo.timestamp = System.currentTimeMillis();
        for (Map.Entry<Integer, LocationProvider2> entry : this.providers.entrySet()) {
            entry.getValue().writeInfo(bestInfo);
        }
    }
}
