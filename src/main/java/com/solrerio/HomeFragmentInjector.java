/*
 * Each of the seven static setters copies one presenter into its HomeFragment field, with no check
 * or side effect, so they can run in any order.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.diana.HomeAlertsPresenter;
import com.portfolio.platform.uirenew.home.alerts.hybrid.HomeAlertsHybridPresenter;
import com.portfolio.platform.uirenew.home.customize.diana.HomeDianaCustomizePresenter;
import com.portfolio.platform.uirenew.home.customize.hybrid.HomeHybridCustomizePresenter;
import com.portfolio.platform.uirenew.home.dashboard.HomeDashboardPresenter;
import com.portfolio.platform.uirenew.home.profile.HomeProfilePresenter;

/**
 * Sets the @Inject presenter fields of HomeFragment, one per tab plus the firmware update one.
 */
public final class HomeFragmentInjector {
    public static void injectDashboardPresenter(HomeFragment fragment, HomeDashboardPresenter presenter) {
        fragment.homeDashboardPresenter = presenter;
    }

    public static void injectDianaCustomizePresenter(HomeFragment fragment, HomeDianaCustomizePresenter presenter) {
        fragment.homeDianaCustomizePresenter = presenter;
    }

    /**
     * Sits beside the Diana customize setter, and this class does not choose between the two; the
     * alerts pair works the same way.
     */
    public static void injectHybridCustomizePresenter(HomeFragment fragment, HomeHybridCustomizePresenter presenter) {
        fragment.homeHybridCustomizePresenter = presenter;
    }

    public static void injectProfilePresenter(HomeFragment fragment, HomeProfilePresenter presenter) {
        fragment.homeProfilePresenter = presenter;
    }

    public static void injectAlertsPresenter(HomeFragment fragment, HomeAlertsPresenter presenter) {
        fragment.homeAlertsPresenter = presenter;
    }

    public static void injectAlertsHybridPresenter(HomeFragment fragment, HomeAlertsHybridPresenter presenter) {
        fragment.homeAlertsHybridPresenter = presenter;
    }

    /**
     * The firmware update presenter is stored in the field homeNavigator, so code reading
     * homeNavigator gets this presenter.
     */
    public static void injectUpdateFirmwarePresenter(HomeFragment fragment, HomeUpdateFirmwarePresenter presenter) {
        fragment.homeNavigator = presenter;
    }
}
