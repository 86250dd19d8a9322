/*
 * Computes WindowManager layout parameters for a popup view and pushes changes to the window
 * manager. Public option fields feed computeFlags and computeGravity. placeAtAnchor turns the
 * anchor's position and visible display frame into x, y, width and height, and moves the popup
 * above the anchor or clamps it when it does not fit below. update compares each computed value
 * with the popup container's current params and calls updateViewLayout only when one differs or
 * the caller forces it. A scroll listener repeats placement with a forced update, and marks the
 * popup activated when it ends up above the anchor.
 */
package com.portfolio.platform.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.solrerio.Styleable;

import java.lang.ref.WeakReference;

public class FossilPopupWindow
{
    public boolean sdkChecked;
    public boolean fitInScreen;
    public boolean activated;
    public WeakReference<View> anchorRef;
    public Context context;
    public View anchor;
    public View backgroundView;
    public WindowManager windowManager;
    public Drawable backgroundDrawable;
    /**
     * Reusable buffers for the anchor's window and screen coordinates. placeAtAnchor overwrites
     * them on each call, and its result compares p.y with locationInWindow[1].
     */
    public final int[] locationInWindow = new int[2];
    public final int[] locationOnScreen = new int[2];
    public Drawable inactiveBackground;
    public Drawable activeBackground;

    /**
     * Only clears attached when the anchor leaves its window; attaching does not set it back to
     * true.
     */
    private View.OnAttachStateChangeListener anchorAttachStateListener = new View.OnAttachStateChangeListener()
    {
        @Override
        public void onViewAttachedToWindow(View v)
        {
        }

        @Override
        public void onViewDetachedFromWindow(View v)
        {
            attached = false;
        }
    };

    public int width;

    public int height;
    public boolean shown;
    public PopupContainer popupContainer;
    public boolean matchAnchorLayoutDirection;
    public boolean attached;
    /**
     * Read by computeFlags: 1 adds FLAG_ALT_FOCUSABLE_IM for a non-focusable popup, 2 adds it for
     * a focusable one, and any other value adds nothing.
     */
    public int softInputMode = 0;
    public boolean focusable;

    public FossilPopupWindow()
    {
        // Leaves context and windowManager null; setAnchor fills them from the first non-null
        // anchor it is given.
        this(null, 0, 0);
    }

    public FossilPopupWindow(final View anchor, int width, int height)
    {
        this(anchor, width, height, false);
    }

    public FossilPopupWindow(View anchor, int width, int height, boolean focusable)
    {
        // With a null anchor nothing is resolved, and setAnchor(null) below leaves context null,
        // so the target SDK check for layoutNoLimits waits for a later setAnchor.
        if (anchor != null)
        {
            context = anchor.getContext();
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        setAnchor(anchor);
        this.focusable = focusable;
        this.width = width;
        this.height = height;
    }

    public FossilPopupWindow(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public FossilPopupWindow(Context context, AttributeSet attrs, int defStyleAttr)
    {
        this(context, attrs, defStyleAttr, 0);
    }

    public FossilPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        // No anchor is set here, and update returns early while anchor is null, so setAnchor is
        // needed before any window update.
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                Styleable.PopupWindow, defStyleAttr, defStyleRes);
        typedArray.recycle();
    }

    public final int getAnimationStyle()
    {
        return animationStyle;
    }

    /**
     * The API level annotation covers FLAG_LAYOUT_ATTACHED_IN_DECOR, which only exists from that
     * level on.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public final int computeFlags(int curFlags)
    {
        // Only these seven bits are cleared before being recomputed. The flags added further down
        // for outsideTouchable, blurBackground, watchOutside and layoutNoLimits are not in this
        // mask, so once present in curFlags they stay there.
        curFlags &= ~(WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                WindowManager.LayoutParams.FLAG_SPLIT_TOUCH);
        // The option-to-flag mapping is fixed by these branches, not by the names; for example
        // splitTouch adds FLAG_WATCH_OUTSIDE_TOUCH and usesCompatLayout adds FLAG_SPLIT_TOUCH.
        if (overlapping)
        {
            curFlags |= WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES;
        }

        // Example: focusable false with softInputMode 1 gives FLAG_NOT_FOCUSABLE plus
        // FLAG_ALT_FOCUSABLE_IM, while focusable true with softInputMode 1 adds neither.
        if (!focusable)
        {
            curFlags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            if (softInputMode == 1)
            {
                curFlags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
            }
        }
        else if (softInputMode == 2)
        {
            curFlags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        }

        if (!touchModal)
        {
            curFlags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        }

        if (splitTouch)
        {
            curFlags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        }

        // Layout limits are lifted when clipping is disabled or when the popup may be shrunk to
        // fit the screen.
        if (!clippingEnabled || fitInScreen)
        {
            curFlags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        }

        if (usesCompatLayout())
        {
            curFlags |= WindowManager.LayoutParams.FLAG_SPLIT_TOUCH;
        }

        if (outsideTouchable)
        {
            curFlags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        }

        if (blurBackground)
        {
            curFlags |= WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
        }

        if (watchOutside)
        {
            curFlags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }

        if (layoutNoLimits)
        {
            curFlags |= WindowManager.LayoutParams.FLAG_LAYOUT_ATTACHED_IN_DECOR;
        }

        return curFlags;
    }

    /**
     * Non-negative sizes are stored first, so they are kept even when the popup is not shown. If
     * shown with an anchor and container, each helper rewrites one params field and returns true
     * once anything changed, carrying the incoming force along. The window manager is called only
     * when the final result is true, and -1 for a size leaves the window's size as it is.
     */
    public void update(int newX, int newY, int newWidth, int newHeight, boolean force)
    {
        if (newWidth >= 0)
        {
            this.width = newWidth;
        }
        if (newHeight >= 0)
        {
            this.height = newHeight;
        }

        if (!shown || anchor == null)
        {
            return;
        }

        PopupContainer popup = popupContainer;
        if (popup == null)
        {
            return;
        }

        // The container must carry WindowManager.LayoutParams or this cast fails; p is edited in
        // place, so it already holds the new values when updateViewLayout runs.
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) popup.getLayoutParams();

        // Each step is independent. Example: update(10, 20, 300, -1, false) on params at x 10, y
        // 0, width 200, with other values unchanged, sets width 300 and y 20, so force becomes
        // true and one updateViewLayout call follows.
        force = updateWidth(p, newWidth, force);
        force = updateHeight(p, newHeight, force);
        force = setX(p, newX, force);
        force = setY(p, newY, force);
        force = setAnimationStyle(p, getAnimationStyle(), force);
        force = setFlags(p, computeFlags(p.flags), force);
        force = setGravity(p, force);

        if (force)
        {
            // Layout direction is synced only when something changed, just before the window is
            // laid out again.
            syncLayoutDirection();
            windowManager.updateViewLayout(popupContainer, p);
        }
    }

    /**
     * This and the other set and update helpers below write one field only when it differs, and
     * return true if they wrote it or forceUpdate was already true.
     */
    private boolean setX(WindowManager.LayoutParams p, int newX, boolean forceUpdate)
    {
        if (p.x != newX)
        {
            p.x = newX;
            forceUpdate = true;
        }
        return forceUpdate;
    }

    private boolean setY(WindowManager.LayoutParams p, int newY, boolean forceUpdate)
    {
        if (p.y != newY)
        {
            p.y = newY;
            forceUpdate = true;
        }
        return forceUpdate;
    }

    private boolean updateWidth(WindowManager.LayoutParams p, int newWidth, boolean forceUpdate)
    {
        // a negative width mode is applied as is, otherwise the last width is used
        int w = widthMode < 0 ? widthMode : width;
        // A newWidth of -1 skips the field; any other value, including other negatives, compares
        // the chosen width with the window's. Example: widthMode -2 and newWidth 500 gives p.width
        // -2, and the 500 stored by update is overwritten with -2.
        if (newWidth != -1 && p.width != w)
        {
            this.width = w;
            p.width = w;
            forceUpdate = true;
        }
        return forceUpdate;
    }

    private boolean updateHeight(WindowManager.LayoutParams p, int newHeight, boolean forceUpdate)
    {
        // a negative height mode is applied as is, otherwise the last height is used
        int h = heightMode < 0 ? heightMode : height;
        // Same rules as updateWidth, using heightMode and height.
        if (newHeight != -1 && p.height != h)
        {
            this.height = h;
            p.height = h;
            forceUpdate = true;
        }
        return forceUpdate;
    }

    private boolean setAnimationStyle(WindowManager.LayoutParams p, int animStyle, boolean forceUpdate)
    {
        if (animStyle != p.windowAnimations)
        {
            p.windowAnimations = animStyle;
            forceUpdate = true;
        }
        return forceUpdate;
    }

    private boolean setFlags(WindowManager.LayoutParams p, int newFlags, boolean forceUpdate)
    {
        if (newFlags != p.flags)
        {
            p.flags = newFlags;
            forceUpdate = true;
        }
        return forceUpdate;
    }

    private boolean setGravity(WindowManager.LayoutParams p, boolean forceUpdate)
    {
        int newGravity = computeGravity();
        if (newGravity != p.gravity)
        {
            p.gravity = newGravity;
            forceUpdate = true;
        }
        return forceUpdate;
    }

    /**
     * Ignored while shown. Context and window manager come from the anchor only when not set yet,
     * and layoutNoLimits is derived from the target SDK just once, and not at all if
     * setLayoutNoLimits was called first.
     */
    public void setAnchor(final View anchor)
    {
        if (shown)
        {
            return;
        }

        this.anchor = anchor;

        if (context == null && this.anchor != null)
        {
            context = this.anchor.getContext();

        }
        if (windowManager == null && this.anchor != null)
        {
            // context is non-null here, because it was taken from this same anchor just above if
            // it was missing.
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }

        if (context != null && !sdkChecked)
        {
            setLayoutNoLimits(context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.LOLLIPOP_MR1);
        }
    }



    public boolean layoutNoLimits = true;
    /**
     * Also marks the SDK check as done, so a value set before setAnchor is not replaced by the
     * target SDK default.
     */
    public void setLayoutNoLimits(boolean layoutNoLimits)
    {
        this.layoutNoLimits = layoutNoLimits;
        sdkChecked = true;
    }

    /**
     * Positions the popup relative to the anchor view and shifts or clips it
     * to fit into the anchor's visible display frame.
     *
     * @return true if the popup ends up above the anchor
     */
    public boolean placeAtAnchor(View anchor, WindowManager.LayoutParams p, int xoff, int yoff,
                                    final int width, final int height, int gravity)
    {
        final int anchorHeight = anchor.getHeight();
        final int anchorWidth = anchor.getWidth();
        // With anchorAbove the anchor height is taken out of yoff, so the y below lands on the
        // anchor's top instead of its bottom. The adjusted yoff is also what the fit checks
        // receive.
        if (anchorAbove) {
            yoff -= anchorHeight;
        }
        anchor.getLocationInWindow(locationInWindow);
        p.x = locationInWindow[0] + xoff;
        p.y = locationInWindow[1] + anchorHeight + yoff;

        final Rect r = new Rect();
        anchor.getWindowVisibleDisplayFrame(r);

        final int screenWidth = r.right - r.left;
        final int screenHeight = r.bottom - r.top;

        // -1 (MATCH_PARENT) means the whole visible frame in that dimension; a frame from 0 to
        // 1080 wide gives width 1080.
        int realWidth = width == -1 ? screenWidth : width;
        int realHeight = height == -1 ? screenHeight : height;

        p.gravity = computeGravity();
        p.width = realWidth;
        p.height = realHeight;

        final int targetHGravity = Gravity.getAbsoluteGravity(gravity, anchor.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        // Right gravity aligns the popup's right edge with the anchor's. Example: anchor at x 100,
        // width 50, popup 200 wide gives x 100 - 150 = -50.
        if (targetHGravity == Gravity.RIGHT) {
            p.x -= realWidth - anchorWidth;
        }
        anchor.getLocationOnScreen(locationOnScreen);

        // Both checks first run without shrinking and may already move p. They add the anchor's
        // screen-minus-window offset before comparing with the frame bounds.
        final boolean fitsVertical = fitVerticalOrAbove(p, yoff, realHeight, anchorHeight, locationInWindow[1], locationOnScreen[1], r.top, r.bottom, false);
        final boolean fitsHorizontal = fitsHorizontally(p, xoff, realWidth, anchorWidth, locationInWindow[0], locationOnScreen[0], r.left, r.right, false);

        // If either direction failed and the anchor can be scrolled into view, the position is
        // rebuilt from the anchor's new window location. The checks then run again with
        // fitInScreen, which decides whether an oversize popup is shrunk to the frame instead of
        // only pinned.
        if (!fitsVertical || !fitsHorizontal)
        {
            final int scrollX = anchor.getScrollX();
            final int scrollY = anchor.getScrollY();

            // The requested rectangle, in the anchor's scrolled coordinates, covers the anchor
            // plus the popup below it, offsets included.
            final Rect originalRect = new Rect(
                    scrollX, scrollY,
                    scrollX + realWidth + xoff, scrollY + realHeight + anchorHeight + yoff);

            if (scrollToAnchor && anchor.requestRectangleOnScreen(
                    originalRect, true))
            {
                anchor.getLocationInWindow(locationInWindow);
                p.x = locationInWindow[0] + xoff;
                p.y = locationInWindow[1] + anchorHeight + yoff;

                if (targetHGravity == Gravity.RIGHT) {
                    p.x -= realWidth - anchorWidth;

                }
            }
            fitVerticalOrAbove(p, yoff, realHeight, anchorHeight, locationInWindow[1], locationOnScreen[1], r.top, r.bottom, fitInScreen);
            fitsHorizontally(p, xoff, realWidth, anchorWidth, locationInWindow[0], locationOnScreen[0], r.left, r.right, fitInScreen);
        }

        // Example: with anchorAbove, a popup left in place sits exactly at the anchor's window y,
        // so it counts as below and the result is false.
        return p.y < locationInWindow[1];
    }



    // when set, the popup is placed over the anchor instead of below it
    public boolean anchorAbove;

    /**
     * p.x is moved into screen space with the anchor's screen-minus-window offset. It fits when
     * that x is at least 0 and the width fits between x and right. Otherwise clampHorizontal moves
     * it.
     */
    public final boolean fitsHorizontally(WindowManager.LayoutParams p, int xoff,
                                     final int myWidth, final int anchorWidth, final int anchorInWinX, final int anchorOnScreenX,
                                     final int left, final int right,
                                     boolean forceScrollable)
    {
        final int scrollDx = anchorOnScreenX - anchorInWinX;
        if ((p.x + scrollDx) >= 0 && myWidth <= (right - (p.x + scrollDx)))
        {
            return true;
        } else
        {
            return clampHorizontal(p, myWidth, anchorInWinX, anchorOnScreenX, left, right, forceScrollable);
        }
    }

    /**
     * In screen space, p.x is moved left until the right edge meets right, then pinned to left if
     * it went past. Only with forceScrollable and a width wider than the frame is p.width shrunk
     * to the frame width and true returned. Example: frame 0..1080, x 1000, width 300 ends at x
     * 780 and returns true; x -50, width 200 is pinned at 0 and returns false.
     */
    public final boolean clampHorizontal(WindowManager.LayoutParams p, int myWidth, int anchorInWinX, int anchorOnScreenX, int left, int right, boolean forceScrollable)
    {
        boolean rc = true;
        final int scrollDx = anchorOnScreenX - anchorInWinX;
        p.x += scrollDx;
        int painRight = p.x + myWidth;
        if (painRight > right)
        {
            p.x -= (painRight - right);
        }
        if (p.x < left)
        {
            p.x = left;
            int screenWidth = right - left;
            if (!forceScrollable || myWidth <= screenWidth)
            {
                rc = false;
            } else
            {

                p.width = screenWidth;
            }
        }
        // Back to window space, undoing the offset added at the start.
        p.x -= scrollDx;
        return rc;
    }


    /**
     * Example: gravityFlags 0, layoutInScreen true and clippingEnabled true give START | TOP |
     * DISPLAY_CLIP_VERTICAL; with layoutInScreen false the clip bit is never added.
     */
    public final int computeGravity()
    {
        int gravity = gravityFlags;
        if (gravity == 0)
        {
            gravity = Gravity.START | Gravity.TOP;
        }
        if (layoutInScreen)
        {
            if (fitInScreen || clippingEnabled)
            {
                gravity |= Gravity.DISPLAY_CLIP_VERTICAL;
            }
        }
        return gravity;
    }

    /**
     * The stored state changes even when no background can be updated. Without activeBackground
     * the view only refreshes its drawable state; with one, a null inactiveBackground clears the
     * background when deactivated.
     */
    public void setActivated(boolean activated)
    {
        if (activated == this.activated)
        {
            return;
        }

        this.activated = activated;

        if (backgroundDrawable == null || backgroundView == null)
        {
            return;
        }


        if (activeBackground == null)
        {
            backgroundView.refreshDrawableState();
        } else
        {
            if (this.activated)
            {
                backgroundView.setBackground(activeBackground);
            } else
            {
                backgroundView.setBackground(inactiveBackground);
            }
        }
    }

    public boolean blurBackground;


    /**
     * The popup stays below the anchor if it fits between its screen y and bottom. Otherwise it
     * goes above the anchor when the space from top to the anchor's top is enough, and failing
     * that it is clamped. The first two cases return true.
     */
    public final boolean fitVerticalOrAbove(WindowManager.LayoutParams p, int yoff, final int myHeight, final int anchorHeight, final int anchorInWinY, final int anchorOnScreenY, final int top, final int bottom, boolean forceScrollable)
    {
        final int scrollDy = anchorOnScreenY - anchorInWinY;
        if ((p.y + scrollDy) >= 0 && myHeight <= (bottom - (p.y + scrollDy)))
        {

            return true;
        } else
        {
            // (p.y + scrollDy) - anchorHeight is the anchor's screen top plus yoff, since p.y
            // started anchorHeight below it.
            if (myHeight <= ((p.y + scrollDy) - anchorHeight - top))
            {

                // yoff lost anchorHeight in placeAtAnchor for anchorAbove; adding it back keeps
                // this placement relative to the anchor's top.
                if (anchorAbove)
                {
                    yoff += anchorHeight;
                }
                // Example: anchor at window y 800, popup 300 high, yoff 0 gives p.y 500, so the
                // popup's bottom touches the anchor's top.
                p.y = (anchorInWinY - myHeight) + yoff;


                return true;
            } else
            {

                return clampVertical(p, myHeight, anchorInWinY, anchorOnScreenY, top, bottom, forceScrollable);
            }
        }
    }

    /**
     * Works like clampHorizontal on y and bottom, except p.height is reset to myHeight first,
     * which undoes any earlier shrink before the new check.
     */
    public final boolean clampVertical(WindowManager.LayoutParams p, int myHeight, int anchorInWinY, int anchorOnScreenY, int top, int bottom, boolean forceScrollable)
    {
        boolean rc = true;
        final int scrollDy = anchorOnScreenY - anchorInWinY;
        p.y += scrollDy;
        p.height = myHeight;
        int painBottom = p.y + myHeight;
        if (painBottom > bottom)
        {
            p.y -= (painBottom - bottom);
        }
        if (p.y < top)
        {
            p.y = top;
            int screenHeight = bottom - top;
            if (!forceScrollable || myHeight <= screenHeight)
            {
                rc = false;
            } else
            {

                p.height = screenHeight;
            }
        }
        p.y -= scrollDy;
        return rc;
    }

    public boolean overlapping;

    // a negative layout mode follows the target SDK of the app
    public boolean usesCompatLayout() {
        // Example: layoutMode -1 with a context targeting HONEYCOMB or later gives true; with no
        // context, -1 falls to layoutMode == 1 and gives false.
        return layoutMode < 0 && context != null
                ? context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.HONEYCOMB
                : layoutMode == 1;
    }

    /**
     * The anchor is read through the weak reference, so nothing happens once it is gone or when
     * matching is off.
     */
    public final void syncLayoutDirection() {
        WeakReference<View> ref = anchorRef;
        View anchor = ref != null ? ref.get() : null;
        if (anchor != null && matchAnchorLayoutDirection && popupContainer != null) {
            popupContainer.setLayoutDirection(anchor.getLayoutDirection());
        }
    }

    /**
     * On each scroll it re-places the popup against the anchor, marks it activated when it lands
     * above, and forces a window update with -1 sizes, so the placed size is kept.
     */
    private ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener()
    {
        @Override
        public void onScrollChanged()
        {
            View anchor = anchorRef != null ? anchorRef.get() : null;
            if (anchor != null && popupContainer != null)
            {
                ViewGroup.LayoutParams p = popupContainer.getLayoutParams();

                // The current window size is passed as the wanted size, so a -1 there becomes the
                // frame size, and later scrolls then see that number.
                setActivated(
                        placeAtAnchor(
                                anchor, (WindowManager.LayoutParams) p, offsetX, offsetY, p.width, p.height, anchorGravity));
                update(((WindowManager.LayoutParams) p).x,
                        ((WindowManager.LayoutParams) p).y, -1, -1, true);
            }
        }
    };

    /**
     * Offsets and gravity the scroll listener uses when it re-places the popup.
     */
    public int offsetX;
    public int offsetY;

    public int anchorGravity;

    /**
     * Clipping, touch modality and scrolling to the anchor start on; the other options start off.
     */
    public boolean clippingEnabled = true;
    public boolean layoutInScreen;
    public boolean touchModal = true;
    public boolean outsideTouchable;
    public boolean splitTouch;
    public boolean scrollToAnchor = true;
    public boolean watchOutside;

    /**
     * -1 lets usesCompatLayout follow the target SDK. gravityFlags 0 means START | TOP. widthMode
     * and heightMode at 0 make update use the stored sizes. animationStyle -1 is written to
     * windowAnimations unchanged.
     */
    public int layoutMode = -1;
    public int gravityFlags = 0;
    public int widthMode;
    public int heightMode;
    public int animationStyle = -1;

    /**
     * Holds the popup content; update and the scroll listener expect its layout params to be
     * WindowManager.LayoutParams.
     */
    public class PopupContainer extends FrameLayout
    {
        public PopupContainer(Context context)
        {
            super(context);
        }
    }
}
