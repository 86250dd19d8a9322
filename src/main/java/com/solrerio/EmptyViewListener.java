/*
 * ViewEventListener whose press, release and long-press handlers all do nothing.
 */
package com.solrerio;

import android.view.View;

public class EmptyViewListener implements ViewEventListener {
    @Override
    public void onViewLongPressed(View view) {
    }

    @Override
    public void onViewPressed(View view) {
    }

    @Override
    public void onViewReleased(View view) {
    }
}
