package com.solrerio;

import android.app.Dialog;
import android.content.Context;

/**
 * The shake feedback dialog; its content view is set by the one who shows it.
 */
public class FeedbackDialog extends Dialog {
    public FeedbackDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
    }

    public FeedbackDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCanceledOnTouchOutside(true);
    }
}
