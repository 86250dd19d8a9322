/*
 * Horizontal pager layout for the calories overview that refuses user scrolling in both
 * directions, so page changes come only from scrollToPosition calls. The fragment and list
 * constructor arguments are accepted but never stored or used.
 */
package com.portfolio.platform.uirenew.home.dashboard.calories.overview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

public final class CaloriesOverviewPagerLayoutManager extends LinearLayoutManager {

    public CaloriesOverviewPagerLayoutManager(Context context, int orientation, boolean reverseLayout, CaloriesOverviewFragment this$0, ArrayList arrayList) {
        super(context, orientation, reverseLayout);
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager
    public boolean canScrollVertically() {
        return false;
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager
    public boolean canScrollHorizontally() {
        return false;
    }
}
