package com.solrerio;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Toggles the timeout text as the page indicator reports changes.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final PairingAuthorizeBinding binding;

    public PageChangeListener(PairingAuthorizeBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void b(int i) {
    }

    /**
     * 0 shows the timeout text; any other value makes it INVISIBLE (4), which keeps its layout
     * space so the pages do not shift.
     */
    @Override
    public void a(int i) {
        if (i == 0) {
            TextView textView = this.binding.ftvTimeout;
            Intrinsics.checkExpressionValueIsNotNull(textView, "binding.ftvTimeout");
            textView.setVisibility(0);
            return;
        }
        TextView timeoutView = this.binding.ftvTimeout;
        Intrinsics.checkExpressionValueIsNotNull(timeoutView, "binding.ftvTimeout");
        timeoutView.setVisibility(4);
    }
}
