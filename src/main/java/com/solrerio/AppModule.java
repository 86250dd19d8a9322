/*
 * Provides the app-wide objects built from the single PortfolioApp: contexts, managers, helpers,
 * repositories and the remote API services. Most methods either construct a fresh object from
 * their parameters or return what a shared accessor gives back. Every API service provider
 * configures the one RetrofitClient.INSTANCE in the same order: base URL, cache, authenticator,
 * interceptor, then the service is created. So the settings left behind are always those of the
 * last provider called. Guest services get a header-only interceptor and Authenticator.NONE, while
 * the others take the injected AuthenticationInterceptor and TokenAuthenticator.
 */
package com.solrerio;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import com.evlaria.frameworks.buttonservice.source.FirmwareFileLocalSource;
import com.evlaria.frameworks.buttonservice.source.FirmwareFileRepository;
import com.portfolio.platform.ApplicationEventListener;
import com.portfolio.platform.MigrationManager;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.RingStyleRepository;
import com.portfolio.platform.data.source.AlarmsRepository;
import com.portfolio.platform.data.source.CategoryRepository;
import com.portfolio.platform.data.source.ComplicationRepository;
import com.portfolio.platform.data.source.DeviceDao;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.DianaPresetRepository;
import com.portfolio.platform.data.source.GoalTrackingRepository;
import com.portfolio.platform.data.source.HybridPresetRepository;
import com.portfolio.platform.data.source.MicroAppLastSettingRepository;
import com.portfolio.platform.data.source.MicroAppRepository;
import com.portfolio.platform.data.source.NotificationsRepository;
import com.portfolio.platform.data.source.ThemeRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.WatchAppRepository;
import com.portfolio.platform.data.source.WatchFaceRepository;
import com.portfolio.platform.data.source.WatchLocalizationRepository;
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase;
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDatabase;
import com.portfolio.platform.data.source.local.hybrid.microapp.HybridCustomizeDatabase;
import com.portfolio.platform.data.source.local.hybrid.microapp.HybridPresetDao;
import com.portfolio.platform.data.source.local.inapp.InAppNotificationRepository;
import com.portfolio.platform.data.source.remote.ApiServiceV2;
import com.portfolio.platform.data.source.remote.AuthApiGuestService;
import com.portfolio.platform.data.source.remote.AuthApiUserService;
import com.portfolio.platform.data.source.remote.GoogleApiService;
import com.portfolio.platform.data.source.remote.GuestApiService;
import com.portfolio.platform.data.source.remote.ShortcutApiService;
import com.portfolio.platform.helper.AlarmHelper;
import com.portfolio.platform.helper.AnalyticsHelper;
import com.portfolio.platform.helper.DeviceHelper;
import com.portfolio.platform.helper.WatchParamHelper;
import com.portfolio.platform.manager.LinkStreamingManager;
import com.portfolio.platform.manager.login.MFLoginWechatManager;
import com.portfolio.platform.migration.MigrationHelper;
import com.portfolio.platform.uirenew.pairing.usecase.GetHybridDeviceSettingUseCase;
import com.portfolio.platform.usecase.SetNotificationUseCase;
import com.portfolio.platform.util.UserUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AppModule {
    /**
     * The application that every provider draws its context, content resolver, cache directory and
     * locale from.
     */
    public final PortfolioApp application;

    public AppModule(PortfolioApp mApplication) {
        this.application = mApplication;
    }

    /**
     * Static accessor for the application field, used by the anonymous header interceptors below
     * through AppModule.this.
     */
    public static final PortfolioApp getApplication(AppModule appModule) {
        return appModule.application;
    }

    public final PortfolioApp providePortfolioApp() {
        return this.application;
    }

    public final Context provideApplicationContext() {
        Application application2 = this.application;
        Context applicationContext = application2.getApplicationContext();
        return applicationContext;
    }

    public final ContentResolver provideContentResolver() {
        Application application2 = this.application;
        ContentResolver contentResolver = application2.getContentResolver();
        return contentResolver;
    }

    /**
     * Each call makes a new login manager, with no arguments taken from the module.
     */
    public final MFLoginWechatManager provideWechatLoginManager() {
        return new MFLoginWechatManager();
    }

    public final LinkStreamingManager provideLinkStreamingManager(HybridPresetRepository hybridPresetRepository, GetApps getApps, GetAllContactGroupUseCase getAllContactGroups, NotificationSettingsDatabase notificationSettingsDatabase, NotificationsRepository notificationsRepository, DeviceRepository deviceRepository, SharedPreferencesManager sharedPref, AlarmsRepository alarmsRepository, SetNotificationUseCase setNotificationUseCase) {
        // All nine parameters are passed through in the order they arrive.
        return new LinkStreamingManager(hybridPresetRepository, getApps, getAllContactGroups, notificationSettingsDatabase, notificationsRepository, deviceRepository, sharedPref, alarmsRepository, setNotificationUseCase);
    }

    public final ApplicationEventListener provideApplicationEventListener(PortfolioApp app, SharedPreferencesManager sharedPreferencesManager, HybridPresetRepository hybridPresetRepository, CategoryRepository categoryRepository, WatchAppRepository watchAppRepository, ComplicationRepository complicationRepository, MicroAppRepository microAppRepository, DianaPresetRepository dianaPresetRepository, DeviceRepository deviceRepository, UserRepository userRepository, AlarmsRepository alarmsRepository, DeviceUseCaseSelector deviceSettingFactory, WatchFaceRepository watchFaceRepository, WatchLocalizationRepository watchLocalizationRepository, ThemeRepository themeRepository, RingStyleRepository ringStyleRepository) {
        // The constructor takes these arguments in a different order from the parameters:
        // ringStyleRepository goes ninth, right after dianaPresetRepository, and
        // deviceSettingFactory comes before alarmsRepository. Any change to either list has to be
        // matched by position, not by parameter order.
        return new ApplicationEventListener(app, sharedPreferencesManager, hybridPresetRepository, categoryRepository, watchAppRepository, complicationRepository, microAppRepository, dianaPresetRepository, ringStyleRepository, deviceRepository, userRepository, deviceSettingFactory, alarmsRepository, watchFaceRepository, watchLocalizationRepository, themeRepository);
    }

    public final MigrationManager provideMigrationManager(SharedPreferencesManager mSharedPrefs, UserRepository mUserRepository, GetHybridDeviceSettingUseCase getHybridUseCase, NotificationsRepository mNotificationRepository, PortfolioApp mApp, GoalTrackingRepository goalTrackingRepo, GoalTrackingDatabase goalTrackingDatabase, DeviceDao deviceDao, HybridCustomizeDatabase mHybridCustomizeDatabase, MicroAppLastSettingRepository microAppLastSettingRepository, DeviceUseCaseSelector deviceSettingFactory, AlarmsRepository alarmsRepository) {
        // Arguments are reordered for the constructor: mNotificationRepository is passed third and
        // getHybridUseCase fourth, the reverse of the parameter list.
        return new MigrationManager(mSharedPrefs, mUserRepository, mNotificationRepository, getHybridUseCase, mApp, goalTrackingRepo, goalTrackingDatabase, deviceDao, mHybridCustomizeDatabase, microAppLastSettingRepository, deviceSettingFactory, alarmsRepository);
    }

    public final MigrationHelper provideMigrationHelper(SharedPreferencesManager mSharedPrefs, MigrationManager migrationManager, DianaCustomizeEditDependencies legacyMigrationManager) {
        return new MigrationHelper(mSharedPrefs, migrationManager, legacyMigrationManager);
    }

    /**
     * Returns DeviceHelper.getInstance() instead of constructing a helper, so callers share
     * whatever that accessor returns.
     */
    public final DeviceHelper provideDeviceHelper() {
        return DeviceHelper.getInstance();
    }

    /**
     * Wraps the in-app notification repository in a new MessagingHelper on each call.
     */
    public final MessagingHelper provideInAppNotificationManager(InAppNotificationRepository repository) {
        return new MessagingHelper(repository);
    }

    public final UserUtils provideUserUtils() {
        return UserUtils.Companion.getINSTANCE();
    }

    /**
     * Each call builds a new UseCaseHandler with its own UseCaseScheduler; nothing is shared
     * between calls.
     */
    public final UseCaseHandler provideNetworkHelper() {
        return new UseCaseHandler(new UseCaseScheduler());
    }

    public final DianaCustomizeEditDependencies provideLegacyMigrationManager(SharedPreferencesManager mSharedPrefs, UserRepository userRepository, HybridPresetDao hybridPresetDao, NotificationsRepository notificationsRepository, DeviceDao deviceDao, PortfolioApp app) {
        // deviceDao is passed before notificationsRepository, the reverse of their order in the
        // parameter list.
        return new DianaCustomizeEditDependencies(mSharedPrefs, userRepository, hybridPresetDao, deviceDao, notificationsRepository, app);
    }

    public final WatchParamHelper provideWatchParamHelper(DeviceRepository deviceRepository, PortfolioApp app) {
        return new WatchParamHelper(deviceRepository, app);
    }

    public final WatchAppHelper provideBroadcastHelper() {
        return new WatchAppHelper();
    }

    public final ComplicationHelper provideFileHelper() {
        return new ComplicationHelper();
    }

    public final AnalyticsHelper provideAnalyticsHelper() {
        // Delegates to getOrCreateInstance on the AnalyticsHelper companion rather than building a
        // new helper.
        return AnalyticsHelper.Companion.getOrCreateInstance();
    }

    public final LocalBroadcastManager provideLocalBroadcastManager() {
        // LocalBroadcastManager.getInstance returns one manager per process, so repeated calls
        // here yield the same object.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this.application);
        return localBroadcastManager;
    }

    /**
     * Built from the injected context, not from this module's application field.
     */
    public final AlarmHelper provideAlarmHelper(Context context, SharedPreferencesManager sharedPreferencesManager, UserRepository userRepository, AlarmsRepository alarmsRepository) {
        return new AlarmHelper(context, sharedPreferencesManager, userRepository, alarmsRepository);
    }

    public final FirmwareFileRepository provideFirmwareFileRepository() {
        Application application2 = this.application;
        Context applicationContext = application2.getApplicationContext();
        // Uses the application context and a new FirmwareFileLocalSource on every call.
        return new FirmwareFileRepository(applicationContext, new FirmwareFileLocalSource());
    }

    public final ShortcutApiService provideShortcutApiService(AuthenticationInterceptor interceptor, TokenAuthenticator authenticator) {
        // Shortcut calls go through createService, which uses the base URL built without a version
        // argument, plus the injected interceptor and authenticator.
        return createService(interceptor, authenticator, ShortcutApiService.class);
    }

    /**
     * Builds the guest service against the base URL for version "2", with the app cache directory
     * as HTTP cache.
     */
    public final GuestApiService provideGuestApiService() {
        // Guest calls carry only the fixed headers, no authentication
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public final Response intercept(Interceptor.Chain chain) throws IOException {
                // newBuilder copies the outgoing request so headers can be added. addHeader
                // appends, so a header already present on the request is kept alongside the new
                // value.
                Request.Builder builder = chain.request().newBuilder();
                builder.addHeader("Content-Type", "application/json; charset=utf-8");
                builder.addHeader("User-Agent", AppUserAgent.INSTANCE.getUserAgent());
                // The locale is read from the application at each request, so a locale change
                // applies to later calls without rebuilding the service.
                builder.addHeader("locale", AppModule.getApplication(AppModule.this).getLocale());
                return chain.proceed(builder.build());
            }
        };
        RetrofitClient retrofitClient = RetrofitClient.INSTANCE;
        // Retrofit rejects a base URL that does not end in a slash, which the appended "/" guards
        // against.
        retrofitClient.setBaseUrl(ServerUrlProvider.Companion.getBaseUrl(this.application, 0, "2") + "/");
        RetrofitClient retrofitClient2 = RetrofitClient.INSTANCE;
        // The application cache directory is handed to initCache on every provider call, not just
        // the first.
        File cacheDir = this.application.getCacheDir();
        retrofitClient2.initCache(cacheDir);
        // Authenticator.NONE answers no authentication challenge, so a 401 response reaches the
        // caller unchanged.
        RetrofitClient.INSTANCE.setAuthenticator(Authenticator.NONE);
        RetrofitClient.INSTANCE.setInterceptor(headerInterceptor);
        // The service is created only after all four settings are written, since the previous
        // provider may have left an authenticator and interceptor that guest calls must not use.
        return RetrofitClient.INSTANCE.createService(GuestApiService.class);
    }

    /**
     * Same steps and the same version "2" base URL as the guest service, but with token
     * authentication: the injected interceptor, and the TokenAuthenticator that OkHttp consults on
     * authentication challenges.
     */
    public final ApiServiceV2 provideApiServiceV2(AuthenticationInterceptor interceptor, TokenAuthenticator authenticator) {
        RetrofitClient retrofitClient = RetrofitClient.INSTANCE;
        retrofitClient.setBaseUrl(ServerUrlProvider.Companion.getBaseUrl(this.application, 0, "2") + "/");
        RetrofitClient retrofitClient2 = RetrofitClient.INSTANCE;
        File cacheDir = this.application.getCacheDir();
        retrofitClient2.initCache(cacheDir);
        RetrofitClient.INSTANCE.setAuthenticator(authenticator);
        RetrofitClient.INSTANCE.setInterceptor(interceptor);
        return RetrofitClient.INSTANCE.createService(ApiServiceV2.class);
    }

    /**
     * Guest counterpart of provideAuthApiUserService: the base URL uses version "2.1", and the
     * interceptor and Authenticator.NONE match provideGuestApiService.
     */
    public final AuthApiGuestService provideAuthApiGuestService() {
        // Guest calls carry only the fixed headers, no authentication
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public final Response intercept(Interceptor.Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                builder.addHeader("Content-Type", "application/json; charset=utf-8");
                builder.addHeader("User-Agent", AppUserAgent.INSTANCE.getUserAgent());
                builder.addHeader("locale", AppModule.getApplication(AppModule.this).getLocale());
                return chain.proceed(builder.build());
            }
        };
        RetrofitClient retrofitClient = RetrofitClient.INSTANCE;
        retrofitClient.setBaseUrl(ServerUrlProvider.Companion.getBaseUrl(this.application, 0, "2.1") + "/");
        RetrofitClient retrofitClient2 = RetrofitClient.INSTANCE;
        File cacheDir = this.application.getCacheDir();
        retrofitClient2.initCache(cacheDir);
        RetrofitClient.INSTANCE.setAuthenticator(Authenticator.NONE);
        RetrofitClient.INSTANCE.setInterceptor(headerInterceptor);
        return RetrofitClient.INSTANCE.createService(AuthApiGuestService.class);
    }

    /**
     * Authenticated service on the version "2.1" base URL; it differs from provideApiServiceV2
     * only in that version and the service interface.
     */
    public final AuthApiUserService provideAuthApiUserService(AuthenticationInterceptor interceptor, TokenAuthenticator authenticator) {
        RetrofitClient retrofitClient = RetrofitClient.INSTANCE;
        retrofitClient.setBaseUrl(ServerUrlProvider.Companion.getBaseUrl(this.application, 0, "2.1") + "/");
        RetrofitClient retrofitClient2 = RetrofitClient.INSTANCE;
        File cacheDir = this.application.getCacheDir();
        retrofitClient2.initCache(cacheDir);
        RetrofitClient.INSTANCE.setAuthenticator(authenticator);
        RetrofitClient.INSTANCE.setInterceptor(interceptor);
        return RetrofitClient.INSTANCE.createService(AuthApiUserService.class);
    }

    /**
     * Calls getBaseUrl with 4 and no version instead of 0, keeping the same cache and token
     * handling as the other authenticated services.
     */
    public final GoogleApiService provideGoogleApiService(AuthenticationInterceptor interceptor, TokenAuthenticator authenticator) {
        RetrofitClient retrofitClient = RetrofitClient.INSTANCE;
        retrofitClient.setBaseUrl(ServerUrlProvider.Companion.getBaseUrl(this.application, 4) + "/");
        RetrofitClient retrofitClient2 = RetrofitClient.INSTANCE;
        File cacheDir = this.application.getCacheDir();
        retrofitClient2.initCache(cacheDir);
        RetrofitClient.INSTANCE.setAuthenticator(authenticator);
        RetrofitClient.INSTANCE.setInterceptor(interceptor);
        return RetrofitClient.INSTANCE.createService(GoogleApiService.class);
    }

    public final AppDatabaseManager provideAppSettings() {
        return AppDatabaseManager.Companion.getInstance();
    }

    /**
     * The Google Fit manager runs its work on the background (disk) executor from DataLayerExecutors.
     */
    public final GoogleFitManager provideCacheManager(Context context, DataLayerExecutors appExecutors, SharedPreferencesManager sharedPreferencesManager) {
        return new GoogleFitManager(context, appExecutors.diskIO(), sharedPreferencesManager);
    }

    /**
     * Each call makes a new SharedPreferencesManager on the given context.
     */
    public final SharedPreferencesManager provideSharedPreferencesManager(Context context) {
        return new SharedPreferencesManager(context);
    }

    /**
     * Shared path for authenticated services that need no versioned URL. It runs the same
     * four-step RetrofitClient setup with getBaseUrl(application, 0) and returns whatever
     * RetrofitClient builds for cls.
     */
    public final <S> S createService(AuthenticationInterceptor authenticationInterceptor, TokenAuthenticator tokenAuthenticator, Class<S> cls) {
        RetrofitClient retrofitClient = RetrofitClient.INSTANCE;
        // Version-less base URL; the versioned providers pass "2" or "2.1" as a third argument
        // instead.
        retrofitClient.setBaseUrl(ServerUrlProvider.Companion.getBaseUrl(this.application, 0) + "/");
        RetrofitClient retrofitClient2 = RetrofitClient.INSTANCE;
        File cacheDir = this.application.getCacheDir();
        retrofitClient2.initCache(cacheDir);
        RetrofitClient.INSTANCE.setAuthenticator(tokenAuthenticator);
        RetrofitClient.INSTANCE.setInterceptor(authenticationInterceptor);
        return RetrofitClient.INSTANCE.createService(cls);
    }

}
