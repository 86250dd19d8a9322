/*
 * Callback pair for taps and long presses on an item of an AppCompat menu.
 */
package com.solrerio;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuItemListener {
    void onMenuItemClick(MenuBuilder menuBuilder, MenuItem menuItem);

    void onMenuItemLongClick(MenuBuilder menuBuilder, MenuItem menuItem);
}
