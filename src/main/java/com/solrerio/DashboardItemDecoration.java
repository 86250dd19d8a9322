/*
 * Adds divider spacing and drawing to a RecyclerView. getItemOffsets reserves a gap the size of
 * the drawable's intrinsic height or width for each qualifying item, and onDraw paints the divider
 * into that gap. Both apply the same rule: the first item is skipped unless includeStart is set,
 * and the last unless includeEnd is set. Nothing is reserved or drawn until setDivider supplies a
 * drawable. The bounds rectangle is reused for every child in both draw methods.
 */
package com.solrerio;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Draws one divider per visible child that has room reserved for it through item offsets. Orientation 1
 * puts it under each item; any other value puts it to the right.
 */
public final class DashboardItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Scratch rectangle that is overwritten with each child's decorated bounds before it is read,
     * so its earlier contents never matter.
     */
    public final Rect bounds;
    /**
     * Null until setDivider is called. While it is null, every offset is zero and onDraw returns
     * at once.
     */
    public Drawable divider;
    public boolean includeEnd;
    public boolean includeStart;
    public int orientation;

    static {
        // Creates an instance of the empty Companion class when the class loads, without keeping
        // it.
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public DashboardItemDecoration(int orientation, boolean includeStart, boolean includeEnd) {
        this.orientation = orientation;
        this.includeStart = includeStart;
        this.includeEnd = includeEnd;
        this.bounds = new Rect();
    }

    /**
     * A divider after every item but the last, none before the first.
     */
    public DashboardItemDecoration(int orientation) {
        this(orientation, false, false);
    }

    // Bits of mask select defaults: 1 -> orientation 1, 2 -> no start divider, 4 -> no end divider.
    public DashboardItemDecoration(int orientation, boolean includeStart, boolean includeEnd, int mask, DefaultConstructorMarker marker) {
        // Example: mask 7 gives orientation 1 with no start or end divider, whatever the other
        // arguments are, the same as calling the constructor with (1, false, false).
        this((mask & 1) != 0 ? 1 : orientation, (mask & 2) != 0 ? false : includeStart, (mask & 4) != 0 ? false : includeEnd);
    }

    /**
     * Draws a full-width divider along the bottom edge of each visible child that has room for one. save and restore
     * keep the padding clip from leaking into later drawing.
     */
    public final void drawHorizontal(Canvas canvas, RecyclerView recyclerView) {
        int left;
        int right;
        canvas.save();
        // With clipToPadding set, the divider spans only the width between the paddings and is
        // clipped to the padded area. Otherwise it spans the whole view width.
        if (recyclerView.getClipToPadding()) {
            left = recyclerView.getPaddingLeft();
            right = recyclerView.getWidth() - recyclerView.getPaddingRight();
            canvas.clipRect(left, recyclerView.getPaddingTop(), right, recyclerView.getHeight() - recyclerView.getPaddingBottom());
        } else {
            right = recyclerView.getWidth();
            left = 0;
        }
        Drawable drawable = this.divider;
        if (drawable != null) {
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = recyclerView.getChildAt(i);
                // Skips the same items that getItemOffsets gave no room, so a divider is drawn
                // only into a reserved gap.
                if (!hasDivider(recyclerView, childAt)) {
                    continue;
                }
                recyclerView.getDecoratedBoundsWithMargins(childAt, this.bounds);
                // Adding translationY keeps the divider attached to a moving child. Since
                // bounds.bottom includes the reserved gap, the divider fills that gap: with bottom
                // 300, no translation and intrinsic height 2, it spans 298 to 300.
                int dividerBottom = Math.round(childAt.getTranslationY()) + this.bounds.bottom;
                drawable.setBounds(left, dividerBottom - drawable.getIntrinsicHeight(), right, dividerBottom);
                drawable.draw(canvas);
            }
        }
        canvas.restore();
    }

    /**
     * Mirrors drawHorizontal. It draws a full-height divider along the right edge of each visible
     * child that has room for one.
     */
    public final void drawVertical(Canvas canvas, RecyclerView recyclerView) {
        int top;
        int bottom;
        canvas.save();
        if (recyclerView.getClipToPadding()) {
            top = recyclerView.getPaddingTop();
            bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
            canvas.clipRect(recyclerView.getPaddingLeft(), top, recyclerView.getWidth() - recyclerView.getPaddingRight(), bottom);
        } else {
            bottom = recyclerView.getHeight();
            top = 0;
        }
        Drawable drawable = this.divider;
        if (drawable != null) {
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = recyclerView.getChildAt(i);
                if (!hasDivider(recyclerView, childAt)) {
                    continue;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Here the bounds come from the layout manager rather than the RecyclerView.
                // onDraw has already returned if the layout manager is null.
                layoutManager.getDecoratedBoundsWithMargins(childAt, this.bounds);
                // Example: bounds.right 200, no translation and intrinsic width 4 give a divider
                // from 196 to 200.
                int dividerRight = Math.round(childAt.getTranslationX()) + this.bounds.right;
                drawable.setBounds(dividerRight - drawable.getIntrinsicWidth(), top, dividerRight, bottom);
                drawable.draw(canvas);
            }
        }
        canvas.restore();
    }

    public final void setDivider(Drawable drawable) {
        this.divider = drawable;
    }

    private boolean hasDivider(RecyclerView recyclerView, View view) {
        int position = recyclerView.getChildAdapterPosition(view);
        int itemCount = recyclerView.getAdapter().getItemCount();
        // False for position 0 unless includeStart is set, and for position itemCount-1 unless
        // includeEnd is set. With a single item both tests hit position 0, so it gets a divider
        // only when both flags are set.
        return !(!this.includeStart && position == 0) && (this.includeEnd || position != itemCount - 1);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // Without a layout manager there are no laid-out children to measure, and without a
        // divider there is nothing to paint.
        if (recyclerView.getLayoutManager() == null || this.divider == null) {
            return;
        }
        // Orientation 1 draws a divider under each item, any other value one to its right.
        if (this.orientation == 1) {
            drawHorizontal(canvas, recyclerView);
        } else {
            drawVertical(canvas, recyclerView);
        }
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Drawable drawable = this.divider;
        if (drawable != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            int itemCount = adapter.getItemCount();
            int position = recyclerView.getChildAdapterPosition(view);
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            // Logs on every offset query, which runs for each child during layout.
            local.d("DashboardItemDecoration", "getItemOffsets - itemCount=" + itemCount + ", position=" + position);
            // Written out inline, this test must match hasDivider. If the two diverge, drawn
            // dividers overlap items or gaps are left empty.
            if (!(!this.includeStart && position == 0) && (this.includeEnd || position != itemCount - 1)) {
                if (this.orientation == 1) {
                    // Orientation 1 reserves the divider height below the item, which matches
                    // where drawHorizontal paints it.
                    rect.set(0, 0, 0, drawable.getIntrinsicHeight());
                    return;
                }
                rect.set(0, 0, drawable.getIntrinsicWidth(), 0);
                return;
            }
            // Excluded items get no gap at all.
            rect.set(0, 0, 0, 0);
            return;
        }
        rect.set(0, 0, 0, 0);
    }
}
