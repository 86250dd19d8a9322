/*
 * Robolectric tests drive the commute-time address screens end to end against a test server that
 * is started once for the class. Each test builds an activity from an intent and then calls idle()
 * in bounded loops until a visible result appears. Polling is needed because the WorkerFilter
 * shadow runs place lookups on their own threads and publishes them later on the main looper.
 * pick() and open() share the address-search flow: type text, wait for suggestions, select the
 * first row, and read the string the screen returns. The places come from a directory that
 * startServer seeds and stopServer clears.
 */
package com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.TextView;

import com.google.android.libraries.places.api.net.PlaceDirectory;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.R;
import com.portfolio.platform.TestServer;
import com.portfolio.platform.data.SignUpEmailAuth;
import com.portfolio.platform.data.User;
import com.portfolio.platform.data.model.MFUser;
import com.portfolio.platform.data.model.setting.CommuteTimeWatchAppSetting;
import com.portfolio.platform.server.StandInServer;
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.detail.commutetime.settings.CommuteTimeSettingsDetailActivity;
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.detail.commutetime.settings.CommuteTimeWatchAppSettingsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import retrofit2.Response;

/**
 * Home and work addresses as a user sets them: typed into the address search, picked from the
 * places, saved to the user on the server, and shown again by the commute-time settings, whose
 * Home row, touched where it shows, opens the Home search; an address of the commute watch app
 * picked on its address screen, saved by a touch on Save, and kept in the app's setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DefaultAddressTest.WorkerFilter.class)
public class DefaultAddressTest {
    private static StandInServer server;

    /** Filters on a worker thread and publishes on the main one, as Android's Filter does. */
    @Implements(Filter.class)
    public static class WorkerFilter {
        /**
         * Robolectric injects the Filter being shadowed. Its performFiltering and publishResults
         * are protected, so they are reached through ReflectionHelpers.
         */
        @RealObject
        Filter real;

        @Implementation
        protected void filter(CharSequence text, Filter.FilterListener listener) {
            // The Handler is bound to the main looper, so publishResults and the listener run on
            // the main thread, where adapters may touch views.
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                // The parameter type for publishResults is taken from the returned object's own
                // class, so the reflective lookup uses that runtime type.
                Object results = ReflectionHelpers.callInstanceMethod(real, "performFiltering", ClassParameter.from(CharSequence.class, text));
                main.post(() -> {
                    ReflectionHelpers.callInstanceMethod(real, "publishResults", ClassParameter.from(CharSequence.class, text), ClassParameter.from(results.getClass(), results));
                    if (listener != null) {
                        // The listener receives the count field of the results, the same number
                        // Android's Filter reports.
                        listener.onFilterComplete(ReflectionHelpers.getField(results, "count"));
                    }
                });
            }).start();
        }
    }

    /**
     * This runs once before any test and seeds two places. Their name and address are later
     * asserted joined as "name, address". The tests type "Main" to reach the first place and
     * "Market" to reach the second.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
        PlaceDirectory.INSTANCE.add("Home Base", "12 Main Street, Springfield", "US", 40.1, -75.2);
        PlaceDirectory.INSTANCE.add("Office", "99 Market Street, Springfield", "US", 40.2, -75.3);
    }

    /**
     * Clearing the directory keeps the seeded places from carrying over to other classes that use
     * the same singleton.
     */
    @AfterClass
    public static void stopServer() {
        TestServer.stop(server);
        PlaceDirectory.INSTANCE.clear();
    }

    @Test
    public void homeAndWorkAreSavedToTheUserAndShownInTheSettings() throws Exception {
        // the phone has no geocoder: the places come from the directory alone
        ShadowGeocoder.setIsPresent(false);
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        SignUpEmailAuth signUp = new SignUpEmailAuth("di@example.com", "s3cret-pass", "Di", "Ray", "1990-01-02", "F", "client", false);
        // runBlocking waits for the suspend signUpEmail call, whose continuation arrives as c. A
        // signed-up user has to exist before the picks are saved to the server.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> app.userRepository.signUpEmail(signUp, c));

        // "Home" and "Other" are AddressType values. The next line asserts that the place picked
        // under "Other" ends up in the user's work field.
        assertEquals("Home Base, 12 Main Street, Springfield", pick(app, "Home", "Main"));
        assertEquals("Office, 99 Market Street, Springfield", pick(app, "Other", "Market"));
        // The user is read back through the API, so the assertions check what the server holds,
        // not only what the search screen returned.
        Response<User> saved = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> app.getApiServiceV2().getUser(c));
        MFUser user = saved.body().toMFUser(null);
        assertEquals("Home Base, 12 Main Street, Springfield", user.getHome());
        assertEquals("Office, 99 Market Street, Springfield", user.getWork());

        // The "settings" extra is empty, so the two addresses the screen shows must come from the
        // saved user.
        Intent open = new Intent(app, CommuteTimeSettingsActivity.class).putExtra("settings", "");
        Activity settings = Robolectric.buildActivity(CommuteTimeSettingsActivity.class, open).setup().get();
        List<String> shown = new ArrayList<>();
        // The loop polls for up to 50 rounds of about 100 ms of looper time plus 20 ms of real
        // sleep each. It stops once the Office address is shown, and the list is cleared every
        // round so it reflects only the current view tree.
        for (int i = 0; i < 50 && !shown.contains("Office, 99 Market Street, Springfield"); i++) {
            idle();
            shown.clear();
            collect(settings.findViewById(R.id.content), R.id.ftv_content, shown);
        }
        // Passing the collected texts as the message shows what was on screen if the assertion
        // fails.
        assertTrue(shown.toString(), shown.contains("Home Base, 12 Main Street, Springfield"));
        assertTrue(shown.toString(), shown.contains("Office, 99 Market Street, Springfield"));
    }

    @Test
    public void searchWithoutPlacesSaysWhatWasNotFound() {
        ShadowGeocoder.setIsPresent(false);
        Activity screen = open((PortfolioApp) RuntimeEnvironment.getApplication(), "Home");
        ((AutoCompleteTextView) screen.findViewById(R.id.autocomplete_places)).setText("Atlantis");
        TextView error = screen.findViewById(R.id.ftv_address_error);
        // The loop waits, up to 50 rounds, for the filter to finish and the screen to reveal its
        // error view.
        for (int i = 0; i < 50 && error.getVisibility() != View.VISIBLE; i++) {
            idle();
        }
        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue(error.getText().toString(), error.getText().toString().contains("Atlantis"));
    }

    @Test
    public void theCommuteWatchAppKeepsAHomeAddressPickedOnItsAddressScreen() {
        ShadowGeocoder.setIsPresent(false);
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, CommuteTimeWatchAppSettingsActivity.class).putExtra("settings", "");
        Activity settings = Robolectric.buildActivity(CommuteTimeWatchAppSettingsActivity.class, open).setup().get();
        idle();
        ((ViewGroup) settings.findViewById(R.id.address_list)).getChildAt(0).performClick();
        // Robolectric records started activities instead of launching them, so the detail screen
        // is built by hand from the recorded intent.
        Intent home = shadowOf(settings).getNextStartedActivityForResult().intent;
        Activity screen = Robolectric.buildActivity(CommuteTimeSettingsDetailActivity.class, home).setup().get();
        idle();
        AutoCompleteTextView search = screen.findViewById(R.id.commute_time_settings_detail_factv5);
        search.setText("Main");
        // The loop idles until the filter has filled the adapter with at least one suggestion;
        // without suggestions, the selection below would have no first row.
        for (int i = 0; i < 50 && (search.getAdapter() == null || search.getAdapter().getCount() == 0); i++) {
            idle();
        }
        search.showDropDown();
        idle();
        search.setListSelection(0);
        search.performCompletion();
        // These ten fixed rounds have no exit condition; they let the completion's posted work run
        // before Save is touched.
        for (int i = 0; i < 10; i++) {
            idle();
        }
        // Save, touched where it shows.
        TestServer.tap(screen.findViewById(R.id.commute_time_settings_detail_v12));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The detail screen's result is delivered by hand with the same request intent, because
        // Robolectric does not route results between activities.
        shadowOf(settings).receiveResult(home, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        idle();
        // The back button finishes the settings screen, and the saved setting is then read from
        // its result intent.
        settings.findViewById(R.id.back_button).performClick();
        idle();
        CommuteTimeWatchAppSetting saved = shadowOf(settings).getResultIntent().getParcelableExtra("COMMUTE_TIME_WATCH_APP_SETTING");
        assertEquals("Home Base, 12 Main Street, Springfield", saved.getAddresses().get(0).getAddress());
    }

    @Test
    public void theHomeRowTouchedAtItsPlaceOpensTheHomeSearch() {
        // no one signed in, so no home address yet: the row opens its search
        TestServer.signOut();
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, CommuteTimeSettingsActivity.class).putExtra("settings", "");
        Activity settings = Robolectric.buildActivity(CommuteTimeSettingsActivity.class, open).setup().get();
        idle();
        // the first of the two address rows is Home's
        View home = (View) settings.findViewById(R.id.layout_item).getParent();
        int[] at = new int[2];
        home.getLocationInWindow(at);
        // The row's centre is used. For example, a row at (0, 300) that is 1000 by 120 gives x =
        // 500 and y = 360.
        float x = at[0] + home.getWidth() / 2f;
        float y = at[1] + home.getHeight() / 2f;
        // The touch is dispatched to the decor view so it passes through real hit-testing, which
        // performClick would skip.
        View window = settings.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point, 50 ms apart, form a tap.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        Intent search = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(CommuteTimeSettingsDefaultAddressActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Home", search.getStringExtra("AddressType"));
    }

    /** Opens the address search as the settings do, types, picks the first place; answers what comes back. */
    private static String pick(PortfolioApp app, String type, String typed) {
        // pick() types the text, waits for suggestions, selects and completes the first one, and
        // then waits for the screen to finish on its own.
        Activity screen = open(app, type);
        AutoCompleteTextView search = screen.findViewById(R.id.autocomplete_places);
        search.setText(typed);
        for (int i = 0; i < 50 && (search.getAdapter() == null || search.getAdapter().getCount() == 0); i++) {
            idle();
        }
        search.showDropDown();
        idle();
        search.setListSelection(0);
        search.performCompletion();
        // The loop allows up to 50 rounds for the screen to finish before the result code is
        // checked.
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) {
            idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent().getStringExtra("KEY_DEFAULT_PLACE");
    }

    /**
     * The intent mirrors the one the settings build. KEY_DEFAULT_PLACE is empty, so the screen
     * starts with no current address, and one idle() lets its start-up work run.
     */
    private static Activity open(PortfolioApp app, String type) {
        Intent intent = new Intent(app, CommuteTimeSettingsDefaultAddressActivity.class);
        intent.putExtra("AddressType", type);
        intent.putExtra("KEY_DEFAULT_PLACE", "");
        Activity screen = Robolectric.buildActivity(CommuteTimeSettingsDefaultAddressActivity.class, intent).setup().get();
        idle();
        return screen;
    }

    /**
     * This is a depth-first, pre-order walk that adds the text of every TextView carrying the id.
     * Rows in a list repeat their ids, so every row's text is collected, in tree order.
     */
    private static void collect(View view, int id, List<String> texts) {
        if (view.getId() == id && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }

    /**
     * Runs main-looper tasks due within the next 100 ms of the shadow clock, then sleeps 20 ms of
     * real time so that worker threads can post their results.
     */
    private static void idle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // The interrupt flag is restored so that callers can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }
}
