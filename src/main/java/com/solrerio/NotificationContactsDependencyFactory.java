/*
 * Dagger factory that asks NotificationContactsModule for a ProvidedDependency on every get call.
 * The static provide does the work and passes the result through Preconditions.checkNotNull, with
 * a message rejecting null from a non-nullable provides method.
 */
package com.solrerio;

import dagger.internal.Factory;

public final class NotificationContactsDependencyFactory implements Factory<ProvidedDependency> {
    public final NotificationContactsModule module;

    public NotificationContactsDependencyFactory(NotificationContactsModule module) {
        this.module = module;
    }

    public static ProvidedDependency provide(NotificationContactsModule providerModule) {
        ProvidedDependency provideProvidedDependency = providerModule.provideProvidedDependency();
        Preconditions.checkNotNull(provideProvidedDependency, "Cannot return null from a non-@Nullable @Provides method");
        return provideProvidedDependency;
    }

    @Override // javax.inject.Provider
    public final ProvidedDependency get() {
        return provide(this.module);
    }
}
