/*
 * Builds a plain list of the stored request ids when the screen is created and opens
 * ViewRequestActivity for the one tapped.
 */
package com.zendesk.sdk.requests;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zendesk.sdk.network.impl.ZendeskConfig;

import java.util.List;

/** Lists the requests that the user sent from this device; a tap opens one. */
public class RequestActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here, so requests stored while the screen is open are not shown until it is
        // created again.
        final List<String> ids = ZendeskConfig.INSTANCE.storage().requestStorage().getStoredRequestIds();
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ids));
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, ViewRequestActivity.class).putExtra("requestId", ids.get(position))));
        setContentView(list);
    }
}
