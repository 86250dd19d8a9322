/*
 * Item decoration for a horizontal list that adds left padding to the first item and right padding
 * to the last, each half of the space left beside that item.
 */
package com.solrerio;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class HorizontalCenteringDecoration extends RecyclerView.ItemDecoration {

    public int screenWidth;

    public HorizontalCenteringDecoration() {
        Resources resources = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(resources, "Resources.getSystem()");
        // Used as a fallback when the list or item has not been measured yet.
        this.screenWidth = resources.getDisplayMetrics().widthPixels;
    }

    // Pads the first item on the left and the last item on the right so that each can sit in the middle of the list.
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int max;
        Intrinsics.checkParameterIsNotNull(rect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(recyclerView, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            Intrinsics.checkExpressionValueIsNotNull(adapter, "parent.adapter!!");
            int itemCount = adapter.getItemCount();
            // A view with no adapter position yields -1, which reaches neither branch below unless
            // the list holds one item.
            int e = recyclerView.getChildAdapterPosition(view);
            if (itemCount <= 0) {
                return;
            }
            int width = recyclerView.getWidth();
            int width2 = view.getWidth();
            // Unmeasured widths fall back to the screen width for the list and half of it for the
            // item.
            int i = width == 0 ? this.screenWidth : width;
            if (width2 == 0) {
                width2 = this.screenWidth / 2;
            }
            if (itemCount == 1 || e == 0) {
                // For example a 1080 px list and a 300 px item give a left offset of (1080 - 300)
                // / 2 = 390; a single item gets only this left offset, and an item wider than the
                // list gets 0.
                rect.set(Math.max(0, (i - width2) / 2), 0, 0, 0);
            } else if (e == itemCount - 1) {
                max = Math.max(0, (i - width2) / 2);
                rect.set(0, 0, max, 0);
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
