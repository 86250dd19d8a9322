/*
 * Factory that builds an SmsMmsReceiver and fills in its notification component and its
 * preferences from two providers. Each get call creates a new receiver and calls get once on each
 * provider. Whether those values are shared between receivers therefore depends on the providers.
 */
package com.solrerio;

import com.portfolio.platform.receiver.SmsMmsReceiver;
import com.portfolio.platform.service.notification.DianaNotificationComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsMmsReceiver_MembersInjector implements Factory<SmsMmsReceiver> {
    public final Provider<DianaNotificationComponent> dianaNotificationComponentProvider;
    public final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    public SmsMmsReceiver_MembersInjector(Provider<DianaNotificationComponent> provider, Provider<SharedPreferencesManager> provider2) {
        this.dianaNotificationComponentProvider = provider;
        this.sharedPreferencesManagerProvider = provider2;
    }

    public static SmsMmsReceiver_MembersInjector create(Provider<DianaNotificationComponent> provider, Provider<SharedPreferencesManager> provider2) {
        return new SmsMmsReceiver_MembersInjector(provider, provider2);
    }

    public static SmsMmsReceiver injectSmsMmsReceiver(Provider<DianaNotificationComponent> provider, Provider<SharedPreferencesManager> provider2) {
        // The receiver is constructed here and both values are injected before it is returned, so
        // callers receive it already filled.
        SmsMmsReceiver smsMmsReceiver = new SmsMmsReceiver();
        // The notification component is injected first and the preferences second; each comes from
        // its own provider argument.
        SmsMmsReceiverMembersInjector.injectNotificationComponent(smsMmsReceiver, provider.get());
        SmsMmsReceiverMembersInjector.injectPreferences(smsMmsReceiver, provider2.get());
        return smsMmsReceiver;
    }

    @Override
    public SmsMmsReceiver get() {
        return injectSmsMmsReceiver(this.dianaNotificationComponentProvider, this.sharedPreferencesManagerProvider);
    }
}
