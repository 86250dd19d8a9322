package com.portfolio.platform.ui.device.domain.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evlaria.frameworks.buttonservice.ButtonService;
import com.evlaria.frameworks.buttonservice.IButtonConnectivity;
import com.evlaria.frameworks.buttonservice.model.ShineDevice;
import com.evlaria.frameworks.buttonservice.model.vibration.VibrationStrengthObj;
import com.evlaria.frameworks.buttonservice.utils.FileUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.portfolio.platform.CoroutineUseCase;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.SignUpEmailAuth;
import com.portfolio.platform.data.model.MFUser;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.server.StandInServer;
import com.portfolio.platform.service.MFDeviceService;
import com.portfolio.platform.watch.StandInWatch;
import com.solrerio.DaggerAppComponent;
import com.solrerio.PairingModule;
import com.solrerio.ServerUrlProvider;
import com.solrerio.SharedPreferencesManager;
import com.solrerio.SuccessResource;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The watch as a user meets it, with the stand-in watch nearby: the scan finds it, the app's link use
 * case pairs it through the device service and the watch SDK (keys, firmware check, the user's
 * confirmation on the watch, data and settings) and links it, and a sync from home runs to the end;
 * settings, the time and a call reach the linked watch.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchPairingTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
        System.setProperty(ServerUrlProvider.SETTING, server.getUrl());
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
        server.seed("assets/diana-watch-localizations", json("{'id':'l1','category':'watch','name':'en_US','data':{'url':'"
            + server.getUrl() + "/localizations/en_US.zip'},'metadata':{'locale':'en_US','version':{'major':1,'minor':0}}}"));
        for (String serial : new String[]{"D0F0000001", "D0F0000002", "D0F0000003", "D0F0000004"}) {
            server.seed("diana-recommended-presets", json("{'id':'p" + serial + "','serialNumber':'" + serial + "','name':'Default',"
                + "'isDefault':true,'complications':[],'buttons':[],'watchFaceId':'w1'}"));
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(ServerUrlProvider.SETTING);
    }

    @After
    public void signOut() {
        ((PortfolioApp) RuntimeEnvironment.getApplication()).userRepository.clearAllUser();
    }

    @Test
    public void pairingFindsThePairsAndLinksTheWatch() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        StandInWatch watch = pair(app, "D0F0000001", "C0:11:22:33:44:55", true);

        assertEquals(watch.getSerial(), app.getActiveDeviceSerial());
        DeviceRepository devices = (DeviceRepository) DaggerAppComponent.deviceRepositoryProvider((DaggerAppComponent) app.getAppComponent()).get();
        assertNotNull(BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> devices.getDeviceBySerial(watch.getSerial())));
        Object remote = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, c) -> devices.getMDeviceRemoteDataSource().getDeviceBySerial(watch.getSerial(), c));
        assertTrue(remote instanceof SuccessResource);
    }

    @Test
    public void syncFromHomeRunsToTheEndAndKeepsTheSyncTime() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        StandInWatch watch = pair(app, "D0F0000002", "C0:11:22:33:44:66", false);
        DaggerAppComponent component = (DaggerAppComponent) app.getAppComponent();
        SharedPreferencesManager prefs = (SharedPreferencesManager) DaggerAppComponent.sharedPreferencesManagerProvider(component).get();
        assertEquals(0, prefs.getLastSyncTimeSuccess(watch.getSerial()));
        watch.getLog().clear();

        app.startSync(DaggerAppComponent.deviceSettingsHelper(component), false, 12);
        waitFor(() -> prefs.getLastSyncTimeSuccess(watch.getSerial()) > 0);
        // The activity files were listed on the watch and the secret key checked.
        assertTrue(watch.getLog().contains("3:02ff01"));
        assertTrue(watch.getLog().stream().anyMatch(line -> line.startsWith("5:020102")));
    }

    @Test
    public void vibrationStrengthAndCalibrationReachTheWatch() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        StandInWatch watch = pair(app, "D0F0000003", "C0:11:22:33:44:77", false);
        IButtonConnectivity service = PortfolioApp.getButtonConnectivity();
        watch.getLog().clear();

        service.deviceSetVibrationStrength(watch.getSerial(), new VibrationStrengthObj(3, false));
        waitFor(() -> watch.getFile(0x08FF) != null);
        assertNotNull("the device config file is put on the watch", watch.getFile(0x08FF));
        service.deviceStartCalibration(watch.getSerial());
        waitFor(() -> watch.getLog().contains("2:021501000000"));
        assertTrue("the hands are taken", watch.getLog().contains("2:021501000000"));
        service.deviceCompleteCalibration(watch.getSerial());
        waitFor(() -> watch.getLog().contains("2:02f20e"));
        assertTrue("the position is applied", watch.getLog().contains("2:02f20e"));
    }

    /** An incoming call and the phone's time go through the device service and the SDK to the watch. */
    @Test
    public void incomingCallAndTimeReachTheWatch() throws Exception {
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        StandInWatch watch = pair(app, "D0F0000004", "C0:11:22:33:44:88", false);
        watch.getLog().clear();

        PortfolioApp.getButtonConnectivity().deviceUpdateCurrentTime(watch.getSerial());
        waitFor(() -> watch.getLog().contains("3:05ff08"));
        assertTrue("the time is put in the device config file", watch.getLog().contains("3:05ff08"));
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
            .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+15551234"));
        waitFor(() -> watch.getFile(0x09FF) != null);
        assertTrue("the call is put in the notification file", new String(watch.getFile(0x09FF), StandardCharsets.ISO_8859_1).contains("+15551234"));
    }

    /**
     * Signs up, brings the device services up, scans (the SDK's scanner is process-wide, so once a
     * process) and links the watch as the pairing screen does.
     */
    private static StandInWatch pair(PortfolioApp app, String serial, String macAddress, boolean scan) throws Exception {
        SignUpEmailAuth signUp = new SignUpEmailAuth("al-" + serial + "@example.com", "s3cret-pass", "Al", "Ray", "1990-01-02", "M", "client", false);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> app.userRepository.signUpEmail(signUp, c));
        MFUser user = app.userRepository.getCurrentUser();
        user.setBirthday("1990-01-02");
        user.setHeightInCentimeters(175);
        user.setWeightInGrams(70000);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> app.userRepository.updateUser(user, true, c));

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Robolectric.setupService(MFDeviceService.class);
        ButtonService buttonService = Robolectric.setupService(ButtonService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ButtonService.class),
            buttonService.onBind(new Intent(app, ButtonService.class)));
        app.startAppServices();
        ShadowLooper.idleMainLooper();
        IButtonConnectivity service = PortfolioApp.getButtonConnectivity();

        StandInWatch watch = new StandInWatch(serial, macAddress, "DN1.0", "DN0.0.0.1");
        List<ShineDevice> found = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                found.add(intent.getParcelableExtra("device"));
            }
        }, new IntentFilter("SCAN_DEVICE_FOUND"));
        if (scan) {
            service.deviceStartScan();
            watch.advertise();
            ShadowLooper.idleMainLooper();
            assertEquals(1, found.size());
            assertEquals(watch.getSerial(), found.get(0).getSerial());
            service.deviceStopScan();
        } else {
            found.add(new ShineDevice(serial, "", macAddress, -50));
        }

        LinkDeviceUseCase link = component(app).createLinkDeviceUseCase();
        List<Object> results = new ArrayList<>();
        link.registerBleReceiver();
        link.executeUseCase(new LinkDeviceUseCase.LinkDeviceRequest(found.get(0).getSerial(), found.get(0).getMacAddress()),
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
            || results.get(results.size() - 1) instanceof LinkDeviceUseCase.ErrorValue));
        assertTrue(results.get(results.size() - 1) instanceof LinkDeviceUseCase.DeviceLinkedValue);
        waitFor(() -> watch.getSerial().equals(app.getActiveDeviceSerial()));
        return watch;
    }

    private static DaggerAppComponent.PairingActivityComponent component(PortfolioApp app) {
        DaggerAppComponent component = (DaggerAppComponent) app.getAppComponent();
        return component.new PairingActivityComponent(new PairingModule(null));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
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
