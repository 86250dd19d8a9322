/*
 * Works out which permissions and system settings each app feature needs, checks them, and opens
 * the permission screen for any that are missing. Each requirement is a small integer code. The
 * static map ties feature keys to codes, and the id and preset lookups turn watch configuration
 * into codes or feature keys. Per-code switches then test Bluetooth, location,
 * notification-listener access or runtime permissions. Codes 100 and 101 are groups that the phone
 * and SMS list builders expand. One shared instance, the Q flag and the map are fixed at class
 * load, while the optional callback can be replaced at any time.
 */
package com.solrerio;

import android.content.Context;
import android.os.Build;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.evlaria.frameworks.buttonservice.model.microapp.MicroAppInstruction;
import com.evlaria.frameworks.buttonservice.utils.BluetoothUtils;
import com.evlaria.frameworks.buttonservice.utils.LocationUtils;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.model.diana.preset.DianaPreset;
import com.portfolio.platform.data.model.diana.preset.DianaPresetComplicationSetting;
import com.portfolio.platform.data.model.diana.preset.DianaPresetWatchAppSetting;
import com.portfolio.platform.data.model.room.microapp.HybridPreset;
import com.portfolio.platform.data.model.room.microapp.HybridPresetAppSetting;
import com.portfolio.platform.enums.PermissionCodes;
import com.portfolio.platform.helper.DeviceHelper;
import com.portfolio.platform.uirenew.permission.PermissionActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.collections.CollectionsKt;

/**
 * Has no instance fields: every method reads only its arguments and the static fields, so the
 * shared instance and any other instance give the same answers.
 */
public final class PermissionManager {

    /**
     * True when the running SDK level is Q or later. It is evaluated once at class load and used
     * by the batch checks and the Diana preset builder to leave background location (code 15)
     * untested or unadded on older releases.
     */
    public static final boolean isAndroidQPlus;
    /**
     * Maps a feature key to the ordered list of requirement codes it needs, filled in the static
     * block. Changes made to it elsewhere are seen by every later checkFeaturePermissions call. A
     * key with no entry means the feature needs nothing.
     */
    public static final HashMap<String, ArrayList<Integer>> featurePermissionMap;
    /**
     * Optional hook, null until setPermissionCallback runs. It is read only when
     * notification-listener access (code 10) is off for NOTIFICATION_APPS or SET_MICRO_APP_MUSIC,
     * where its shouldInformNotificationAccess answer decides whether code 10 counts as missing.
     */
    public static SharedPreferencesManager permissionCallback;
    /**
     * Shared instance created in the static block; the static check wrappers and the code-100/101
     * loops go through it.
     */
    public static final PermissionManager instance;

    /**
     * Checks a set of requirement codes, such as one built by a preset builder, and returns true
     * only when none is missing. Only codes 1, 2, 3, 10 and 15 are tested, and any other code in
     * the set counts as granted. When something is missing, the screen starts with just the
     * missing codes and false is returned. Example: set [1, 2, 3] with Bluetooth off and location
     * fine gives [1], opens the screen and returns false.
     */
    public final boolean checkPermissionsForSet(Context context, Set<Integer> set) {
        Set<Integer> set2 = set;
        // Fails fast on a null set. A null context is not rejected here; it only makes codes 2 and
        // 3 skip their test.
        Intrinsics.checkParameterIsNotNull(set2, "setOfPerms");
        FLogger.INSTANCE.getLocal().d("PermissionManager", "checkPermsGrantedForPreset");
        // The context is read through this reference at each use. When that read yields null,
        // codes 2 and 3 stay out of the missing list and no screen is opened.
        WeakReference weakReference = new WeakReference(context);
        ArrayList<Integer> arrayList = new ArrayList<>();
        // Each distinct code is tested once because the input is a set. The missing list follows
        // the set's iteration order, so a LinkedHashSet from the preset builders keeps Bluetooth
        // first.
        for (Integer intValue : set2) {
            switch (intValue.intValue()) {
                case 1:
                    if (!BluetoothUtils.isBluetoothEnable()) {
                        arrayList.add(Integer.valueOf(1));
                    }
                    break;
                case 2:
                    Context context2 = (Context) weakReference.get();
                    if (context2 != null && !LocationUtils.isLocationPermissionGranted(context2)) {
                        arrayList.add(Integer.valueOf(2));
                    }
                    break;
                case 3:
                    Context context3 = (Context) weakReference.get();
                    if (context3 != null && !LocationUtils.isLocationEnable(context3)) {
                        arrayList.add(Integer.valueOf(3));
                    }
                    break;
                case 10:
                    // Notification-listener state comes from the application singleton, so this
                    // code needs no context and is tested even when the context is gone.
                    if (!PortfolioApp.Companion.getInstance().isNotificationListenerEnabled()) {
                        arrayList.add(Integer.valueOf(10));
                    }
                    break;
                case 15:
                    // Background location is tested only on Q and later, so on older releases code
                    // 15 never counts as missing. This branch passes the raw context rather than
                    // the one read through the reference.
                    if (isAndroidQPlus && !LocationUtils.isBackgroundLocationPermissionGranted(context)) {
                        arrayList.add(Integer.valueOf(15));
                    }
                    break;
                default:
                    break;
            }
        }
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("listPermissionsNotGranted=");
        stringBuilder.append(arrayList);
        local.d("PermissionManager", stringBuilder.toString());
        // Any missing code gives false even when the context is gone and no screen opens, so
        // callers cannot tell those two outcomes apart from the result.
        if (!arrayList.isEmpty()) {
            Context context4 = (Context) weakReference.get();
            if (context4 != null) {
                PermissionActivity.Companion companion = PermissionActivity.Companion;
                Intrinsics.checkExpressionValueIsNotNull(context4, "it");
                companion.start(context4, arrayList);
            }
            return false;
        }
        return true;
    }

    /**
     * Turns reported error codes into requirement codes and opens the permission screen for them,
     * without testing any grant. Unlike checkPermissionsForSet, true here means something was sent
     * to be requested and false means nothing mapped. Both location-service errors map to 3 and
     * both location-permission errors map to 2, so a list holding both variants gives that code
     * twice. Error values not listed in the switch are dropped.
     */
    public final boolean requestPermissionsForErrors(Context context, ArrayList<PermissionCodes> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "permissionErrorCodes");
        WeakReference weakReference = new WeakReference(context);
        ArrayList<Integer> arrayList2 = new ArrayList<>();
        for (PermissionCodes permissionCodes : arrayList) {
            switch (permissionCodes) {
                case BLUETOOTH_OFF:
                    arrayList2.add(Integer.valueOf(1));
                    break;
                case LOCATION_SERVICE_OFF:
                case LOCATION_SERVICE_FEATURE_OFF:
                    arrayList2.add(Integer.valueOf(3));
                    break;
                case LOCATION_PERMISSION_OFF:
                case LOCATION_PERMISSION_FEATURE_OFF:
                    arrayList2.add(Integer.valueOf(2));
                    break;
                case BACKGROUND_LOCATION_PERMISSION_OFF:
                    arrayList2.add(Integer.valueOf(15));
                    break;
                default:
                    break;
            }
        }
        // Returns true whenever any code was mapped, even if the context is gone and no screen was
        // started.
        if (!arrayList2.isEmpty()) {
            Context context2 = (Context) weakReference.get();
            if (context2 != null) {
                PermissionActivity.Companion companion = PermissionActivity.Companion;
                Intrinsics.checkExpressionValueIsNotNull(context2, "it");
                companion.start(context2, arrayList2);
            }
            return true;
        }
        return false;
    }

    /**
     * Maps a complication or watch-app id to its key in featurePermissionMap. Each case matches
     * the string hash first and then confirms with equals, so an id that only shares a hash falls
     * back to SET_WATCH_APP. Plain complications such as battery, steps or date share
     * SET_COMPLICATION, which needs Bluetooth only. Unknown ids give SET_WATCH_APP, and a null id
     * throws from hashCode.
     */
    public final String getFeatureKeyForComplication(String str) {
        switch (str.hashCode()) {
            case -829740640:
                return !str.equals("commute-time") ? "SET_WATCH_APP" : "SET_WATCH_APP_COMMUTE_TIME";
            case -331239923:
                return !str.equals("battery") ? "SET_WATCH_APP" : "SET_COMPLICATION";
            case -168965370:
                return !str.equals("calories") ? "SET_WATCH_APP" : "SET_COMPLICATION";
            case -85386984:
                return !str.equals("active-minutes") ? "SET_WATCH_APP" : "SET_COMPLICATION";
            case -48173007:
                return !str.equals("chance-of-rain") ? "SET_WATCH_APP" : "SET_COMPLICATION_CHANCE_OF_RAIN";
            case 3076014:
                return !str.equals("date") ? "SET_WATCH_APP" : "SET_COMPLICATION";
            case 96634189:
                return !str.equals("empty") ? "SET_WATCH_APP" : "SET_COMPLICATION";
            case 104263205:
                return !str.equals("music") ? "SET_WATCH_APP" : "SET_WATCH_APP_MUSIC";
            case 109761319:
                return !str.equals("steps") ? "SET_WATCH_APP" : "SET_COMPLICATION";
            case 134170930:
                return !str.equals("second-timezone") ? "SET_WATCH_APP" : "SET_COMPLICATION";
            case 1223440372:
                // The first test already returns for an exact weather id, so weather complications
                // and weather watch apps both map to SET_COMPLICATION_WEATHER, whose codes are 1,
                // 2, 3 and 15.
                if (str.equals("weather")) {
                    return "SET_COMPLICATION_WEATHER";
                }
                return str.equals("weather") ? "SET_WATCH_APP_WEATHER" : "SET_WATCH_APP";
            case 1884273159:
                return !str.equals("heart-rate") ? "SET_WATCH_APP" : "SET_COMPLICATION";
            default:
                return "SET_WATCH_APP";
        }
    }

    /**
     * Lists the Android runtime permission names behind one requirement code. Codes 1, 3 and 10
     * are checked through Bluetooth, location-service and notification-listener state rather than
     * a named permission, so they fall to the default and give an empty list, as do unknown codes.
     * The codes that give a non-empty list are exactly those isKnownPermissionCode accepts. Each
     * call builds a new list.
     */
    public final ArrayList<String> getPermissionsForCode(int i) {
        ArrayList<String> arrayList = new ArrayList<>();
        switch (i) {
            case 2:
                arrayList.add("android.permission.ACCESS_FINE_LOCATION");
                return arrayList;
            case 4:
                arrayList.add("android.permission.READ_CONTACTS");
                return arrayList;
            case 5:
                arrayList.add("android.permission.READ_PHONE_STATE");
                return arrayList;
            case 6:
                arrayList.add("android.permission.READ_CALL_LOG");
                return arrayList;
            case 7:
                arrayList.add("android.permission.READ_SMS");
                return arrayList;
            case 8:
                arrayList.add("android.permission.RECEIVE_SMS");
                return arrayList;
            case 9:
                arrayList.add("android.permission.RECEIVE_MMS");
                return arrayList;
            case 11:
                arrayList.add("android.permission.CAMERA");
                return arrayList;
            case 12:
                arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
                return arrayList;
            case 13:
                arrayList.add("android.permission.CALL_PHONE");
                return arrayList;
            case 14:
                arrayList.add("android.permission.ANSWER_PHONE_CALLS");
                return arrayList;
            case 15:
                arrayList.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                return arrayList;
            // Group codes expand to the current phone or SMS list. Code 100 gives two or four
            // names, depending on call-control state at the time of the call.
            case 100:
                arrayList.addAll(getPhonePermissions());
                return arrayList;
            case 101:
                arrayList.addAll(getSmsPermissions());
                return arrayList;
            default:
                return arrayList;
        }
    }

    /**
     * Answers whether one requirement code is satisfied right now, with no screen and no other
     * side effect. Context-based codes return false when the context is null, so a missing context
     * reads as not granted; checkPermissionsForSet instead skips those codes. Unknown codes also
     * return false.
     */
    public final boolean isPermissionGrantedForCode(Context context, int i) {
        WeakReference weakReference = new WeakReference(context);
        Context context2;
        switch (i) {
            case 1:
                // Bluetooth state is read globally, without the context.
                return BluetoothUtils.isBluetoothEnable();
            case 2:
                context2 = (Context) weakReference.get();
                if (context2 != null) {
                    return LocationUtils.isLocationPermissionGranted(context2);
                }
                return false;
            case 3:
                context2 = (Context) weakReference.get();
                if (context2 != null) {
                    return LocationUtils.isLocationEnable(context2);
                }
                return false;
            case 4:
                context2 = (Context) weakReference.get();
                if (context2 != null) {
                    return PermissionUtils.arePermissionsGranted(context2, new String[]{"android.permission.READ_CONTACTS"});
                }
                return false;
            case 5:
                context2 = (Context) weakReference.get();
                if (context2 != null) {
                    return PermissionUtils.arePermissionsGranted(context2, new String[]{"android.permission.READ_PHONE_STATE"});
                }
                return false;
            case 6:
                context2 = (Context) weakReference.get();
                if (context2 != null) {
                    return PermissionUtils.arePermissionsGranted(context2, new String[]{"android.permission.READ_CALL_LOG"});
                }
                return false;
            case 7:
                context2 = (Context) weakReference.get();
                if (context2 != null) {
                    return PermissionUtils.arePermissionsGranted(context2, new String[]{"android.permission.READ_SMS"});
                }
                return false;
            case 8:
                context2 = (Context) weakReference.get();
                if (context2 != null) {
                    return PermissionUtils.arePermissionsGranted(context2, new String[]{"android.permission.RECEIVE_SMS"});
                }
                return false;
            case 9:
                context2 = (Context) weakReference.get();
                if (context2 != null) {
                    return PermissionUtils.arePermissionsGranted(context2, new String[]{"android.permission.RECEIVE_MMS"});
                }
                return false;
            case 10:
                return PortfolioApp.Companion.getInstance().isNotificationListenerEnabled();
            case 11:
                context2 = (Context) weakReference.get();
                if (context2 != null) {
                    return PermissionUtils.arePermissionsGranted(context2, new String[]{"android.permission.CAMERA"});
                }
                return false;
            case 12:
                context2 = (Context) weakReference.get();
                if (context2 != null) {
                    return PermissionUtils.arePermissionsGranted(context2, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                }
                return false;
            case 13:
                context2 = (Context) weakReference.get();
                if (context2 != null) {
                    return PermissionUtils.arePermissionsGranted(context2, new String[]{"android.permission.CALL_PHONE"});
                }
                return false;
            case 14:
                context2 = (Context) weakReference.get();
                if (context2 != null) {
                    return PermissionUtils.arePermissionsGranted(context2, new String[]{"android.permission.ANSWER_PHONE_CALLS"});
                }
                return false;
            case 15:
                // Code 15 here skips the reference and has no Q test, unlike both batch checks, so
                // on releases before Q the answer comes straight from LocationUtils.
                return LocationUtils.isBackgroundLocationPermissionGranted(context);
            case 100:
                Context context3 = (Context) weakReference.get();
                // The result starts as true only if a context exists, and any denied entry in the
                // phone list then clears it. Example: with call control on, the list has four
                // names; if only ANSWER_PHONE_CALLS is denied, the result is false.
                boolean allPhoneGranted = context3 != null;
                if (context3 != null) {
                    // every permission is checked, even after one is found missing
                    for (String permission : instance.getPhonePermissions()) {
                        if (!PermissionUtils.arePermissionsGranted(context3, new String[]{permission})) {
                            allPhoneGranted = false;
                        }
                    }
                }
                return allPhoneGranted;
            case 101:
                Context context5 = (Context) weakReference.get();
                // Same scheme for the SMS group: READ_SMS, RECEIVE_SMS and RECEIVE_MMS must all be
                // granted and a context must exist.
                boolean allSmsGranted = context5 != null;
                if (context5 != null) {
                    for (String permission : instance.getSmsPermissions()) {
                        if (!PermissionUtils.arePermissionsGranted(context5, new String[]{permission})) {
                            allSmsGranted = false;
                        }
                    }
                }
                return allSmsGranted;
            default:
                return false;
        }
    }

    /**
     * Looks up the feature key for a complication or watch-app id and runs the full feature check
     * with the screen enabled. The boolean result is dropped, so the only effect callers see is
     * the screen opening when something is missing.
     */
    public final void requestComplicationPermissions(Context context, String complicationId) {
        Context context2 = context;
        Intrinsics.checkParameterIsNotNull(complicationId, "complicationId");
        checkFeaturePermissions$default(this, context2, getFeatureKeyForComplication(complicationId), false, 4, null);
        return;
    }

    /**
     * Micro-app counterpart of requestComplicationPermissions. Music and commute-time ids get
     * their own keys, and every other id uses SET_MICRO_APP, which needs Bluetooth only.
     */
    public final void requestMicroAppPermissions(Context context, String microAppId) {
        Context context2 = context;
        Intrinsics.checkParameterIsNotNull(microAppId, "microAppId");
        checkFeaturePermissions$default(this, context2, getMicroAppFeatureKey(microAppId), false, 4, null);
        return;
    }

    /**
     * Replaces the shared callback for every later check by any caller. Passing null goes back to
     * always counting disabled notification access as missing.
     */
    public final void setPermissionCallback(SharedPreferencesManager sharedPreferencesManager) {
        permissionCallback = sharedPreferencesManager;
    }

    /**
     * Fills in an omitted argument: bit 4 of the mask marks the third argument as omitted and sets
     * it to true, so the screen opens on a miss. Example: mask 4 with z false still runs with
     * true, while mask 0 keeps the z passed in. The last argument is unused.
     */
    public static boolean checkFeaturePermissions$default(PermissionManager permissionManager, Context context, String str, boolean z, int i, Object obj) {
        if ((i & 4) != 0) {
            z = true;
        }
        return permissionManager.checkFeaturePermissions(context, str, z);
    }

    /**
     * Phone group for code 100. It always holds READ_PHONE_STATE and READ_CALL_LOG, and adds
     * CALL_PHONE and ANSWER_PHONE_CALLS only when call control is enabled and also supported for
     * the active device's serial. The state is read again on each call, so the group can change
     * between checks.
     */
    public final ArrayList<String> getPhonePermissions() {
        if (DeviceHelper.Companion.isPhoneCallControlEnabled() && DeviceHelper.Companion.isPhoneCallControlSupported(PortfolioApp.Companion.getInstance().getActiveSerial())) {
            return CollectionsKt.arrayListOf("android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG", "android.permission.CALL_PHONE", "android.permission.ANSWER_PHONE_CALLS");
        }
        return CollectionsKt.arrayListOf("android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG");
    }

    /**
     * SMS group for code 101, always the same three names.
     */
    public final ArrayList<String> getSmsPermissions() {
        return CollectionsKt.arrayListOf("android.permission.READ_SMS", "android.permission.RECEIVE_SMS", "android.permission.RECEIVE_MMS");
    }

    static {
        // Evaluated once at class load; every later check reads this stored value rather than the
        // SDK level.
        isAndroidQPlus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        // The instance is assigned before the map is built; the group loops in the checks reach
        // the list builders through it.
        PermissionManager permissionManager = new PermissionManager();
        instance = permissionManager;
        // Each key lists its codes in the order they are tested and later handed to the permission
        // screen. Example: PAIR_DEVICE and UPDATE_FIRMWARE need Bluetooth plus location permission
        // and service (1, 2, 3). The location-based watch features add background location (15),
        // and NOTIFICATION_CONTACTS combines contacts with the phone and SMS groups (4, 100, 101).
        HashMap<String, ArrayList<Integer>> hashMap = new HashMap<>();
        hashMap.put("PAIR_DEVICE", CollectionsKt.arrayListOf(Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3)));
        hashMap.put("SYNC_DEVICE", CollectionsKt.arrayListOf(Integer.valueOf(1)));
        hashMap.put("NOTIFICATION_CONTACTS", CollectionsKt.arrayListOf(Integer.valueOf(4), Integer.valueOf(100), Integer.valueOf(101)));
        hashMap.put("NOTIFICATION_APPS", CollectionsKt.arrayListOf(Integer.valueOf(10)));
        hashMap.put("SET_ALARMS", CollectionsKt.arrayListOf(Integer.valueOf(1)));
        hashMap.put("SET_NOTIFICATION", CollectionsKt.arrayListOf(Integer.valueOf(1)));
        hashMap.put("SET_COMPLICATION", CollectionsKt.arrayListOf(Integer.valueOf(1)));
        hashMap.put("SET_WATCH_APP_COMMUTE_TIME", CollectionsKt.arrayListOf(Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(15)));
        hashMap.put("SET_COMPLICATION_WEATHER", CollectionsKt.arrayListOf(Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(15)));
        hashMap.put("SET_COMPLICATION_CHANCE_OF_RAIN", CollectionsKt.arrayListOf(Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(15)));
        hashMap.put("SET_WATCH_APP", CollectionsKt.arrayListOf(Integer.valueOf(1)));
        hashMap.put("SET_WATCH_APP_MUSIC", CollectionsKt.arrayListOf(Integer.valueOf(1), Integer.valueOf(10)));
        hashMap.put("SET_WATCH_APP_WEATHER", CollectionsKt.arrayListOf(Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3)));
        hashMap.put("FIND_DEVICE", CollectionsKt.arrayListOf(Integer.valueOf(2), Integer.valueOf(3)));
        hashMap.put("EDIT_AVATAR", CollectionsKt.arrayListOf(Integer.valueOf(11), Integer.valueOf(12)));
        hashMap.put("UPDATE_FIRMWARE", CollectionsKt.arrayListOf(Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3)));
        hashMap.put("NOTIFICATION_CONTACTS_ASSIGNMENT", CollectionsKt.arrayListOf(Integer.valueOf(4)));
        hashMap.put("SET_MICRO_APP", CollectionsKt.arrayListOf(Integer.valueOf(1)));
        hashMap.put("SET_MICRO_APP_MUSIC", CollectionsKt.arrayListOf(Integer.valueOf(1), Integer.valueOf(10)));
        // Micro-app commute time lists only 1, 2 and 3, so the feature check never asks for code
        // 15 for it, while getPermissionsForHybridPreset adds 15 for the same app on Q and later.
        hashMap.put("SET_MICRO_APP_COMMUTE_TIME", CollectionsKt.arrayListOf(Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3)));
        hashMap.put("GET_USER_LOCATION", CollectionsKt.arrayListOf(Integer.valueOf(2), Integer.valueOf(3)));
        hashMap.put("CAPTURE_IMAGE", CollectionsKt.arrayListOf(Integer.valueOf(11)));
        // Features missing from this map find no entry in checkFeaturePermissions and pass with
        // nothing required.
        featurePermissionMap = hashMap;
    }

    /**
     * Picks the feature key for a hybrid micro-app id by comparing it with the music and
     * commute-time micro-app ids. The comparison tolerates null, so a null id gives SET_MICRO_APP.
     */
    public final String getMicroAppFeatureKey(String str) {
        String str2 = "SET_MICRO_APP";
        if (Intrinsics.areEqual((Object) str, (Object) MicroAppInstruction.MicroAppID.UAPP_HID_MEDIA_CONTROL_MUSIC.getValue())) {
            return "SET_MICRO_APP_MUSIC";
        }
        return Intrinsics.areEqual((Object) str, (Object) MicroAppInstruction.MicroAppID.UAPP_COMMUTE_TIME.getValue()) ? "SET_MICRO_APP_COMMUTE_TIME" : str2;
    }

    /**
     * Builds the codes a watch-face preset needs before it is applied. Bluetooth (1) is always
     * present. Codes 2 and 3 are added for chance-of-rain and weather complications and for
     * weather and commute-time watch apps, with 15 only on Q and later; a music watch app adds 10.
     * The LinkedHashSet drops repeats and keeps first-insertion order. Example: a weather
     * complication plus a music app on Q gives [1, 2, 3, 15, 10]. A null preset gives [1].
     */
    public final Set<Integer> getPermissionsForDianaPreset(DianaPreset dianaPreset) {
        Set<Integer> linkedHashSet = new LinkedHashSet<>();
        linkedHashSet.add(Integer.valueOf(1));
        if (dianaPreset != null) {
            String id;
            // Only chance-of-rain and weather complications add codes; every other complication id
            // needs Bluetooth only.
            for (DianaPresetComplicationSetting complicationSetting : dianaPreset.getComplications()) {
                id = complicationSetting.getId();
                int hashCode = id.hashCode();
                if (hashCode == -48173007) {
                    if (id.equals("chance-of-rain")) {
                        linkedHashSet.add(Integer.valueOf(2));
                        linkedHashSet.add(Integer.valueOf(3));
                        if (isAndroidQPlus) {
                            linkedHashSet.add(Integer.valueOf(15));
                        }
                    }
                } else if (hashCode == 1223440372 && id.equals("weather")) {
                    linkedHashSet.add(Integer.valueOf(2));
                    linkedHashSet.add(Integer.valueOf(3));
                    if (isAndroidQPlus) {
                        linkedHashSet.add(Integer.valueOf(15));
                    }
                }
            }
            // Watch apps use the same hash-then-equals test; weather, music and commute-time are
            // the only ids that add codes.
            for (DianaPresetWatchAppSetting watchAppSetting : dianaPreset.getWatchapps()) {
                id = watchAppSetting.getId();
                int hashCode2 = id.hashCode();
                if (hashCode2 != -829740640) {
                    if (hashCode2 != 104263205) {
                        if (hashCode2 == 1223440372 && id.equals("weather")) {
                            linkedHashSet.add(Integer.valueOf(2));
                            linkedHashSet.add(Integer.valueOf(3));
                            if (isAndroidQPlus) {
                                linkedHashSet.add(Integer.valueOf(15));
                            }
                        }
                    } else if (id.equals("music")) {
                        linkedHashSet.add(Integer.valueOf(10));
                    }
                } else if (id.equals("commute-time")) {
                    linkedHashSet.add(Integer.valueOf(2));
                    linkedHashSet.add(Integer.valueOf(3));
                    if (isAndroidQPlus) {
                        linkedHashSet.add(Integer.valueOf(15));
                    }
                }
            }
        }
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("setOfPerms=");
        stringBuilder.append(linkedHashSet);
        local.d("PermissionManager", stringBuilder.toString());
        return linkedHashSet;
    }

    /** The form the screens call: checks a feature's permissions on the shared instance, starting the permission screen when one is missing. */
    public static boolean checkFeaturePermissions(Context context, String feature) {
        return instance.checkFeaturePermissions(context, feature, true);
    }

    /**
     * Same call as checkFeaturePermissions(context, feature): it runs on the shared instance with
     * the screen enabled and returns false when something is missing.
     */
    public static boolean checkPermissions(Context context, String feature) {
        return instance.checkFeaturePermissions(context, feature, true);
    }

    /**
     * Checks every code listed for a feature key and returns true only when none is missing; a key
     * not in the map returns true. The first list collects missing codes and the second collects
     * every code the feature requires. When something is missing and z is true, the screen starts
     * with the full required list, so granted items are included too. The false result does not
     * depend on z.
     */
    public final boolean checkFeaturePermissions(Context context, String str, boolean z) {
        Intrinsics.checkParameterIsNotNull(str, "feature");
        WeakReference weakReference = new WeakReference(context);
        ArrayList<Integer> arrayList = new ArrayList<>();
        ArrayList<Integer> arrayList2 = new ArrayList<>();
        // The whole map is scanned for the key. Map keys are unique, so at most one entry matches.
        for (Map.Entry<String, ArrayList<Integer>> entry : featurePermissionMap.entrySet()) {
            if (Intrinsics.areEqual((Object) entry.getKey(), (Object) str)) {
                // Codes are tested in list order. Each is first recorded as required and then, if
                // its check fails, recorded as missing.
                for (Integer intValue : entry.getValue()) {
                    switch (intValue.intValue()) {
                        case 1:
                            arrayList2.add(Integer.valueOf(1));
                            if (!BluetoothUtils.isBluetoothEnable()) {
                                arrayList.add(Integer.valueOf(1));
                                break;
                            }
                            break;
                        case 2:
                            arrayList2.add(Integer.valueOf(2));
                            // For every context-based code, a null context still records the code
                            // as required but never counts it as missing.
                            Context context2 = (Context) weakReference.get();
                            if (context2 != null) {
                                if (!LocationUtils.isLocationPermissionGranted(context2)) {
                                    arrayList.add(Integer.valueOf(2));
                                }
                                kotlin.Unit kotlinUnit = kotlin.Unit.INSTANCE;
                                break;
                            }
                            break;
                        case 3:
                            arrayList2.add(Integer.valueOf(3));
                            Context context3 = (Context) weakReference.get();
                            if (context3 != null) {
                                if (!LocationUtils.isLocationEnable(context3)) {
                                    arrayList.add(Integer.valueOf(3));
                                }
                                kotlin.Unit kotlinUnit2 = kotlin.Unit.INSTANCE;
                                break;
                            }
                            break;
                        case 4:
                            arrayList2.add(Integer.valueOf(4));
                            Context context4 = (Context) weakReference.get();
                            if (context4 != null) {
                                if (!PermissionUtils.arePermissionsGranted(context4, new String[]{"android.permission.READ_CONTACTS"})) {
                                    arrayList.add(Integer.valueOf(4));
                                }
                                kotlin.Unit kotlinUnit3 = kotlin.Unit.INSTANCE;
                                break;
                            }
                            break;
                        case 5:
                            arrayList2.add(Integer.valueOf(5));
                            Context context5 = (Context) weakReference.get();
                            if (context5 != null) {
                                if (!PermissionUtils.arePermissionsGranted(context5, new String[]{"android.permission.READ_PHONE_STATE"})) {
                                    arrayList.add(Integer.valueOf(5));
                                }
                                kotlin.Unit kotlinUnit4 = kotlin.Unit.INSTANCE;
                                break;
                            }
                            break;
                        case 6:
                            arrayList2.add(Integer.valueOf(6));
                            Context context6 = (Context) weakReference.get();
                            if (context6 != null) {
                                if (!PermissionUtils.arePermissionsGranted(context6, new String[]{"android.permission.READ_CALL_LOG"})) {
                                    arrayList.add(Integer.valueOf(6));
                                }
                                kotlin.Unit kotlinUnit5 = kotlin.Unit.INSTANCE;
                                break;
                            }
                            break;
                        case 7:
                            arrayList2.add(Integer.valueOf(7));
                            Context context7 = (Context) weakReference.get();
                            if (context7 != null) {
                                if (!PermissionUtils.arePermissionsGranted(context7, new String[]{"android.permission.READ_SMS"})) {
                                    arrayList.add(Integer.valueOf(7));
                                }
                                kotlin.Unit kotlinUnit6 = kotlin.Unit.INSTANCE;
                                break;
                            }
                            break;
                        case 8:
                            arrayList2.add(Integer.valueOf(8));
                            Context context8 = (Context) weakReference.get();
                            if (context8 != null) {
                                if (!PermissionUtils.arePermissionsGranted(context8, new String[]{"android.permission.RECEIVE_SMS"})) {
                                    arrayList.add(Integer.valueOf(8));
                                }
                                kotlin.Unit kotlinUnit7 = kotlin.Unit.INSTANCE;
                                break;
                            }
                            break;
                        case 9:
                            arrayList2.add(Integer.valueOf(9));
                            Context context9 = (Context) weakReference.get();
                            if (context9 != null) {
                                if (!PermissionUtils.arePermissionsGranted(context9, new String[]{"android.permission.RECEIVE_MMS"})) {
                                    arrayList.add(Integer.valueOf(9));
                                }
                                kotlin.Unit kotlinUnit8 = kotlin.Unit.INSTANCE;
                                break;
                            }
                            break;
                        case 10:
                            arrayList2.add(Integer.valueOf(10));
                            // Notification-listener access applies to the whole app, so no context
                            // is needed, and nothing is added while access is on.
                            if (!PortfolioApp.Companion.getInstance().isNotificationListenerEnabled()) {
                                String str2 = "NOTIFICATION_APPS";
                                String str3 = "SET_MICRO_APP_MUSIC";
                                boolean usesCallback;
                                // The hash picks out the two feature keys that defer to the
                                // callback, and equals confirms them; every other feature counts
                                // disabled access as missing directly.
                                switch (str.hashCode()) {
                                    case -1624709818:
                                        usesCallback = str.equals(str2);
                                        break;
                                    case 216213615:
                                        usesCallback = str.equals(str3);
                                        break;
                                    default:
                                        usesCallback = false;
                                        break;
                                }
                                // for these features the callback decides whether notification access is requested
                                if (usesCallback) {
                                    SharedPreferencesManager sharedPreferencesManager = permissionCallback;
                                    // With no callback set, access is counted as missing. With one
                                    // set, its answer decides, so a false answer lets the feature
                                    // pass even though access is off.
                                    if (sharedPreferencesManager != null) {
                                        if (sharedPreferencesManager.shouldInformNotificationAccess()) {
                                            arrayList.add(Integer.valueOf(10));
                                        }
                                        kotlin.Unit kotlinUnit9 = kotlin.Unit.INSTANCE;
                                        break;
                                    }
                                    arrayList.add(Integer.valueOf(10));
                                    break;
                                }
                                arrayList.add(Integer.valueOf(10));
                            }
                            break;
                        case 11:
                            arrayList2.add(Integer.valueOf(11));
                            Context context10 = (Context) weakReference.get();
                            if (context10 != null) {
                                if (!PermissionUtils.arePermissionsGranted(context10, new String[]{"android.permission.CAMERA"})) {
                                    arrayList.add(Integer.valueOf(11));
                                }
                                kotlin.Unit kotlinUnit10 = kotlin.Unit.INSTANCE;
                                break;
                            }
                            break;
                        case 12:
                            arrayList2.add(Integer.valueOf(12));
                            Context context11 = (Context) weakReference.get();
                            if (context11 != null) {
                                if (!PermissionUtils.arePermissionsGranted(context11, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
                                    arrayList.add(Integer.valueOf(12));
                                }
                                kotlin.Unit kotlinUnit11 = kotlin.Unit.INSTANCE;
                                break;
                            }
                            break;
                        case 13:
                            arrayList2.add(Integer.valueOf(13));
                            Context context12 = (Context) weakReference.get();
                            if (context12 != null) {
                                if (!PermissionUtils.arePermissionsGranted(context12, new String[]{"android.permission.CALL_PHONE"})) {
                                    arrayList.add(Integer.valueOf(13));
                                }
                                kotlin.Unit kotlinUnit12 = kotlin.Unit.INSTANCE;
                                break;
                            }
                            break;
                        case 14:
                            arrayList2.add(Integer.valueOf(14));
                            Context context13 = (Context) weakReference.get();
                            if (context13 != null) {
                                if (!PermissionUtils.arePermissionsGranted(context13, new String[]{"android.permission.ANSWER_PHONE_CALLS"})) {
                                    arrayList.add(Integer.valueOf(14));
                                }
                                kotlin.Unit kotlinUnit13 = kotlin.Unit.INSTANCE;
                                break;
                            }
                            break;
                        case 15:
                            arrayList2.add(Integer.valueOf(15));
                            Context context14 = (Context) weakReference.get();
                            if (context14 != null) {
                                // As in checkPermissionsForSet, background location is tested only
                                // on Q and later. The code is still recorded as required on older
                                // releases, so 15 can reach the screen there.
                                if (isAndroidQPlus && !LocationUtils.isBackgroundLocationPermissionGranted(context14)) {
                                    arrayList.add(Integer.valueOf(15));
                                }
                                kotlin.Unit kotlinUnit14 = kotlin.Unit.INSTANCE;
                                break;
                            }
                            break;
                        case 100:
                            arrayList2.add(Integer.valueOf(100));
                            Context context22 = (Context) weakReference.get();
                            if (context22 != null) {
                                // One entry is added per denied name, so two denied phone
                                // permissions put 100 twice in the missing list; only whether that
                                // list is empty matters afterwards.
                                for (String next : instance.getPhonePermissions()) {
                                    if (!PermissionUtils.arePermissionsGranted(context22, new String[]{next})) {
                                        arrayList.add(Integer.valueOf(100));
                                    }
                                }
                                kotlin.Unit kotlinUnit15 = kotlin.Unit.INSTANCE;
                                break;
                            }
                            break;
                        case 101:
                            arrayList2.add(Integer.valueOf(101));
                            Context context17 = (Context) weakReference.get();
                            if (context17 != null) {
                                for (String next2 : instance.getSmsPermissions()) {
                                    if (!PermissionUtils.arePermissionsGranted(context17, new String[]{next2})) {
                                        arrayList.add(Integer.valueOf(101));
                                    }
                                }
                                kotlin.Unit kotlinUnit16 = kotlin.Unit.INSTANCE;
                                break;
                            }
                            break;
                        default:
                            break;
                    }
                }
                continue;
            }
        }
        // Nothing missing: true, and no screen opens.
        if (arrayList.isEmpty()) {
            return true;
        }
        if (z) {
            Context context18 = (Context) weakReference.get();
            if (context18 != null) {
                PermissionActivity.Companion companion = PermissionActivity.Companion;
                Intrinsics.checkExpressionValueIsNotNull(context18, "it");
                // Passes the feature's complete required list in map order, not only the missing
                // codes.
                companion.start(context18, arrayList2);
            }
        }
        return false;
    }

    /**
     * Hybrid counterpart of getPermissionsForDianaPreset. It starts with Bluetooth (1), adds 10
     * for the music micro app, and adds 2 and 3 for commute time, plus 15 on Q and later. The Q
     * test is computed here from the SDK level and matches isAndroidQPlus. Example: buttons for
     * music then commute time on an older release give [1, 10, 2, 3]. A null preset gives [1].
     */
    public final Set<Integer> getPermissionsForHybridPreset(HybridPreset hybridPreset) {
        Set<Integer> linkedHashSet = new LinkedHashSet<>();
        linkedHashSet.add(Integer.valueOf(1));
        boolean z = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        if (hybridPreset != null) {
            for (HybridPresetAppSetting buttonSetting : hybridPreset.getButtons()) {
                String appId = buttonSetting.getAppId();
                // Each button's app id is compared with a null-tolerant equality, so a null id
                // adds nothing.
                if (Intrinsics.areEqual((Object) appId, (Object) MicroAppInstruction.MicroAppID.UAPP_HID_MEDIA_CONTROL_MUSIC.getValue())) {
                    linkedHashSet.add(Integer.valueOf(10));
                } else if (Intrinsics.areEqual((Object) appId, (Object) MicroAppInstruction.MicroAppID.UAPP_COMMUTE_TIME.getValue())) {
                    linkedHashSet.add(Integer.valueOf(2));
                    linkedHashSet.add(Integer.valueOf(3));
                    if (z) {
                        linkedHashSet.add(Integer.valueOf(15));
                    }
                }
            }
        }
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("setOfPerms=");
        stringBuilder.append(linkedHashSet);
        local.d("PermissionManager", stringBuilder.toString());
        return linkedHashSet;
    }

    // Title, message and an optional help link (null when there is none)
    public final Triple<String, String, String> getPermissionDialogText(int i) {
        // The title defaults to empty and the link to null. Codes without a case, such as 13 and
        // 14, fall to the default and return two empty strings and no link.
        String titleText = "";
        String messageText;
        String helpUrl = null;
        switch (i) {
            case 1:
                // For most single codes the same string resource supplies both title and message,
                // so the two parts carry the same text.
                titleText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821141);
                Intrinsics.checkExpressionValueIsNotNull((Object) titleText, "LanguageHelper.getString\u2026seTurnOnBluetoothInOrder)");
                messageText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821141);
                Intrinsics.checkExpressionValueIsNotNull((Object) messageText, "LanguageHelper.getString\u2026seTurnOnBluetoothInOrder)");
                break;
            case 2: {
                titleText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821139);
                Intrinsics.checkExpressionValueIsNotNull((Object) titleText, "LanguageHelper.getString\u2026tionPermissionIsRequired)");
                messageText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821139);
                Intrinsics.checkExpressionValueIsNotNull((Object) messageText, "LanguageHelper.getString\u2026tionPermissionIsRequired)");
                // The help link for code 2 ends with the language code of LanguageHelper's current
                // locale.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("https://support.google.com/accounts/answer/6179507?hl=");
                Locale locale = LanguageHelper.getLocale();
                Intrinsics.checkExpressionValueIsNotNull(locale, "LanguageHelper.getLocale()");
                stringBuilder.append(locale.getLanguage());
                helpUrl = stringBuilder.toString();
                break;
            }
            case 3: {
                titleText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821140);
                Intrinsics.checkExpressionValueIsNotNull((Object) titleText, "LanguageHelper.getString\u2026esAreRequiredForLocation)");
                messageText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821140);
                Intrinsics.checkExpressionValueIsNotNull((Object) messageText, "LanguageHelper.getString\u2026esAreRequiredForLocation)");
                // Code 3 builds its link the same way from a different help page.
                StringBuilder stringBuilder3 = new StringBuilder();
                stringBuilder3.append("https://support.google.com/accounts/answer/3467281?hl=");
                Locale locale = LanguageHelper.getLocale();
                Intrinsics.checkExpressionValueIsNotNull(locale, "LanguageHelper.getLocale()");
                stringBuilder3.append(locale.getLanguage());
                helpUrl = stringBuilder3.toString();
                break;
            }
            case 4: {
                // Codes 4, 6 and 11 load a format string and insert the app's brand name as its
                // only argument, using the same format for title and message. Any placeholder
                // beyond the first would make String.format throw.
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String titleFormat = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821020);
                Intrinsics.checkExpressionValueIsNotNull((Object) titleFormat, "LanguageHelper.getString\u2026randToAccessYourContacts)");
                titleText = String.format(titleFormat, Arrays.copyOf(new Object[]{PortfolioApp.Companion.getInstance().getBrandName()}, 1));
                Intrinsics.checkExpressionValueIsNotNull((Object) titleText, "java.lang.String.format(format, *args)");
                StringCompanionObject stringCompanion2 = StringCompanionObject.INSTANCE;
                String messageFormat = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821020);
                Intrinsics.checkExpressionValueIsNotNull((Object) messageFormat, "LanguageHelper.getString\u2026randToAccessYourContacts)");
                messageText = String.format(messageFormat, Arrays.copyOf(new Object[]{PortfolioApp.Companion.getInstance().getBrandName()}, 1));
                Intrinsics.checkExpressionValueIsNotNull((Object) messageText, "java.lang.String.format(format, *args)");
                break;
            }
            case 5:
                titleText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821647);
                Intrinsics.checkExpressionValueIsNotNull((Object) titleText, "LanguageHelper.getString\u2026_phone_state_is_required)");
                messageText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821647);
                Intrinsics.checkExpressionValueIsNotNull((Object) messageText, "LanguageHelper.getString\u2026_phone_state_is_required)");
                break;
            case 6: {
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String titleFormat = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821019);
                Intrinsics.checkExpressionValueIsNotNull((Object) titleFormat, "LanguageHelper.getString\u2026owBrandToAccessYourPhone)");
                titleText = String.format(titleFormat, Arrays.copyOf(new Object[]{PortfolioApp.Companion.getInstance().getBrandName()}, 1));
                Intrinsics.checkExpressionValueIsNotNull((Object) titleText, "java.lang.String.format(format, *args)");
                StringCompanionObject stringCompanion2 = StringCompanionObject.INSTANCE;
                String messageFormat = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821019);
                Intrinsics.checkExpressionValueIsNotNull((Object) messageFormat, "LanguageHelper.getString\u2026owBrandToAccessYourPhone)");
                messageText = String.format(messageFormat, Arrays.copyOf(new Object[]{PortfolioApp.Companion.getInstance().getBrandName()}, 1));
                Intrinsics.checkExpressionValueIsNotNull((Object) messageText, "java.lang.String.format(format, *args)");
                break;
            }
            case 7:
                titleText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821648);
                Intrinsics.checkExpressionValueIsNotNull((Object) titleText, "LanguageHelper.getString\u2026ing.read_sms_is_required)");
                messageText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821648);
                Intrinsics.checkExpressionValueIsNotNull((Object) messageText, "LanguageHelper.getString\u2026ing.read_sms_is_required)");
                break;
            case 8:
                titleText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821650);
                Intrinsics.checkExpressionValueIsNotNull((Object) titleText, "LanguageHelper.getString\u2026.receive_sms_is_required)");
                messageText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821650);
                Intrinsics.checkExpressionValueIsNotNull((Object) messageText, "LanguageHelper.getString\u2026.receive_sms_is_required)");
                break;
            case 9:
                titleText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821649);
                Intrinsics.checkExpressionValueIsNotNull((Object) titleText, "LanguageHelper.getString\u2026.receive_mms_is_required)");
                messageText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821649);
                Intrinsics.checkExpressionValueIsNotNull((Object) messageText, "LanguageHelper.getString\u2026.receive_mms_is_required)");
                break;
            case 10:
                titleText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821599);
                Intrinsics.checkExpressionValueIsNotNull((Object) titleText, "LanguageHelper.getString\u2026ation_access_is_required)");
                messageText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821599);
                Intrinsics.checkExpressionValueIsNotNull((Object) messageText, "LanguageHelper.getString\u2026ation_access_is_required)");
                break;
            case 11: {
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String titleFormat = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821018);
                Intrinsics.checkExpressionValueIsNotNull((Object) titleFormat, "LanguageHelper.getString\u2026wBrandToAccessYourCamera)");
                titleText = String.format(titleFormat, Arrays.copyOf(new Object[]{PortfolioApp.Companion.getInstance().getBrandName()}, 1));
                Intrinsics.checkExpressionValueIsNotNull((Object) titleText, "java.lang.String.format(format, *args)");
                StringCompanionObject stringCompanion2 = StringCompanionObject.INSTANCE;
                String messageFormat = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821018);
                Intrinsics.checkExpressionValueIsNotNull((Object) messageFormat, "LanguageHelper.getString\u2026wBrandToAccessYourCamera)");
                messageText = String.format(messageFormat, Arrays.copyOf(new Object[]{PortfolioApp.Companion.getInstance().getBrandName()}, 1));
                Intrinsics.checkExpressionValueIsNotNull((Object) messageText, "java.lang.String.format(format, *args)");
                break;
            }
            case 12:
                titleText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821076);
                Intrinsics.checkExpressionValueIsNotNull((Object) titleText, "LanguageHelper.getString\u2026SdCardPermissionRequired)");
                messageText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821076);
                Intrinsics.checkExpressionValueIsNotNull((Object) messageText, "LanguageHelper.getString\u2026SdCardPermissionRequired)");
                break;
            // Background location is the only single code whose title and message come from
            // different resources.
            case 15:
                titleText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821075);
                Intrinsics.checkExpressionValueIsNotNull((Object) titleText, "LanguageHelper.getString\u2026BackgroundLocationAccess)");
                messageText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821476);
                Intrinsics.checkExpressionValueIsNotNull((Object) messageText, "LanguageHelper.getString\u2026_service_general_explain)");
                break;
            // The two group codes each have their own title but share one message resource.
            case 100:
                titleText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821077);
                Intrinsics.checkExpressionValueIsNotNull((Object) titleText, "LanguageHelper.getString\u2026_PhonePermissionRequired)");
                messageText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821489);
                Intrinsics.checkExpressionValueIsNotNull((Object) messageText, "LanguageHelper.getString\u2026call_and_sms_permissions)");
                break;
            case 101:
                titleText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821078);
                Intrinsics.checkExpressionValueIsNotNull((Object) titleText, "LanguageHelper.getString\u2026t__SmsPermissionRequired)");
                messageText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821489);
                Intrinsics.checkExpressionValueIsNotNull((Object) messageText, "LanguageHelper.getString\u2026call_and_sms_permissions)");
                break;
            default:
                messageText = "";
                break;
        }
        return new Triple<>(titleText, messageText, helpUrl);
    }

    /**
     * True exactly for the codes that getPermissionsForCode maps to named runtime permissions.
     * Codes 1, 3 and 10, which are checked through device state rather than a grant, and any
     * unknown code give false.
     */
    public final boolean isKnownPermissionCode(int i) {
        if (i != 2 && i != 4 && i != 5 && i != 6 && i != 15 && i != 7 && i != 8 && i != 9 && i != 11 && i != 12
                && i != 100 && i != 101 && i != 13 && i != 14) {
            return false;
        }
        return true;
    }
}
