package com.solrerio;

import androidx.viewpager.widget.ViewPager;

/**
 * Adds nothing to ViewPager.i; it only gives that listener a name here.
 */
public interface PageChangeListener extends ViewPager.i {
}
