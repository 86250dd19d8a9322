package com.solrerio;

import androidx.viewpager.widget.ViewPager;

// Page changes need no handling on this screen.
public final class UpdateFirmwarePageListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int i) {
    }
}
