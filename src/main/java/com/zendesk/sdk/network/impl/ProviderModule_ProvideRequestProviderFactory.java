/*
 * Builds a RequestProvider from seven inputs: a BaseProvider, identity storage, a request service,
 * request storage, a request session cache, push registration response storage and a Locale. get()
 * resolves each input from its Provider on every call and passes them in that order to the
 * module's provideRequestProvider, rejecting a null result. The static proxy takes the inputs
 * directly from the caller, casts the request service from Object and skips the null check.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.BaseProvider;
import com.zendesk.sdk.network.RequestProvider;
import com.zendesk.sdk.storage.IdentityStorage;
import com.zendesk.sdk.storage.PushRegistrationResponseStorage;
import com.zendesk.sdk.storage.RequestSessionCache;
import com.zendesk.sdk.storage.RequestStorage;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import java.util.Locale;

import javax.inject.Provider;

public final class ProviderModule_ProvideRequestProviderFactory
    implements Factory<RequestProvider> {
  public final ProviderModule module;

  public final Provider<BaseProvider> baseProvider;

  public final Provider<IdentityStorage> identityStorageProvider;

  public final Provider<ZendeskRequestService> requestServiceProvider;

  public final Provider<RequestStorage> requestStorageProvider;

  public final Provider<RequestSessionCache> requestSessionCacheProvider;

  /**
   * Supplies the push registration response storage, which reaches the module as its sixth
   * argument.
   */
  public final Provider<PushRegistrationResponseStorage> pushStorageProvider;

  /**
   * The Locale is resolved on each get(), so a new RequestProvider receives whatever Locale the
   * binding yields at that moment.
   */
  public final Provider<Locale> localeProvider;

  /**
   * All seven provider types differ, so passing them in the wrong order does not compile.
   */
  public ProviderModule_ProvideRequestProviderFactory(
      ProviderModule module,
      Provider<BaseProvider> baseProvider,
      Provider<IdentityStorage> identityStorageProvider,
      Provider<ZendeskRequestService> requestServiceProvider,
      Provider<RequestStorage> requestStorageProvider,
      Provider<RequestSessionCache> requestSessionCacheProvider,
      Provider<PushRegistrationResponseStorage> pushStorageProvider,
      Provider<Locale> localeProvider) {
    this.module = module;
    this.baseProvider = baseProvider;
    this.identityStorageProvider = identityStorageProvider;
    this.requestServiceProvider = requestServiceProvider;
    this.requestStorageProvider = requestStorageProvider;
    this.requestSessionCacheProvider = requestSessionCacheProvider;
    this.pushStorageProvider = pushStorageProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public RequestProvider get() {
    // Arguments are fetched left to right, with the Locale last. An exception from any earlier
    // provider prevents the Locale lookup and the module call.
    RequestProvider provider =
        module.provideRequestProvider(
            baseProvider.get(),
            identityStorageProvider.get(),
            requestServiceProvider.get(),
            requestStorageProvider.get(),
            requestSessionCacheProvider.get(),
            pushStorageProvider.get(),
            localeProvider.get());
    // Throws NullPointerException with this message if the module returns null.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  public static Factory<RequestProvider> create(
      ProviderModule module,
      Provider<BaseProvider> baseProvider,
      Provider<IdentityStorage> identityStorageProvider,
      Provider<ZendeskRequestService> requestServiceProvider,
      Provider<RequestStorage> requestStorageProvider,
      Provider<RequestSessionCache> requestSessionCacheProvider,
      Provider<PushRegistrationResponseStorage> pushStorageProvider,
      Provider<Locale> localeProvider) {
    return new ProviderModule_ProvideRequestProviderFactory(
        module,
        baseProvider,
        identityStorageProvider,
        requestServiceProvider,
        requestStorageProvider,
        requestSessionCacheProvider,
        pushStorageProvider,
        localeProvider);
  }

  /**
   * Proxies {@link ProviderModule#provideRequestProvider(BaseProvider, IdentityStorage,
   * ZendeskRequestService, RequestStorage, RequestSessionCache, PushRegistrationResponseStorage,
   * Locale)}.
   */
  public static RequestProvider proxyProvideRequestProvider(
      ProviderModule instance,
      BaseProvider baseProvider,
      IdentityStorage identityStorage,
      Object requestService,
      RequestStorage requestStorage,
      RequestSessionCache requestSessionCache,
      PushRegistrationResponseStorage storage,
      Locale locale) {
    // The request service is cast from Object and throws ClassCastException if it has another
    // type. The other six arguments pass through unchanged.
    return instance.provideRequestProvider(
        baseProvider,
        identityStorage,
        (ZendeskRequestService) requestService,
        requestStorage,
        requestSessionCache,
        storage,
        locale);
  }
}
