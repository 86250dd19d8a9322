/*
 * Builds a NotificationHybridContactPresenter for one hand group from its view, the contacts
 * already selected, the loader manager, the use case handler and the hybrid contact group use
 * case.
 */
package com.solrerio;

import androidx.loader.app.LoaderManager;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.contact.NotificationHybridContactPresenter;
import java.util.ArrayList;

public final class NotificationHybridContactPresenter_Factory {
    /**
     * The selected list is a raw ArrayList and is passed on as given, with no copy or null check.
     */
    public static NotificationHybridContactPresenter newInstance(NotificationHybridContactView view, int handGroup, ArrayList selectedContactWrappers, LoaderManager loaderManager, UseCaseHandler useCaseHandler, GetAllHybridContactGroups getAllHybridContactGroups) {
        return new NotificationHybridContactPresenter(view, handGroup, selectedContactWrappers, loaderManager, useCaseHandler, getAllHybridContactGroups);
    }
}
