/*
 * Carries a request id and optional subject through a deep link and opens ViewRequestActivity for
 * it. getExtra writes the id and subject into a Bundle, and extractConfiguration rebuilds a
 * RequestConfiguration from it. openTargetActivity either hands the id to ZendeskDeepLinking or
 * starts the request screens above the follow-up activities.
 */
package com.zendesk.sdk.deeplinking.targets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import com.solrerio.ZendeskStringUtils;
import com.zendesk.sdk.deeplinking.ZendeskDeepLinking;
import com.zendesk.sdk.requests.RequestActivity;
import com.zendesk.sdk.requests.ViewRequestActivity;

/**
 * Implementation of the {@link DeepLinkingTarget} API
 */
public class DeepLinkingTargetRequest extends DeepLinkingTarget<RequestConfiguration> {

    public static String EXTRA_REQUEST_ID = "extra_request_id";
    public static String EXTRA_REQUEST_SUBJECT = "extra_request_subject";

    @Override
    public RequestConfiguration extractConfiguration(Bundle bundle, TargetConfiguration config) {

        // Only the presence of the id key is checked, so a key stored with a null value still
        // yields a configuration. A missing subject key gives a null subject.
        if (!bundle.containsKey(EXTRA_REQUEST_ID)) {
            return null;
        }

        return new RequestConfiguration(
                bundle.getString(EXTRA_REQUEST_ID),
                bundle.getString(EXTRA_REQUEST_SUBJECT),
                config.getBackStackActivities(),
                config.getFallbackActivity());
    }

    @Override
    public Bundle getExtra(RequestConfiguration config) {
        final Bundle articleBundle = new Bundle();

        articleBundle.putString(EXTRA_REQUEST_ID, config.getRequestId());

        // The subject is written only when ZendeskStringUtils.hasLength accepts it.
        if (ZendeskStringUtils.hasLength(config.getSubject())) {
            articleBundle.putString(EXTRA_REQUEST_SUBJECT, config.getSubject());
        }

        return articleBundle;
    }

    @Override
    public void openTargetActivity(Context context, RequestConfiguration requestConfiguration) {

        // When refreshComments returns true for this id, nothing is started and the method ends
        // here.
        if (ZendeskDeepLinking.INSTANCE.refreshComments(requestConfiguration.getRequestId())) {
            return;
        }

        final Intent openRequestIntent = new Intent(context, ViewRequestActivity.class);
        openRequestIntent.putExtra("requestId", requestConfiguration.getRequestId());

        if (ZendeskStringUtils.hasLength(requestConfiguration.getSubject())) {
            openRequestIntent.putExtra("subject", requestConfiguration.getSubject());
        }

        // The stack is built bottom-up: the follow-up intents, then RequestActivity with its
        // declared parents, then ViewRequestActivity on top, so leaving the request returns to
        // RequestActivity.
        final TaskStackBuilder taskStackBuilder = getTaskStackBuilder(context, requestConfiguration.getBackStackActivities());
        taskStackBuilder.addNextIntentWithParentStack(new Intent(context, RequestActivity.class));
        taskStackBuilder.addNextIntent(openRequestIntent);
        taskStackBuilder.startActivities();
    }
}
