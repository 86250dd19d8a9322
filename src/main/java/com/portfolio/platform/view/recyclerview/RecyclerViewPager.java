/*
 * A horizontal RecyclerView that snaps one item into place per page and reports the completely
 * visible item as the selected page. onInterceptTouchEvent and onTouchEvent share the pointer,
 * position and drag-flag fields. A gesture becomes a drag once horizontal movement passes the
 * paging slop, while a move a scrollable child can take, or a mostly vertical move, rejects it
 * until the next down. While dragging, the parent is asked not to intercept. Page changes are
 * worked out only in onScrolled, so the listener hears about scrolls from touch, snapping and
 * smoothScrollToPosition alike.
 */
package com.portfolio.platform.view.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.PagerSnapHelper;
import com.portfolio.platform.PortfolioApp;

public class RecyclerViewPager extends RecyclerView {
    /**
     * -1 means no pointer is tracked; it is reset when a gesture ends.
     */
    public int activePointerId = -1;
    /**
     * Starts at 0, so showing item 0 at first fires no page change.
     */
    public int currentPage;
    public boolean dragging;
    /**
     * Edge zone in pixels, recomputed in onMeasure; moves starting inside it skip the child-scroll
     * check.
     */
    public int edgeWidth;
    public final LinearLayoutManager layoutManager;
    public final int maxEdgeWidth;
    public boolean pagingLocked = false;
    public OnPageChangeListener pageChangeListener;
    public float lastTouchX;
    public float lastTouchY;
    public float downX;
    public float downY;
    /**
     * Holds RecyclerView scroll-state values: 0 idle, 1 dragging, 2 settling.
     */
    public int scrollState = 0;
    public final int touchSlop;
    /**
     * Set when the gesture belongs to a child or is vertical; intercept then stays out until the
     * next down.
     */
    public boolean touchRejected;

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private void resetTouch() {
        this.activePointerId = -1;
        clearDragFlags();
    }

    public final void clearDragFlags() {
        this.dragging = false;
        this.touchRejected = false;
    }

    /**
     * Checks whether a descendant under the given point can scroll horizontally in the direction of dx.
     */
    public final boolean canScroll(View view, boolean checkSelf, int dx, int x, int y) {
        // Children are scanned from the last (topmost) down, and the point is moved into each
        // child's coordinates by adding this view's scroll offset and subtracting the child's left
        // and top.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int scrollX = view.getScrollX();
            int scrollY = view.getScrollY();
            for (int childCount = viewGroup.getChildCount() - 1; childCount >= 0; childCount--) {
                View childAt = viewGroup.getChildAt(childCount);
                int childX = x + scrollX;
                if (childX >= childAt.getLeft() && childX < childAt.getRight()) {
                    int childY = y + scrollY;
                    if (childY >= childAt.getTop() && childY < childAt.getBottom() && canScroll(childAt, true, dx, childX - childAt.getLeft(), childY - childAt.getTop())) {
                        return true;
                    }
                }
            }
        }
        // A finger moving right (dx > 0) pulls content toward the start, hence the negated
        // direction; the root call passes checkSelf false so the pager itself never counts.
        if (checkSelf && view.canScrollHorizontally(-dx)) {
            return true;
        }
        return false;
    }

    /**
     * True when the touch starts near an edge and moves away from it.
     */
    public final boolean isInEdgeSwipe(float x, float dx) {
        // Width 1080 px at density 3 gives edgeWidth min(108, 48) = 48, so a touch at x = 30
        // moving right counts as an edge swipe.
        if ((x < ((float) this.edgeWidth) && dx > 0.0f) || (x > ((float) (getWidth() - this.edgeWidth)) && dx < 0.0f)) {
            return true;
        }
        return false;
    }

    public final void onPointerUp(MotionEvent motionEvent) {
        int actionIndex = motionEvent.getActionIndex();
        // Only a lifted active pointer matters: lifting index 0 hands tracking to index 1, any
        // other index hands it to index 0; only X is refreshed.
        if (motionEvent.getPointerId(actionIndex) == this.activePointerId) {
            int newPointerIndex = 0;
            if (actionIndex == 0) {
                newPointerIndex = 1;
            }
            this.lastTouchX = motionEvent.getX(newPointerIndex);
            this.activePointerId = motionEvent.getPointerId(newPointerIndex);
        }
    }

    public void setPagingLocked(boolean locked) {
        this.pagingLocked = locked;
    }

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RecyclerViewPager(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // Orientation 0 is horizontal, not reversed.
        this.layoutManager = new LinearLayoutManager(context, 0, false);
        setLayoutManager(this.layoutManager);
        // The snap helper settles each fling or drag onto a single page.
        new PagerSnapHelper().attachToRecyclerView(this);
        // 16 dp converted to pixels; onMeasure caps this further at a tenth of the width.
        this.maxEdgeWidth = (int) (PortfolioApp.instance.getResources().getDisplayMetrics().density * 16.0f);
        this.touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    public final void requestParentDisallowIntercept(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    /**
     * Asking for the page already shown goes straight to onScrolled, where an unchanged page fires
     * nothing.
     */
    @Override
    public void smoothScrollToPosition(int position) {
        // Asking for the page already shown goes through onScrolled(0, 0), so the page check
        // below still runs.
        if (position == this.layoutManager.findFirstCompletelyVisibleItemPosition()) {
            onScrolled(0, 0);
        } else {
            super.smoothScrollToPosition(position);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // -1 when no item is completely visible, such as mid-swipe; the check below ignores it, so
        // the page changes only once an item is fully shown.
        int page = this.layoutManager.findFirstCompletelyVisibleItemPosition();
        if (this.currentPage != page && page >= 0) {
            this.currentPage = page;
            OnPageChangeListener onPageChangeListener = this.pageChangeListener;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(page);
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        this.scrollState = state;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        boolean intercept = false;
        // UP or CANCEL ends the gesture and clears pointer and drag state.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            resetTouch();
            return false;
        }
        // After a down, a drag defers to RecyclerView and a rejected gesture stays with the
        // children.
        if (action != MotionEvent.ACTION_DOWN) {
            if (this.dragging) {
                return super.onInterceptTouchEvent(motionEvent);
            }
            if (this.touchRejected) {
                return false;
            }
        }
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_MOVE) {
                if (action == MotionEvent.ACTION_POINTER_UP) {
                    onPointerUp(motionEvent);
                }
            } else if (this.activePointerId != -1) {
                int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                float x = motionEvent.getX(findPointerIndex);
                float dx = x - this.lastTouchX;
                float absDx = Math.abs(dx);
                float y = motionEvent.getY(findPointerIndex);
                float absDy = Math.abs(y - this.downY);
                // A nonzero move not starting in the edge zone, over a child that can scroll that
                // way, gives the rest of the gesture to that child.
                if (dx != 0.0f && !isInEdgeSwipe(this.lastTouchX, dx) && canScroll(this, false, (int) dx, (int) x, (int) y)) {
                    this.lastTouchX = x;
                    this.lastTouchY = y;
                    this.touchRejected = true;
                    return false;
                } else if (absDx > ((float) this.touchSlop) && 0.5f * absDx > absDy) {
                    this.dragging = true;
                    requestParentDisallowIntercept(true);
                    this.scrollState = 1;
                    float startX = this.downX;
                    int slop = this.touchSlop;
                    // lastTouchX is placed on the slop boundary beside downX, on the side the
                    // finger moved, rather than at the finger.
                    this.lastTouchX = dx > 0.0f ? startX + ((float) slop) : startX - ((float) slop);
                    this.lastTouchY = y;
                } else if (absDy > ((float) this.touchSlop)) {
                    this.touchRejected = true;
                }
            }
        } else {
            this.downX = motionEvent.getX();
            this.lastTouchX = this.downX;
            this.downY = motionEvent.getY();
            this.lastTouchY = this.downY;
            this.activePointerId = motionEvent.getPointerId(0);
            this.touchRejected = false;
            // A down while the pager is settling catches the moving page and starts dragging at
            // once.
            if (this.scrollState == 2) {
                this.dragging = true;
                requestParentDisallowIntercept(true);
                this.scrollState = 1;
            } else {
                this.dragging = false;
            }
        }
        // Intercepts only when RecyclerView also wants the event and this pager is dragging.
        if (super.onInterceptTouchEvent(motionEvent) && this.dragging) {
            intercept = true;
        }
        return intercept;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputed on every measure so the edge zone follows width changes.
        this.edgeWidth = Math.min(getMeasuredWidth() / 10, this.maxEdgeWidth);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false leaves the event unconsumed, so no scrolling happens while locked.
        if (this.pagingLocked) {
            return false;
        }
        // Downs flagged as screen-edge touches and an empty or missing adapter are refused.
        if ((motionEvent.getAction() == MotionEvent.ACTION_DOWN && motionEvent.getEdgeFlags() != 0) || getAdapter() == null || getAdapter().getItemCount() == 0) {
            return false;
        }
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
            this.downX = motionEvent.getX();
            this.lastTouchX = this.downX;
            this.downY = motionEvent.getY();
            this.lastTouchY = this.downY;
            this.activePointerId = motionEvent.getPointerId(0);
        } else if (action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_MOVE) {
                if (!this.dragging) {
                    int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                    if (findPointerIndex == -1) {
                        resetTouch();
                    } else {
                        float x = motionEvent.getX(findPointerIndex);
                        float absDx = Math.abs(x - this.lastTouchX);
                        float y = motionEvent.getY(findPointerIndex);
                        float absDy = Math.abs(y - this.lastTouchY);
                        // Here the test is looser than in intercept: horizontal distance need only
                        // exceed vertical.
                        if (absDx > ((float) this.touchSlop) && absDx > absDy) {
                            this.dragging = true;
                            requestParentDisallowIntercept(true);
                            // As in intercept, lastTouchX goes to downX plus or minus the slop, on
                            // the side the finger moved.
                            this.lastTouchX = x - this.downX > 0.0f ? this.downX + ((float) this.touchSlop) : this.downX - ((float) this.touchSlop);
                            this.lastTouchY = y;
                            this.scrollState = 1;
                            ViewParent parent = getParent();
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }
                }
            } else if (action != MotionEvent.ACTION_CANCEL) {
                // A new finger becomes the active pointer.
                if (action == MotionEvent.ACTION_POINTER_DOWN) {
                    int actionIndex = motionEvent.getActionIndex();
                    this.lastTouchX = motionEvent.getX(actionIndex);
                    this.activePointerId = motionEvent.getPointerId(actionIndex);
                } else if (action == MotionEvent.ACTION_POINTER_UP) {
                    onPointerUp(motionEvent);
                    // Rereads X for whichever pointer is active after the lift.
                    this.lastTouchX = motionEvent.getX(motionEvent.findPointerIndex(this.activePointerId));
                }
            } else if (this.dragging) {
                resetTouch();
            }
        } else if (this.dragging) {
            resetTouch();
        }
        // Every accepted event still reaches RecyclerView, which does the scrolling and flinging.
        return super.onTouchEvent(motionEvent);
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.pageChangeListener = onPageChangeListener;
    }
}
