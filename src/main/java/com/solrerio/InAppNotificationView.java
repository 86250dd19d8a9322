/*
 * Shows an in-app notification inside the host activity's content view and reports when it is
 * removed. A click on either of the two numeric ids removes the view and then passes the held
 * notification to the dismiss listener; a click on the content id toggles the description view.
 */
package com.solrerio;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.libraries.places.R;
import com.portfolio.platform.data.InAppNotification;
import com.portfolio.platform.uirenew.customview.ExpandableTextView;

public class InAppNotificationView extends FrameLayout implements View.OnClickListener {
    public InAppNotification notification;
    public DismissListener listener;
    public ExpandableTextView descriptionView;

    public interface DismissListener {
        void onDismissed(InAppNotification notification);
    }

    public InAppNotificationView(Context context) {
        super(context);
    }

    public void dismiss() {
        // getContext() must be an Activity, or this cast throws; the listener is optional and runs
        // only after the view is removed.
        Activity parentActivity = (Activity) getContext();
        ViewGroup container = (ViewGroup) parentActivity.findViewById(android.R.id.content);
        container.removeView(this);
        if (listener != null) {
            listener.onDismissed(notification);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131362133:
            case 2131363137:
                dismiss();
                break;
            case R.id.content:
                descriptionView.toggle();
                break;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
