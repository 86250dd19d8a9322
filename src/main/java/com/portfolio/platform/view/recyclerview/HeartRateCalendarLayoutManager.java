package com.portfolio.platform.view.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Grid layout manager created by init. It keeps a second context used for span calculation.
 */
public final class HeartRateCalendarLayoutManager extends GridLayoutManager {
    public final Context _context;

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    /**
     * Only context2 goes to GridLayoutManager. The first context is stored for
     * the extra layout space, one screen width.
     */
    public HeartRateCalendarLayoutManager(Context context, Context context2, int spanCount, int orientation, boolean reverseLayout) {
        super(context2, spanCount, orientation, reverseLayout);
        this._context = context;
    }

    @Override
    public int getExtraLayoutSpace(RecyclerView.State state) {
        return this._context.getResources().getDisplayMetrics().widthPixels;
    }
}
