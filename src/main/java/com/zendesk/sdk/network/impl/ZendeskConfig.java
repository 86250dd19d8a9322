/*
 * Keeps the process-wide settings of the help desk client and the ZendeskConfigHelper through
 * which storage() is reached. The constructor fills that helper with stand-by stores; init()
 * builds the real stores, an OkHttp client and Retrofit adapter for the given address, the
 * services and then the providers, and swaps in a new helper. Identity and custom fields live here
 * as well, and identity is also written to whichever identity storage the current helper holds.
 */
package com.zendesk.sdk.network.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.model.request.CustomField;
import com.zendesk.sdk.network.AccessProvider;
import com.zendesk.sdk.network.BaseProvider;
import com.zendesk.sdk.network.SdkSettingsProvider;
import com.zendesk.sdk.storage.HelpCenterSessionCache;
import com.zendesk.sdk.storage.IdentityStorage;
import com.zendesk.sdk.storage.PushRegistrationResponseStorage;
import com.zendesk.sdk.storage.RequestStorage;
import com.zendesk.sdk.storage.SdkSettingsStorage;
import com.zendesk.sdk.storage.SdkStorage;
import com.zendesk.sdk.storage.StorageModule;
import com.zendesk.sdk.storage.StorageStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.Cache;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The help desk client's settings and parts, one for the process. Until init() it works with the
 * stand-by stores of the StubComponent; init() makes the stores and the parts that reach the help
 * desk at the given address.
 */
public class ZendeskConfig {
    public static final ZendeskConfig INSTANCE = new ZendeskConfig();

    ZendeskConfigHelper zendeskConfigHelper;

    private String zendeskUrl;
    private String applicationId;
    private String oauthClientId;
    private boolean initialized;
    private Identity identity;
    private List<CustomField> customFields = Collections.emptyList();

    private ZendeskConfig() {
        // Without this, zendeskConfigHelper would be null and storage(), setIdentity and
        // getIdentity would throw NullPointerException before init().
        DaggerStubComponent.create().inject(this);
    }

    /**
     * Synchronized so that two concurrent init() calls run one after the other; calling it again
     * replaces every store and provider with new ones.
     */
    public synchronized void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        // Falls back to the given context when getApplicationContext() returns null, so such a
        // Context still works.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The fields change before anything is built; if a later step throws, they keep the new
        // values while isInitialized() stays false.
        this.zendeskUrl = zendeskUrl;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;

        RestModule rest = new RestModule();
        Gson gson = rest.provideGson(rest.provideDateTypeAdapter());
        StorageModule storageModule = new StorageModule();
        SdkStorage sdkStorage = storageModule.provideSdkStorage();
        IdentityStorage identityStorage = storageModule.provideIdentityStorage(appContext, gson);
        RequestStorage requestStorage = storageModule.provideRequestStorage(appContext, gson);
        SdkSettingsStorage settingsStorage = storageModule.provideSdkSettingsStorage(appContext, gson);
        HelpCenterSessionCache sessionCache = storageModule.provideHelpCenterSessionCache();
        PushRegistrationResponseStorage pushStorage = storageModule.providePushDeviceIdStorage(appContext, gson);
        StorageStore storageStore = storageModule.provideStorageStore(sdkStorage, identityStorage, requestStorage,
                settingsStorage, sessionCache, pushStorage, storageModule.provideArticleVoteStorage(appContext, gson));

        Locale locale = Locale.getDefault();
        Cache cache = rest.provideCache(appContext);
        OkHttpClient client = rest.provideOkHttpClient(
                rest.provideDefaultZendeskUnauthorizedInterceptor(sdkStorage, cache),
                rest.provideZendeskRequestInterceptor(oauthClientId, "Zendesk-SDK/Android", locale.toString()),
                rest.provideHttpLoggingInterceptor(), rest.provideHelpCenterCachingInterceptor(),
                Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT), cache);
        // Retrofit requires a base URL ending in a slash: an address ending in "/api" becomes
        // "/api/", and one already ending in "/" is kept; a null zendeskUrl throws
        // NullPointerException here.
        String baseUrl = zendeskUrl.endsWith("/") ? zendeskUrl : zendeskUrl + "/";
        Retrofit retrofit = rest.provideRestAdapter(baseUrl, rest.provideGsonConverterFactory(gson), client);

        ServiceModule services = new ServiceModule();
        ProviderModule providers = new ProviderModule();
        SdkSettingsProvider settingsProvider = providers.provideSdkSettingsProvider(
                services.provideZendeskSdkSettingsService(services.provideSdkSettingsService(retrofit)),
                locale.toString(), settingsStorage, applicationId);
        AccessProvider accessProvider = providers.provideAccessProvider(identityStorage,
                services.provideZendeskAccessService(services.provideAccessService(retrofit)));
        BaseProvider baseProvider = providers.provideZendeskBaseProvider(accessProvider, settingsStorage,
                identityStorage, settingsProvider);
        // The help center and upload providers are passed as null, so those fields of the new
        // ProviderStore are null after init().
        ProviderStore providerStore = providers.provideProviderStore(
                providers.injectUserProvider(baseProvider,
                        services.provideZendeskUserService(services.provideUserService(retrofit))),
                null,
                providers.providePushRegistrationProvider(baseProvider,
                        services.provideZendeskPushRegistrationService(services.providePushRegistrationService(retrofit)),
                        identityStorage, pushStorage),
                providers.provideRequestProvider(baseProvider, identityStorage,
                        services.provideZendeskRequestService(services.provideRequestService(retrofit)),
                        requestStorage, storageModule.provideRequestSessionCache(), pushStorage, locale),
                null, settingsProvider, providers.injectNetworkInfoProvider(appContext),
                providers.injectZendeskSettingsHelper(baseProvider));

        // From here storage() returns the new StorageStore; a StorageStore fetched before this
        // line still points at the stand-by stores.
        zendeskConfigHelper = new ZendeskConfigHelper(providerStore, storageStore);
        // An identity set before init() went to the stand-by identity storage, so it is written
        // again to the new one.
        if (identity != null) {
            identityStorage.storeIdentity(identity);
        }
        // Set last, so isInitialized() turns true only after every part above has been built.
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getZendeskUrl() {
        return zendeskUrl;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getOauthClientId() {
        return oauthClientId;
    }

    public StorageStore storage() {
        return zendeskConfigHelper.storageStore;
    }

    /** The user that requests are sent for; a new identity replaces the stored one. */
    public void setIdentity(Identity identity) {
        this.identity = identity;
        // Goes to whichever identity storage storage() returns at the time, the stand-by one
        // before init().
        storage().identityStorage().storeIdentity(identity);
    }

    /** The identity set in this process, else the one stored after an earlier init(). */
    public Identity getIdentity() {
        return identity != null ? identity : storage().identityStorage().getIdentity();
    }

    /** The custom field values that go with each request the user sends. */
    public void setCustomFields(List<CustomField> customFields) {
        // Null becomes the immutable empty list; any other list is copied, so later changes to the
        // caller's list do not reach this one.
        this.customFields = customFields == null ? Collections.<CustomField>emptyList()
                : new ArrayList<>(customFields);
    }

    public List<CustomField> getCustomFields() {
        return customFields;
    }
}
