/*
 * Keeps a view shifted by requested offsets from its last laid-out position. onViewLayout records
 * the laid-out top and left, then applyOffsets moves the view so that its displacement equals the
 * stored offsets.
 */
package com.solrerio;

import android.view.View;
import androidx.core.view.ViewCompat;

public class ViewOffsetHelper {
    public int layoutLeft;
    public int layoutTop;
    public int leftAndRightOffset;
    public int topAndBottomOffset;
    public final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        View view = this.view;
        // The move is the wanted offset minus the current displacement. For example, with
        // layoutTop 100, current top 110 and offset 25, the view moves by 25 - 10 = 15, to 125.
        ViewCompat.offsetTopAndBottom(view, this.topAndBottomOffset - (view.getTop() - this.layoutTop));
        View view1 = this.view;
        ViewCompat.offsetLeftAndRight(view1, this.leftAndRightOffset - (view1.getLeft() - this.layoutLeft));
    }

    public int getLayoutTop() {
        return this.layoutTop;
    }

    /**
     * Returns false and moves nothing when the value is unchanged; otherwise it stores the value
     * and reapplies both axes.
     */
    public boolean setLeftAndRightOffset(int i) {
        if (this.leftAndRightOffset == i) {
            return false;
        }
        this.leftAndRightOffset = i;
        applyOffsets();
        return true;
    }

    public boolean setTopAndBottomOffset(int i) {
        if (this.topAndBottomOffset == i) {
            return false;
        }
        this.topAndBottomOffset = i;
        applyOffsets();
        return true;
    }

    /**
     * Rereads the layout position after layout, which resets the view to it, then reapplies the
     * stored offsets on top.
     */
    public void onViewLayout() {
        this.layoutTop = this.view.getTop();
        this.layoutLeft = this.view.getLeft();
        applyOffsets();
    }

    public int getLeftAndRightOffset() {
        return this.leftAndRightOffset;
    }

    public int getTopAndBottomOffset() {
        return this.topAndBottomOffset;
    }
}
