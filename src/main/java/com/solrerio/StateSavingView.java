/*
 * Contract for a component attached to a context and a menu builder: it decides which items and
 * submenus it accepts or moves, saves and restores its state as a Parcelable, tracks an active
 * flag and item selection, and reports to a Listener.
 */
package com.solrerio;

import android.content.Context;
import android.os.Parcelable;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

public interface StateSavingView {

    public interface Listener {
        boolean shouldSelect(MenuBuilder menuBuilder);

        void onItemChanged(MenuBuilder menuBuilder, boolean changed);
    }

    boolean canAccept(MenuBuilder menuBuilder, MenuItemImpl menuItemImpl);

    boolean canHandle(SubMenuBuilder subMenuBuilder);

    boolean canMove(MenuBuilder menuBuilder, MenuItemImpl menuItemImpl);

    void restoreState(Parcelable parcelable);

    Parcelable saveState();

    void setActive(boolean active);

    void setListener(StateSavingView.Listener listener);

    int getId();

    void attach(Context context, MenuBuilder menuBuilder);

    boolean isActive();

    void setItemSelected(MenuBuilder menuBuilder, boolean selected);
}
