package com.solrerio

import com.portfolio.platform.uirenew.home.alerts.hybrid.details.NotificationContactsAndAppsAssignedPresenter

/**
 * View of the screen that NotificationContactsAndAppsAssignedFragment shows: the hosted view that
 * ViewLoaderHolder carries into the component, which hands it its presenter.
 */
interface LoaderHostView : ActiveSink<NotificationContactsAndAppsAssignedPresenter> {
    /** The contacts (ContactWrapper) and apps (AppWrapper) assigned to the hand. */
    fun showAssigned(items: List<Any>)
}
