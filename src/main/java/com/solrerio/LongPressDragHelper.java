/*
 * Starts a drag of one view either on a long click or on a mouse move with the primary button
 * held. In both cases DragCallback decides whether the drag begins. attachListeners must be called
 * to install the handlers, and it replaces any long-click and touch listeners already on the view.
 * isDragging stops repeat starts until UP or CANCEL, and the recorded start point can be read
 * through getStartPoint.
 */
package com.solrerio;

import android.graphics.Point;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;

public class LongPressDragHelper {
    public final DragCallback callback;
    public boolean isDragging;
    /**
     * The long click is consumed only if the callback agrees. This path does not set isDragging.
     */
    public final OnLongClickListener longClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            return LongPressDragHelper.this.handleLongClick(view);
        }
    };
    /**
     * View-local coordinates, truncated to int.
     */
    public int startX;
    public int startY;
    public final OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return LongPressDragHelper.this.handleTouch(view, motionEvent);
        }
    };
    public final View view;

    public interface DragCallback {
        boolean canStartDrag(View view, LongPressDragHelper longPressDragHelper);
    }

    public LongPressDragHelper(View view, DragCallback dragCallback) {
        this.view = view;
        this.callback = dragCallback;
    }

    /**
     * Overwrites the view's existing long-click and touch listeners.
     */
    public void attachListeners() {
        this.view.setOnLongClickListener(this.longClickListener);
        this.view.setOnTouchListener(this.touchListener);
    }

    /**
     * Writes into the caller's Point rather than allocating one.
     */
    public void getStartPoint(Point point) {
        point.set(this.startX, this.startY);
    }

    public boolean handleLongClick(View view) {
        return this.callback.canStartDrag(view, this);
    }

    /**
     * Action codes: DOWN records the start, UP and CANCEL end dragging, and MOVE may start
     * a drag. It returns true only for a move that starts a drag.
     */
    public boolean handleTouch(View view, MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    // Only a mouse drag with the primary button starts a drag.
                    if (!MotionEventCompat.isFromSource(motionEvent, InputDevice.SOURCE_MOUSE)) {
                        return false;
                    }
                    if ((motionEvent.getButtonState() & MotionEvent.BUTTON_PRIMARY) == 0) {
                        return false;
                    }
                    // Once a drag has started, later moves are ignored until UP or CANCEL clears
                    // the flag.
                    if (this.isDragging) {
                        return false;
                    }
                    // A move to the point already recorded is not movement, so nothing happens.
                    if (this.startX == x && this.startY == y) {
                        return false;
                    }
                    // The start point moves before the callback runs, so getStartPoint reports
                    // this move's position. For example, DOWN at (10,10) then MOVE to (12,10)
                    // records (12,10). If the callback refuses, a MOVE to (12,10) is ignored but
                    // one to (13,10) tries again.
                    this.startX = x;
                    this.startY = y;
                    this.isDragging = this.callback.canStartDrag(view, this);
                    return this.isDragging;
                }
                // Any other action leaves the state unchanged.
                if (action != MotionEvent.ACTION_CANCEL) {
                    return false;
                }
            }
            // UP and CANCEL both reach this point.
            this.isDragging = false;
            return false;
        }
        // Returning false lets the view's own touch handling run, which keeps long-click detection
        // working.
        this.startX = x;
        this.startY = y;
        return false;
    }
}
