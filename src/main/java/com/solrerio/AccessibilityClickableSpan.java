/*
 * Turns a click on a text span into an accessibility action: the span keeps its own id, the node
 * to act on and an action id, and on click it runs that action on the node.
 */
package com.solrerio;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final AccessibilityNodeInfoCompat handler;
    public final int spanId;
    public final int actionId;

    public AccessibilityClickableSpan(int spanId, AccessibilityNodeInfoCompat actionHandler, int actionId) {
        this.spanId = spanId;
        this.handler = actionHandler;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        // The span id is the only argument put in the bundle; the action runs on the stored node
        // with the stored action id.
        this.handler.performAction(this.actionId, bundle);
    }
}
