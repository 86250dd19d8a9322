/*
 * Reads the request id from the "requestId" extra, shows its stored comment count, and while in
 * the foreground registers as the visible request so that a deep-link update redraws it.
 */
package com.zendesk.sdk.requests;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zendesk.sdk.deeplinking.ZendeskDeepLinking;
import com.zendesk.sdk.network.impl.ZendeskConfig;
import com.zendesk.sdk.storage.RequestStorage;

/** Shows one request ("requestId") with its comment count, and marks its updates read. */
public class ViewRequestActivity extends Activity {
    private String requestId;
    private TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestId = getIntent().getStringExtra("requestId");
        text = new TextView(this);
        setContentView(text);
        show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The redraw is posted with runOnUiThread, so the callback can fire from any thread.
        ZendeskDeepLinking.INSTANCE.setVisibleRequest(requestId, () -> runOnUiThread(this::show));
    }

    @Override
    protected void onPause() {
        // Clearing the visible request stops updates from redrawing a paused screen.
        ZendeskDeepLinking.INSTANCE.setVisibleRequest(null, null);
        super.onPause();
    }

    private void show() {
        RequestStorage storage = ZendeskConfig.INSTANCE.storage().requestStorage();
        // A null count shows only the title line; each show() marks the request read again.
        Integer comments = storage.getCommentCount(requestId);
        text.setText("Request " + requestId + (comments == null ? "" : "\n" + comments + " comments"));
        storage.markRequestAsRead(requestId);
    }
}
