/*
 * Answers per-micro-app questions by matching an id string against MicroAppID values: the title to
 * show, the permissions the app needs, and whether they are already granted. Two static lists,
 * filled once when the class loads, mark which ids open a picker and which need permissions.
 * hasAllPermissions combines getRequiredPermissions with the granted names from PermissionUtils.
 * Every public method rejects a null id through the Kotlin parameter check.
 */
package com.solrerio;

import android.os.Build;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.model.microapp.MicroAppInstruction;
import com.portfolio.platform.PortfolioApp;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class MicroAppHelper {
    public static final ArrayList<String> pickerMicroAppIds;
    public static final ArrayList<String> permissionMicroAppIds;
    /**
     * Single shared instance; the class keeps no per-instance state.
     */
    public static final MicroAppHelper INSTANCE = new MicroAppHelper();

    static {
        MicroAppInstruction.MicroAppID[] uAppIds = new MicroAppInstruction.MicroAppID[]{
                MicroAppInstruction.MicroAppID.UAPP_TIME2_ID,
                MicroAppInstruction.MicroAppID.UAPP_COMMUTE_TIME,
                MicroAppInstruction.MicroAppID.UAPP_RING_PHONE};
        // Ids are stored and compared as getValue() strings; UAPP_TIME2_ID, UAPP_COMMUTE_TIME and
        // UAPP_RING_PHONE count as pickers.
        pickerMicroAppIds = CollectionsKt.arrayListOf(new String[]{uAppIds[0].getValue(), uAppIds[1].getValue(), uAppIds[2].getValue()});
        MicroAppInstruction.MicroAppID[] uAppIds2 = new MicroAppInstruction.MicroAppID[]{
                MicroAppInstruction.MicroAppID.UAPP_COMMUTE_TIME,
                MicroAppInstruction.MicroAppID.UAPP_HID_MEDIA_CONTROL_MUSIC};
        // Only commute time and HID media control are listed; requiresPermissions reads this list
        // rather than getRequiredPermissions, so the two must be kept in agreement.
        permissionMicroAppIds = CollectionsKt.arrayListOf(new String[]{uAppIds2[0].getValue(), uAppIds2[1].getValue()});
    }

    /**
     * Returns a localized string for the time, commute, goal-tracking and ring-phone ids and an
     * empty string for any other id; goal tracking gets a title though it is in neither list.
     */
    public final String getTitleForMicroApp(String str) {
        Intrinsics.checkParameterIsNotNull(str, "microAppId");
                if (Intrinsics.areEqual((Object) str, (Object) MicroAppInstruction.MicroAppID.UAPP_TIME2_ID.getValue())) {
                    String title = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820822);
                    Intrinsics.checkExpressionValueIsNotNull((Object) title, "LanguageHelper.getString\u2026tCity_Title__ChooseACity)");
                    return title;
                } else if (Intrinsics.areEqual((Object) str, (Object) MicroAppInstruction.MicroAppID.UAPP_COMMUTE_TIME.getValue())) {
                    String title2 = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820660);
                    Intrinsics.checkExpressionValueIsNotNull((Object) title2, "LanguageHelper.getString\u2026Time_CTA__SetDestination)");
                    return title2;
                } else if (Intrinsics.areEqual((Object) str, (Object) MicroAppInstruction.MicroAppID.UAPP_GOAL_TRACKING_ID.getValue())) {
                    String title3 = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821367);
                    Intrinsics.checkExpressionValueIsNotNull((Object) title3, "LanguageHelper.getString\u2026naProfile_List__SetGoals)");
                    return title3;
                } else if (Intrinsics.areEqual((Object) str, (Object) MicroAppInstruction.MicroAppID.UAPP_RING_PHONE.getValue())) {
                    String title4 = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820714);
                    Intrinsics.checkExpressionValueIsNotNull((Object) title4, "LanguageHelper.getString\u2026ingtone_Title__RingPhone)");
                    return title4;
                } else {
                    return "";
                }
    }

    /**
     * Commute time needs fine location and the location service, plus background location from API
     * level Q (29) up; HID media control needs notification access; any other id gets a new empty
     * list. The names are bare strings, not android.permission constants.
     */
    public final List<String> getRequiredPermissions(String str) {
        Intrinsics.checkParameterIsNotNull(str, "microAppId");
        if (Intrinsics.areEqual((Object) str, (Object) MicroAppInstruction.MicroAppID.UAPP_COMMUTE_TIME.getValue())) {
            int i = Build.VERSION.SDK_INT;
            FLogger.INSTANCE.getLocal().d("MicroAppHelper", "android.os.Build.VERSION.SDK_INT=" + i);
            if (i >= Build.VERSION_CODES.Q) {
                return CollectionsKt.arrayListOf(new String[]{"ACCESS_FINE_LOCATION", "LOCATION_SERVICE", "ACCESS_BACKGROUND_LOCATION"});
            }
            return CollectionsKt.arrayListOf(new String[]{"ACCESS_FINE_LOCATION", "LOCATION_SERVICE"});
        } else if (Intrinsics.areEqual((Object) str, (Object) MicroAppInstruction.MicroAppID.UAPP_HID_MEDIA_CONTROL_MUSIC.getValue())) {
            return CollectionsKt.arrayListOf(new String[]{"NOTIFICATION_ACCESS"});
        } else {
            return new ArrayList();
        }
    }

    public final boolean requiresPermissions(String str) {
        Intrinsics.checkParameterIsNotNull(str, "microAppId");
        return permissionMicroAppIds.contains(str);
    }

    public final boolean isPickerApp(String str) {
        Intrinsics.checkParameterIsNotNull(str, "microAppId");
        return pickerMicroAppIds.contains(str);
    }

    /**
     * Returns true only if every required name is in the granted array; an id needing nothing
     * yields true because the loop never runs. E.g. commute time on API 28 needs two names, and a
     * granted array lacking LOCATION_SERVICE gives false.
     */
    public final boolean hasAllPermissions(String str) {
        Intrinsics.checkParameterIsNotNull(str, "microAppId");
        List<String> permissionsRequired = getRequiredPermissions(str);
        String[] permissions = PermissionUtils.INSTANCE.getGrantedPermissions();
        FLogger.INSTANCE.getLocal().d("MicroAppHelper", "isPermissionGrantedForMicroApp " + str + " granted=" + permissions + " required=" + permissionsRequired);
        for (String str2 : permissionsRequired) {
            if (!kotlin.collections.ArraysKt.contains(permissions, str2)) {
                return false;
            }
        }
        return true;
    }
}
