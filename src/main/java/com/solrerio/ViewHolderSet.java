/*
 * Bundles the seven home-screen views into one holder, rejects nulls at construction, and exposes
 * each view through a getter.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class ViewHolderSet {
    public final SummaryView mDashboardView;
    public final HomeDianaCustomizeView mDianaCustomizeView;
    public final HomeAlertsView mAlertsView;
    public final HomeAlertsHybridView mAlertsHybridView;
    public final HomeProfileView mProfileView;
    public final HomeHybridCustomizeView mHybridCustomizeView;
    public final HomeUpdateFirmwareView mUpdateFirmwareView;

    /**
     * Parameters come in a different order from the field declarations. After the dashboard and
     * Diana customize views come the hybrid customize, profile, alerts, alerts hybrid and update
     * firmware views. All seven types differ, so a misordered call fails to compile rather than
     * mixing up views.
     */
    public ViewHolderSet(SummaryView summaryView, HomeDianaCustomizeView homeDianaCustomizeView, HomeHybridCustomizeView homeHybridCustomizeView, HomeProfileView homeProfileView, HomeAlertsView homeAlertsView, HomeAlertsHybridView homeAlertsHybridView, HomeUpdateFirmwareView homeUpdateFirmwareView) {
        // Each check throws when its argument is null and names the field it would fill, so the
        // holder never stores a null view.
        Intrinsics.checkParameterIsNotNull(summaryView, "mDashboardView");
        Intrinsics.checkParameterIsNotNull(homeDianaCustomizeView, "mDianaCustomizeView");
        Intrinsics.checkParameterIsNotNull(homeHybridCustomizeView, "mHybridCustomizeView");
        Intrinsics.checkParameterIsNotNull(homeProfileView, "mProfileView");
        Intrinsics.checkParameterIsNotNull(homeAlertsView, "mAlertsView");
        Intrinsics.checkParameterIsNotNull(homeAlertsHybridView, "mAlertsHybridView");
        Intrinsics.checkParameterIsNotNull(homeUpdateFirmwareView, "mUpdateFirmwareView");
        // Fields are final and assigned only here, after every check has passed, so a failed check
        // leaves no partly built holder.
        this.mDashboardView = summaryView;
        this.mDianaCustomizeView = homeDianaCustomizeView;
        this.mHybridCustomizeView = homeHybridCustomizeView;
        this.mProfileView = homeProfileView;
        this.mAlertsView = homeAlertsView;
        this.mAlertsHybridView = homeAlertsHybridView;
        this.mUpdateFirmwareView = homeUpdateFirmwareView;
    }

    /**
     * Getters return the stored references directly, with no copying or checks.
     */
    public final HomeAlertsHybridView getMAlertsHybridView() {
        return this.mAlertsHybridView;
    }

    public final HomeAlertsView getMAlertsView() {
        return this.mAlertsView;
    }

    public final SummaryView getMDashboardView() {
        return this.mDashboardView;
    }

    public final HomeDianaCustomizeView getMDianaCustomizeView() {
        return this.mDianaCustomizeView;
    }

    public final HomeHybridCustomizeView getMHybridCustomizeView() {
        return this.mHybridCustomizeView;
    }

    public final HomeProfileView getMProfileView() {
        return this.mProfileView;
    }

    public final HomeUpdateFirmwareView getMUpdateFirmwareView() {
        return this.mUpdateFirmwareView;
    }
}
