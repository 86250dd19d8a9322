/*
 * Keeps the crop window as a rect in view pixels, confined to bounds, which is the photo's
 * on-screen area set by setBounds. On touch down the code picks a grabbed corner or the window's
 * inside, each move then calls resizeTo or move, both of which clamp to bounds, and the release
 * tells the listener. onDraw dims bounds minus the window through an even-odd path, then strokes
 * the window's border.
 */
package com.portfolio.platform.uirenew.customview.imagecropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The square crop window drawn over the photo: the area outside it is dimmed, dragging inside it
 * moves it, dragging one of its corners resizes it. It always stays inside the photo's bounds.
 */
public class CropOverlayView extends View {

    /** Told when the user lets go of the crop window after moving or resizing it. */
    public interface CropWindowListener {
        void onCropWindowReleased();
    }

    /**
     * This is the smallest side a resize keeps, unless the room left to the bounds is smaller. It
     * is scaled by density to pixels.
     */
    private static final float MIN_SIZE_DP = 48f;
    /**
     * A touch grabs a corner when it lies within this many dp of it on both axes.
     */
    private static final float CORNER_TOUCH_DP = 24f;

    private final RectF cropWindowRect = new RectF();
    private final RectF bounds = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final Path dimPath = new Path();
    private final float density;
    private CropWindowListener cropWindowListener;
    /**
     * The grabbed corner, numbered as cornerAt numbers them. It is -1 while the whole window is
     * dragged or no drag runs.
     */
    private int dragCorner = -1;
    private boolean dragging;
    /**
     * This holds the previous event's position, so move gets per-event deltas.
     */
    private float lastX;
    private float lastY;

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f * density);
        // Black at alpha 119 of 255 gives a translucent dim.
        dimPaint.setColor(Color.argb(119, 0, 0, 0));
        // With even-odd fill, the window rect added inside bounds becomes a hole in the dimmed
        // area.
        dimPath.setFillType(Path.FillType.EVEN_ODD);
    }

    public void setCropWindowListener(CropWindowListener listener) {
        this.cropWindowListener = listener;
    }

    public RectF getCropWindowRect() {
        // This returns a copy, so callers cannot change the window without going through
        // setCropWindowRect.
        return new RectF(cropWindowRect);
    }

    public void setCropWindowRect(RectF rect) {
        cropWindowRect.set(rect);
        invalidate();
    }

    /**
     * Sets the area the photo takes on screen, given as its four corners (x,y pairs, at least 8
     * values) in this view's pixels. A crop window that no longer fits is reset to the largest
     * square centred in the new bounds.
     */
    public void setBounds(float[] boundPoints, int viewWidth, int viewHeight) {
        // Each side starts at the far extreme, so the first corner sets it.
        float left = Float.MAX_VALUE;
        float top = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        float bottom = -Float.MAX_VALUE;
        for (int i = 0; i < 8; i += 2) {
            left = Math.min(left, boundPoints[i]);
            right = Math.max(right, boundPoints[i]);
            top = Math.min(top, boundPoints[i + 1]);
            bottom = Math.max(bottom, boundPoints[i + 1]);
        }
        // The bounds are clipped to the view, so the window never leaves the visible area.
        bounds.set(Math.max(0f, left), Math.max(0f, top), Math.min(viewWidth, right), Math.min(viewHeight, bottom));
        // An empty window, or one sticking out, is replaced by the largest centred square. For
        // example, bounds 0,100,1080,1540 give size 1080 and the window 0,280,1080,1360.
        if (cropWindowRect.isEmpty() || !bounds.contains(cropWindowRect)) {
            float size = Math.min(bounds.width(), bounds.height());
            float cx = bounds.centerX();
            float cy = bounds.centerY();
            cropWindowRect.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setBounds has produced a window.
        if (cropWindowRect.isEmpty()) {
            return;
        }
        dimPath.reset();
        dimPath.addRect(bounds, Path.Direction.CW);
        dimPath.addRect(cropWindowRect, Path.Direction.CW);
        canvas.drawPath(dimPath, dimPaint);
        canvas.drawRect(cropWindowRect, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touches to the parent.
        if (!isEnabled() || cropWindowRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragCorner = cornerAt(x, y);
                // Corners are checked first, so a touch near a corner resizes rather than moves,
                // even inside the window.
                dragging = dragCorner >= 0 || cropWindowRect.contains(x, y);
                lastX = x;
                lastY = y;
                if (dragging) {
                    // This stops a scrolling parent from taking over the gesture mid-drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                if (dragCorner >= 0) {
                    resizeTo(x, y);
                } else {
                    move(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                dragCorner = -1;
                getParent().requestDisallowInterceptTouchEvent(false);
                if (cropWindowListener != null) {
                    cropWindowListener.onCropWindowReleased();
                }
                return true;
            default:
                // Other actions are consumed only while a drag runs.
                return dragging;
        }
    }

    /** 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left; -1 when no corner is near. */
    private int cornerAt(float x, float y) {
        float reach = CORNER_TOUCH_DP * density;
        float[] xs = {cropWindowRect.left, cropWindowRect.right, cropWindowRect.right, cropWindowRect.left};
        float[] ys = {cropWindowRect.top, cropWindowRect.top, cropWindowRect.bottom, cropWindowRect.bottom};
        for (int i = 0; i < 4; i++) {
            // The reach forms a square box around each corner, not a circle.
            if (Math.abs(x - xs[i]) <= reach && Math.abs(y - ys[i]) <= reach) {
                return i;
            }
        }
        return -1;
    }

    private void move(float dx, float dy) {
        // The delta is clamped so neither edge passes the bounds. For example, with left at 10 and
        // bounds.left at 0, a dx of -30 becomes -10.
        dx = Math.max(bounds.left - cropWindowRect.left, Math.min(bounds.right - cropWindowRect.right, dx));
        dy = Math.max(bounds.top - cropWindowRect.top, Math.min(bounds.bottom - cropWindowRect.bottom, dy));
        cropWindowRect.offset(dx, dy);
    }

    /** Resizes from the dragged corner, the opposite corner staying put and the window square. */
    private void resizeTo(float x, float y) {
        // The anchor is the opposite corner. For example, corner 0 anchors at right,bottom.
        float anchorX = dragCorner == 0 || dragCorner == 3 ? cropWindowRect.right : cropWindowRect.left;
        float anchorY = dragCorner == 0 || dragCorner == 1 ? cropWindowRect.bottom : cropWindowRect.top;
        boolean towardsLeft = dragCorner == 0 || dragCorner == 3;
        boolean towardsTop = dragCorner == 0 || dragCorner == 1;
        float maxX = towardsLeft ? anchorX - bounds.left : bounds.right - anchorX;
        float maxY = towardsTop ? anchorY - bounds.top : bounds.bottom - anchorY;
        // The side follows whichever axis is dragged further from the anchor, and is then capped
        // by the room towards the bounds on both axes.
        float size = Math.max(Math.abs(x - anchorX), Math.abs(y - anchorY));
        size = Math.min(size, Math.min(maxX, maxY));
        // The minimum is applied after the cap, but it never exceeds the room. For example, at
        // density 2 the minimum is 96px, so with 60px of room the size is 60.
        size = Math.max(size, Math.min(MIN_SIZE_DP * density, Math.min(maxX, maxY)));
        float left = towardsLeft ? anchorX - size : anchorX;
        float top = towardsTop ? anchorY - size : anchorY;
        cropWindowRect.set(left, top, left + size, top + size);
    }
}
