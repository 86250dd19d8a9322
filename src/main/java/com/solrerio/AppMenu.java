/*
 * Menu subtype that declares no members of its own.
 */
package com.solrerio;

import android.view.Menu;

public interface AppMenu extends Menu {
}
