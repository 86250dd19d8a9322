/*
 * Combines AppMenu with Android's SubMenu so one object can serve as both.
 */
package com.solrerio;

import android.view.SubMenu;

public interface ExtendedSubMenu extends AppMenu, SubMenu {
}
