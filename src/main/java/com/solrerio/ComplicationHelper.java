/*
 * Maps complication id strings to a display title, the Android permission names they need, and
 * membership in two fixed id lists. isPermissionGrantedForComplication ties these together. It
 * takes the list from getRequiredPermissions and checks each name against the granted names
 * returned by PermissionUtils. Unknown ids get neutral results: an empty title, an empty
 * permission list, false from both list lookups, and therefore true from the grant check.
 */
package com.solrerio;

import android.os.Build;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ComplicationHelper {
    /**
     * Shared single instance. The class keeps no per-instance state, so every method behaves the
     * same through it.
     */
    public static final ComplicationHelper instance = new ComplicationHelper();
    /**
     * Ids for which requiresLocationPermission answers true. "commute-time" is also in
     * simpleComplicationIds, so the two lists overlap.
     */
    public static final ArrayList<String> locationComplicationIds = CollectionsKt.arrayListOf("commute-time", "weather", "chance-of-rain");
    public static final ArrayList<String> simpleComplicationIds = CollectionsKt.arrayListOf("commute-time", "second-timezone");

    public final String getComplicationTitle(String str) {
        Intrinsics.checkParameterIsNotNull(str, "complicationId");
        // Hash values only pre-select a branch. Each one is paired with an equals check, so an id
        // whose hash collides still falls through to the empty title.
        int hashCode = str.hashCode();
        if (hashCode != -829740640) {
            if (hashCode == 134170930 && str.equals("second-timezone")) {
                String title = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820822);
                Intrinsics.checkExpressionValueIsNotNull((Object) title, "LanguageHelper.getString\u2026tCity_Title__ChooseACity)");
                return title;
            }
        } else if (str.equals("commute-time")) {
            String title2 = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820660);
            Intrinsics.checkExpressionValueIsNotNull((Object) title2, "LanguageHelper.getString\u2026Time_CTA__SetDestination)");
            return title2;
        }
        // Every other id, "weather" included, gets the empty string rather than null.
        return "";
    }

    public final List<String> getRequiredPermissions(String str) {
        Intrinsics.checkParameterIsNotNull(str, "complicationId");
        // Three ids ("weather", "chance-of-rain", "commute-time") need location access. Every
        // branch builds a fresh list, so callers may modify the result.
        int hashCode = str.hashCode();
        if (hashCode != -829740640) {
            if (hashCode != -48173007) {
                if (hashCode == 1223440372 && str.equals("weather")) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    ILocalFLogger local = FLogger.INSTANCE.getLocal();
                    local.d("ComplicationHelper", "android.os.Build.VERSION.SDK_INT=" + sdkInt);
                    // Q is API level 29, and from that level on background location is added.
                    // Example: "weather" gives two names on API 28 and three on API 29.
                    if (sdkInt >= Build.VERSION_CODES.Q) {
                        return CollectionsKt.arrayListOf("ACCESS_FINE_LOCATION", "LOCATION_SERVICE", "ACCESS_BACKGROUND_LOCATION");
                    }
                    return CollectionsKt.arrayListOf("ACCESS_FINE_LOCATION", "LOCATION_SERVICE");
                }
            } else if (str.equals("chance-of-rain")) {
                int sdkInt2 = Build.VERSION.SDK_INT;
                ILocalFLogger local2 = FLogger.INSTANCE.getLocal();
                local2.d("ComplicationHelper", "android.os.Build.VERSION.SDK_INT=" + sdkInt2);
                if (sdkInt2 >= Build.VERSION_CODES.Q) {
                    return CollectionsKt.arrayListOf("ACCESS_FINE_LOCATION", "LOCATION_SERVICE", "ACCESS_BACKGROUND_LOCATION");
                }
                return CollectionsKt.arrayListOf("ACCESS_FINE_LOCATION", "LOCATION_SERVICE");
            }
        } else if (str.equals("commute-time")) {
            int sdkInt3 = Build.VERSION.SDK_INT;
            ILocalFLogger local3 = FLogger.INSTANCE.getLocal();
            local3.d("ComplicationHelper", "android.os.Build.VERSION.SDK_INT=" + sdkInt3);
            if (sdkInt3 >= Build.VERSION_CODES.Q) {
                return CollectionsKt.arrayListOf("ACCESS_FINE_LOCATION", "LOCATION_SERVICE", "ACCESS_BACKGROUND_LOCATION");
            }
            return CollectionsKt.arrayListOf("ACCESS_FINE_LOCATION", "LOCATION_SERVICE");
        }
        // An id without location needs gets an empty list, which makes
        // isPermissionGrantedForComplication return true for it.
        return new ArrayList<>();
    }

    public final boolean requiresLocationPermission(String str) {
        Intrinsics.checkParameterIsNotNull(str, "complicationId");
        return locationComplicationIds.contains(str);
    }

    public final boolean isSimpleComplication(String str) {
        Intrinsics.checkParameterIsNotNull(str, "complicationId");
        return simpleComplicationIds.contains(str);
    }

    public final boolean isPermissionGrantedForComplication(String str) {
        Intrinsics.checkParameterIsNotNull(str, "complicationId");
        List<String> requiredPermissions = getRequiredPermissions(str);
        String[] grantedPermissions = PermissionUtils.instance.getGrantedPermissions();
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        local.d("ComplicationHelper", "isPermissionGrantedForComplication " + str + " granted=" + grantedPermissions + " required=" + requiredPermissions);
        // Returns false at the first required name that is missing from the granted array.
        // Example: on API 29, "weather" needs three names; if only the first two are granted, the
        // third fails and the result is false.
        for (String permission : requiredPermissions) {
            if (!kotlin.collections.ArraysKt.contains(grantedPermissions, permission)) {
                return false;
            }
        }
        return true;
    }
}
