/*
 * Draws a divider drawable between RecyclerView items and reserves space for it. getItemOffsets
 * gives the divider's height or width only to an item that is neither first nor last and whose
 * next item has view type 1. onDraw then paints the divider at the bottom edge (orientation 1) or
 * the right edge (any other value) of every laid-out child, whatever its type. Nothing is reserved
 * or drawn until setDivider supplies a drawable. The bounds Rect is refilled for each child in
 * turn.
 */
package com.solrerio;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Scratch rectangle that receives each child's decorated bounds. Both draw methods share it,
     * so its contents hold only for the current loop step.
     */
    public final Rect bounds;
    public Drawable divider;
    /**
     * 1 means items stacked vertically with dividers along their bottoms. Any other value means
     * items side by side with dividers along their right edges.
     */
    public int orientation;

    static {
        // Constructs an empty Companion that holds no state.
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public DividerItemDecoration(int orientation) {
        this.orientation = orientation;
        this.bounds = new Rect();
    }

    /**
     * Paints one divider per visible child. Each divider spans the usable width and ends at the
     * child's decorated bottom, which falls inside the space getItemOffsets reserved.
     */
    public final void drawHorizontal(Canvas canvas, RecyclerView recyclerView) {
        int right;
        int left;
        // Saved so that restore at the end undoes the clip set below.
        canvas.save();
        // With clipToPadding, dividers stay within the padded content area; otherwise they span
        // the full width from 0.
        if (recyclerView.getClipToPadding()) {
            left = recyclerView.getPaddingLeft();
            right = recyclerView.getWidth() - recyclerView.getPaddingRight();
            canvas.clipRect(left, recyclerView.getPaddingTop(), right, recyclerView.getHeight() - recyclerView.getPaddingBottom());
        } else {
            left = 0;
            right = recyclerView.getWidth();
        }
        Drawable drawable = this.divider;
        if (drawable != null) {
            int childCount = recyclerView.getChildCount();
            int index = 0;
            while (index < childCount) {
                View childAt = recyclerView.getChildAt(index);
                recyclerView.getDecoratedBoundsWithMargins(childAt, this.bounds);
                // Adding the rounded translation keeps the divider attached to a moving child.
                // Example: bounds.bottom 200 and translationY 10.4 give 210, so the divider covers
                // from 210 minus its intrinsic height down to 210.
                int bottom = Math.round(childAt.getTranslationY()) + this.bounds.bottom;
                drawable.setBounds(left, bottom - drawable.getIntrinsicHeight(), right, bottom);
                drawable.draw(canvas);
                index++;
            }
        }
        canvas.restore();
    }

    /**
     * Mirror of drawHorizontal for side-by-side items. Each divider spans the usable height and
     * ends at the child's decorated right edge, shifted by its rounded X translation.
     */
    public final void drawVertical(Canvas canvas, RecyclerView recyclerView) {
        int bottom;
        int top;
        canvas.save();
        if (recyclerView.getClipToPadding()) {
            int paddingTop = recyclerView.getPaddingTop();
            bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
            canvas.clipRect(recyclerView.getPaddingLeft(), paddingTop, recyclerView.getWidth() - recyclerView.getPaddingRight(), bottom);
            top = paddingTop;
        } else {
            bottom = recyclerView.getHeight();
            top = 0;
        }
        Drawable drawable = this.divider;
        if (drawable != null) {
            int childCount = recyclerView.getChildCount();
            int index = 0;
            while (index < childCount) {
                View childAt = recyclerView.getChildAt(index);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // A missing layout manager throws NullPointerException here. onDraw checks that
                // one is set before calling.
                if (layoutManager != null) {
                    layoutManager.getDecoratedBoundsWithMargins(childAt, this.bounds);
                    int right = Math.round(childAt.getTranslationX()) + this.bounds.right;
                    drawable.setBounds(right - drawable.getIntrinsicWidth(), top, right, bottom);
                    drawable.draw(canvas);
                    index++;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
        canvas.restore();
    }

    /**
     * The divider must be non-null; a null argument throws through the Kotlin parameter check.
     */
    public final void setDivider(Drawable drawable) {
        Intrinsics.checkParameterIsNotNull(drawable, "drawable");
        this.divider = drawable;
    }

    /**
     * Sets an offset only on the trailing side (bottom or right), which lines up with where the
     * draw methods paint.
     */
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(rect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(recyclerView, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        Drawable drawable = this.divider;
        // With no divider set, no item gets any space.
        if (drawable != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                int itemCount = adapter.getItemCount();
                int position = recyclerView.getChildAdapterPosition(view);
                // After this test, position holds the next item's index. Example: with 5 items, a
                // child at 2 checks item 3's type, while position 0 and position 4 (next index 5
                // is not below 5) get a zero offset.
                if (position == 0 || (position = position + 1) >= itemCount) {
                    rect.set(0, 0, 0, 0);
                } else {
                    RecyclerView.Adapter nextAdapter = recyclerView.getAdapter();
                    if (nextAdapter == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else if (nextAdapter.getItemViewType(position) == 1) {
                        // Space is reserved only when the next item has view type 1; other types
                        // get zero.
                        int i = this.orientation;
                        // Orientation 1 reserves the divider's height below the item; other values
                        // reserve its width to the right.
                        if (i == 1) {
                            rect.set(0, 0, 0, drawable.getIntrinsicHeight());
                        } else {
                            rect.set(0, 0, drawable.getIntrinsicWidth(), 0);
                        }
                    } else {
                        rect.set(0, 0, 0, 0);
                    }
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(canvas, "c");
        Intrinsics.checkParameterIsNotNull(recyclerView, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        // Drawing is skipped without a layout manager or divider, so drawVertical's null check is
        // not reached from here.
        if (recyclerView.getLayoutManager() != null && this.divider != null) {
            if (this.orientation == 1) {
                drawHorizontal(canvas, recyclerView);
            } else {
                drawVertical(canvas, recyclerView);
            }
        }
    }
}
