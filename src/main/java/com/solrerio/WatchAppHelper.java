/*
 * Answers questions about watch apps keyed by the ids "weather", "music" and "commute-time". It
 * gives the localized action title and icon resource, which permissions an app needs and whether
 * all are granted, and whether an id is in the fixed settings, permission or location lists. The
 * lookups test the hash code first and confirm with equals. An unknown id gets an empty title, an
 * empty permission list or a null icon. isPermissionGranted builds on getRequiredPermissions, so
 * changing one changes the other.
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

public final class WatchAppHelper {
    /**
     * These lists back the isLocationWatchApp, isPermissionWatchApp and isSettingsWatchApp checks.
     * They are public mutable ArrayLists, so an entry added at runtime changes those answers.
     */
    public static final ArrayList<String> locationWatchApps;
    public static final WatchAppHelper instance = new WatchAppHelper();
    public static final ArrayList<String> permissionWatchApps;
    public static final ArrayList<String> settingsWatchApps;

    static {
        settingsWatchApps = CollectionsKt.arrayListOf(new String[]{"weather", "commute-time"});
        permissionWatchApps = CollectionsKt.arrayListOf(new String[]{"music", "weather", "commute-time"});
        locationWatchApps = CollectionsKt.arrayListOf(new String[]{"commute-time"});
    }

    public final String getActionTitle(String watchAppId) {
        String next;
        Intrinsics.checkParameterIsNotNull(watchAppId, "watchAppId");
        // The hash test narrows and equals confirms, so an id that merely shares a hash still
        // falls through to the empty string.
        int hashCode = watchAppId.hashCode();
        if (hashCode != -829740640) {
            if (hashCode == 1223440372 && watchAppId.equals("weather")) {
                next = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820822);
                Intrinsics.checkExpressionValueIsNotNull((Object) next, "LanguageHelper.getString\u2026tCity_Title__ChooseACity)");
                return next;
            }
        } else if (watchAppId.equals("commute-time")) {
            next = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820660);
            Intrinsics.checkExpressionValueIsNotNull((Object) next, "LanguageHelper.getString\u2026Time_CTA__SetDestination)");
            return next;
        }
        return "";
    }

    public final List<String> getRequiredPermissions(String watchAppId) {
        Intrinsics.checkParameterIsNotNull(watchAppId, "watchAppId");
        int hashCode = watchAppId.hashCode();
        // weather and commute-time leave this chain and reach the location list below; music
        // returns its own one-entry list; every other id returns a new empty list.
        if (hashCode != -829740640) {
            if (hashCode == 104263205) {
                if (watchAppId.equals("music")) {
                    return CollectionsKt.arrayListOf(new String[]{"NOTIFICATION_ACCESS"});
                }
                return new ArrayList<>();
            }
            if (hashCode != 1223440372 || !watchAppId.equals("weather")) {
                return new ArrayList<>();
            }
        } else if (!watchAppId.equals("commute-time")) {
            return new ArrayList<>();
        }
        // From API level Q upward the list also holds ACCESS_BACKGROUND_LOCATION; older levels get
        // the two-entry list.
        int i = Build.VERSION.SDK_INT;
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        local.d("WatchAppHelper", "android.os.Build.VERSION.SDK_INT=" + i);
        return i >= Build.VERSION_CODES.Q ? CollectionsKt.arrayListOf(new String[]{"ACCESS_FINE_LOCATION", "LOCATION_SERVICE", "ACCESS_BACKGROUND_LOCATION"}) : CollectionsKt.arrayListOf(new String[]{"ACCESS_FINE_LOCATION", "LOCATION_SERVICE"});
    }

    public final Integer getWatchAppIconResId(String watchAppId) {
        Intrinsics.checkParameterIsNotNull(watchAppId, "watchAppId");
        // Only commute-time has an icon resource; callers get null for every other id.
        return (watchAppId.hashCode() == -829740640 && watchAppId.equals("commute-time")) ? 2131755008 : null;
    }

    public final boolean isLocationWatchApp(String watchAppId) {
        Intrinsics.checkParameterIsNotNull(watchAppId, "watchAppId");
        return locationWatchApps.contains(watchAppId);
    }

    public final boolean isPermissionGranted(String watchAppId) {
        Intrinsics.checkParameterIsNotNull(watchAppId, "watchAppId");
        List<String> requiredPermissions = getRequiredPermissions(watchAppId);
        String[] grantedPermissions = PermissionUtils.Companion.getGrantedPermissions();
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        local.d("WatchAppHelper", "isPermissionGrantedForWatchApp " + watchAppId + " granted=" + grantedPermissions + " required=" + requiredPermissions);
        // Returns false at the first required permission missing from the granted array; an id
        // with no requirements skips the loop and returns true.
        for (String permission : requiredPermissions) {
            if (!kotlin.collections.ArraysKt.contains(grantedPermissions, permission)) {
                return false;
            }
        }
        return true;
    }

    public final boolean isPermissionWatchApp(String watchAppId) {
        Intrinsics.checkParameterIsNotNull(watchAppId, "watchAppId");
        return permissionWatchApps.contains(watchAppId);
    }

    public final boolean isSettingsWatchApp(String watchAppId) {
        Intrinsics.checkParameterIsNotNull(watchAppId, "watchAppId");
        return settingsWatchApps.contains(watchAppId);
    }
}
