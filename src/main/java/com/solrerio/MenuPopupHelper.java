/*
 * Builds a menu popup lazily and shows it anchored to a view, either at the default position or at
 * an offset point. getPopup creates the popup on first use: a cascading popup when the screen's
 * smaller side reaches a dimension threshold, a standard one otherwise. It then copies in the
 * stored settings. The internal dismiss listener clears the cached popup, so the next show builds
 * a fresh one, and then forwards to the caller's listener. setCallback and setForceShowIcon also
 * update a live popup, while setGravity and setAnchorView apply only when a popup is next created.
 */
package com.solrerio;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow.OnDismissListener;
import androidx.core.view.ViewCompat;

public class MenuPopupHelper implements MarkerInterfaceOne {
    public View anchorView;
    public StateSavingView.Listener callback;
    public final Context context;
    public int dropDownGravity;
    public OnDismissListener dismissListener;
    public boolean forceShowIcon;
    public final MenuBuilder menu;
    public final boolean overflowOnly;
    public MenuPopup popup;
    public final int popupMaxWidth;
    public final int popupStyleAttr;
    public final OnDismissListener onDismissListener;

    public final MenuPopup createPopup() {
        // getRealSize, available from API 17, includes system decorations; older versions fall
        // back to getSize.
        Display defaultDisplay = ((WindowManager) this.context.getSystemService("window")).getDefaultDisplay();
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            defaultDisplay.getRealSize(point);
        } else {
            defaultDisplay.getSize(point);
        }
        // The smaller side is compared, so a 1080x1920 screen gives the same choice in either
        // orientation. The cascading constructor takes no menu, so the menu is set on both kinds
        // right after.
        MenuPopup menuPopup = Math.min(point.x, point.y) >= this.context.getResources().getDimensionPixelSize(Dimens.abc_cascading_menus_min_smallest_width) ? new CascadingMenuPopup(this.context, this.anchorView, this.popupMaxWidth, this.popupStyleAttr, this.overflowOnly) : new StandardMenuPopup(this.context, this.menu, this.anchorView, this.popupMaxWidth, this.popupStyleAttr, this.overflowOnly);
        menuPopup.setMenu(this.menu);
        // The internal listener is installed, not dismissListener, so dismissal always clears
        // popup before the caller is told.
        menuPopup.setOnDismissListener(this.onDismissListener);
        menuPopup.setAnchorView(this.anchorView);
        // The cast requires the chosen popup to be a StateSavingView.
        StateSavingView stateSavingView = (StateSavingView) menuPopup;
        stateSavingView.setListener(this.callback);
        menuPopup.setForceShowIcon(this.forceShowIcon);
        menuPopup.setGravity(this.dropDownGravity);
        return menuPopup;
    }

    public void setGravity(int gravity) {
        this.dropDownGravity = gravity;
    }

    /**
     * For absolute RIGHT gravity, x is shifted left by the anchor width. The
     * epicenter is a 48dp square around the point; at density 2.0, halfSize is 48 and the square
     * is 96px wide.
     */
    public final void showAtPoint(int x, int y, boolean useOffsets, boolean showTitle) {
        MenuPopup menuPopup = getPopup();
        menuPopup.setShowTitle(showTitle);
        if (useOffsets) {
            int horizontalOffset = x;
            if ((GravityCompatHelper.getAbsoluteGravity(this.dropDownGravity, ViewCompat.getLayoutDirection(this.anchorView)) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                horizontalOffset -= this.anchorView.getWidth();
            }
            menuPopup.setHorizontalOffset(horizontalOffset);
            menuPopup.setVerticalOffset(y);
            int halfSize = (int) ((this.context.getResources().getDisplayMetrics().density * 48.0f) / 2.0f);
            // The bounds are centered on the shifted horizontal offset, not on the original x.
            menuPopup.setEpicenterBounds(new Rect(horizontalOffset - halfSize, y - halfSize, horizontalOffset + halfSize, y + halfSize));
        }
        ((ShowableMenuPopup) menuPopup).show();
    }

    public void setAnchorView(View view) {
        this.anchorView = view;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Also applied to a popup that already exists, so the change reaches an open menu.
     */
    public void setCallback(StateSavingView.Listener listener) {
        this.callback = listener;
        MenuPopup menuPopup = this.popup;
        if (menuPopup != null) {
            menuPopup.setListener(listener);
        }
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
        MenuPopup menuPopup = this.popup;
        if (menuPopup != null) {
            menuPopup.setForceShowIcon(forceShowIcon);
        }
    }

    /**
     * Returns true without moving a popup that is already showing, and false only when no anchor
     * is set.
     */
    public boolean tryShowAt(int x, int y) {
        if (isShowing()) {
            return true;
        }
        if (this.anchorView == null) {
            return false;
        }
        showAtPoint(x, y, true, true);
        return true;
    }

    public void dismiss() {
        if (isShowing()) {
            ((ShowableMenuPopup) this.popup).dismiss();
        }
    }

    public MenuPopup getPopup() {
        // Creation reads the settings current at that moment; later gravity or anchor changes need
        // a dismiss before they apply.
        if (this.popup == null) {
            this.popup = createPopup();
        }
        return this.popup;
    }

    public boolean isShowing() {
        MenuPopup menuPopup = this.popup;
        return menuPopup != null && ((ShowableMenuPopup) menuPopup).isShowing();
    }

    /**
     * Clearing popup here makes isShowing false and makes getPopup rebuild on the next show.
     */
    public void onDismiss() {
        this.popup = null;
        OnDismissListener listener = this.dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Unlike tryShow, a missing anchor is an error here.
     */
    public void show() {
        if (!tryShow()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }

    public boolean tryShow() {
        if (isShowing()) {
            return true;
        }
        if (this.anchorView == null) {
            return false;
        }
        // No offsets and no title: the popup is placed at its default position relative to the
        // anchor.
        showAtPoint(0, 0, false, false);
        return true;
    }

    public MenuPopupHelper(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly, int popupMaxWidth) {
        this(context, menu, anchorView, overflowOnly, popupMaxWidth, 0);
    }

    public MenuPopupHelper(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly, int popupMaxWidth, int popupStyleAttr) {
        // Defaults to START; when offsets are used, showAtPoint resolves it to LEFT or RIGHT from
        // the anchor's layout direction.
        this.dropDownGravity = Gravity.START;
        // Created once per helper and reused for every rebuilt popup, so each one reports its
        // dismissal back here.
        this.onDismissListener = new OnDismissListener() {
            @Override
            public void onDismiss() {
                MenuPopupHelper.this.onDismiss();
            }
        };
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupMaxWidth = popupMaxWidth;
        this.popupStyleAttr = popupStyleAttr;
    }
}
