package com.solrerio;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Page change listener for the tutorial indicator; all events are ignored.
 * Toggles the timeout text as the page indicator reports changes.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final PairingAuthorizeBinding binding;

    public PageChangeListener() {
        this.binding = null;
    }

    public PageChangeListener(PairingAuthorizeBinding binding) {
        this.binding = binding;
    }

    /**
     * Any code added to onPageScrolled runs on every scroll callback the indicator sends.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * Page 0 shows the timeout text; any other page makes it INVISIBLE, which keeps its layout
     * space so the pages do not shift.
     */
    @Override
    public void onPageSelected(int i) {
        if (this.binding == null) {
            return;
        }
        if (i == 0) {
            TextView textView = this.binding.ftvTimeout;
            Intrinsics.checkExpressionValueIsNotNull(textView, "binding.ftvTimeout");
            textView.setVisibility(View.VISIBLE);
            return;
        }
        TextView timeoutView = this.binding.ftvTimeout;
        Intrinsics.checkExpressionValueIsNotNull(timeoutView, "binding.ftvTimeout");
        timeoutView.setVisibility(View.INVISIBLE);
    }

    /**
     * Adds nothing to ViewPager.OnPageChangeListener; it only gives that listener a name here.
     */
    public interface Listener extends ViewPager.OnPageChangeListener {
    }
}
