package com.portfolio.platform.ui.device.domain.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.portfolio.platform.R;
import com.portfolio.platform.TestServer;
import com.portfolio.platform.uirenew.home.HomeActivity;
import com.portfolio.platform.uirenew.home.customize.hybrid.edit.HybridCustomizeEditActivity;
import com.portfolio.platform.uirenew.onboarding.exploreWatch.ExploreWatchActivity;
import com.portfolio.platform.uirenew.pairing.instructions.PairingInstructionsActivity;
import com.portfolio.platform.uirenew.pairing.scanning.PairingActivity;
import com.portfolio.platform.uirenew.permission.PermissionActivity;
import com.portfolio.platform.uirenew.watchsetting.WatchSettingActivity;
import com.portfolio.platform.uirenew.watchsetting.WatchSettingViewModel;
import com.portfolio.platform.uirenew.watchsetting.calibration.CalibrationActivity;
import com.portfolio.platform.uirenew.watchsetting.finddevice.FindDeviceActivity;
import java.util.Base64;
import java.nio.charset.StandardCharsets;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.telephony.TelephonyManager;


import com.evlaria.frameworks.buttonservice.ButtonService;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.enums.ServiceActionResult;
import com.evlaria.frameworks.buttonservice.utils.FileUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.portfolio.platform.CoroutineUseCase;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.model.Device;
import com.portfolio.platform.data.model.MFUser;
import com.portfolio.platform.data.model.room.microapp.HybridPreset;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.HybridPresetRepository;
import com.portfolio.platform.manager.ThemeManager;
import com.portfolio.platform.server.StandInServer;
import com.portfolio.platform.service.BleCommandResultManager;
import com.portfolio.platform.service.MFDeviceService;
import com.portfolio.platform.watch.StandInWatch;
import com.solrerio.DaggerAppComponent;
import com.solrerio.BaseDateHelper;
import com.solrerio.FindDeviceFragment;
import com.solrerio.LanguageHelper;
import com.solrerio.MicroAppsFragment;
import com.solrerio.PairingModule;
import com.solrerio.SharedPreferencesManager;
import com.solrerio.SuccessResource;
import com.solrerio.WatchSettingFragment;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The watch as a user meets it, with the stand-in watch nearby: from the pairing instructions the scan
 * lists it and the user's pick pairs it through the device service and the watch SDK (keys, firmware
 * check, the user's confirmation on the watch, data and settings) and links it; a pull on home syncs
 * it and the profile tab's watch row tells when; the watch settings screen sets its vibration, finds
 * it and calibrates it; a second watch is switched to and removed there. A hybrid watch pairs and takes
 * the preset set on its edit screen; a time-zone change on the phone sets the linked watch's time.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WatchPairingTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
        // The server's catalogs: the watch's sku, its current firmware, a watch localization and a
        // recommended preset.
        String fileUrl = server.getUrl() + "/firmware-files";
        byte[] file;
        try (InputStream in = new URL(fileUrl).openStream()) {
            file = in.readAllBytes();
        }
        server.seed("skus", json("{'serialNumberPrefix':'D0F0','sku':'DN1.0','deviceName':'Watch','deviceType':'diana'}"));
        server.seed("firmwares", json("{'versionNumber':'DN0.0.0.1','deviceModel':'DN1.0','downloadUrl':'" + fileUrl
            + "','checksum':'" + FileUtils.md5(file) + "'}"));
        // The watch parameters file (handle 0x0E00, version 0.1) that switching the watch puts on it.
        byte[] watchParams = {0, 0x0E, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        server.seed("assets/watch-params", json("{'id':'wp1','metadata':{'serialNumber':'D0F000','version':{'major':0,'minor':1}},"
            + "'data':{'content':'" + Base64.getEncoder().encodeToString(watchParams) + "'}}"));
        server.seed("assets/diana-watch-localizations", json("{'id':'l1','category':'watch','name':'en_US','data':{'url':'"
            + server.getUrl() + "/localizations/en_US.zip'},'metadata':{'locale':'en_US','version':{'major':1,'minor':0}}}"));
        // A hybrid watch: its sku and firmware, watch parameters, micro apps and their variants (micro
        // app system 1.0) and a recommended preset with a second time zone.
        server.seed("skus", json("{'serialNumberPrefix':'W0F0','sku':'HW.0','deviceName':'Hybrid','deviceType':'hybrid'}"));
        server.seed("firmwares", json("{'versionNumber':'HW0.0.0.1','deviceModel':'HW.0','downloadUrl':'" + fileUrl
            + "','checksum':'" + FileUtils.md5(file) + "'}"));
        server.seed("assets/watch-params", json("{'id':'wp2','metadata':{'serialNumber':'W0F0C3','version':{'major':0,'minor':1}},"
            + "'data':{'content':'" + Base64.getEncoder().encodeToString(watchParams) + "'}}"));
        server.seed("app-categories", json("{'id':'c1','englishName':'c1','name':'c1','priority':1}"));
        for (String app : new String[]{"activity", "date", "goal-tracking", "second-time-zone"}) {
            server.seed("hybrid-apps", json("{'id':'" + app + "','englishName':'" + app + "','name':'" + app + "','nameKey':'" + app
                + "','description':'','descriptionKey':'','categoryIds':['c1'],'createdAt':'2020-01-01T00:00:00.000Z','updatedAt':'2020-01-01T00:00:00.000Z'}"));
            server.seed("hybrid-app-variants", json("{'id':'v-" + app + "','appId':'" + app + "','name':'default','description':'',"
                + "'createdAt':'2020-01-01T00:00:00.000Z','updatedAt':'2020-01-01T00:00:00.000Z','majorNumber':1,'minorNumber':0,"
                + "'declarationFiles':[{'id':'d-" + app + "','content':'AQABAQAAAAAAAAA='}]}"));
        }
        server.seed("hybrid-recommended-presets", json("{'id':'h1','name':'Default','isDefault':true,'buttons':["
            + "{'buttonPosition':'top','appId':'date'},{'buttonPosition':'middle','appId':'goal-tracking'},"
            + "{'buttonPosition':'bottom','appId':'second-time-zone','settings':{'timezoneId':'Asia/Tokyo'}}],"
            + "'createdAt':'2020-01-01T00:00:00.000Z','updatedAt':'2020-01-01T00:00:00.000Z'}"));
        for (String serial : new String[]{"D0F0000002", "D0F0000003", "D0F0000004", "D0F0000005", "D0F0000006", "D0F0000007", "D0F0000008", "D0F0000010", "D0F0000011"}) {
            server.seed("diana-recommended-presets", json("{'id':'p" + serial + "','serialNumber':'" + serial + "','name':'Default',"
                + "'isDefault':true,'complications':[],'buttons':[],'watchFaceId':'w1'}"));
        }
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop(server);
    }

    @After
    public void signOut() {
        TestServer.signOut();
    }

    /** The phone's time and an incoming call go through the device service and the SDK to the watch. */
    @Test
    public void timeAndIncomingCallReachTheWatch() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        signUpNearTheWatch(app, "D0F0000006");
        StandInWatch watch = link(app, "D0F0000006", "C0:11:22:33:44:AA");
        watch.getLog().clear();

        PortfolioApp.getButtonConnectivity().deviceUpdateCurrentTime(watch.getSerial());
        waitFor(() -> watch.getLog().contains("3:05ff08"), 600);
        assertTrue("the time is put in the device config file", watch.getLog().contains("3:05ff08"));
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
            .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+15551234"));
        waitFor(() -> watch.getFile(0x09FF) != null, 600);
        assertTrue("the call is put in the notification file", new String(watch.getFile(0x09FF), StandardCharsets.ISO_8859_1).contains("+15551234"));
    }

    /** The time set while the watch's connection is dropped (as the debug screen drops it) reaches the watch once it connects again. */
    @Test
    public void timeSetWhileTheWatchIsDisconnectedReachesIt() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        signUpNearTheWatch(app, "D0F0000011");
        StandInWatch watch = link(app, "D0F0000011", "C0:11:22:33:44:EE");
        PortfolioApp.getButtonConnectivity().deviceSimulateDisconnection(watch.getSerial(), 0, 3600, 1, 0);
        waitFor(() -> false, 10);
        watch.getLog().clear();
        PortfolioApp.getButtonConnectivity().deviceUpdateCurrentTime(watch.getSerial());
        waitFor(() -> watch.getLog().contains("3:05ff08"), 600);
        assertTrue("the time is put in the device config file", watch.getLog().contains("3:05ff08"));
    }

    /** A watch of a later protocol revision gives its information (the config keys it takes) as a file too, and takes the phone's time. */
    @Test
    public void watchOfALaterRevisionTakesTheTime() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        signUpNearTheWatch(app, "D0F0000010");
        StandInWatch watch = link(app, new StandInWatch("D0F0000010", "C0:11:22:33:44:DD", "DN1.0", "DN0.0.0.1").withRevision("4.1"));
        watch.getLog().clear();
        PortfolioApp.getButtonConnectivity().deviceUpdateCurrentTime(watch.getSerial());
        waitFor(() -> watch.getLog().contains("3:05ff08"), 600);
        assertTrue("the time is put in the device config file", watch.getLog().contains("3:05ff08"));
    }

    @Test
    public void pairingFromTheInstructionsFindsPairsAndLinksTheWatch() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        signUpNearTheWatch(app, "D0F0000007");
        DeviceRepository devices = (DeviceRepository) DaggerAppComponent.deviceRepositoryProvider((DaggerAppComponent) app.getAppComponent()).get();
        // As the sign-up does, the supported watches are fetched.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> devices.downloadSupportedSku(0, c));
        // A watch of its own, as in each test: the SDK keeps one device object a watch for the process.
        StandInWatch watch = new StandInWatch("D0F0000007", "C0:11:22:33:44:BB", "DN1.0", "DN0.0.0.1");

        Intent next = continueFromInstructions(app);
        assertEquals(PairingActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity pairing = Robolectric.buildActivity(PairingActivity.class, next).setup().get();
        Fragment steps = pairing.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> false, 10);
        watch.advertise();
        // The scan's first results are listed once its pre-scan ends.
        waitFor(() -> steps.getChildFragmentManager().getFragments().get(0).getClass().getSimpleName().equals("PairingDeviceFoundFragment"), 200);
        TestServer.tap(steps.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.pair_button));
        waitFor(() -> watch.getSerial().equals(app.getActiveDeviceSerial()), 1200);

        assertEquals(watch.getSerial(), app.getActiveDeviceSerial());
        assertNotNull(BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> devices.getDeviceBySerial(watch.getSerial())));
        Object remote = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, c) -> devices.getMDeviceRemoteDataSource().getDeviceBySerial(watch.getSerial(), c));
        assertTrue(remote instanceof SuccessResource);
        assertEquals(ExploreWatchActivity.class.getName(), shadowOf(pairing).getNextStartedActivity().getComponent().getClassName());
    }

    /** Without the Bluetooth and location permissions, Continue opens the permission screen, whose back button closes it. */
    @Test
    public void instructionsWithoutPermissionsOpenThePermissionScreenThatItsBackButtonCloses() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        TestServer.signUp(app, "al-permissions@example.com");
        Intent next = continueFromInstructions(app);
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity permissions = Robolectric.buildActivity(PermissionActivity.class, next).setup().get();
        waitFor(() -> false, 5);
        TestServer.tap(permissions.findViewById(R.id.permission_iv1));
        assertTrue(permissions.isFinishing());
    }

    /**
     * A hybrid watch (nothing to confirm on it) pairs and is linked as a touch-screen one is: its
     * model asks for its firmware, and it is kept locally, at the server and as the active watch.
     */
    @Test
    public void pairsAndLinksAHybridWatch() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        StandInWatch watch = linkHybridWatch(app, "W0F0C30002", "C0:11:22:33:55:01");
        DeviceRepository devices = (DeviceRepository) DaggerAppComponent.deviceRepositoryProvider((DaggerAppComponent) app.getAppComponent()).get();

        assertEquals(watch.getSerial(), app.getActiveDeviceSerial());
        assertNotNull(BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> devices.getDeviceBySerial(watch.getSerial())));
        Object remote = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, c) -> devices.getMDeviceRemoteDataSource().getDeviceBySerial(watch.getSerial(), c));
        assertTrue(remote instanceof SuccessResource);
    }

    /** The hybrid preset set on its edit screen puts the buttons' micro apps and the second time zone on the watch. */
    @Test
    public void presetSetOnTheHybridEditScreenReachesTheWatch() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        StandInWatch watch = linkHybridWatch(app, "W0F0C30003", "C0:11:22:33:55:02");
        HybridPresetRepository presets = ((DaggerAppComponent) app.getAppComponent()).hybridPresetRepository.get();
        List<HybridPreset> saved = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> presets.getPresetList(watch.getSerial()));

        Intent intent = new Intent(app, HybridCustomizeEditActivity.class).putExtra("KEY_PRESET_ID", saved.get(0).getId())
            .putExtra("KEY_PRESET_WATCH_APP_POS_SELECTED", "top");
        FragmentActivity edit = Robolectric.buildActivity(HybridCustomizeEditActivity.class, intent).setup().get();
        waitFor(() -> false, 20);
        // The top button takes another micro app of the list, and the changed preset is set to the watch.
        Fragment editor = edit.getSupportFragmentManager().findFragmentById(R.id.content);
        TestServer.tap(editor.getView().findViewById(R.id.wa_top));
        waitFor(() -> false, 10);
        for (Fragment slots : editor.getChildFragmentManager().getFragments()) {
            RecyclerView apps = slots instanceof MicroAppsFragment ? slots.getView().findViewById(R.id.rv_micro_apps) : null;
            for (int i = 0; apps != null && i < apps.getChildCount(); i++) {
                View item = apps.getChildAt(i);
                if ("activity".equals(((TextView) item.findViewById(R.id.tv_watch_app_name)).getText().toString())) {
                    TestServer.tap(item.findViewById(R.id.wc_watch_app));
                }
            }
        }
        waitFor(() -> false, 10);
        View setToWatch = editor.getView().findViewById(R.id.ftv_set_to_watch);
        assertTrue(setToWatch.isEnabled());
        TestServer.tap(setToWatch);
        // The device config holds the second time zone (key 0x11): Tokyo's offset, 540 minutes.
        String secondTimeZone = new String(new byte[]{0x11, 0, 2, 0x1c, 2}, StandardCharsets.ISO_8859_1);
        BooleanSupplier secondTimeZoneSet = () -> watch.getFile(0x08FF) != null
            && new String(watch.getFile(0x08FF), StandardCharsets.ISO_8859_1).contains(secondTimeZone);
        waitFor(() -> watch.getFile(0x06FF) != null && secondTimeZoneSet.getAsBoolean(), 600);

        assertNotNull("the buttons' micro apps are put on the watch", watch.getFile(0x06FF));
        assertTrue(secondTimeZoneSet.getAsBoolean());
    }

    /** The phone's time-zone change reaches the watch through the phone's time service, to which it subscribes. */
    @Test
    public void timeZoneChangeSetsTheLinkedWatchsTime() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        TimeZone zone = TimeZone.getDefault();
        try {
            alarms.setTimeZone("UTC");
            signUpNearTheWatch(app, "D0F0000008");
            // The SDK's time service lives as long as the process, across the tests' app starts: the
            // host's Bluetooth turned off and on, as the system announces it, starts it afresh.
            for (int[] states : new int[][]{{BluetoothAdapter.STATE_ON, BluetoothAdapter.STATE_OFF}, {BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_ON}}) {
                app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                    .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, states[0]).putExtra(BluetoothAdapter.EXTRA_STATE, states[1]));
                ShadowLooper.idleMainLooper();
            }
            StandInWatch watch = link(app, "D0F0000008", "C0:11:22:33:44:CC");

            alarms.setTimeZone("Asia/Tokyo");
            app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", "Asia/Tokyo"));
            BooleanSupplier tokyoTime = () -> watch.getTime() != null
                && Duration.between(watch.getTime(), LocalDateTime.now(ZoneId.of("Asia/Tokyo"))).abs().getSeconds() < 60;
            waitFor(tokyoTime, 100);
            assertTrue("the watch's time is Tokyo's", tokyoTime.getAsBoolean());
        } finally {
            // Set back as the system does it, with the broadcast on which the app drops its formatters.
            alarms.setTimeZone(zone.getID());
            app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", zone.getID()));
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void pullOnHomeSyncsToTheEndAndKeepsTheSyncTime() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        signUpNearTheWatch(app, "D0F0000002");
        StandInWatch watch = link(app, "D0F0000002", "C0:11:22:33:44:66");
        DaggerAppComponent component = (DaggerAppComponent) app.getAppComponent();
        SharedPreferencesManager prefs = (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProvider(component).get();
        assertEquals(0, prefs.getLastSyncTimeSuccess(watch.getSerial()));
        watch.getLog().clear();
        // The screens take the sync's results on the main thread, where they may touch their views.
        List<Boolean> onMain = new ArrayList<>();
        BleCommandResultManager.BleResultObserver screen = (mode, result) -> onMain.add(Looper.myLooper() == Looper.getMainLooper());
        BleCommandResultManager.INSTANCE.registerObserver(screen, CommunicateMode.SYNC);

        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> false, 20);
        View pull = home.findViewById(R.id.home_dashboard_csrl7);
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 910; y += 50) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 910, 0));
        waitFor(() -> prefs.getLastSyncTimeSuccess(watch.getSerial()) > 0, 1200);
        assertTrue(prefs.getLastSyncTimeSuccess(watch.getSerial()) > 0);
        // The activity files were listed on the watch and the secret key checked.
        assertTrue(watch.getLog().contains("3:02ff01"));
        assertTrue(watch.getLog().stream().anyMatch(line -> line.startsWith("5:020102")));
        // The home header tells when the watch last synced.
        waitFor(() -> false, 20);
        assertEquals("Last sync: today at " + BaseDateHelper.formatTime12h(new Date(prefs.getLastSyncTimeSuccess(watch.getSerial()))),
            ((TextView) home.findViewById(R.id.tv_sync_time)).getText().toString());
        BleCommandResultManager.INSTANCE.unregisterObserver(screen, CommunicateMode.SYNC);
        assertFalse(onMain.isEmpty());
        assertFalse(onMain.contains(false));
        // The profile tab's watch row tells when it last synced: a minute ago.
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.profile_menu_item);
        waitFor(() -> false, 10);
        String synced = ((TextView) home.findViewById(R.id.tv_last_synced_time)).getText().toString();
        assertTrue(synced, synced.contains(String.format(LanguageHelper.getString(app, R.string.get_sync_status_text_3), 1)));
    }

    @Test
    public void watchSettingsSetVibrationFindAndCalibrateTheWatch() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        StandInWatch watch = linkHybridWatch(app, "W0F0C30004", "C0:11:22:33:55:04");
        DeviceRepository devices = (DeviceRepository) DaggerAppComponent.deviceRepositoryProvider((DaggerAppComponent) app.getAppComponent()).get();
        FragmentActivity settings = openWatchSettings(app, watch.getSerial());
        View screen = settings.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(watch.getSerial(), ((TextView) screen.findViewById(R.id.tv_serial_value)).getText().toString());
        watch.getLog().clear();

        // The screen shows the strength buttons for hybrid watches only.
        TestServer.tap(screen.findViewById(R.id.fb_vibration_high));
        waitFor(() -> vibeStrength(watch) == 100 && Integer.valueOf(100).equals(shownStrength(settings)), 1200);
        assertEquals("high reaches the watch as its high level", 100, vibeStrength(watch));
        assertEquals(Integer.valueOf(100), shownStrength(settings));
        TestServer.tap(screen.findViewById(R.id.fb_vibration_medium));
        waitFor(() -> vibeStrength(watch) == 75 && Integer.valueOf(50).equals(shownStrength(settings)), 1200);
        assertEquals("medium, after high, reaches the watch", 75, vibeStrength(watch));
        // The device keeps it, locally (the screen opened again shows it) and at the server.
        assertEquals(Integer.valueOf(50), shownStrength(openWatchSettings(app, watch.getSerial())));
        Integer kept = null;
        for (int i = 0; i < 100 && !Integer.valueOf(50).equals(kept); i++) {
            Thread.sleep(20);
            kept = ((Device) ((SuccessResource<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> devices.getMDeviceRemoteDataSource().getDeviceBySerial(watch.getSerial(), c))).getData()).getVibrationStrength();
        }
        assertEquals(Integer.valueOf(50), kept);
        // Low then high leaves high alone shown as chosen, on this screen and on the screen opened again.
        TestServer.tap(screen.findViewById(R.id.fb_vibration_low));
        waitFor(() -> Integer.valueOf(25).equals(shownStrength(settings)), 1200);
        TestServer.tap(screen.findViewById(R.id.fb_vibration_high));
        waitFor(() -> Integer.valueOf(100).equals(shownStrength(settings)), 1200);
        assertEquals(Arrays.asList("secondary", "secondary", "primary"), shownStyles(screen));
        View reopened = openWatchSettings(app, watch.getSerial()).getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(Arrays.asList("secondary", "secondary", "primary"), shownStyles(reopened));

        screen.findViewById(R.id.tv_find_device).performClick();
        Intent find = shadowOf(settings).getNextStartedActivity();
        FragmentActivity finding = Robolectric.buildActivity(FindDeviceActivity.class, find).setup().get();
        waitFor(() -> false, 20);
        // The watch's signal, read over the connection, shows it within five feet.
        FindDeviceFragment found = (FindDeviceFragment) finding.getSupportFragmentManager().findFragmentByTag("FindDeviceFragment");
        assertEquals(LanguageHelper.getString(app, 2131821351), found.getBinding().tvLocationStatus.getText().toString());
        finding.finish();

        screen.findViewById(R.id.tv_calibration).performClick();
        FragmentActivity calibration = Robolectric.buildActivity(CalibrationActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        waitFor(() -> watch.getLog().contains("2:021501000000"), 1200);
        assertTrue("the hands are taken", watch.getLog().contains("2:021501000000"));
        for (int hand = 0; hand < 3 && !watch.getLog().contains("2:02f20e"); hand++) {
            calibration.findViewById(R.id.calibration_fb5).performClick();
            waitFor(() -> false, 10);
        }
        waitFor(() -> watch.getLog().contains("2:02f20e"), 1200);
        assertTrue("the position is applied", watch.getLog().contains("2:02f20e"));
    }

    /** Reading the watch's vibration strength answers as that read, not as a read of the steps. */
    @Test
    public void vibrationStrengthReadIsAnsweredAsItsOwnRequest() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        StandInWatch watch = linkHybridWatch(app, "W0F0C30005", "C0:11:22:33:55:05");
        List<CommunicateMode> answeredAs = new ArrayList<>();
        BleCommandResultManager.BleResultObserver screen = (mode, result) -> {
            if (result.hasExtra(ButtonService.Companion.getVIBRATION_STRENGTH_LEVEL())) answeredAs.add(mode);
        };
        BleCommandResultManager.INSTANCE.registerObserver(screen, CommunicateMode.values());
        PortfolioApp.getButtonConnectivity().deviceGetVibrationStrength(watch.getSerial());
        waitFor(() -> !answeredAs.isEmpty(), 600);
        BleCommandResultManager.INSTANCE.unregisterObserver(screen, CommunicateMode.values());
        assertEquals(1, answeredAs.size());
        assertNotEquals(CommunicateMode.READ_REAL_TIME_STEP, answeredAs.get(0));
    }

    @Test
    public void switchingTheActiveWatchAndRemovingItFromItsSettings() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        signUpNearTheWatch(app, "D0F0000004");
        StandInWatch first = link(app, "D0F0000004", "C0:11:22:33:44:88");
        link(app, "D0F0000005", "C0:11:22:33:44:99");
        assertEquals("D0F0000005", app.getActiveDeviceSerial());

        FragmentActivity settings = openWatchSettings(app, first.getSerial());
        Fragment screen = settings.getSupportFragmentManager().getFragments().get(0);
        screen.getView().findViewById(R.id.bt_connect).performClick();
        waitFor(() -> first.getSerial().equals(app.getActiveDeviceSerial()), 1200);
        assertEquals(first.getSerial(), app.getActiveDeviceSerial());

        screen.getView().findViewById(R.id.tv_remove_device).performClick();
        waitFor(() -> false, 10);
        DialogFragment confirm = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("CONFIRM_REMOVE_DEVICE");
        confirm.getDialog().findViewById(R.id.tv_ok).performClick();
        // The screen closes once the watch is forgotten.
        waitFor(settings::isFinishing, 1200);
        assertTrue(settings.isFinishing());
        assertEquals("", app.getActiveDeviceSerial());
        DeviceRepository devices = (DeviceRepository) DaggerAppComponent.deviceRepositoryProvider((DaggerAppComponent) app.getAppComponent()).get();
        assertNull(BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> devices.getDeviceBySerial(first.getSerial())));
        Object remote = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, c) -> devices.getMDeviceRemoteDataSource().getDeviceBySerial(first.getSerial(), c));
        assertFalse(remote instanceof SuccessResource);
    }

    /** The vibration strength (device config key 10) in the config file last put on the watch, or -1. */
    private static int vibeStrength(StandInWatch watch) {
        byte[] file = watch.getFile(0x08FF);
        for (int at = 12; file != null && at + 3 <= file.length - 4; at += 3 + (file[at + 2] & 0xFF)) {
            if (file[at] == 10 && file[at + 1] == 0) {
                return file[at + 3] & 0xFF;
            }
        }
        return -1;
    }

    /** The vibration strength of the watch the settings screen holds, which its strength buttons show. */
    private static Integer shownStrength(FragmentActivity settings) {
        WatchSettingFragment screen = (WatchSettingFragment) settings.getSupportFragmentManager().getFragments().get(0);
        WatchSettingViewModel.WatchSetting shown = ViewModelProviders.of(screen, screen.getViewModelFactory()).get(WatchSettingViewModel.class).getMDeviceWrapper();
        return shown == null ? null : shown.getDevice().getVibrationStrength();
    }

    /** The style each strength button shows, low to high: the theme's primary or secondary button text and fill colours. */
    private static List<String> shownStyles(View screen) {
        ThemeManager theme = ThemeManager.Companion.getInstance();
        List<String> styles = new ArrayList<>();
        for (int id : new int[]{R.id.fb_vibration_low, R.id.fb_vibration_medium, R.id.fb_vibration_high}) {
            TextView button = screen.findViewById(id);
            int fill = ((GradientDrawable) ((LayerDrawable) button.getBackground()).findDrawableByLayerId(R.id.shape_bg_flexible_button))
                .getColor().getDefaultColor();
            String style = "";
            for (String[] keys : new String[][]{{"primary", "onPrimaryButton", "primaryButton"}, {"secondary", "onSecondaryButton", "secondaryButton"}}) {
                if (button.getCurrentTextColor() == Color.parseColor(theme.getStyleValue(keys[1]))
                    && fill == Color.parseColor(theme.getStyleValue(keys[2]))) {
                    style = keys[0];
                }
            }
            styles.add(style);
        }
        return styles;
    }

    /** Continue touched on the pairing instructions, opened as the onboarding opens them: the screen it starts. */
    private static Intent continueFromInstructions(PortfolioApp app) {
        Intent intent = new Intent(app, PairingInstructionsActivity.class).putExtra("IS_ONBOARDING_FLOW", true).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        FragmentActivity instructions = Robolectric.buildActivity(PairingInstructionsActivity.class, intent).setup().get();
        TestServer.tap(instructions.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.btn_continue));
        return shadowOf(instructions).getNextStartedActivity();
    }

    /** The watch settings screen as the app opens it for a watch. */
    private static FragmentActivity openWatchSettings(PortfolioApp app, String serial) throws InterruptedException {
        Intent intent = new Intent(app, WatchSettingActivity.class).putExtra("SERIAL", serial).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        FragmentActivity settings = Robolectric.buildActivity(WatchSettingActivity.class, intent).setup().get();
        waitFor(() -> false, 20);
        return settings;
    }

    /** The secret key that a key exchange gives goes to the app alone, not to every app on the phone. */
    @Test
    public void exchangedSecretKeyIsBroadcastToTheAppAlone() {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        Robolectric.setupService(ButtonService.class).onExchangeSecretKeySuccess("D0F0000011", "a2V5");
        Intent sent = shadowOf(app).getBroadcastIntents().stream().filter(intent -> intent.hasExtra("deviceSecretKey")).findFirst().get();
        assertEquals(app.getPackageName(), sent.getPackage());
    }

    /** A link that fails at the server (error code up to 1000) reaches the pairing screen as a server error. */
    @Test
    public void linkFailingWithAServerErrorIsReported() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        LinkDeviceUseCase link = component(app).createLinkDeviceUseCase();
        List<Object> errors = new ArrayList<>();
        link.setSerial("D0F0000009");
        link.setExecuted(true);
        link.setCallback(new CoroutineUseCase.Callback<LinkDeviceUseCase.ResponseValue, LinkDeviceUseCase.ErrorValue>() {
            @Override
            public void onSuccess(LinkDeviceUseCase.ResponseValue value) {
            }

            @Override
            public void onError(LinkDeviceUseCase.ErrorValue error) {
                errors.add(error);
            }
        });
        link.new BleReceiver().onReceive2(CommunicateMode.LINK, new Intent().putExtra("serial_number", "D0F0000009")
            .putExtra(ButtonService.Companion.getSERVICE_ACTION_RESULT(), ServiceActionResult.FAILED.ordinal())
            .putExtra(ButtonService.Companion.getLAST_DEVICE_ERROR_STATE(), 500));
        waitFor(() -> !errors.isEmpty(), 20);
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof LinkDeviceUseCase.ServerError);
    }

    /** Signs a new user up and brings the device services up, as the system starts them. */
    private static void signUpNearTheWatch(PortfolioApp app, String serial) throws Exception {
        TestServer.signUp(app, "al-" + serial + "@example.com");
        MFUser user = app.userRepository.getCurrentUser();
        user.setBirthday("1990-01-02");
        user.setHeightInCentimeters(175);
        user.setWeightInGrams(70000);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> app.userRepository.updateUser(user, true, c));

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Robolectric.setupService(MFDeviceService.class);
        ButtonService buttonService = Robolectric.setupService(ButtonService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ButtonService.class),
            buttonService.onBind(new Intent(app, ButtonService.class)));
        app.startAppServices();
        ShadowLooper.idleMainLooper();
    }

    /** Signs a new user up near a hybrid watch, with the supported watch models at hand, and links it. */
    private static StandInWatch linkHybridWatch(PortfolioApp app, String serial, String macAddress) throws Exception {
        signUpNearTheWatch(app, serial);
        DeviceRepository devices = (DeviceRepository) DaggerAppComponent.deviceRepositoryProvider((DaggerAppComponent) app.getAppComponent()).get();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> devices.downloadSupportedSku(0, c));
        return link(app, new StandInWatch(serial, macAddress, "HW.0", "HW0.0.0.1"));
    }

    /** Puts a watch near the phone and links it through the pairing screen's link use case. */
    private static StandInWatch link(PortfolioApp app, String serial, String macAddress) throws Exception {
        return link(app, new StandInWatch(serial, macAddress, "DN1.0", "DN0.0.0.1"));
    }

    private static StandInWatch link(PortfolioApp app, StandInWatch watch) throws Exception {
        String serial = watch.getSerial();
        String macAddress = watch.getMacAddress();
        LinkDeviceUseCase link = component(app).createLinkDeviceUseCase();
        List<Object> results = new ArrayList<>();
        link.registerBleReceiver();
        link.executeUseCase(new LinkDeviceUseCase.LinkDeviceRequest(serial, macAddress),
            new CoroutineUseCase.Callback<LinkDeviceUseCase.ResponseValue, LinkDeviceUseCase.ErrorValue>() {
                @Override
                public void onSuccess(LinkDeviceUseCase.ResponseValue value) {
                    results.add(value);
                    if (value instanceof LinkDeviceUseCase.LatestFwValue) {
                        // The watch's firmware is the latest: the user confirms on the watch.
                        link.requestAuthorizeDevice(30000);
                    }
                }

                @Override
                public void onError(LinkDeviceUseCase.ErrorValue error) {
                    results.add(error);
                }
            });
        waitFor(() -> !results.isEmpty() && (results.get(results.size() - 1) instanceof LinkDeviceUseCase.DeviceLinkedValue
            || results.get(results.size() - 1) instanceof LinkDeviceUseCase.ErrorValue), 1200);
        assertTrue(results.get(results.size() - 1) instanceof LinkDeviceUseCase.DeviceLinkedValue);
        waitFor(() -> watch.getSerial().equals(app.getActiveDeviceSerial()), 1200);
        link.unregisterBleReceiver();
        return watch;
    }

    private static DaggerAppComponent.PairingActivityComponent component(PortfolioApp app) {
        DaggerAppComponent component = (DaggerAppComponent) app.getAppComponent();
        return component.new PairingActivityComponent(new PairingModule(null));
    }

    /** Runs the main looper until done, at most the given number of tenths of a second. */
    private static void waitFor(BooleanSupplier done, int tenths) throws InterruptedException {
        for (int i = 0; i < tenths && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        // The sessions queued behind (settings sent to the watch) finish too.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text.replace('\'', '"')).getAsJsonObject();
    }
}
