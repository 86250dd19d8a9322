/*
 * Static setters that write a ComplicationPresenter into settingsPresenter and a ViewModelFactory
 * into viewModelFactory of a NotificationCallsAndMessagesFragment; each overwrites the field's
 * previous value without a null check.
 */
package com.solrerio;

import dagger.MembersInjector;

public final class ManagerMembersInjector {
    public static void injectSettingsPresenter(NotificationCallsAndMessagesFragment notificationCallsAndMessagesFragment, ComplicationPresenter complicationPresenter) {
        notificationCallsAndMessagesFragment.settingsPresenter = complicationPresenter;
    }

    public static void injectViewModelFactory(NotificationCallsAndMessagesFragment notificationCallsAndMessagesFragment, ViewModelFactory viewModelFactory2) {
        notificationCallsAndMessagesFragment.viewModelFactory = viewModelFactory2;
    }
}
