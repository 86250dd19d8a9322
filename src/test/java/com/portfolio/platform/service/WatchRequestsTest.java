package com.portfolio.platform.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.view.KeyEvent;

import com.evlaria.frameworks.buttonservice.ButtonService;
import com.evlaria.frameworks.buttonservice.model.complicationapp.RingPhoneComplicationAppInfo;
import com.evlaria.frameworks.buttonservice.model.complicationapp.WeatherComplicationAppInfo;
import com.evlaria.frameworks.buttonservice.model.watchapp.response.weather.WeatherInfoWatchAppResponse;
import com.evlaria.frameworks.buttonservice.model.watchapp.response.commutetime.CommuteTimeWatchAppInfo;
import com.evlaria.frameworks.buttonservice.model.watchapp.response.NotifyMusicEventResponse.MusicMediaAction;
import com.google.gson.JsonParser;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.TestServer;
import com.portfolio.platform.data.model.diana.preset.DianaPreset;
import com.portfolio.platform.data.model.diana.preset.DianaPresetWatchAppSetting;
import com.portfolio.platform.server.StandInServer;
import com.portfolio.platform.service.complicationapp.weather.ComplicationWeatherService;
import com.portfolio.platform.service.musiccontrol.MusicControlComponent;
import com.solrerio.blesdk.device.event.DeviceEventId;
import com.solrerio.blesdk.model.enumerate.CommuteTimeWatchAppAction;
import com.solrerio.blesdk.model.enumerate.RingPhoneAction;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The watch's requests as ButtonService broadcasts them, served by the app's side of the device
 * service: the answer goes back through the device service, a music command to the phone's
 * player.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchRequestsTest {
    /**
     * The serial is both the active device and the one each broadcast names, so a response can be
     * checked for it.
     */
    private static final String SERIAL = "D0F0123456";
    /**
     * Static because it is started in the class-level setup and shared by all tests.
     */
    private static StandInServer server;
    private PortfolioApp app;
    private DeviceServiceRecorder device;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop(server);
    }

    @Before
    public void startDeviceService() {
        app = (PortfolioApp) RuntimeEnvironment.getApplication();
        // Installed before the device service is built, so the recorder is already in place when
        // the service is created.
        device = DeviceServiceRecorder.install();
        // The same serial and address the broadcasts name, set before the service starts.
        app.setActiveDevice(SERIAL, "AA:BB:CC:DD:EE:FF");
        Robolectric.buildService(MFDeviceService.class).create();
    }

    @After
    public void signOut() {
        // Clears users after each test, so a sign-up in one test does not carry into the next.
        app.userRepository.clearAllUser();
    }

    private void watchAsks(DeviceEventId request, Bundle extras) {
        // The action is the package name followed by the button service's action, so only
        // receivers registered for that prefixed action get it.
        Intent intent = new Intent(app.getPackageName() + ButtonService.Companion.getACTION_DEVICE_APP_REQUEST());
        // The event id travels as the enum's ordinal, so the receiver has to map it back by
        // position.
        intent.putExtra(ButtonService.Companion.getDEVICE_EVENT_ID(), request.ordinal());
        intent.putExtra("serial_number", SERIAL);
        // Merged last, so an extra with the key of the event id or the serial would replace it.
        intent.putExtras(extras);
        app.sendBroadcast(intent);
    }

    @Test
    public void ringPhoneRequestIsAnswered() throws Exception {
        Bundle extras = new Bundle();
        // RingPhoneAction.ON, sent as its ordinal.
        extras.putInt("DEVICE_REQUEST_ACTION", RingPhoneAction.ON.ordinal());
        watchAsks(DeviceEventId.RING_PHONE, extras);

        // Blocks until the recorder has seen a call of that name, then gives its arguments: the
        // serial first, the response second.
        DeviceServiceRecorder.Call call = device.await("deviceSendDeviceAppResponse");
        assertEquals(SERIAL, call.args[0]);
        // Only the response's type is checked, not its content.
        assertTrue(call.args[1] instanceof RingPhoneComplicationAppInfo);
    }

    /**
     * The weather complication at the place the user saved (no current location, which comes from
     * Play services' location provider): the weather is fetched from the server and sent.
     */
    @Test
    public void weatherRequestIsAnsweredForTheSavedPlace() throws Exception {
        signUp("wx@example.com");
        // The JSON is written with single quotes, which are turned into double quotes before
        // parsing, so no value in it may itself contain an apostrophe.
        server.seed("weather-info", JsonParser.parseString(("{'currently':{'forecast':'rain','rainProbability':0.4,"
                + "'temperature':{'currently':21.5,'unit':'c'}}}").replace('\'', '"')).getAsJsonObject());
        // isUseCurrentLocation is false, so the saved place's coordinates are used and no location
        // fix is needed.
        app.sharedPreferencesManager.setWeatherSettings("{\"location\":\"Paris\",\"latLng\":{\"latitude\":48.85,\"longitude\":2.35},"
                + "\"isUseCurrentLocation\":false}");
        watchAsks(DeviceEventId.WEATHER_COMPLICATION, new Bundle());
        // Delivers the broadcast, which lets the app queue the weather service's start.
        ShadowLooper.idleMainLooper();
        // Started services are kept in order; the loop skips the others until the weather
        // service's intent comes. If the queue runs out, Robolectric gives null and getComponent
        // throws.
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        while (!started.getComponent().getClassName().equals(ComplicationWeatherService.class.getName())) {
            started = Shadows.shadowOf(app).getNextStartedService();
        }
        // Robolectric records a started service but does not run it, so it is built from the
        // captured intent and given one start command.
        Robolectric.buildService(ComplicationWeatherService.class, started).create().startCommand(0, 1);

        WeatherComplicationAppInfo sent = (WeatherComplicationAppInfo) device.await("deviceSendDeviceAppResponse").args[1];
        // A delta of 0 requires an exact match, which 21.5 allows as it is exact in binary.
        assertEquals(21.5f, sent.temperature, 0f);
    }

    private void signUp(String email) throws InterruptedException {
        TestServer.signUp(app, email);
    }

    /**
     * Location on and granted; once the app asks the host's GPS for updates (through the fused
     * location stand-in), the phone is found at the given place.
     */
    private void phoneFoundAt(double lat, double lng) throws InterruptedException {
        // Fine, coarse and background location are all granted before the app looks for a fix.
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        ShadowLocationManager locations = Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setLocationEnabled(true);
        // Up to 100 tries, each idling the main looper and sleeping 20 ms, until a GPS listener
        // has been registered; after the last try the fix is sent anyway.
        for (int i = 0; i < 100 && locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        // The fix is stamped with the current wall-clock time.
        here.setTime(System.currentTimeMillis());
        // Goes to the listeners registered for the GPS provider.
        locations.simulateLocation(here);
    }

    private void activePresetHolds(String watchApp, String settings) throws InterruptedException {
        ArrayList<DianaPresetWatchAppSetting> watchApps = new ArrayList<>();
        // The watch app sits at the top position, with its settings turned from single-quoted to
        // real JSON.
        watchApps.add(new DianaPresetWatchAppSetting("top", watchApp, "", settings.replace('\'', '"')));
        DianaPreset preset = new DianaPreset("p1", SERIAL, "Default", true, new ArrayList<>(), watchApps, "w1");
        // Run blocking on the IO dispatcher, so the preset is stored before the watch's request is
        // sent.
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> app.dianaPresetRepository.upsertPresetList(Collections.singletonList(preset), c));
    }

    /** The weather watch app at the phone's current place, from the server. */
    @Test
    public void weatherWatchAppRequestIsAnsweredForTheCurrentPlace() throws Exception {
        signUp("wxapp@example.com");
        // No saved locations, so only the phone's current place is asked for.
        activePresetHolds("weather", "{'locations':[]}");
        server.seed("weather-info", JsonParser.parseString(("{'currently':{'forecast':'cloudy','rainProbability':0.1,"
                + "'temperature':{'currently':17.0,'max':19.0,'min':12.0,'unit':'c'}},'expiredAt':'2030-01-01T00:00:00.000Z',"
                + "'daily':[],'hourly':[]}").replace('\'', '"')).getAsJsonObject());
        watchAsks(DeviceEventId.WEATHER_WATCH_APP, new Bundle());
        // Comes after the request, since the app registers for location updates only once it
        // handles it.
        phoneFoundAt(48.85, 2.35);

        WeatherInfoWatchAppResponse sent = (WeatherInfoWatchAppResponse) device.await("deviceSendDeviceAppResponse").args[1];
        // The first entry of the answer's weather list holds the current place.
        assertEquals(17f, sent.getListOfWeatherInfo().get(0).getCurrentWeatherInfo().currentTemperature, 0f);
    }

    /** The commute watch app: the time to the chosen destination from where the phone is. */
    @Test
    public void commuteRequestIsAnswered() throws Exception {
        signUp("commute@example.com");
        activePresetHolds("commute-time", "{'addresses':[{'id':'w1','name':'Work','address':'1 Rue de Rivoli','type':'work',"
                + "'lat':48.86,'lng':2.34,'avoidTolls':false}]}");
        // Durations are in seconds: 900 without traffic, 1500 with it.
        server.seed("rpc/commute-time/calc-traffic-status", JsonParser.parseString(("{'distance':5200,'durationEstimation':900,"
                + "'durationInTraffic':1500,'status':'heavy','trafficStatus':'heavy'}").replace('\'', '"')).getAsJsonObject());
        Bundle extras = new Bundle();
        extras.putInt("DEVICE_REQUEST_ACTION", CommuteTimeWatchAppAction.START.ordinal());
        // The extra names the destination, matching the saved address named Work.
        extras.putString("DEVICE_REQUEST_EXTRA", "Work");
        watchAsks(DeviceEventId.COMMUTE_TIME_WATCH_APP, extras);
        phoneFoundAt(48.85, 2.35);

        // Other responses may come first; the filter waits for the first one carrying commute
        // info.
        CommuteTimeWatchAppInfo sent = (CommuteTimeWatchAppInfo) device.await("deviceSendDeviceAppResponse",
                call -> call.args[1] instanceof CommuteTimeWatchAppInfo).args[1];
        assertEquals("Work", sent.destination);
        // 25 minutes is durationInTraffic 1500 s / 60; durationEstimation would give 15.
        assertEquals(25, sent.commuteTimeInMinute);
    }

    @Test
    @Config(shadows = PlayerShadow.class)
    public void musicCommandReachesThePlayer() throws Exception {
        // The notification listener is created and told it is connected, then the main looper is
        // idled around a 300 ms pause so work posted back to it runs.
        Robolectric.buildService(FossilNotificationListenerService.class).create().get().onListenerConnected();
        ShadowLooper.idleMainLooper();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        // A session's controller stands in for the phone's player.
        MediaController player = new MediaSession(app, "player").getController();
        Shadows.shadowOf(player).setPackageName("com.example.player");
        // The controller is registered with the session manager of the very context the music
        // component holds, so it is found where that component looks.
        Context context = MusicControlComponent.Companion.getInstance(app).getContext();
        Shadows.shadowOf((MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(player);
        PlaybackState playing = new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build();
        Shadows.shadowOf(player).setPlaybackState(playing);
        // Fires the playback-state callback, so listeners see the player as playing.
        Shadows.shadowOf(player).executeOnPlaybackStateChanged(playing);

        Bundle extras = new Bundle();
        // PAUSE goes as its ordinal under the button service's music action key.
        extras.putInt(ButtonService.Companion.getMUSIC_ACTION_EVENT(), MusicMediaAction.PAUSE.ordinal());
        watchAsks(DeviceEventId.MUSIC_CONTROL, extras);
        ShadowLooper.idleMainLooper();

        // Exactly two media-key dispatches, each with the pause key code.
        assertEquals(2, PlayerShadow.keys.size());
        assertEquals(KeyEvent.KEYCODE_MEDIA_PAUSE, (int) PlayerShadow.keys.get(0));
        assertEquals(KeyEvent.KEYCODE_MEDIA_PAUSE, (int) PlayerShadow.keys.get(1));
    }

    /** The player's side of its media session: the media keys that reach it, all taken. */
    @Implements(MediaController.class)
    public static class PlayerShadow extends ShadowMediaController {
        /**
         * Static and never cleared here, so it keeps entries across tests; the copy-on-write list
         * lets adds from any thread and the test's reads proceed together.
         */
        static final List<Integer> keys = new CopyOnWriteArrayList<>();

        @Implementation
        protected boolean dispatchMediaButtonEvent(KeyEvent keyEvent) {
            // Records the key code and returns true, reporting the key as handled.
            keys.add(keyEvent.getKeyCode());
            return true;
        }
    }
}
