/*
 * Gives location-aware services a settable LocationSource and a way to post a notification when
 * location access fails. The error state picks which settings screen the notification's intent
 * opens and which message it shows. The intent is wrapped in a PendingIntent and passed to
 * NotificationHelper with the brand name as title. The class's simple name is computed once in the
 * static block and reused as the log tag, also through the Companion.
 */
package com.solrerio;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.LocationSource;
import kotlin.jvm.internal.Intrinsics;

public abstract class LocationSupportedService extends BaseService {
    public static final Companion Companion = new Companion(null);
    /**
     * Set once in the static block to the class's simple name.
     */
    public static final String TAG;
    public LocationSource locationSource;

    static {
        String simpleName = LocationSupportedService.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "LocationSupportedService::class.java.simpleName");
        TAG = simpleName;
    }

    public static final String access$getTAG$cp() {
        return TAG;
    }

    /**
     * Fails with an exception if locationSource was never assigned, so it must be set before this
     * is called. The trailing throw is never reached, because the call before it always throws.
     */
    public final LocationSource getLocationSource() {
        LocationSource locationSource2 = this.locationSource;
        if (locationSource2 != null) {
            return locationSource2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mLocationSource");
        throw null;
    }

    /**
     * For any other error state, the intent keeps no action or data and the message keeps its
     * initial value.
     */
    public final void sendLocationErrorNotification(LocationSource.ErrorState errorState) {
        Intrinsics.checkParameterIsNotNull(errorState, "errorState");
        FLogger.INSTANCE.getLocal().d(TAG, "sendNotificationWeather, errorState=" + errorState);
        Intent intent = new Intent();
        String str = "";
        if (errorState == LocationSource.ErrorState.LOCATION_PERMISSION_OFF) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The "package" URI names this app, so the details screen opened is the app's own.
            intent.setData(Uri.fromParts("package", PortfolioApp.get.getInstance().getPackageName(), null));
            str = LanguageHelper.getString(getApplicationContext(), 2131821140);
            Intrinsics.checkExpressionValueIsNotNull(str, "LanguageHelper.getString\u2026esAreRequiredForLocation)");
        } else if (errorState == LocationSource.ErrorState.BACKGROUND_PERMISSION_OFF) {
            // Like LOCATION_PERMISSION_OFF, this state opens this app's own details screen.
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", PortfolioApp.get.getInstance().getPackageName(), null));
            str = LanguageHelper.getString(getApplicationContext(), 2131821476);
            Intrinsics.checkExpressionValueIsNotNull(str, "LanguageHelper.getString\u2026_service_general_explain)");
        } else if (errorState == LocationSource.ErrorState.LOCATION_SERVICE_OFF) {
            intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
            // Shows the same message resource as LOCATION_PERMISSION_OFF, but opens the system
            // location settings and sets no data URI.
            str = LanguageHelper.getString(getApplicationContext(), 2131821140);
            Intrinsics.checkExpressionValueIsNotNull(str, "LanguageHelper.getString\u2026esAreRequiredForLocation)");
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means an existing matching PendingIntent is
        // reused, with its extras replaced.
        PendingIntent activity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationHelper.Companion companion = NotificationHelper.Companion;
        String string = PortfolioApp.get.getInstance().getString(2131821484);
        Intrinsics.checkExpressionValueIsNotNull(string, "PortfolioApp.instance.ge\u2026ring(R.string.brand_name)");
        Intrinsics.checkExpressionValueIsNotNull(activity, "pendingIntent");
        // Passes 8 and a null bitmap unchanged to the helper.
        companion.showNotificationWithBitmap(this, 8, string, str, activity, null);
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor; the marker argument is ignored.
         */
        public Companion(ConstructorMarker marker) {
            this();
        }

        /**
         * Reads TAG through the static accessor.
         */
        public final String getLogTag() {
            return LocationSupportedService.access$getTAG$cp();
        }
    }
}
