package com.solrerio;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change listener for the tutorial indicator; all events are ignored.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void a(int value) {
    }

    /**
     * Any code added to onPageScrolled runs on every scroll callback the indicator sends.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void b(int value) {
    }
}
