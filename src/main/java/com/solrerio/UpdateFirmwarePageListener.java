package com.solrerio;

import androidx.viewpager.widget.ViewPager;

// Page changes need no handling on this screen.
public final class UpdateFirmwarePageListener implements ViewPager.i {
    @Override // androidx.viewpager.widget.ViewPager.i
    public void a(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.i
    public void a(int position, float offset, int offsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.i
    public void b(int i) {
    }
}
