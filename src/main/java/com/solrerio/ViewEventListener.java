/*
 * Callbacks for press, long-press and release events on a view.
 */
package com.solrerio;

import android.view.View;

public interface ViewEventListener {
    void onViewLongPressed(View view);
    void onViewPressed(View view);
    void onViewReleased(View view);
}
