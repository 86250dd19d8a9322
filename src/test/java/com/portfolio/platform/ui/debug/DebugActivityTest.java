package com.portfolio.platform.ui.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaria.frameworks.buttonservice.ButtonService;
import com.google.gson.JsonParser;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.R;
import com.portfolio.platform.TestServer;
import com.portfolio.platform.data.model.Device;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.server.StandInServer;
import com.solrerio.DaggerAppComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The debug screen lists all its items, the background request row with its spinner among them, and
 * opens the log; the battery level set on it shows when it is opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {
    /**
     * Started once for the class and shared by all its tests.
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
    public void listsItsItemsAndOpensTheLog() {
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        RecyclerView list = debug.findViewById(R.id.rv_settings);
        // tall enough for every row to be laid out
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        // With a height of 100000 px, no row falls outside the list.
        list.layout(0, 0, 1080, 100000);
        // Every adapter item is laid out as a child, so the scan below sees each row.
        assertEquals(list.getAdapter().getItemCount(), list.getChildCount());
        Spinner requests = null;
        View viewLog = null;
        // If several rows hold a spinner, the last one found is kept; the log row is found by its
        // title text.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.sp_item_child_with_value) != null) {
                requests = row.findViewById(R.id.sp_item_child_with_value);
            }
            TextView title = row.findViewById(R.id.txt_item_child);
            if (title != null && title.getText().toString().equals("VIEW LOG")) {
                viewLog = row;
            }
        }
        assertNotNull(requests);
        // The background request spinner offers three entries.
        assertEquals(3, requests.getAdapter().getCount());

        viewLog.performClick();
        ShadowLooper.idleMainLooper();
        // The click starts the log screen as the debug activity's next activity.
        assertEquals(LogcatActivity.class.getName(), shadowOf(debug).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void batteryLevelSetShowsWhenReopened() {
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        // Tapping the row opens an AlertDialog, read back as the latest dialog.
        TestServer.tap(row(debug, "TRIGGER LOW BATTERY EVENT"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("37");
        // The positive button confirms the level typed into the dialog's field.
        TestServer.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));

        // A new instance of the screen shows the level as stored, not as held by the first one.
        DebugActivity reopened = Robolectric.buildActivity(DebugActivity.class).setup().get();
        TextView level = row(reopened, "TRIGGER LOW BATTERY EVENT").findViewById(R.id.txt_item_child_with_value);
        assertEquals("Battery level: 37", level.getText().toString());
    }

    @Test
    public void batteryLevelTooLongForANumberIsNotStored() {
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        TextView level = row(debug, "TRIGGER LOW BATTERY EVENT").findViewById(R.id.txt_item_child_with_value);
        // The row's text before the dialog, to compare with afterwards.
        String before = level.getText().toString();
        TestServer.tap(row(debug, "TRIGGER LOW BATTERY EVENT"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("99999999999");
        // Eleven digits is more than the largest int, 2147483647.
        TestServer.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // The same row's text is unchanged, so the value was not stored.
        assertEquals(before, level.getText().toString());
    }

    @Test
    public void firmwareOfTheActiveWatchsModelIsListed() throws Exception {
        // Single quotes are left as they are, which Gson's JsonParser.parseString accepts as it
        // reads leniently.
        server.seed("firmwares", JsonParser.parseString("{'versionNumber':'DN0.0.0.1','deviceModel':'DN1.0','checksum':'x'}").getAsJsonObject());
        PortfolioApp app = (PortfolioApp) RuntimeEnvironment.getApplication();
        DeviceRepository devices = (DeviceRepository) DaggerAppComponent.deviceRepositoryProvider((DaggerAppComponent) app.getAppComponent()).get();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> devices.updateDevice(new Device("D0F0000001", "00:11:22:33:44:55", "DN1.0", "DN0.0.0.1", 80, 1, true), false, c));
        ButtonService buttons = Robolectric.setupService(ButtonService.class);
        // The app's bindService to the button service gets this instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ButtonService.class), buttons.onBind(new Intent(app, ButtonService.class)));
        app.setActiveDeviceSerial("D0F0000001", "00:11:22:33:44:55");
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        // Gives the firmware fetch time to finish before the list is checked.
        TestServer.idle(30);
        // row throws when no row has the title, so the check passes only if the firmware row
        // exists.
        assertNotNull(row(debug, "DN0.0.0.1"));
    }

    /** The list's row with the title, scrolled into view. */
    private static View row(DebugActivity debug, String title) {
        RecyclerView list = debug.findViewById(R.id.rv_settings);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // Scrolling to each position and idling lays its row out, so findViewByPosition can
            // return it.
            list.scrollToPosition(position);
            ShadowLooper.idleMainLooper();
            View row = list.getLayoutManager().findViewByPosition(position);
            // The title is read from txt_item_child_with_text, which some rows do not have, so
            // those are skipped.
            TextView text = row.findViewById(R.id.txt_item_child_with_text);
            if (text != null && text.getText().toString().equals(title)) {
                return row;
            }
        }
        // Ends the test when no row has that title.
        throw new AssertionError("no row " + title);
    }
}
