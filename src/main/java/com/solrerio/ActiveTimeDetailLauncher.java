/*
 * Click listener that opens the active-time detail screen using the clicked view's context. It
 * holds no state, so the one shared INSTANCE can serve every view.
 */
package com.solrerio;

import android.content.Context;
import android.view.View;

import com.portfolio.platform.uirenew.home.details.activetime.ActiveTimeDetailActivity;

import java.util.Date;

public final class ActiveTimeDetailLauncher implements View.OnClickListener {
    public static final ActiveTimeDetailLauncher INSTANCE = new ActiveTimeDetailLauncher();

    @Override
    public final void onClick(View view) {
        ActiveTimeDetailActivity.Companion companion = ActiveTimeDetailActivity.companion;
        // A new Date is taken on each click, so the screen opens for the moment of the tap.
        Date date = new Date();
        Context context = view.getContext();
        companion.start(date, context);
    }
}
