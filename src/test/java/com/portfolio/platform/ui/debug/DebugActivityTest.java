package com.portfolio.platform.ui.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.R;
import com.portfolio.platform.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The debug screen lists all its items, the background request row with its spinner among them, and
 * opens the log; the battery level set on it shows when it is opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    @Test
    public void listsItsItemsAndOpensTheLog() {
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        RecyclerView list = debug.findViewById(R.id.rv_settings);
        // tall enough for every row to be laid out
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        assertEquals(list.getAdapter().getItemCount(), list.getChildCount());
        Spinner requests = null;
        View viewLog = null;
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
        assertEquals(3, requests.getAdapter().getCount());

        viewLog.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(LogcatActivity.class.getName(), shadowOf(debug).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void batteryLevelSetShowsWhenReopened() {
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        TestServer.tap(row(debug, "TRIGGER LOW BATTERY EVENT"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("37");
        TestServer.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));

        DebugActivity reopened = Robolectric.buildActivity(DebugActivity.class).setup().get();
        TextView level = row(reopened, "TRIGGER LOW BATTERY EVENT").findViewById(R.id.txt_item_child_with_value);
        assertEquals("Battery level: 37", level.getText().toString());
    }

    @Test
    public void batteryLevelTooLongForANumberIsNotStored() {
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        TextView level = row(debug, "TRIGGER LOW BATTERY EVENT").findViewById(R.id.txt_item_child_with_value);
        String before = level.getText().toString();
        TestServer.tap(row(debug, "TRIGGER LOW BATTERY EVENT"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("99999999999");
        TestServer.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(before, level.getText().toString());
    }

    /** The list's row with the title, scrolled into view. */
    private static View row(DebugActivity debug, String title) {
        RecyclerView list = debug.findViewById(R.id.rv_settings);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            ShadowLooper.idleMainLooper();
            View row = list.getLayoutManager().findViewByPosition(position);
            TextView text = row.findViewById(R.id.txt_item_child_with_text);
            if (text != null && text.getText().toString().equals(title)) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }
}
