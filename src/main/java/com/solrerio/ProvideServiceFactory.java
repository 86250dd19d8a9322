/*
 * Returns the service from the module, failing through Preconditions.checkNotNull if the module
 * returns null.
 */
package com.solrerio;

import dagger.internal.Factory;

public final class ProvideServiceFactory {
  public static InjectedService provideService(ServiceModule serviceModule) {
    InjectedService service = serviceModule.provideService();
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
