/*
 * Opens the permission screen with one permission code in its extra list. It then taps the
 * open-settings button, expects a started activity with the notification-listener settings action,
 * and taps the close button, after which the screen must be finishing.
 */
package com.portfolio.platform.uirenew.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.portfolio.platform.R;
import com.portfolio.platform.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The notification access screen, which a micro app that reads notifications opens: its button opens
 * the system's notification access settings, and its close button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationAccessTest {

    @Test
    public void opensTheSettingsAndCloses() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionActivity.class);
        // The screen reads its permissions from this integer list extra. A single entry makes it
        // show only the one request this test covers.
        intent.putIntegerArrayListExtra("EXTRA_LIST_PERMISSIONS", new ArrayList<>(Collections.singletonList(10)));
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, intent).setup().visible().get();
        TestServer.idle(3);

        TestServer.tap(activity.findViewById(R.id.open_settings_button));
        // The settings screen is only recorded by Robolectric, not run, so the test checks the
        // started intent's action instead.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        TestServer.tap(activity.findViewById(R.id.close_button));
        TestServer.idle(2);
        assertTrue(activity.isFinishing());
    }
}
