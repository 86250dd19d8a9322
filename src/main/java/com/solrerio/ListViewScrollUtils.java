/*
 * Compatibility helpers that check and perform list scrolling. They call the ListView APIs on
 * KitKat and later, and on older releases they reproduce the same result from the positions of the
 * laid-out children.
 */
package com.solrerio;

import android.os.Build;
import android.view.View;
import android.widget.ListView;

public final class ListViewScrollUtils {
    public static boolean canScrollListCompat(ListView listView, int direction) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return listView.canScrollList(direction);
        }
        boolean canScroll = false;
        int childCount = listView.getChildCount();
        // With no laid-out children there is nothing to measure, so scrolling is reported as
        // impossible in both directions.
        if (childCount == 0) {
            return false;
        }
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        if (direction > 0) {
            // Scrolling down is possible if items lie beyond the last visible child, or if that
            // child's bottom extends below the bottom padding line.
            if (firstVisiblePosition + childCount < listView.getCount() || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight() - listView.getListPaddingBottom()) {
                canScroll = true;
            }
            return canScroll;
        }
        int top = listView.getChildAt(0).getTop();
        // A zero or negative direction counts as upward: scrolling is possible when the first
        // visible item is not item 0, or when its top sits above the top padding.
        return firstVisiblePosition > 0 || top < listView.getListPaddingTop();
    }

    public static void scrollListByCompat(ListView listView, int y) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            listView.scrollListBy(y);
            return;
        }
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        if (firstVisiblePosition != -1) {
            View childAt = listView.getChildAt(0);
            if (childAt != null) {
                // Emulates scrollListBy by moving the first visible item's top up by y pixels; if
                // no child is laid out, nothing happens.
                listView.setSelectionFromTop(firstVisiblePosition, childAt.getTop() - y);
            }
        }
    }
}
