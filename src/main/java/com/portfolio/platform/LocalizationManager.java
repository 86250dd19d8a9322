/*
 * Fetches the server's localizations for the app's version on the calling thread and reports one
 * boolean to the listener, which is read at the end of the load. The item count is only logged.
 * Success means an HTTP success status, even when the body holds no items.
 */
package com.portfolio.platform;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.google.gson.JsonObject;
import com.portfolio.platform.data.source.remote.ApiResponse;
import com.portfolio.platform.data.source.remote.GuestApiService;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;

/**
 * Loads the list of the app's text localizations the server publishes for this app version
 * (GuestApiService.getLocalizations, platform "android") and tells the listener, when one is set,
 * whether the list came in. loadLocalization blocks; callers run it off the main thread.
 */
public final class LocalizationManager {
    private static final String TAG = "LocalizationManager";

    public interface LocalizationListener {
        void onLocalizationLoaded(boolean success);
    }

    private final PortfolioApp app;
    private final GuestApiService guestApiService;
    private LocalizationListener listener;

    public LocalizationManager(PortfolioApp app, GuestApiService guestApiService) {
        this.app = app;
        this.guestApiService = guestApiService;
    }

    public LocalizationManager setLocalizationListener(LocalizationListener listener) {
        this.listener = listener;
        return this;
    }

    public void loadLocalization() {
        boolean success;
        try {
            // runBlocking holds the calling thread until the service's suspend call returns a
            // response or throws.
            Response<ApiResponse<JsonObject>> response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> guestApiService.getLocalizations(app.getAppVersion(), "android", continuation));
            ApiResponse<JsonObject> body = response.body();
            FLogger.INSTANCE.getLocal().d(TAG, "loadLocalization code=" + response.code()
                    + " items=" + (body == null || body.getItems() == null ? 0 : body.getItems().size()));
            // True for any status from 200 to 299; a 404, for example, gives false without an
            // exception.
            success = response.isSuccessful();
        } catch (Exception e) {
            // Exceptions thrown by the call or while reading the response report false instead of
            // propagating.
            FLogger.INSTANCE.getLocal().e(TAG, "loadLocalization failed, e=" + e);
            success = false;
        }
        // Reading the field once means a listener cleared on another thread between the check and
        // the call cannot cause a NullPointerException.
        LocalizationListener current = listener;
        if (current != null) {
            current.onLocalizationLoaded(success);
        }
    }
}
