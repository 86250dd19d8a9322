/*
 * Checks the home dashboard and the detail screens against data posted to a test server. One
 * server serves the whole class. Before each test a fresh user signs up with a unique email, loads
 * its profile, and posts today's activity, sleep, heart-rate and goal-event records over HTTP with
 * the user's token. Tests that need past days first back-date the user's registration through
 * registeredAWeekAgo, then post extra records. Screens are opened with Robolectric, and idle()
 * lets queued and background work settle before views are found by resource name and read or
 * tapped.
 */
package com.portfolio.platform.uirenew.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaria.frameworks.buttonservice.ButtonService;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.TestServer;
import com.portfolio.platform.data.SignUpEmailAuth;
import com.portfolio.platform.data.model.MFUser;
import com.portfolio.platform.data.model.goaltracking.GoalTrackingData;
import com.portfolio.platform.server.StandInServer;
import com.portfolio.platform.ui.view.chart.base.BarChart;
import com.portfolio.platform.ui.view.chart.overview.OverviewSleepDayChart;
import com.portfolio.platform.ui.view.chart.overview.OverviewSleepDaySummary;
import com.portfolio.platform.uirenew.home.details.activity.ActivityDetailActivity;
import com.portfolio.platform.uirenew.home.details.calories.CaloriesDetailActivity;
import com.portfolio.platform.uirenew.home.details.goaltracking.GoalTrackingDetailActivity;
import com.portfolio.platform.uirenew.home.details.heartrate.HeartRateDetailActivity;
import com.portfolio.platform.uirenew.home.details.sleep.SleepDetailActivity;
import com.portfolio.platform.view.chart.TodayHeartRateChart;
import com.solrerio.BaseFragmentBinding;
import com.solrerio.DaggerAppComponent;
import com.solrerio.DashboardHeartRateFragment;
import com.solrerio.DashboardSleepFragment;
import com.solrerio.HomeDashboardFragment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A signed-in user with no watch and today's activity, sleep, heart rate and goal-tracking records on
 * the server stand-in: the home dashboard's tabs show the day's figures, a touch on today's row of the
 * Steps page opens the steps detail for today, the dashboards' week and month
 * views show today's, the goal-tracking screen counts a record added from it and moves to the
 * previous day, the activity detail charts the server's samples and shows the previous day's steps,
 * a night's sleep session shows on home's sleep page and the sleep detail, which moves to the
 * previous night, the calories page's Details row opens the calories detail at a touch, so do today's
 * heart rate row and yesterday's sleep row theirs, and home asks the server for its data only until
 * it is loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardFiguresTest {
    /**
     * Started once for the class; post builds its URLs from it, so it is only usable between
     * startServer and stopServer.
     */
    private static StandInServer server;
    /**
     * Set before each test and shared by the test and the helpers that read the current user.
     */
    private PortfolioApp app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop(server);
    }

    @Before
    public void signInWithTodaysData() throws Exception {
        app = (PortfolioApp) RuntimeEnvironment.getApplication();
        // No sign-out runs between tests here, so nanoTime gives each test's sign-up its own
        // email.
        SignUpEmailAuth signUp = new SignUpEmailAuth("day" + System.nanoTime() + "@example.com", "s3cret-pass", "Al", "Ng", "1990-01-02", "F", "client", false);
        // The user is then loaded and read back so its access token can authorise the posts below.
        run((scope, c) -> app.userRepository.signUpEmail(signUp, c));
        run((scope, c) -> app.userRepository.loadUserInfo(c));
        MFUser user = run((scope, c) -> app.userRepository.getCurrentUser());
        String token = user.getUserAccessToken();
        // Today's date in the default zone and yyyy-MM-dd form; every record below is dated with
        // it.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        post(token, "activity-daily-summaries", "{\"date\":\"" + today + "\",\"steps\":4321,\"calories\":210,\"distance\":3.2,\"activeTime\":37,"
                + "\"stepGoal\":5000,\"caloriesGoal\":300,\"activeTimeGoal\":30}");
        // The state minutes 25 + 250 + 140 add up to the 415 sleep minutes, which the dashboard
        // shows as 6:55.
        post(token, "sleep-daily-summaries", "{\"date\":\"" + today + "\",\"goalMinutes\":480,\"sleepMinutes\":415,\"sleepStateDistInMinute\":[25,250,140]}");
        String now = today + "T08:00:00.000Z";
        // The resting value of 61 is the heart-rate figure the home tabs are expected to show.
        post(token, "heart-rates", "{\"_items\":[{\"id\":\"hr1\",\"average\":72.5,\"date\":\"" + today + "\",\"createdAt\":\"" + now + "\",\"updatedAt\":\"" + now
                + "\",\"startTime\":\"" + now + "\",\"endTime\":\"" + today + "T08:05:00.000Z\",\"timezoneOffset\":0,\"min\":60,\"max\":80,\"minuteCount\":5,\"resting\":{\"time\":\"" + now + "\",\"value\":61}}]}");
        String event = "{\"trackedAt\":\"" + today + "T00:30:00.000Z\",\"date\":\"" + today + "\",\"timezoneOffset\":0}";
        // Three identical goal events, so today's goal-tracking count starts at 3.
        post(token, "goal-events", "{\"_items\":[" + event + "," + event + "," + event + "]}");
    }

    @Test
    public void homeTabsShowTheDaysFiguresAndTodaysStepsRowOpensItsDetail() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        // Collects the text of every tv_number_value view under the window, shown or not. For
        // example 4321 steps appear as 4,321, 210 calories as 210, 415 sleep minutes as 6:55 (6 ×
        // 60 + 55), the three goal events as 3, and the resting rate as 61.
        List<String> figures = texts(home.getWindow().getDecorView(), home.getResources().getIdentifier("tv_number_value", "id", home.getPackageName()), new ArrayList<>());
        assertTrue(figures.toString(), figures.contains("4,321"));
        assertTrue(figures.toString(), figures.contains("210"));
        assertTrue(figures.toString(), figures.contains("6:55"));
        assertTrue(figures.toString(), figures.contains("3"));
        assertTrue(figures.toString(), figures.contains("61"));

        // The Steps page's first row is today's: a touch on its day opens the steps detail for today.
        RecyclerView steps = visible(home.getWindow().getDecorView(), home.getResources().getIdentifier("dashboard_activity_rv1", "id", home.getPackageName()));
        // Row at adapter position 1 is the one taken as today's. findViewHolderForAdapterPosition
        // returns null for a row not laid out, which would fail here.
        TestServer.tap(view(home, steps.findViewHolderForAdapterPosition(1).itemView, "daily_item"));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Only the calendar day of KEY_LONG_TIME is compared, not the exact time; a missing extra
        // would read as 0.
        assertEquals(day.format(new Date()), day.format(new Date(detail.getLongExtra("KEY_LONG_TIME", 0))));
    }

    @Test
    public void heartRateTabShowsTheRestingRateOfADayWithoutSteps() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        // The dashboard is the first child fragment of the activity's first fragment; every
        // dashboard test below reaches it the same way.
        HomeDashboardFragment dashboard = (HomeDashboardFragment) home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        // A new session's figures: a resting heart rate of 61 and no activity summary, so no steps.
        dashboard.showDailySummaryWithGoals(null, null, null, null, 61, true);
        assertEquals("61", text(home, ((BaseFragmentBinding) DataBindingUtil.getBinding(dashboard.getView())).flexibleTabHeartRate, "tv_number_value"));
    }

    @Test
    public void weekAndMonthViewsShowToday() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        Fragment dashboard = home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        BaseFragmentBinding tabs = DataBindingUtil.getBinding(dashboard.getView());
        // Today's expected bar values: 210 for calories and 415 sleep minutes for sleep. The
        // heart-rate tab, the third, has no entry, so its week chart is not checked, but its month
        // view still is.
        int[] todays = {210, 415};
        View[] tabViews = {tabs.flexibleTabCalories, tabs.flexibleTabSleep, tabs.flexibleTabHeartRate};
        for (int i = 0; i < tabViews.length; i++) {
            TestServer.tap(tabViews[i]);
            idle();
            // Found only among shown views, so this is the week button of the page the tap just
            // brought up.
            View overview = visible(dashboard.getView(), home.getResources().getIdentifier("ftv7_days", "id", home.getPackageName()));
            overview.performClick();
            idle();
            if (i < todays.length) {
                BarChart week = visible(dashboard.getView(), BarChart.class);
                assertTrue("the week chart has a height", week.getHeight() > 0);
                ArrayList<BarChart.BarGroup> days = week.getMChartModel().mData;
                // The last bar group is taken as today's, and the first item of its first bar
                // point holds the value.
                assertEquals(todays[i], days.get(days.size() - 1).barPoints.get(0).get(0).value);
            }
            visible(dashboard.getView(), home.getResources().getIdentifier("ftv_month", "id", home.getPackageName())).performClick();
            idle();
            assertTrue(visible(dashboard.getView(), RecyclerView.class) != null);
        }
    }

    @Test
    public void caloriesPagesDetailsRowOpensTheCaloriesDetail() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        Fragment dashboard = home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        TestServer.tap(((BaseFragmentBinding) DataBindingUtil.getBinding(dashboard.getView())).flexibleTabCalories);
        idle();
        View details = visible(dashboard.getView(), home.getResources().getIdentifier("calories_overview_day_ftv5", "id", home.getPackageName()));
        // The user scrolls the page until the row shows, and touches it.
        details.requestRectangleOnScreen(new Rect(0, 0, details.getWidth(), details.getHeight()), true);
        idle();
        TestServer.tap(details);
        assertEquals(CaloriesDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goalTrackingCountsAnAddedRecord() throws Exception {
        // Home's goal-tracking row opens the screen at the start of its day, so the added record's
        // time, the picker's minute of now, has no seconds and is never in the future.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Formatting and then parsing drops the time of day. At 14:37 local time, for example,
        // KEY_LONG_TIME becomes today's 00:00 local.
        Intent intent = new Intent(app, GoalTrackingDetailActivity.class).putExtra("KEY_LONG_TIME", day.parse(day.format(new Date())).getTime());
        GoalTrackingDetailActivity screen = Robolectric.buildActivity(GoalTrackingDetailActivity.class, intent).setup().get();
        idle();
        assertEquals("3", text(screen, screen.getWindow().getDecorView(), "ftv_daily_value"));

        view(screen, screen.getWindow().getDecorView(), "add").performClick();
        idle();
        // The add dialog is looked up by its tag in the child fragment manager of the screen's
        // first fragment; fb_ok then confirms it as it opens.
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("GOAL_TRACKING_ADD");
        view(screen, dialog.getDialog().getWindow().getDecorView(), "fb_ok").performClick();
        idle();
        // The three posted events plus the confirmed one make 4.
        assertEquals("4", text(screen, screen.getWindow().getDecorView(), "ftv_daily_value"));

        view(screen, screen.getWindow().getDecorView(), "iv_back_date").performClick();
        idle();
        // Every posted event is dated today, so the previous day counts 0.
        assertEquals("0", text(screen, screen.getWindow().getDecorView(), "ftv_daily_value"));
    }

    @Test
    public void goalTrackingRecordAddedInSummerTimeKeepsTheZonesOffset() throws Exception {
        // A zone in summer time now: Berlin's or else Sydney's, one of which always is.
        TimeZone before = TimeZone.getDefault();
        // Both the java.util and the Joda default zones are saved and switched together, and both
        // are set back in finally.
        org.joda.time.DateTimeZone jodaBefore = org.joda.time.DateTimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(TimeZone.getTimeZone("Europe/Berlin").inDaylightTime(new Date()) ? "Europe/Berlin" : "Australia/Sydney"));
        org.joda.time.DateTimeZone.setDefault(org.joda.time.DateTimeZone.forTimeZone(TimeZone.getDefault()));
        try {
            // Taken before the screen opens, so only a record created during this test has
            // createdAt at or after it.
            long start = System.currentTimeMillis();
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Intent intent = new Intent(app, GoalTrackingDetailActivity.class).putExtra("KEY_LONG_TIME", day.parse(day.format(new Date())).getTime());
            GoalTrackingDetailActivity screen = Robolectric.buildActivity(GoalTrackingDetailActivity.class, intent).setup().get();
            idle();
            view(screen, screen.getWindow().getDecorView(), "add").performClick();
            idle();
            androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().getFragments().get(0)
                    .getChildFragmentManager().findFragmentByTag("GOAL_TRACKING_ADD");
            view(screen, dialog.getDialog().getWindow().getDecorView(), "fb_ok").performClick();
            idle();
            int added = 0;
            // Reads from the epoch to two days past start, which covers today's records in either
            // zone.
            for (GoalTrackingData record : ((DaggerAppComponent) app.getAppComponent()).goalTrackingDao.get().getGoalTrackingDataList(new Date(0), new Date(start + 2 * 86400000L))) {
                if (record.getCreatedAt() >= start) {
                    added++;
                    // The stored offset in seconds must be the zone's offset at the tracked time,
                    // for example 7200 for Berlin in summer time.
                    assertEquals(TimeZone.getDefault().getOffset(record.getTrackedAt().getMillis()) / 1000, record.getTimezoneOffsetInSecond());
                }
            }
            // Exactly one new record, so the add did not store the record twice.
            assertEquals(1, added);
        } finally {
            // Set back with the broadcast on which the app drops the date formatters made in the summer zone.
            TimeZone.setDefault(before);
            org.joda.time.DateTimeZone.setDefault(jodaBefore);
            app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", before.getID()));
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void activityDetailShowsTheServersSamplesAndThePreviousDay() throws Exception {
        // Yesterday must fall on or after the registration date for the screen to offer it, so the
        // user is dated a week back first.
        MFUser user = registeredAWeekAgo();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String today = day.format(new Date());
        // Yesterday's summary: 1234 steps, shown as 1,234 after moving back a day.
        post(user.getUserAccessToken(), "activity-daily-summaries", "{\"date\":\"" + day.format(new Date(System.currentTimeMillis() - 86400000L))
                + "\",\"steps\":1234,\"calories\":111,\"distance\":1.0,\"activeTime\":12,\"stepGoal\":5000,\"caloriesGoal\":300,\"activeTimeGoal\":30}");
        String at = today + "T08:00:00.000Z";
        // A single sample of 4321 steps, today from 08:00 to 08:15 UTC, that the day's hourly
        // chart must add up to.
        post(user.getUserAccessToken(), "activities", "{\"_items\":[{\"id\":\"a1\",\"uid\":\"" + user.getUserId() + "\",\"date\":\"" + today + "\",\"startTime\":\"" + at
                + "\",\"endTime\":\"" + today + "T08:15:00.000Z\",\"steps\":4321,\"calories\":210,\"distance\":3.2,\"activeTime\":37,\"intensityDistInSteps\":{\"light\":1,\"moderate\":2,\"intense\":3},"
                + "\"timezoneOffset\":0,\"sourceId\":\"src\",\"syncTime\":\"" + at + "\",\"createdAt\":\"" + at + "\",\"updatedAt\":\"" + at + "\"}]}");

        Intent intent = new Intent(app, ActivityDetailActivity.class).putExtra("KEY_LONG_TIME", System.currentTimeMillis());
        ActivityDetailActivity screen = Robolectric.buildActivity(ActivityDetailActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        float steps = 0;
        // The samples come from the server on the app's worker threads: wait for them, up to 15 s.
        for (int round = 0; round < 125 && steps == 0; round++) {
            TestServer.idle(1);
            for (BarChart.BarGroup hour : ((BarChart) view(screen, root, "active_time_detail_odc19")).getMChartModel().mData) {
                for (List<BarChart.BarItem> bars : hour.barPoints) {
                    for (BarChart.BarItem bar : bars) {
                        steps += bar.value;
                    }
                }
            }
        }
        assertEquals(4321, steps, 0);
        view(screen, root, "iv_back_date").performClick();
        idle();
        // Moving back shows yesterday's 1,234, and moving forward again shows today's 4,321 from
        // the setup's summary.
        assertEquals("1,234", text(screen, root, "goal_tracking_day_ftv4"));
        view(screen, root, "iv_next_date").performClick();
        idle();
        assertEquals("4,321", text(screen, root, "goal_tracking_day_ftv4"));
    }

    @Test
    public void activityDetailDropsTheGoalStyleForADayBelowItsGoal() throws Exception {
        MFUser user = registeredAWeekAgo();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Yesterday's 6000 steps are over its 5000 goal, while today's setup summary of 4321 is
        // under the same goal.
        post(user.getUserAccessToken(), "activity-daily-summaries", "{\"date\":\"" + day.format(new Date(System.currentTimeMillis() - 86400000L))
                + "\",\"steps\":6000,\"calories\":111,\"distance\":1.0,\"activeTime\":12,\"stepGoal\":5000,\"caloriesGoal\":300,\"activeTimeGoal\":30}");
        Intent intent = new Intent(app, ActivityDetailActivity.class).putExtra("KEY_LONG_TIME", System.currentTimeMillis());
        ActivityDetailActivity screen = Robolectric.buildActivity(ActivityDetailActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        idle();
        view(screen, root, "iv_back_date").performClick();
        idle();
        // On the day over its goal the back arrow is selected; after moving to today, under its
        // goal, it must be cleared.
        assertTrue(view(screen, root, "iv_back_date").isSelected());
        view(screen, root, "iv_next_date").performClick();
        idle();
        assertEquals("4,321", text(screen, root, "goal_tracking_day_ftv4"));
        assertFalse(view(screen, root, "iv_back_date").isSelected());
    }

    @Test
    public void sleepSessionOnHomeAndTheDetailWhichMovesToThePreviousNight() throws Exception {
        MFUser user = registeredAWeekAgo();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String today = day.format(new Date());
        // Yesterday's 450 sleep minutes show as 7 hours and 30 after moving back a night.
        post(user.getUserAccessToken(), "sleep-daily-summaries", "{\"date\":\"" + day.format(new Date(System.currentTimeMillis() - 86400000L))
                + "\",\"goalMinutes\":480,\"sleepMinutes\":450,\"sleepStateDistInMinute\":[30,270,150]}");
        // Tonight's session from 1:00 to 7:55 local time: 25 minutes awake, 4:10 light, 2:20 deep.
        SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
        // Local midnight today. Adding 3600000 ms gives 1:00, and adding 28500000 ms (475 minutes)
        // gives 7:55. The times are written with the local offset, so the session stays in
        // tonight's local hours.
        long midnight = day.parse(today).getTime();
        post(user.getUserAccessToken(), "sleep-sessions", "{\"_items\":[{\"id\":\"s1\",\"date\":\"" + today + "\",\"timezoneOffset\":0,\"source\":\"device\",\"realStartTime\":\""
                + local.format(new Date(midnight + 3600000L)) + "\",\"realEndTime\":\"" + local.format(new Date(midnight + 28500000L))
                + "\",\"realSleepMinutes\":415,\"realSleepStateDistInMinute\":[25,250,140],\"sleepStates\":[[0,0],[1,10],[2,200],[1,300]]}]}");

        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        Fragment dashboard = home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        BaseFragmentBinding tabs = DataBindingUtil.getBinding(dashboard.getView());
        tabs.flexibleTabSleep.performClick();
        idle();
        assertTrue(visible(dashboard.getView(), OverviewSleepDayChart.class) != null);
        // 250 light minutes show as 4 hours and 10 minutes.
        assertEquals("4", text(home, dashboard.getView(), "light_hour_view"));
        assertEquals("10", text(home, dashboard.getView(), "light_min_view"));

        Intent intent = new Intent(app, SleepDetailActivity.class).putExtra("KEY_LONG_TIME", System.currentTimeMillis());
        SleepDetailActivity screen = Robolectric.buildActivity(SleepDetailActivity.class, intent).setup().get();
        idle();
        View root = screen.getWindow().getDecorView();
        // 415 sleep minutes show as 6 and 55, and the 140 deep minutes as 2 and 20.
        assertEquals("6", text(screen, root, "ftv_daily_value"));
        assertEquals("55", text(screen, root, "ftv_daily_value2"));
        assertEquals("2", text(screen, root, "deep_hour_view"));
        assertEquals("20", text(screen, root, "deep_min_view"));
        TestServer.tap(view(screen, root, "iv_back_date"));
        idle();
        assertEquals("7", text(screen, root, "ftv_daily_value"));
        assertEquals("30", text(screen, root, "ftv_daily_value2"));
        // That night has no session on record, so tonight's session chart is gone.
        assertEquals(0, ((RecyclerView) view(screen, root, "rv_sleeps")).getAdapter().getItemCount());
    }

    @Test
    public void heartRateAndSleepRowsOpenTheirDays() throws Exception {
        MFUser user = registeredAWeekAgo();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String yesterday = day.format(new Date(System.currentTimeMillis() - 86400000L));
        post(user.getUserAccessToken(), "sleep-daily-summaries", "{\"date\":\"" + yesterday + "\",\"goalMinutes\":480,\"sleepMinutes\":450,\"sleepStateDistInMinute\":[30,270,150]}");
        // A touch-screen watch is the active one, so home shows the heart rate page.
        ButtonService buttons = Robolectric.setupService(ButtonService.class);
        // Binds the app's ButtonService bind requests to this in-process service's binder, so an
        // active device serial can be set without real hardware.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ButtonService.class), buttons.onBind(new Intent(app, ButtonService.class)));
        app.setActiveDeviceSerial("D0F0000001", "");
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        Fragment dashboard = home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        BaseFragmentBinding tabs = DataBindingUtil.getBinding(dashboard.getView());
        // Today's heart rate row (the first under the chart) and yesterday's sleep row (the second).
        View[] tabViews = {tabs.flexibleTabHeartRate, tabs.flexibleTabSleep};
        Class<?>[] pages = {DashboardHeartRateFragment.class, DashboardSleepFragment.class};
        Class<?>[] details = {HeartRateDetailActivity.class, SleepDetailActivity.class};
        // The day each opened detail must carry: today for the heart-rate row and yesterday for
        // the sleep row.
        String[] days = {day.format(new Date()), yesterday};
        for (int i = 0; i < pages.length; i++) {
            TestServer.tap(tabViews[i]);
            idle();
            for (Fragment page : dashboard.getChildFragmentManager().getFragments()) {
                if (pages[i].isInstance(page)) {
                    RecyclerView list = visible(page.getView(), RecyclerView.class);
                    // Row i + 1 is scrolled into view first, so its view holder exists when it is
                    // looked up and tapped.
                    list.scrollToPosition(i + 1);
                    idle();
                    TestServer.tap(list.findViewHolderForAdapterPosition(i + 1).itemView);
                }
            }
            // If no page of the expected type was found, nothing was started, and the null intent
            // fails the test here.
            Intent detail = shadowOf(home).getNextStartedActivity();
            assertEquals(details[i].getName(), detail.getComponent().getClassName());
            assertEquals(days[i], day.format(new Date(detail.getLongExtra("KEY_LONG_TIME", 0))));
        }
    }

    @Test
    public void heartRateDetailOfADayAcrossOffsetsOfBothSignsSpansItsLocalDay() throws Exception {
        MFUser user = registeredAWeekAgo();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // Before the 8:00 sample at offset 0, one at -02:00; after it, one at +03:00: the day's chart spans 24 - 5 hours.
        String west = today + "T06:00:00.000-02:00", east = today + "T20:00:00.000+03:00";
        post(user.getUserAccessToken(), "heart-rates", "{\"_items\":[{\"id\":\"hr0\",\"average\":70,\"date\":\"" + today + "\",\"createdAt\":\"" + west + "\",\"updatedAt\":\"" + west
                + "\",\"startTime\":\"" + west + "\",\"endTime\":\"" + today + "T06:05:00.000-02:00\",\"timezoneOffset\":-7200,\"min\":60,\"max\":75,\"minuteCount\":5},"
                + "{\"id\":\"hr2\",\"average\":70,\"date\":\"" + today + "\",\"createdAt\":\"" + east + "\",\"updatedAt\":\"" + east
                + "\",\"startTime\":\"" + east + "\",\"endTime\":\"" + today + "T20:05:00.000+03:00\",\"timezoneOffset\":10800,\"min\":60,\"max\":75,\"minuteCount\":5}]}");
        Intent intent = new Intent(app, HeartRateDetailActivity.class).putExtra("KEY_LONG_TIME", System.currentTimeMillis());
        HeartRateDetailActivity screen = Robolectric.buildActivity(HeartRateDetailActivity.class, intent).setup().get();
        idle();
        // 19 × 60 = 1140 minutes.
        assertEquals(19 * 60, ((TodayHeartRateChart) view(screen, screen.getWindow().getDecorView(), "rhr_chart")).getDayInMinuteWithTimeZone());
    }

    @Test
    public void sleepSummaryBarTakesNewRatiosAtTheNextLayout() {
        OverviewSleepDaySummary bar = new OverviewSleepDaySummary(app);
        // A 360 by 12 pixel bar. It is measured and laid out before setData and again after, so
        // the rects must follow the new ratios at the second layout.
        int width = View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), height = View.MeasureSpec.makeMeasureSpec(12, View.MeasureSpec.EXACTLY);
        bar.measure(width, height);
        bar.layout(0, 0, 360, 12);
        bar.setData(0.5f, 0.3f, 0.2f, 1, 2, 3);
        bar.measure(width, height);
        bar.layout(0, 0, 360, 12);
        // With ratios 0.5, 0.3 and 0.2 over 360 pixels, the first part ends at 0.5 × 360 = 180 and
        // the second at 0.8 × 360 = 288.
        assertEquals(180, bar.firstRect.right, 0);
        assertEquals(288, bar.secondRect.right, 0);
    }

    @Test
    public void homeStopsAskingTheServerOnceItsDataIsLoaded() throws Exception {
        // The app's HTTP log names each request it sends.
        List<String> requests = Collections.synchronizedList(new ArrayList<>());
        Handler log = new Handler() {
            @Override
            public void publish(LogRecord record) {
                // Only lines starting with --> GET are kept, one for each GET request sent.
                if (record.getMessage().startsWith("--> GET")) {
                    requests.add(record.getMessage());
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // Attached for this test only and removed in finally, so other tests' requests are never
        // recorded.
        Logger http = Logger.getLogger("okhttp3.OkHttpClient");
        http.addHandler(log);
        try {
            Robolectric.buildActivity(HomeActivity.class).setup();
            idle();
            // The count after the first settle. A second settle must add nothing, which shows home
            // stopped fetching once its data was loaded.
            int loaded = requests.size();
            assertTrue(loaded > 0);
            idle();
            assertEquals(requests.toString(), loaded, requests.size());
        } finally {
            http.removeHandler(log);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T visible(View view, Object idOrType) {
        if (!view.isShown()) {
            return null;
        }
        if (idOrType instanceof Integer ? view.getId() == (Integer) idOrType : ((Class<?>) idOrType).isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = visible(((ViewGroup) view).getChildAt(i), idOrType);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void post(String token, String collection, String json) throws Exception {
        // POSTs the JSON to /v2/users/me/<collection> on the class's server, authorised with the
        // user's bearer token, and fails the test unless the answer is 200.
        HttpURLConnection http = (HttpURLConnection) new URL(server.getUrl() + "/v2/users/me/" + collection).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Authorization", "Bearer " + token);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
    }

    private static View view(Activity activity, View root, String id) {
        // Resolves the id name at run time in the activity's own package, so no R class is needed
        // for these views.
        return root.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    private static String text(Activity activity, View root, String id) {
        // Throws if the id names a view that is not a TextView.
        return ((TextView) view(activity, root, id)).getText().toString();
    }

    /**
     * Unlike visible, this collects every matching TextView, hidden or not, in depth-first order
     * into the list it was given.
     */
    private static List<String> texts(View view, int id, List<String> found) {
        if (view.getId() == id && view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
        return found;
    }

    /** The signed-in user, as registered a week ago, so the screens show the past days. */
    private MFUser registeredAWeekAgo() throws InterruptedException {
        // Only the stored user changes: the register and created dates move seven days back and
        // are written through insertUser; the server's copy is not touched.
        MFUser user = run((scope, c) -> app.userRepository.getCurrentUser());
        user.setRegisterDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 7 * 86400000L)));
        user.setCreatedAt(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).format(new Date(System.currentTimeMillis() - 7 * 86400000L)));
        app.userRepository.insertUser(user);
        return user;
    }

    private static void idle() throws InterruptedException {
        // Each settle runs TestServer.idle with 25, the amount every test uses between actions.
        TestServer.idle(25);
    }

    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> call) throws InterruptedException {
        // Blocks the calling thread until the suspend call finishes on the IO dispatcher, and
        // returns its result typed as the caller expects.
        return BuildersKt.runBlocking(Dispatchers.getIO(), call);
    }
}
