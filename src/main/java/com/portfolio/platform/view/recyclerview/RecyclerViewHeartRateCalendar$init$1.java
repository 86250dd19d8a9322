package com.portfolio.platform.view.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrerio.SpanCountCalculator;

/**
 * Grid layout manager created by init. It keeps a second context used for span calculation.
 */
public final class RecyclerViewHeartRateCalendar$init$1 extends GridLayoutManager {
    public final Context _context;

    @Override
    public boolean a() {
        return false;
    }

    /**
     * Only context2 goes to GridLayoutManager. The first context is stored for
     * SpanCountCalculator.
     */
    public RecyclerViewHeartRateCalendar$init$1(Context context, Context context2, int spanCount, int orientation, boolean reverseLayout) {
        super(context2, spanCount, orientation, reverseLayout);
        this._context = context;
    }

    @Override
    public int k(RecyclerView.State state) {
        return SpanCountCalculator.calculate(this._context);
    }
}
