/*
 * Shows one text tooltip as a separate window beside an anchor view. The constructor inflates the
 * tooltip layout and fills a single set of window layout parameters that every show reuses. show
 * sets the text, lets computePosition write the token, gravity, x and y into those parameters from
 * the anchor and the app's root view, and then adds the content view to the window manager;
 * dismiss removes it again. Showing is judged by whether the content view has a parent, so calling
 * show while a tooltip is up first removes the old window.
 */
package com.solrerio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.R;

public class TooltipPopup {
    public final View contentView;
    public final Context context;
    public final Rect displayFrame = new Rect();
    public final TextView messageView;
    public final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    public final int[] anchorLocation = new int[2];
    public final int[] appViewLocation = new int[2];

    public TooltipPopup(Context context) {
        this.context = context;
        this.contentView = LayoutInflater.from(this.context).inflate(R.layout.abc_tooltip, (ViewGroup) null);
        this.messageView = (TextView) this.contentView.findViewById(R.id.message);
        this.layoutParams.setTitle(TooltipPopup.class.getSimpleName());
        this.layoutParams.packageName = this.context.getPackageName();
        WindowManager.LayoutParams params = this.layoutParams;
        params.type = 1002;
        params.width = -2;
        params.height = -2;
        params.format = -3;
        params.windowAnimations = R.style.Animation_AppCompat_Tooltip;
        params.flags = 24;
    }

    public static View getAppRootView(View view) {
        View rootView = view.getRootView();
        ViewGroup.LayoutParams rootParams = rootView.getLayoutParams();
        // An application window (type 2) is used as is; otherwise prefer the hosting activity's decor view.
        if (rootParams instanceof WindowManager.LayoutParams && ((WindowManager.LayoutParams) rootParams).type == 2) {
            return rootView;
        }
        // Unwraps context wrappers one layer at a time until an Activity turns up, using its decor
        // view; if the chain ends without one, the root view is used.
        for (Context context = view.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
            if (context instanceof Activity) {
                return ((Activity) context).getWindow().getDecorView();
            }
        }
        return rootView;
    }

    public void dismiss() {
        // When the content view has no parent, the window manager is not called, so calling
        // dismiss more than once is harmless.
        if (isShowing()) {
            ((WindowManager) this.context.getSystemService("window")).removeView(this.contentView);
        }
    }

    public final void computePosition(View view, int anchorX, int anchorY, boolean fromTouch, WindowManager.LayoutParams outParams) {
        int anchorBottom;
        int anchorTop;
        int statusBarHeight;
        outParams.token = view.getApplicationWindowToken();
        int threshold = this.context.getResources().getDimensionPixelOffset(R.dimen.tooltip_precise_anchor_threshold);
        // Views narrower than the threshold ignore the given x and centre the tooltip on the view;
        // e.g. a 40 px wide view under a 96 px threshold uses anchorX 20.
        if (view.getWidth() < threshold) {
            anchorX = view.getWidth() / 2;
        }
        // Tall views get a band of extraOffset above and below anchorY; short views use their full
        // height, so the tooltip clears the whole view.
        if (view.getHeight() >= threshold) {
            int extraOffset = this.context.getResources().getDimensionPixelOffset(R.dimen.tooltip_precise_anchor_extra_offset);
            anchorBottom = anchorY + extraOffset;
            anchorTop = anchorY - extraOffset;
        } else {
            anchorTop = 0;
            anchorBottom = view.getHeight();
        }
        // With CENTER_HORIZONTAL, x below is measured from the horizontal centre of the window.
        outParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        Resources resources = this.context.getResources();
        int yOffsetRes = fromTouch ? R.dimen.tooltip_y_offset_touch : R.dimen.tooltip_y_offset_non_touch;
        int yOffset = resources.getDimensionPixelOffset(yOffsetRes);
        View appRootView = getAppRootView(view);
        if (appRootView == null) {
            Log.e("TooltipPopup", "Cannot find app view");
            return;
        }
        appRootView.getWindowVisibleDisplayFrame(this.displayFrame);
        Rect rect = this.displayFrame;
        // A frame with negative left and top is not used; it is replaced by the full display size
        // with the status bar height cut from the top, or 0 if that resource is not found.
        if (rect.left < 0 && rect.top < 0) {
            Resources systemResources = this.context.getResources();
            int identifier = systemResources.getIdentifier("status_bar_height", "dimen", "android");
            if (identifier != 0) {
                statusBarHeight = systemResources.getDimensionPixelSize(identifier);
            } else {
                statusBarHeight = 0;
            }
            DisplayMetrics displayMetrics = systemResources.getDisplayMetrics();
            this.displayFrame.set(0, statusBarHeight, displayMetrics.widthPixels, displayMetrics.heightPixels);
        }
        int[] appLocation = this.appViewLocation;
        appRootView.getLocationOnScreen(appLocation);
        int[] viewLocation = this.anchorLocation;
        view.getLocationOnScreen(viewLocation);
        // Makes the anchor position relative to the app root view so it is in the same coordinates
        // as the tooltip window.
        viewLocation[0] = viewLocation[0] - appLocation[0];
        viewLocation[1] = viewLocation[1] - appLocation[1];
        // Because of CENTER_HORIZONTAL, x is the anchor point minus half the root width; e.g. a
        // view at 300 with anchorX 50 and a root 1080 wide gives 350 - 540 = -190.
        outParams.x = (viewLocation[0] + anchorX) - (appRootView.getWidth() / 2);
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        // Measuring first gives the tooltip's height, which both candidate y positions below
        // depend on.
        this.contentView.measure(makeMeasureSpec, makeMeasureSpec);
        int measuredHeight = this.contentView.getMeasuredHeight();
        int positionAbove = (viewLocation[1] + anchorTop) - yOffset - measuredHeight;
        int positionBelow = viewLocation[1] + anchorBottom + yOffset;
        // Touch tooltips prefer above the anchor and drop below when that would start above the
        // root's top; others prefer below and move up only when the bottom would pass the visible
        // frame's height. E.g. anchor top 100, anchorTop 0, yOffset 16 and height 40 give an above
        // position of 44.
        if (fromTouch) {
            if (positionAbove >= 0) {
                outParams.y = positionAbove;
            } else {
                outParams.y = positionBelow;
            }
        } else if (measuredHeight + positionBelow <= this.displayFrame.height()) {
            outParams.y = positionBelow;
        } else {
            outParams.y = positionAbove;
        }
    }

    public void show(View view, int anchorX, int anchorY, boolean fromTouch, CharSequence text) {
        if (isShowing()) {
            dismiss();
        }
        this.messageView.setText(text);
        // Positioning has to happen before addView, because the window takes its placement from
        // these parameters when it is added.
        computePosition(view, anchorX, anchorY, fromTouch, this.layoutParams);
        ((WindowManager) this.context.getSystemService("window")).addView(this.contentView, this.layoutParams);
    }

    public boolean isShowing() {
        return this.contentView.getParent() != null;
    }
}
