package com.portfolio.platform.service;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;

import com.evlaria.frameworks.buttonservice.model.notification.DianaNotificationObj;
import com.portfolio.platform.PortfolioApp;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * What the phone sends the active watch by itself, as the system hands it to the app: another
 * app's notification through the notification listener, an incoming call and an SMS through the
 * system's broadcasts, and a time zone change.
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

    @Test
    public void timeZoneChangeSetsTheWatchsTime() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));

        assertEquals(SERIAL, device.await("deviceUpdateCurrentTime").args[0]);
    }
}
