/*
 * Turns a list of app wrappers into notification app filters and stores them through
 * NotificationsRepository. executeUseCase splits the wrappers by whether their installed app is
 * selected. It sends the unselected ones to removeAppFilters and the selected ones to
 * saveAppFilters, then reports success through the use case callback. Filters for removal are
 * identified by database row id, hand-group hour and app identifier. Saved filters carry the hour,
 * the identifier and the Diana device family, but no row id.
 */
package com.solrerio;

import com.solrerio.wearables.fsl.appfilter.AppFilter;
import com.evlaria.frameworks.buttonservice.enums.MFDeviceFamily;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.data.model.InstalledApp;
import com.portfolio.platform.data.source.NotificationsRepository;
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.AppWrapper;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SaveAppFiltersUseCase extends UseCase<SaveAppFiltersUseCase.RequestValues, SaveAppFiltersUseCase.ResponseValue, UseCase.ErrorValue> {
    /**
     * Set once in the static initializer to the class's simple name and used as the tag for every
     * debug log line here.
     */
    public static final String TAG;
    public final NotificationsRepository notificationsRepository;

    /**
     * Holds the wrappers to process; the list must not be null and is kept by reference.
     */
    public static final class RequestValues implements UseCase.RequestValues {
        public final List<AppWrapper> appWrappers;

        public RequestValues(List<AppWrapper> list) {
            Intrinsics.checkParameterIsNotNull(list, "appWrapperList");
            this.appWrappers = list;
        }

        public final List<AppWrapper> getAppWrappers() {
            return this.appWrappers;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        /**
         * The success flag is accepted but not stored, so the response carries no data.
         */
        public ResponseValue(boolean success) {
        }
    }

    static {
        // The Companion instance created here is discarded; this block exists only to initialize
        // TAG.
        new Companion(null);
        String simpleName = SaveAppFiltersUseCase.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "SaveAppsNotification::class.java.simpleName");
        TAG = simpleName;
    }

    public SaveAppFiltersUseCase(NotificationsRepository notificationsRepository2) {
        Intrinsics.checkParameterIsNotNull(notificationsRepository2, "notificationsRepository");
        // The repository is null-checked twice, once by Kotlin's parameter check and once by
        // Preconditions, so a null fails at construction rather than on first use.
        Preconditions.checkNotNull(notificationsRepository2, "notificationsRepository cannot be null!", new Object[0]);
        Intrinsics.checkExpressionValueIsNotNull(notificationsRepository2, "checkNotNull(notificatio\u2026ository cannot be null!\")");
        this.notificationsRepository = notificationsRepository2;
    }

    @Override
    public void executeUseCase(RequestValues requestValues) {
        Intrinsics.checkParameterIsNotNull(requestValues, "requestValues");
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // Each wrapper must have an installed app. One without it throws NullPointerException
        // through Intrinsics.throwNpe before either repository call, so a bad entry anywhere in
        // the list leaves stored filters untouched.
        for (AppWrapper appWrapper : requestValues.getAppWrappers()) {
            InstalledApp installedApp = appWrapper.getInstalledApp();
            Boolean valueOf = installedApp != null ? Boolean.valueOf(installedApp.isSelected()) : null;
            if (valueOf != null) {
                if (valueOf.booleanValue()) {
                    arrayList.add(appWrapper);
                } else {
                    arrayList2.add(appWrapper);
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        // Removal runs before saving. For example, wrappers A (selected), B (unselected) and C
        // (selected) give removeAppFilters([B]) and then saveAppFilters([A, C]).
        removeAppFilters(arrayList2);
        saveAppFilters(arrayList);
        FLogger.INSTANCE.getLocal().d(TAG, "Inside .SaveAppsNotification done");
        // Success is reported as true even when both lists were empty and the repository was never
        // called.
        getUseCaseCallback().onSuccess(new ResponseValue(true));
    }

    public final void removeAppFilters(List<AppWrapper> list) {
        // An empty list skips the repository entirely instead of issuing an empty removal.
        if (!list.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            for (AppWrapper appWrapper : list) {
                AppFilter appFilter = new AppFilter();
                InstalledApp installedApp = appWrapper.getInstalledApp();
                Integer dbRowId = installedApp != null ? installedApp.getDbRowId() : null;
                // Both the row id and the identifier are required here. A missing one throws
                // NullPointerException mid-loop, before removeListAppFilter is called, so no
                // filter from this batch is removed.
                if (dbRowId != null) {
                    appFilter.setDbRowId(dbRowId.intValue());
                    // The stored hour is the wrapper's current hand-group value.
                    appFilter.setHour(appWrapper.getCurrentHandGroup());
                    InstalledApp installedApp2 = appWrapper.getInstalledApp();
                    String identifier = installedApp2 != null ? installedApp2.getIdentifier() : null;
                    if (identifier != null) {
                        appFilter.setType(identifier);
                        ILocalFLogger local = FLogger.INSTANCE.getLocal();
                        String str = TAG;
                        StringBuilder sb = new StringBuilder();
                        sb.append("Removed: App name = ");
                        InstalledApp installedApp3 = appWrapper.getInstalledApp();
                        sb.append(installedApp3 != null ? installedApp3.getIdentifier() : null);
                        sb.append(", row id = ");
                        InstalledApp installedApp4 = appWrapper.getInstalledApp();
                        sb.append(installedApp4 != null ? installedApp4.getDbRowId() : null);
                        sb.append(", hour = ");
                        sb.append(appWrapper.getCurrentHandGroup());
                        local.d(str, sb.toString());
                        arrayList.add(appFilter);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            // All the filters go to the repository in one batch call after the loop.
            this.notificationsRepository.removeListAppFilter(arrayList);
        }
    }

    public final void saveAppFilters(List<AppWrapper> list) {
        if (!list.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            for (AppWrapper appWrapper : list) {
                AppFilter appFilter = new AppFilter();
                appFilter.setHour(appWrapper.getCurrentHandGroup());
                InstalledApp installedApp = appWrapper.getInstalledApp();
                String str = null;
                // Unlike removal, a missing identifier is stored as a null type instead of
                // failing, and no row id is set on the new filter.
                appFilter.setType(installedApp != null ? installedApp.getIdentifier() : null);
                // Every saved filter is tagged with the Diana device family value.
                appFilter.setDeviceFamily(MFDeviceFamily.DEVICE_FAMILY_DIANA.getValue());
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                String str2 = TAG;
                StringBuilder sb = new StringBuilder();
                sb.append("Saved: App name = ");
                InstalledApp installedApp2 = appWrapper.getInstalledApp();
                if (installedApp2 != null) {
                    str = installedApp2.getIdentifier();
                }
                sb.append(str);
                sb.append(", hour = ");
                sb.append(appWrapper.getCurrentHandGroup());
                local.d(str2, sb.toString());
                arrayList.add(appFilter);
            }
            // As with removal, the repository receives one list holding a filter for each selected
            // wrapper.
            this.notificationsRepository.saveListAppFilters(arrayList);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * This constructor only delegates to the no-argument one and ignores the marker value.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
