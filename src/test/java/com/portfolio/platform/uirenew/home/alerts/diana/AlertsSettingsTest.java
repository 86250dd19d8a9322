/*
 * Drives the alerts settings screens under Robolectric against a server started once for the
 * class, then checks both what the screens show and what the app stored in its databases. The
 * server is shared static state: startServer seeds the SKU, firmware, localization and preset
 * records before any test, and stopServer shuts it down after the last one. Each test first calls
 * signUp, which starts the device services with Bluetooth on and registers an account. The
 * calls-and-apps test also installs a chat package and links a watch through pair before it opens
 * any screen. The helpers idle, waitFor, layout, pick and switches supply looper time, layout
 * passes and finger-like input, so the screens run as they would on a device.
 */
package com.portfolio.platform.uirenew.home.alerts.diana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaria.frameworks.buttonservice.ButtonService;
import com.evlaria.frameworks.buttonservice.utils.FileUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.portfolio.platform.CoroutineUseCase;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.R;
import com.portfolio.platform.TestServer;
import com.portfolio.platform.data.model.MFUser;
import com.portfolio.platform.data.model.DNDScheduledTimeModel;
import com.portfolio.platform.server.StandInServer;
import com.portfolio.platform.service.MFDeviceService;
import com.portfolio.platform.ui.device.domain.usecase.LinkDeviceUseCase;
import com.portfolio.platform.uirenew.home.HomeActivity;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationapps.NotificationAppsActivity;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.NotificationCallsAndMessagesActivity;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.contacts.NotificationContactsActivity;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders.NotificationWatchRemindersActivity;
import com.portfolio.platform.watch.StandInWatch;
import com.solrerio.ComplicationHelperTarget;
import com.solrerio.DaggerAppComponent;
import com.solrerio.DoNotDisturbScheduledTimeFragment;
import com.solrerio.HomeAlertsFragment;
import com.solrerio.InactivityNudgeTimeFragment;
import com.solrerio.NotificationCallsAndMessagesFragment;
import com.solrerio.PairingModule;
import com.solrerio.RemindTimeFragment;

import java.io.InputStream;
import java.net.URL;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The alerts tab's settings as a user sets them with the stand-in watch paired and contacts and
 * apps on the phone: calls from a favourite contact picked from the phone's contacts and an app's
 * notifications reach the watch and are kept; the do-not-disturb schedule set on the tab and the
 * watch reminders set on their screen are kept.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertsSettingsTest {
    /** A watch no earlier test had: the SDK keeps each serial's address and each address's device for the process. */
    private static final String SERIAL = "D0F0000001";
    /**
     * Passed together with SERIAL both to the StandInWatch constructor and to the link request in
     * pair, so the request names the device created there.
     */
    private static final String MAC = "C0:11:22:33:44:55";
    /**
     * Shared by every test in the class; set in startServer before the first test runs and stopped
     * in stopServer after the last.
     */
    private static StandInServer server;

    /** The phone's contacts, as the contacts provider answers the app's query of phone numbers. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; it keeps no state to set up.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor's columns are exactly the caller's projection, so each row below is built
            // column by column in that same order.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Two fixed people, each given as contact id, display name and phone number.
            for (String[] person : new String[][] {{"1", "Ann Lee", "555-0101"}, {"2", "Bob Ray", "555-0102"}}) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    String column = projection[i];
                    // Each requested column is matched by name: the contact id, the display name
                    // (also served as the primary sort key), the number, a has-number flag that is
                    // always "1" and a starred flag that is always "0"; any other column is null.
                    // For example, a projection of {CONTACT_ID, HAS_PHONE_NUMBER} yields the rows
                    // {"1","1"} and {"2","1"}.
                    row[i] = column.equals(ContactsContract.Data.CONTACT_ID) ? person[0]
                        : column.equals(ContactsContract.Contacts.DISPLAY_NAME) || column.equals(ContactsContract.Data.SORT_KEY_PRIMARY) ? person[1]
                        : column.equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? person[2]
                        : column.equals(ContactsContract.Contacts.HAS_PHONE_NUMBER) ? "1" : column.equals(ContactsContract.Contacts.STARRED) ? "0" : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Only query is served; this provider reports no MIME type, and writes below change
            // nothing and report zero rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Ann Lee's number in two rows of hers, as the provider lists a number kept in two accounts. */
    public static class AnnTwice extends PhoneContacts {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The parent's cursor supplies the first person's row, built with the same projection.
            Cursor people = super.query(uri, projection, selection, selectionArgs, sortOrder);
            // A new cursor sits before its first row, so it must be moved onto row 0 before
            // getString can read it.
            people.moveToFirst();
            MatrixCursor cursor = new MatrixCursor(projection);
            // The same row is added twice, so the result holds two identical rows with one contact
            // id and one number and has no second person.
            for (int n = 0; n < 2; n++) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    // Every column is read back as a string; the parent stored all its values as
                    // strings or null, so they carry over unchanged.
                    row[i] = people.getString(i);
                }
                cursor.addRow(row);
            }
            return cursor;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // The server must be running first, because every record seeded below is built from its
        // URL.
        server = TestServer.start();
        String fileUrl = server.getUrl() + "/firmware-files";
        byte[] file;
        // The firmware file is downloaded once here so that the record's checksum is the MD5 of
        // the exact bytes this same URL serves.
        try (InputStream in = new URL(fileUrl).openStream()) {
            file = in.readAllBytes();
        }
        // Maps serials beginning D0F0, which includes SERIAL, to model DN1.0 of type diana.
        server.seed("skus", json("{'serialNumberPrefix':'D0F0','sku':'DN1.0','deviceName':'Watch','deviceType':'diana'}"));
        server.seed("firmwares", json("{'versionNumber':'DN0.0.0.1','deviceModel':'DN1.0','downloadUrl':'" + fileUrl
            + "','checksum':'" + FileUtils.md5(file) + "'}"));
        // An en_US watch localization asset whose zip is served from the same server.
        server.seed("assets/diana-watch-localizations", json("{'id':'l1','category':'watch','name':'en_US','data':{'url':'"
            + server.getUrl() + "/localizations/en_US.zip'},'metadata':{'locale':'en_US','version':{'major':1,'minor':0}}}"));
        // A default preset for SERIAL with no complications and no buttons.
        server.seed("diana-recommended-presets", json("{'id':'p1','serialNumber':'" + SERIAL + "','name':'Default',"
            + "'isDefault':true,'complications':[],'buttons':[],'watchFaceId':'w1'}"));
    }

    @AfterClass
    public static void stopServer() {
        // Runs once, after all the tests in the class.
        TestServer.stop(server);
    }

    @Test
    public void callsFromAFavouriteContactAndAnAppReachTheWatchAndAreKept() throws Exception {
        PortfolioApp app = signUp("filters@example.com");
        // Contacts, phone and SMS permissions are granted before any screen that reads contacts or
        // calls is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS,
            Manifest.permission.RECEIVE_MMS);
        // Registers PhoneContacts under the contacts authority, so the app's ContactsContract
        // queries are answered by it.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        installChatApp(app);
        // Links SERIAL as the active device; the screens below send their filters to it when they
        // close.
        pair(app);

        // Calls from favourite contacts; Ann Lee picked from the phone's contacts.
        ActivityController<NotificationCallsAndMessagesActivity> calls = Robolectric.buildActivity(NotificationCallsAndMessagesActivity.class).setup();
        idle();
        // The activity's first fragment is the settings fragment; the dialog opened by the row
        // click becomes one of its children.
        NotificationCallsAndMessagesFragment settings = (NotificationCallsAndMessagesFragment) calls.get().getSupportFragmentManager().getFragments().get(0);
        calls.get().findViewById(R.id.calls_setting_row).performClick();
        idle();
        // Of the settings fragment's children, only the ComplicationHelperTarget dialog gets its
        // ftv_type_second choice clicked; the database check at the end expects settings type 1
        // after this choice.
        for (Fragment child : settings.getChildFragmentManager().getFragments()) {
            if (child instanceof ComplicationHelperTarget) {
                ((DialogFragment) child).getDialog().findViewById(R.id.ftv_type_second).performClick();
            }
        }
        idle();
        calls.get().findViewById(R.id.btn_add).performClick();
        idle();
        // btn_add starts the contacts screen for a result, and Robolectric only records that; the
        // recorded intent is used to build the screen here.
        Intent pick = shadowOf(calls.get()).getNextStartedActivityForResult().intent;
        NotificationContactsActivity contacts = Robolectric.buildActivity(NotificationContactsActivity.class, pick).setup().get();
        idle();
        RecyclerView people = contacts.findViewById(R.id.notification_contacts_afsrv5);
        // A RecyclerView binds no rows until it is measured and laid out, so without layout the
        // call to getChildAt(0) would return null.
        View ann = layout(people).getChildAt(0);
        assertEquals("Ann Lee", ((TextView) ann.findViewById(R.id.pick_contact_title)).getText().toString());
        // Selects the first contact and then clicks notification_contacts_fb6 to end the pick.
        ann.findViewById(R.id.accb_select).performClick();
        contacts.findViewById(R.id.notification_contacts_fb6).performClick();
        idle();
        // No activity result is delivered to the calls screen; it is paused and resumed before its
        // favourites list is read.
        calls.pause().resume();
        idle();
        RecyclerView favourites = calls.get().findViewById(R.id.rv_favorite_contacts);
        assertEquals(1, layout(favourites).getAdapter().getItemCount());
        // Back sends the filters to the watch before the screen finishes. waitFor gives it up to
        // 100 rounds of 100 ms of looper time, 10 s in all.
        calls.get().findViewById(R.id.iv_back).performClick();
        waitFor(calls.get());
        assertTrue("closed once the watch took the filters", calls.get().isFinishing());
        // Reads the stored call setting back from the notification settings database: type 1
        // follows the choice made in the dialog above.
        assertEquals(1, ((DaggerAppComponent) app.getAppComponent()).notificationSettingsDatabase.get().getNotificationSettingsDao()
            .getNotificationSettingsWithIsCallNoLiveData(true).getSettingsType());

        // The chat app's notifications, then the screen opened again.
        NotificationAppsActivity apps = Robolectric.buildActivity(NotificationAppsActivity.class).setup().get();
        idle();
        // switches gathers every CompoundButton in the laid-out app list in view-tree order; the
        // first of them is toggled on.
        switches(layout(apps.findViewById(R.id.rv_apps)), new ArrayList<>()).get(0).performClick();
        idle();
        apps.findViewById(R.id.iv_close).performClick();
        waitFor(apps);
        assertTrue("closed once the watch took the filters", apps.isFinishing());
        // A fresh instance reads the stored setting, so a checked first switch shows that the
        // choice was saved and not just left on screen.
        apps = Robolectric.buildActivity(NotificationAppsActivity.class).setup().get();
        idle();
        assertTrue(switches(layout(apps.findViewById(R.id.rv_apps)), new ArrayList<>()).get(0).isChecked());
    }

    @Test
    public void aNumberInTwoRowsOfAContactIsListedOnce() throws Exception {
        PortfolioApp app = signUp("twice@example.com");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS,
            Manifest.permission.RECEIVE_MMS);
        // AnnTwice returns the same contact and number in two identical rows.
        Robolectric.setupContentProvider(AnnTwice.class, ContactsContract.AUTHORITY);
        NotificationContactsActivity contacts = Robolectric.buildActivity(NotificationContactsActivity.class).setup().get();
        idle();
        // The list is laid out so both rows are bound; the first row's root is visible and the
        // second's is GONE, so the number shows once.
        RecyclerView people = layout(contacts.findViewById(R.id.notification_contacts_afsrv5));
        assertEquals(View.VISIBLE, people.getChildAt(0).findViewById(R.id.cl_root).getVisibility());
        assertEquals(View.GONE, people.getChildAt(1).findViewById(R.id.cl_root).getVisibility());
    }

    @Test
    public void doNotDisturbScheduleSetOnTheAlertsTabIsKept() throws Exception {
        PortfolioApp app = signUp("dnd@example.com");
        // The active serial and address are set directly, with no pairing; no watch is linked in
        // this test.
        app.setActiveDeviceSerial(SERIAL, "00:11:22:33:44:55");
        HomeAlertsFragment tab = openAlertsTab();
        // The schedule switch is turned on before the start-time sheet is opened.
        tab.getView().findViewById(R.id.sw_scheduled).performClick();
        tab.getView().findViewById(R.id.layout_from).performClick();
        idle();
        // The time sheet is a child fragment of the tab, looked up by its tag.
        DoNotDisturbScheduledTimeFragment sheet = (DoNotDisturbScheduledTimeFragment) tab.getChildFragmentManager().findFragmentByTag("DoNotDisturbScheduledTimeFragment");
        View root = sheet.getView();
        // Pickers one to three are set to 10, 15 and 1; the check below expects a start of 22 × 60
        // + 15 = 1335 minutes, and the reopened tab shows "10:15 PM", so together these values
        // select 10:15 PM.
        pick(root, R.id.number_picker_one, 10);
        pick(root, R.id.number_picker_two, 15);
        pick(root, R.id.number_picker_three, 1);
        root.findViewById(R.id.button).performClick();
        idle();
        List<DNDScheduledTimeModel> schedule = ((DaggerAppComponent) app.getAppComponent()).dndSettingsDatabase.get().getDNDScheduledTimeDao().getListDNDScheduledTimeModel();
        // start becomes true if any stored entry of type 0 holds 1335 minutes; on failure the
        // whole list is printed as the message.
        boolean start = false;
        for (DNDScheduledTimeModel time : schedule) {
            start |= time.getScheduledTimeType() == 0 && time.getMinutes() == 22 * 60 + 15;
        }
        assertTrue(schedule.toString(), start);

        // A new home activity reads the stored schedule back in.
        tab = openAlertsTab();
        assertEquals("10:15 PM", ((TextView) tab.getView().findViewById(R.id.tv_from_time)).getText().toString());
        assertTrue(((CompoundButton) tab.getView().findViewById(R.id.sw_scheduled)).isChecked());
        // The end time's sheet saved by a touch, its pickers untouched, keeps the end time.
        String end = ((TextView) tab.getView().findViewById(R.id.tv_to_time)).getText().toString();
        TestServer.tap(tab.getView().findViewById(R.id.layout_to));
        idle();
        sheet = (DoNotDisturbScheduledTimeFragment) tab.getChildFragmentManager().findFragmentByTag("DoNotDisturbScheduledTimeFragment");
        // The confirm button is touched with no picker moved, so the end time shown afterwards
        // must equal the one read before the sheet opened.
        TestServer.tap(sheet.getView().findViewById(R.id.button));
        idle();
        assertEquals(end, ((TextView) tab.getView().findViewById(R.id.tv_to_time)).getText().toString());
    }

    @Test
    public void watchRemindersSetOnTheirScreenAreKept() throws Exception {
        signUp("reminders@example.com");
        NotificationWatchRemindersActivity screen = Robolectric.buildActivity(NotificationWatchRemindersActivity.class).setup().get();
        idle();
        // The inactivity nudge is turned on before its start sheet is opened.
        screen.findViewById(R.id.sw_inactivity_nudge).performClick();
        screen.findViewById(R.id.v_inactivity_nudge_start).performClick();
        idle();
        // The sheet is a child of the screen's first fragment and is tagged with its class's
        // simple name.
        View sheet = screen.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag(InactivityNudgeTimeFragment.class.getSimpleName()).getView();
        // Only the first picker is turned, to 9; the reopened screen expects a start of "09:00".
        pick(sheet, R.id.number_picker_one, 9);
        sheet.findViewById(R.id.confirm_button).performClick();
        idle();
        // The end time's sheet saved by a touch, its pickers untouched, keeps the end time.
        screen.findViewById(R.id.v_inactivity_nudge_end).performClick();
        idle();
        sheet = screen.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag(InactivityNudgeTimeFragment.class.getSimpleName()).getView();
        // Confirmed without moving any picker; the reopened screen still expects the end time
        // "21:00".
        TestServer.tap(sheet.findViewById(R.id.confirm_button));
        idle();
        screen.findViewById(R.id.v_remind_time).performClick();
        idle();
        sheet = screen.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag(RemindTimeFragment.class.getSimpleName()).getView();
        // The reopened screen shows "1 h" for this remind-time choice.
        pick(sheet, R.id.number_picker, 3);
        sheet.findViewById(R.id.btn_close).performClick();
        idle();
        // Back finishes the screen; the check that follows requires it to be finishing right after
        // the idle.
        screen.findViewById(R.id.iv_back).performClick();
        idle();
        assertTrue(screen.isFinishing());

        // A new instance shows the switch, the start, the end and the remind time read back from
        // storage.
        screen = Robolectric.buildActivity(NotificationWatchRemindersActivity.class).setup().get();
        idle();
        assertTrue(((CompoundButton) screen.findViewById(R.id.sw_inactivity_nudge)).isChecked());
        assertEquals("09:00", ((TextView) screen.findViewById(R.id.ftv_hint)).getText().toString());
        assertEquals("21:00", ((TextView) screen.findViewById(R.id.ftv_message)).getText().toString());
        assertEquals("1 h", ((TextView) screen.findViewById(R.id.ftv_time)).getText().toString());
    }

    /** Signs up with the device services running and Bluetooth on. */
    private static PortfolioApp signUp(String email) throws Exception {
        // The Robolectric application is cast to PortfolioApp, so the test relies on that being
        // the configured application class.
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        // Bluetooth is switched on before the services start.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Robolectric.setupService(MFDeviceService.class);
        ButtonService buttonService = Robolectric.setupService(ButtonService.class);
        // Robolectric connects a bindService call only to a binder registered for that component,
        // so ButtonService's own binder is registered for it here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ButtonService.class), buttonService.onBind(new Intent(app, ButtonService.class)));
        // The app services start only after both device services and the binding are in place.
        app.startAppServices();
        TestServer.signUp(app, email);
        return app;
    }

    private static HomeAlertsFragment openAlertsTab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.notification_menu_item);
        idle();
        for (Fragment page : home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (page instanceof HomeAlertsFragment) {
                return (HomeAlertsFragment) page;
            }
        }
        // The test fails if no child of that type is found.
        throw new AssertionError("no alerts tab");
    }

    /** Puts a chat app with a launcher activity on the phone, as the app filters list it. */
    public static void installChatApp(PortfolioApp app) {
        // The package is installed through the package manager's shadow, with the label "Chat" and
        // the default app icon.
        PackageManager packages = app.getPackageManager();
        PackageInfo chat = new PackageInfo();
        chat.packageName = "com.example.chat";
        chat.applicationInfo = new android.content.pm.ApplicationInfo();
        chat.applicationInfo.packageName = chat.packageName;
        chat.applicationInfo.nonLocalizedLabel = "Chat";
        chat.applicationInfo.icon = android.R.drawable.sym_def_app_icon;
        shadowOf(packages).installPackage(chat);
        ComponentName launcher = new ComponentName(chat.packageName, chat.packageName + ".Main");
        shadowOf(packages).addActivityIfNotPresent(launcher);
        IntentFilter launcherFilter = new IntentFilter(Intent.ACTION_MAIN);
        launcherFilter.addCategory(Intent.CATEGORY_LAUNCHER);
        // The MAIN/LAUNCHER filter on the .Main activity makes a launcher-intent query over
        // installed activities return this package.
        shadowOf(packages).addIntentFilterForActivity(launcher, launcherFilter);
    }

    /** Turns a picker of the time sheet as a finger does: the value, then its change listener. */
    private static void pick(View root, int id, int value) {
        // The id names a container; the NumberPicker is its first child.
        NumberPicker picker = (NumberPicker) ((ViewGroup) root.findViewById(id)).getChildAt(0);
        int old = picker.getValue();
        picker.setValue(value);
        // NumberPicker.setValue does not notify listeners, so the listener the sheet registered is
        // called here by hand with the old and new values.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    /** Brings the device services up and links the stand-in watch as the pairing screen does. */
    private static void pair(PortfolioApp app) throws Exception {
        // The current user's height and weight are set and the update is run to completion with
        // runBlocking before any linking starts.
        MFUser user = app.userRepository.getCurrentUser();
        user.setHeightInCentimeters(175);
        user.setWeightInGrams(70000);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> app.userRepository.updateUser(user, true, c));
        // The Bluetooth and location permissions are granted before the link use case is created.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION);
        new StandInWatch(SERIAL, MAC, "DN1.0", "DN0.0.0.1");
        // The link use case comes from the pairing subcomponent, with a PairingModule built from
        // null.
        LinkDeviceUseCase link = ((DaggerAppComponent) app.getAppComponent()).new PairingActivityComponent(new PairingModule(null)).createLinkDeviceUseCase();
        // The BLE receiver is registered before the request runs.
        link.registerBleReceiver();
        link.executeUseCase(new LinkDeviceUseCase.LinkDeviceRequest(SERIAL, MAC),
            new CoroutineUseCase.Callback<LinkDeviceUseCase.ResponseValue, LinkDeviceUseCase.ErrorValue>() {
                @Override
                public void onSuccess(LinkDeviceUseCase.ResponseValue value) {
                    // On LatestFwValue the device is authorized with a 30000 timeout. Any other
                    // success value and every error are ignored, so a failure shows up only as the
                    // serial assertion below.
                    if (value instanceof LinkDeviceUseCase.LatestFwValue) {
                        link.requestAuthorizeDevice(30000);
                    }
                }

                @Override
                public void onError(LinkDeviceUseCase.ErrorValue error) {
                }
            });
        // Polls at most 1200 times, each round giving 100 ms of looper time and 5 ms of real
        // sleep, so up to 120 s of looper time, and stops once SERIAL is the active device.
        for (int i = 0; i < 1200 && !SERIAL.equals(app.getActiveDeviceSerial()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        assertEquals(SERIAL, app.getActiveDeviceSerial());
        idle();
    }

    private static RecyclerView layout(RecyclerView list) {
        // Measured exactly 1000 × 2000 and laid out, so the list creates and binds its visible
        // rows at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Depth-first walk that adds every CompoundButton, the view itself before its children, so the
     * list follows view-tree order; it fills and returns the list passed in.
     */
    private static List<CompoundButton> switches(View view, List<CompoundButton> found) {
        if (view instanceof CompoundButton) {
            found.add((CompoundButton) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                switches(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static void waitFor(android.app.Activity screen) throws InterruptedException {
        // Up to 100 rounds of 100 ms of looper time plus 20 ms of sleep; it returns early once the
        // screen is finishing and raises nothing if it never is.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static void idle() throws InterruptedException {
        // Delegates to TestServer.idle with 20.
        TestServer.idle(20);
    }

    private static JsonObject json(String text) {
        // Single quotes become double quotes so the JSON can be written inside Java strings; any
        // apostrophe inside a value is turned into a double quote as well.
        return JsonParser.parseString(text.replace('\'', '"')).getAsJsonObject();
    }
}
