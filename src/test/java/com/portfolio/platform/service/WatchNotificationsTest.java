package com.portfolio.platform.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;

import com.evlaria.frameworks.buttonservice.enums.MFDeviceFamily;
import com.evlaria.frameworks.buttonservice.model.notification.DianaNotificationObj;
import com.evlaria.frameworks.buttonservice.model.watchapp.response.NotifyMusicEventResponse;
import com.evlaria.frameworks.buttonservice.model.watchapp.response.NotifyMusicEventResponse.MusicMediaAction;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.model.diana.preset.DianaPreset;
import com.portfolio.platform.data.model.diana.preset.DianaPresetWatchAppSetting;
import com.portfolio.platform.service.notification.DianaNotificationComponent;
import com.solrerio.AppDatabaseManager;
import com.solrerio.wearables.fsl.contact.Contact;
import com.solrerio.wearables.fsl.contact.ContactGroup;
import com.solrerio.wearables.fsl.contact.PhoneNumber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the phone sends the active watch by itself, as the system hands it to the app: another
 * app's notification through the notification listener, an incoming call and an SMS through the
 * system's broadcasts, a daylight-saving switch, and music that starts playing.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchNotificationsTest {
    private static final String SERIAL = "D0F0123456";
    private PortfolioApp app;
    private DeviceServiceRecorder device;

    @Before
    public void linkWatch() {
        app = (PortfolioApp) RuntimeEnvironment.getApplication();
        device = DeviceServiceRecorder.install();
        app.setActiveDevice(SERIAL, "AA:BB:CC:DD:EE:FF");
    }

    @Test
    public void otherAppsNotificationReachesTheWatch() throws Exception {
        FossilNotificationListenerService listener = Robolectric.buildService(FossilNotificationListenerService.class).create().get();
        Notification notification = new Notification.Builder(app, "chat").setContentTitle("Ann").setContentText("see you at 8")
                .setSmallIcon(android.R.drawable.ic_dialog_info).build();
        Shadows.shadowOf(listener).addActiveNotification("com.whatsapp", 7, notification);
        StatusBarNotification posted = listener.getActiveNotifications()[0];
        listener.onNotificationPosted(posted);

        DeviceServiceRecorder.Call call = device.await("deviceSendNotification");
        DianaNotificationObj sent = (DianaNotificationObj) call.args[1];
        assertEquals(SERIAL, call.args[0]);
        assertEquals("Ann", sent.getSender());
        assertEquals("see you at 8", sent.getMessage());
        assertEquals("com.whatsapp", sent.getNotificationApp().getPackageName());
    }

    @Test
    public void incomingCallReachesTheWatch() throws Exception {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+15551234"));

        DianaNotificationObj sent = (DianaNotificationObj) device.await("deviceSendNotification").args[1];
        assertEquals("+15551234", sent.getSender());
        assertEquals("Incoming Call", sent.getMessage());
    }

    /** A caller without a number is no contact of a group that allows only its contacts. */
    @Test
    public void callerWithoutNumberIsNoGroupContact() {
        ContactGroup group = new ContactGroup();
        group.setDeviceFamily(MFDeviceFamily.DEVICE_FAMILY_DIANA.getValue());
        Contact contact = new Contact();
        contact.addPhoneNumber(new PhoneNumber("+1 555-1234"));
        group.addContact(contact);
        AppDatabaseManager.getInstance().getContactProvider().saveContactGroup(group);

        DianaNotificationComponent component = Robolectric.buildService(FossilNotificationListenerService.class).create().get().dianaNotificationComponent;
        assertTrue(component.hasContactGroupWithNumber("+15551234"));
        assertFalse(component.hasContactGroupWithNumber(""));
    }

    /** With SMS not taken from the messaging app's notifications, the received SMS is sent. */
    @Test
    public void receivedSmsReachesTheWatch() throws Exception {
        app.sharedPreferencesManager.setNewSolutionForSmsEnable(false);
        String text = "running late";
        // An SMS-DELIVER PDU from +15559876: no SMSC, the sender, protocol and coding 0, a time
        // stamp, then the text in GSM 7-bit packing.
        byte[] head = {0x00, 0x04, 0x08, (byte) 0x91, 0x51, 0x55, (byte) 0x89, 0x67, 0x00, 0x00, 0x42, 0x21, 0x51, (byte) 0x90, 0x00, 0x00, 0x00, (byte) text.length()};
        byte[] pdu = Arrays.copyOf(head, head.length + (text.length() * 7 + 7) / 8);
        for (int i = 0, bit = 0; i < text.length(); i++) {
            for (int k = 0; k < 7; k++, bit++) {
                if (((text.charAt(i) >> k) & 1) != 0) {
                    pdu[head.length + bit / 8] |= (byte) (1 << (bit % 8));
                }
            }
        }
        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[]{pdu}).putExtra("format", "3gpp"));

        DianaNotificationObj sent = (DianaNotificationObj) device.await("deviceSendNotification").args[1];
        assertEquals("+15559876", sent.getSender());
        assertEquals(text, sent.getMessage());
    }

    /**
     * A daylight-saving switch (the offset now differs from a minute ago) found at the minute tick
     * sets the watch's time; a zone change the system announces reaches the watch through the
     * SDK's own time service.
     */
    @Test
    public void daylightSavingSwitchSetsTheWatchsTime() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int msOfDay = (int) (now.getTimeInMillis() % 86400000L);
        // Summer time began a few seconds ago and ends in half a year.
        TimeZone.setDefault(new SimpleTimeZone(0, "DST", now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 0,
                Math.max(0, msOfDay - 5000), (now.get(Calendar.MONTH) + 6) % 12, 1, 0, 0));
        try {
            app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
            assertEquals(SERIAL, device.await("deviceUpdateCurrentTime").args[0]);
        } finally {
            // Set back with the broadcast on which the app drops its date formatters.
            TimeZone.setDefault(zone);
            app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", zone.getID()));
            ShadowLooper.idleMainLooper();
        }
    }

    /** With the music watch app on the active preset, a player that starts is told to the watch. */
    @Test
    public void musicPlayingOnThePhoneReachesTheWatch() throws Exception {
        ArrayList<DianaPresetWatchAppSetting> watchApps = new ArrayList<>();
        watchApps.add(new DianaPresetWatchAppSetting("top", "music", "", ""));
        DianaPreset preset = new DianaPreset("p1", SERIAL, "Default", true, new ArrayList<>(), watchApps, "w1");
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> app.dianaPresetRepository.upsertPresetList(Arrays.asList(preset), c));
        Robolectric.buildService(FossilNotificationListenerService.class).create().get().onListenerConnected();
        ShadowLooper.idleMainLooper();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        MediaController player = new MediaSession(app, "player").getController();
        Shadows.shadowOf(player).setPackageName("com.example.player");
        Shadows.shadowOf((MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(player);
        PlaybackState playing = new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build();
        Shadows.shadowOf(player).setPlaybackState(playing);
        Shadows.shadowOf(player).executeOnPlaybackStateChanged(playing);

        Object sent = device.await("deviceSendMusicResponse", r -> r.args[1] instanceof NotifyMusicEventResponse).args[1];
        assertEquals(MusicMediaAction.PLAY, ((NotifyMusicEventResponse) sent).getMusicAction());
    }
}
