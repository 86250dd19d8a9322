/*
 * Converts AppWrapper entries into AppNotificationFilter objects, one for each app that is
 * selected or covered by isAllAppEnabled, and always appends a default filter for a built-in
 * application name. Apps whose package the SDK recognises take their name, icon path and type from
 * the SDK's table. Other apps get a filter built from the installed title and identifier with a
 * fixed generic icon. Both the input and the output are written to the local debug log.
 */
package com.solrerio;

import com.solrerio.blesdk.device.data.notification.NotificationVibePattern;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilter;
import com.evlaria.frameworks.buttonservice.model.notification.DianaNotificationObj;
import com.evlaria.frameworks.buttonservice.model.notification.FNotification;
import com.evlaria.frameworks.buttonservice.model.notification.NotificationBaseObj;
import com.portfolio.platform.data.model.InstalledApp;
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.AppWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationExtensionKt {
    /**
     * Uses the built-in application's name and package with an empty icon path and the
     * NOTIFICATION type, and sets the DEFAULT_OTHER_APPS vibe pattern.
     */
    public static final AppNotificationFilter defaultAppNotificationFilter() {
        String packageName = DianaNotificationObj.AApplicationName.Companion.getFOSSIL().getPackageName();
        AppNotificationFilter appNotificationFilter = new AppNotificationFilter(new FNotification(DianaNotificationObj.AApplicationName.Companion.getFOSSIL().getAppName(), packageName, "", NotificationBaseObj.ANotificationType.NOTIFICATION));
        appNotificationFilter.setVibePattern(NotificationVibePattern.DEFAULT_OTHER_APPS);
        return appNotificationFilter;
    }

    /**
     * Bit 0 of mask means isAllAppEnabled was not supplied, so it becomes false; marker is not
     * read.
     */
    public static List toAppNotificationFilter$default(List list, boolean isAllAppEnabled, int mask, Object marker) {
        if ((mask & 1) != 0) {
            isAllAppEnabled = false;
        }
        return toAppNotificationFilter(list, isAllAppEnabled);
    }

    public static final List<AppNotificationFilter> toAppNotificationFilter(List<AppWrapper> list, boolean isAllAppEnabled) {
        AppNotificationFilter appNotificationFilter;
        Intrinsics.checkParameterIsNotNull(list, "$this$toAppNotificationFilter");
        Collection arrayList = new ArrayList();
        // This first pass only builds log text: each non-null InstalledApp becomes its identifier
        // directly followed by its selected flag.
        for (AppWrapper installedApp : list) {
            InstalledApp installedApp2 = installedApp.getInstalledApp();
            String entry = null;
            if (installedApp2 != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(installedApp2.getIdentifier());
                sb.append(installedApp2.isSelected());
                entry = sb.toString();
            }
            if (entry != null) {
                arrayList.add(entry);
            }
        }
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        StringBuilder sb2 = new StringBuilder();
        sb2.append("toAppNotificationFilter(), inputAppWrapper = ");
        sb2.append(arrayList);
        sb2.append(", isAllAppEnabled=");
        sb2.append(isAllAppEnabled);
        local.d("NotificationExtension", sb2.toString());
        // This second pass builds the filters. An entry with no InstalledApp, or one neither
        // selected nor covered by isAllAppEnabled, yields null and is skipped.
        Collection arrayList2 = new ArrayList();
        for (AppWrapper installedApp3 : list) {
            InstalledApp installedApp4 = installedApp3.getInstalledApp();
            if (installedApp4 != null) {
                String identifier = installedApp4.getIdentifier();
                Boolean isSelected = installedApp4.isSelected();
                // isSelected is a Boolean, and a null value fails this check with an exception
                // instead of being treated as false.
                Intrinsics.checkExpressionValueIsNotNull(isSelected, "installedApp.isSelected");
                if (isSelected.booleanValue() || isAllAppEnabled) {
                    Intrinsics.checkExpressionValueIsNotNull((Object) identifier, "packageNameApp");
                    // Supported packages reuse the SDK's own app name, package name, icon path and
                    // notification type.
                    if (DianaNotificationObj.AApplicationName.Companion.isPackageNameSupportedBySDK(identifier)) {
                        DianaNotificationObj.AApplicationName supportedBySDKApp = DianaNotificationObj.AApplicationName.Companion.getSupportedBySDKApp(identifier);
                        appNotificationFilter = new AppNotificationFilter(new FNotification(supportedBySDKApp.getAppName(), supportedBySDKApp.getPackageName(), supportedBySDKApp.getIconFwPath(), supportedBySDKApp.getNotificationType()));
                    } else {
                        ILocalFLogger local2 = FLogger.INSTANCE.getLocal();
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("app name ");
                        sb3.append(installedApp4.getTitle());
                        sb3.append(" identifier ");
                        sb3.append(installedApp4.getIdentifier());
                        local2.d("toAppNotificationFilter", sb3.toString());
                        String title = installedApp4.getTitle();
                        Intrinsics.checkExpressionValueIsNotNull((Object) title, "installedApp.title");
                        String identifier2 = installedApp4.getIdentifier();
                        Intrinsics.checkExpressionValueIsNotNull((Object) identifier2, "installedApp.identifier");
                        // Unsupported apps get the installed title and identifier, the
                        // "general_white.bin" icon path and the NOTIFICATION type; only the name,
                        // icon and type are read back from this object.
                        DianaNotificationObj.AApplicationName aApplicationName = new DianaNotificationObj.AApplicationName(title, identifier2, "general_white.bin", NotificationBaseObj.ANotificationType.NOTIFICATION);
                        String appName = aApplicationName.getAppName();
                        String identifier3 = installedApp4.getIdentifier();
                        Intrinsics.checkExpressionValueIsNotNull((Object) identifier3, "installedApp.identifier");
                        appNotificationFilter = new AppNotificationFilter(new FNotification(appName, identifier3, aApplicationName.getIconFwPath(), aApplicationName.getNotificationType()));
                    }
                } else {
                    appNotificationFilter = null;
                }
            } else {
                appNotificationFilter = null;
            }
            if (appNotificationFilter != null) {
                arrayList2.add(appNotificationFilter);
            }
        }
        // The default filter always goes last, so the result has one more entry than the matched
        // apps. For example, three wrappers with one missing app, one selected and one unselected
        // give two filters when isAllAppEnabled is false, and three when it is true.
        List<AppNotificationFilter> filters = new ArrayList<>(arrayList2);
        filters.add(defaultAppNotificationFilter());
        ILocalFLogger local3 = FLogger.INSTANCE.getLocal();
        StringBuilder sb4 = new StringBuilder();
        sb4.append("toAppNotificationFilter(), output = ");
        // The logged output is the list before the default filter is appended.
        sb4.append(arrayList2);
        local3.d("NotificationExtension", sb4.toString());
        return filters;
    }
}
