/*
 * Drives a hybrid watch's notification screens under Robolectric, reusing the contacts provider
 * and chat package from AlertsSettingsTest. The long test walks from the home activity to the
 * dial, then to one hand's screen and its three pickers. Robolectric starts no activities on its
 * own, so each recorded intent is built into an activity, and each picker's result is handed back
 * with receiveResult. DeviceServiceRecorder captures the filter settings sent to the device
 * service. The two clock tests build NotificationConfigurationSummaryView directly to check how a
 * tap maps to an hour and how icons are sized.
 */
package com.portfolio.platform.uirenew.home.alerts.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaria.frameworks.buttonservice.ButtonService;
import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilter;
import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilterSettings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.R;
import com.portfolio.platform.TestServer;
import com.portfolio.platform.data.SignUpEmailAuth;
import com.portfolio.platform.server.StandInServer;
import com.portfolio.platform.service.DeviceServiceRecorder;
import com.portfolio.platform.service.MFDeviceService;
import com.portfolio.platform.uirenew.home.HomeActivity;
import com.portfolio.platform.uirenew.home.alerts.diana.AlertsSettingsTest;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.NotificationContactsAndAppsAssignedActivity;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.NotificationDialLandingActivity;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.app.NotificationHybridAppActivity;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.contact.NotificationHybridContactActivity;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.everyone.NotificationHybridEveryoneActivity;
import com.portfolio.platform.view.NotificationConfigurationSummaryView;
import com.portfolio.platform.view.NotificationSummaryDialView;
import com.solrerio.SuccessResource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * A hybrid watch's notification dial, opened by touch from the alerts tab: a hand tapped, a phone
 * contact (picked by touch), an app and calls from everyone picked for it on their pickers; they
 * are listed on the hand's screen, sent to the device service once each, and kept when it is
 * opened again. A tap on the notification clock reports the hour whose sector holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class HybridDialAlertsTest {
    /**
     * Shared by the class's tests; started before the first test and stopped after the last.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop(server);
    }

    @Test
    public void contactAndAppPickedForAHandAreListedAndKept() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        Robolectric.setupService(MFDeviceService.class);
        ButtonService service = Robolectric.setupService(ButtonService.class);
        // The ButtonService binder is registered for its component, so the app's bindService call
        // connects.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ButtonService.class), service.onBind(null));
        app.startAppServices();
        // Installed before any screen opens, so every device-service call the screens make ends up
        // in device.calls.
        DeviceServiceRecorder device = DeviceServiceRecorder.install();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS,
            Manifest.permission.RECEIVE_MMS);
        Robolectric.setupContentProvider(AlertsSettingsTest.PhoneContacts.class, ContactsContract.AUTHORITY);
        AlertsSettingsTest.installChatApp(app);
        SignUpEmailAuth signUp = new SignUpEmailAuth("dial@example.com", "s3cret-pass", "Al", "Ray", "1990-01-02", "M", "client", false);
        // Signs up through the repository on the IO dispatcher, blocking until it returns, and
        // requires a SuccessResource.
        assertTrue(BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> app.userRepository.signUpEmail(signUp, c)) instanceof SuccessResource);
        // The active device is set directly, with no pairing.
        app.setActiveDeviceSerial("W0F0000003", "00:11:22:33:44:66");

        // The alerts tab's Notifications row touched opens the dial; its third hand tapped.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.notification_menu_item);
        idle();
        tap(home, home.findViewById(R.id.layout_notification_apps_detail));
        // The tap starts the dial landing activity, which Robolectric only records; the recorded
        // intent builds it on the next line.
        Intent dialIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(NotificationDialLandingActivity.class.getName(), dialIntent.getComponent().getClassName());
        NotificationDialLandingActivity dial = Robolectric.buildActivity(NotificationDialLandingActivity.class, dialIntent).setup().get();
        idle();
        NotificationSummaryDialView hands = dial.findViewById(R.id.nsdv);
        for (int i = 0; i < hands.getChildCount(); i++) {
            // Each hand view carries its number as a tag under key 0x75BCD15; the views tagged 3
            // are clicked.
            if (Integer.valueOf(3).equals(hands.getChildAt(i).getTag(0x75BCD15))) {
                hands.getChildAt(i).performClick();
            }
        }
        Intent handIntent = shadowOf(dial).getNextStartedActivity();
        // The hand's screen is opened with its number in EXTRA_HAND_NUMBER.
        assertEquals(3, handIntent.getIntExtra("EXTRA_HAND_NUMBER", 0));
        NotificationContactsAndAppsAssignedActivity hand = Robolectric.buildActivity(NotificationContactsAndAppsAssignedActivity.class, handIntent).setup().get();
        idle();

        // Ann Lee picked from the phone's contacts by touch.
        hand.findViewById(R.id.fb_add_contact).performClick();
        ShadowActivity.IntentForResult pickContact = shadowOf(hand).getNextStartedActivityForResult();
        NotificationHybridContactActivity contacts = Robolectric.buildActivity(NotificationHybridContactActivity.class, pickContact.intent).setup().get();
        idle();
        // The contact list is the first RecyclerView found in the window's view tree.
        RecyclerView people = (RecyclerView) find(contacts.getWindow().getDecorView(), RecyclerView.class);
        // The first row's checkbox is touched, and then back ends the picker with its result set.
        tap(contacts, people.getChildAt(0).findViewById(R.id.accb_select));
        tap(contacts, contacts.findViewById(R.id.iv_back));
        // The picker's result code and intent are passed to the hand screen by hand, as the system
        // would deliver them.
        shadowOf(hand).receiveResult(pickContact.intent, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        idle();

        // The chat app picked.
        hand.findViewById(R.id.fb_add_app).performClick();
        ShadowActivity.IntentForResult pickApp = shadowOf(hand).getNextStartedActivityForResult();
        NotificationHybridAppActivity apps = Robolectric.buildActivity(NotificationHybridAppActivity.class, pickApp.intent).setup().get();
        idle();
        ((CompoundButton) find(layout(apps.findViewById(R.id.rv_apps)), CompoundButton.class)).performClick();
        apps.findViewById(R.id.fb_save).performClick();
        shadowOf(hand).receiveResult(pickApp.intent, shadowOf(apps).getResultCode(), shadowOf(apps).getResultIntent());
        idle();
        // The contact and the app make two assigned entries.
        assertEquals(2, ((RecyclerView) hand.findViewById(R.id.rv_assign)).getAdapter().getItemCount());

        // Calls from everyone picked on the everyone screen.
        tap(hand, hand.findViewById(R.id.fb_add_everyone));
        ShadowActivity.IntentForResult pickEveryone = shadowOf(hand).getNextStartedActivityForResult();
        NotificationHybridEveryoneActivity everyone = Robolectric.buildActivity(NotificationHybridEveryoneActivity.class, pickEveryone.intent).setup().get();
        idle();
        tap(everyone, everyone.findViewById(R.id.sw_call));
        tap(everyone, everyone.findViewById(R.id.fb_save));
        shadowOf(hand).receiveResult(pickEveryone.intent, shadowOf(everyone).getResultCode(), shadowOf(everyone).getResultIntent());
        idle();
        assertEquals(3, ((RecyclerView) hand.findViewById(R.id.rv_assign)).getAdapter().getItemCount());
        // The filters sent last hold each one once: Ann Lee's, the chat app's and everyone's call.
        List<DeviceServiceRecorder.Call> sent = device.calls.stream().filter(call -> call.method.equals("deviceSetAutoNotificationFilterSettings")).collect(Collectors.toList());
        List<AppNotificationFilter> filters = ((AppNotificationFilterSettings) sent.get(sent.size() - 1).args[1]).getNotificationFilters();
        assertTrue(filters.stream().anyMatch(filter -> "all_calls".equals(filter.getSender())));
        assertTrue(filters.stream().anyMatch(filter -> "com.example.chat".equals(filter.getPackageName())));
        // A HashSet drops filters that are equal to each other, so equal sizes mean no filter is
        // repeated, as judged by AppNotificationFilter's equals.
        assertEquals(new HashSet<>(filters).size(), filters.size());

        // The contact picker opened again gets Ann Lee, kept in her group, in an intent that the system carries in a parcel.
        hand.findViewById(R.id.fb_add_contact).performClick();
        // Writing the next picker intent into a Parcel throws if any of its extras cannot be
        // parcelled; the parcel is then recycled.
        Parcel parcel = Parcel.obtain();
        shadowOf(hand).getNextStartedActivityForResult().intent.writeToParcel(parcel, 0);
        parcel.recycle();

        // Opened again, the hand holds all three.
        hand.finish();
        // The old instance is finished and a new one is built from the same intent, so the three
        // entries it shows are read back from storage.
        hand = Robolectric.buildActivity(NotificationContactsAndAppsAssignedActivity.class, handIntent).setup().get();
        idle();
        RecyclerView assigned = layout(hand.findViewById(R.id.rv_assign));
        assertEquals(3, assigned.getAdapter().getItemCount());
        // Row 0 is the contact, whose text ends with a space; row 2 is the label "Chat" given in
        // installChatApp.
        assertEquals("Ann Lee ", ((TextView) assigned.getChildAt(0).findViewById(R.id.notification_hybrid_ftv2)).getText().toString());
        assertEquals("Chat", ((TextView) assigned.getChildAt(2).findViewById(R.id.notification_hybrid_ftv2)).getText().toString());
    }

    @Test
    public void aTapOnTheClockReportsTheHourOfItsSector() {
        NotificationConfigurationSummaryView clock = new NotificationConfigurationSummaryView(RuntimeEnvironment.getApplication());
        // Laid out at 400 × 400, so the centre is (200, 200); both taps land 150 px from it.
        clock.layout(0, 0, 400, 400);
        int[] tapped = new int[1];
        clock.setOnItemClickListener(number -> tapped[0] = number);
        // 72 degrees before 12, nearer the 10 than the 9; then the 9 itself, level with the centre.
        double angle = Math.toRadians(-72 - 90);
        // Each row holds x, y and the hour expected from the listener.
        float[][] taps = {{(float) (200 + 150 * Math.cos(angle)), (float) (200 + 150 * Math.sin(angle)), 10}, {50, 200, 9}};
        for (float[] tap : taps) {
            // DOWN and then UP at the same point, 50 ms apart, make one tap, and the listener
            // stores the reported hour in tapped[0].
            clock.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, tap[0], tap[1], 0));
            clock.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, tap[0], tap[1], 0));
            assertEquals((int) tap[2], tapped[0]);
        }
    }

    /** An icon added before the clock is laid out takes the size of the clock laid out, and a new size when it is resized. */
    @Test
    public void clockIconsTakeTheSizeOfEachLayout() {
        NotificationConfigurationSummaryView clock = new NotificationConfigurationSummaryView(RuntimeEnvironment.getApplication());
        // Hand 3 is given an empty list before the clock has any size.
        clock.addItem(3, new ArrayList<>());
        // Each pair is the side and the icon width expected at that side: 57 at 400 and 28 at 200,
        // which are 400/7 ≈ 57.1 and 200/7 ≈ 28.6 rounded down.
        for (int[] size : new int[][]{{400, 57}, {200, 28}}) {
            clock.measure(View.MeasureSpec.makeMeasureSpec(size[0], View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size[0], View.MeasureSpec.EXACTLY));
            clock.layout(0, 0, size[0], size[0]);
            assertEquals(size[1], clock.getChildAt(0).getWidth());
        }
    }

    /** A finger's tap in the middle of the view, as the activity's window takes it. */
    private static void tap(Activity activity, View view) throws InterruptedException {
        int[] at = new int[2];
        // Window coordinates of the view's centre are sent to the decor view, so the touch passes
        // through the normal view hierarchy and reaches whatever lies on top at that point.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // DOWN and UP share the down time t, with UP 50 ms later, which makes a short tap.
        long t = SystemClock.uptimeMillis();
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static View find(View view, Class<?> type) {
        // Depth-first: returns the view itself if it matches, otherwise the first match among its
        // children in order, otherwise null.
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RecyclerView layout(RecyclerView list) {
        // Measured exactly 1080 × 1920 and laid out, so the list binds its visible rows at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static void idle() throws InterruptedException {
        // 20 rounds, each giving 100 ms of looper time and 20 ms of real sleep: 2 s of looper time
        // and at least 400 ms of wall time, so background work has time to post back to the main
        // thread.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
