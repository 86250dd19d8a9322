// Stands in for the help desk SDK's ContactZendeskActivity (not served by any registry): the
// feedback screen. It takes the user's text and files it, with the configuration's subject, tags
// and additional information and the custom fields set on ZendeskConfig, at the help desk stand-in.
package com.zendesk.sdk.feedback.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zendesk.sdk.feedback.HelpDeskStandIn;
import com.zendesk.sdk.feedback.ZendeskFeedbackConfiguration;
import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.network.impl.ZendeskConfig;

public class ContactZendeskActivity extends Activity {
    public static final String EXTRA_CONTACT_CONFIGURATION = "extra_contact_configuration";

    private ZendeskFeedbackConfiguration configuration;
    private EditText message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra(EXTRA_CONTACT_CONFIGURATION);
        configuration = extra instanceof ZendeskFeedbackConfiguration ? (ZendeskFeedbackConfiguration) extra : null;
        if (configuration != null && configuration.getRequestSubject() != null) {
            setTitle(configuration.getRequestSubject());
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        message = new EditText(this);
        message.setMinLines(4);
        Button send = new Button(this);
        send.setText(android.R.string.ok);
        send.setOnClickListener(v -> send());
        layout.addView(message);
        layout.addView(send);
        setContentView(layout);
    }

    private void send() {
        String text = message.getText().toString();
        if (text.trim().isEmpty()) {
            message.setError("?");
            return;
        }
        String description = text;
        if (configuration != null && configuration.getAdditionalInfo() != null) {
            description = text + "\n\n" + configuration.getAdditionalInfo();
        }
        Identity identity = ZendeskConfig.INSTANCE.getIdentity();
        String requester = identity instanceof AnonymousIdentity ? ((AnonymousIdentity) identity).getEmail() : null;
        // Filing here is an in-memory call made at once on the UI thread and cannot fail for want
        // of a network, unlike the SDK, which sends the request to the help desk server and
        // reports back through a callback.
        String id = HelpDeskStandIn.createRequest(configuration == null ? null : configuration.getRequestSubject(),
                description, requester, configuration == null ? null : configuration.getTags(),
                ZendeskConfig.INSTANCE.getCustomFields());
        ZendeskConfig.INSTANCE.storage().requestStorage().storeRequestId(id);
        Toast.makeText(this, android.R.string.ok, Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }
}
