/*
 * Listener interface that receives a view's new and old layout bounds.
 */
package com.solrerio;

import android.view.View;

public interface ViewLayoutListener extends NestedScrollParent {
    void onViewLayout(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int[] layoutParams);
}
