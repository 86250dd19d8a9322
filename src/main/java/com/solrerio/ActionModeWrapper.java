/*
 * Adapts an appcompat action mode onto an ActionBarContextView. Title, subtitle, custom view and
 * title-optional calls go straight to that view. Menu events flow from a MenuBuilder back through
 * this wrapper to the supplied ActionMode.Callback. Because the constructor registers the wrapper
 * as the menu's callback, item selection reaches onActionItemClicked and a menu mode change
 * re-runs onPrepareActionMode through invalidate. finish notifies the callback at most once,
 * guarded by the finished flag.
 */
package com.solrerio;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ActionModeWrapper extends ActionMode implements MenuBuilder.Callback {
    public ActionMode.Callback callback;
    public ActionBarContextView contextView;
    public Context context;
    /**
     * Held weakly so the mode does not keep the view alive; getCustomView returns null once the
     * view has been collected or was set to null.
     */
    public WeakReference<View> customViewRef;
    /**
     * Set on the first finish call, so later calls neither send the accessibility event nor call
     * onDestroyActionMode again.
     */
    public boolean finished;
    public MenuBuilder menu;

    @Override
    public void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override
    public void setSubtitle(int i) {
        // Resolves the string resource through the stored context, then reuses the CharSequence
        // overload so both paths end at the context view.
        setSubtitle(this.context.getString(i));
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }

    @Override
    public void setTitle(int i) {
        setTitle(this.context.getString(i));
    }

    @Override
    public void setCustomView(View view) {
        this.contextView.setCustomView(view);
        this.customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    /**
     * The boolean argument is never read; the menu is built on the context view's context, not the
     * context parameter.
     */
    public ActionModeWrapper(Context context, ActionBarContextView actionBarContextView, ActionMode.Callback callback, boolean z) {
        this.context = context;
        this.contextView = actionBarContextView;
        this.callback = callback;
        MenuBuilder menuBuilder = new MenuBuilder(actionBarContextView.getContext());
        // Items added without their own setting default to value 1, Android's
        // MenuItem.SHOW_AS_ACTION_IF_ROOM.
        menuBuilder.setDefaultShowAsAction(1);
        this.menu = menuBuilder;
        this.menu.setCallback(this);
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Builds a new inflater on every call, bound to the same context view context the menu was
        // created with.
        return new SupportMenuInflater(this.contextView.getContext());
    }

    @Override
    public Menu getMenu() {
        return this.menu;
    }

    @Override
    public void invalidate() {
        // Hands the existing menu back to the callback so it can update items; the finished flag
        // is not checked here.
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public void finish() {
        if (!this.finished) {
            this.finished = true;
            // 32 is AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, sent before the callback is told
            // the mode is destroyed.
            this.contextView.sendAccessibilityEvent(32);
            this.callback.onDestroyActionMode(this);
        }
    }

    @Override
    public CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public void setTitleOptionalHint(boolean z) {
        // Stores the hint in the base class and also applies it to the view; isTitleOptional reads
        // it back from the view.
        super.setTitleOptionalHint(z);
        this.contextView.setTitleOptional(z);
    }

    @Override
    public boolean isTitleOptional() {
        return this.contextView.isTitleOptional();
    }

    @Override
    public View getCustomView() {
        return this.customViewRef != null ? (View) this.customViewRef.get() : null;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {
        // Lets the callback refresh the items first, then opens the overflow menu so the refreshed
        // items are shown.
        invalidate();
        this.contextView.showOverflowMenu();
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        return this.callback.onActionItemClicked(this, menuItem);
    }
}
