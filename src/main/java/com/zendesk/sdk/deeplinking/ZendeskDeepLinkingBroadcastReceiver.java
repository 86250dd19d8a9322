/*
 * Reads the link type from each received intent and hands the intent to a new target object of
 * that type, which opens the screen.
 */
package com.zendesk.sdk.deeplinking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zendesk.sdk.deeplinking.targets.DeepLinkType;
import com.zendesk.sdk.deeplinking.targets.DeepLinkingTarget;
import com.zendesk.sdk.deeplinking.targets.DeepLinkingTargetArticle;
import com.zendesk.sdk.deeplinking.targets.DeepLinkingTargetRequest;

/** Receives the intents that DeepLinkingTarget builds and opens their target screen. */
public class ZendeskDeepLinkingBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        DeepLinkType type = DeepLinkingTarget.getDeepLinkType(intent);
        // Any other result is ignored, and the broadcast does nothing.
        if (type == DeepLinkType.Request) {
            new DeepLinkingTargetRequest().execute(context, intent);
        } else if (type == DeepLinkType.Article) {
            new DeepLinkingTargetArticle().execute(context, intent);
        }
    }
}
