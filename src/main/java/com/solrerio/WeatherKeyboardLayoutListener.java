/*
 * Layout listener that judges whether the soft keyboard is open by comparing the root view's
 * height with the window's visible frame. When it is open, the listener sizes the place
 * suggestions drop-down to fit the visible space below its anchor. It runs on every global layout
 * pass of the view it is registered on. While the keyboard is judged closed it does nothing, so
 * the drop-down keeps the last height it was given.
 */
package com.solrerio;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AutoCompleteTextView;

import androidx.databinding.ViewDataBinding;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import kotlin.jvm.internal.Intrinsics;

public final class WeatherKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AutoCompleteSearchBindingBase binding;
    public final View view;

    public WeatherKeyboardLayoutListener(View view2, AutoCompleteSearchBindingBase viewDataBindingBase) {
        this.view = view2;
        this.binding = viewDataBindingBase;
    }

    @Override
    public final void onGlobalLayout() {
        View view2 = this.view;
        Rect rect = new Rect();
        view2.getWindowVisibleDisplayFrame(rect);
        // Pixels of the view that lie below the visible frame. With a 2000 px view and a visible
        // bottom of 1200, this is 800, above the 300 px threshold.
        int height = view2.getHeight() - rect.bottom;
        // The keyboard counts as open when it hides more than 15% of the view.
        boolean z = ((double) height) > ((double) view2.getHeight()) * 0.15d;
        if (z) {
            int[] iArr = new int[2];
            View view4 = this.binding.dropdownAnchor;
            view4.getLocationOnScreen(iArr);
            Rect rect2 = new Rect();
            ViewDataBinding viewDataBinding = this.binding;
            Intrinsics.checkExpressionValueIsNotNull((Object) viewDataBinding, "binding");
            viewDataBinding.getRoot().getWindowVisibleDisplayFrame(rect2);
            // The drop-down height runs from the anchor's top on screen to the visible bottom; for
            // example, 1200 - 400 = 800 px.
            int i = rect2.bottom - iArr[1];
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String logTag = CommuteTimeComplicationSettingsFragment.Companion.getLogTag();
            local.d(logTag, "observeKeyboard - isOpen=" + z + " - dropDownHeight=" + i);
            AutoCompleteTextView autoCompleteTextView = this.binding.autocompletePlaces;
            Intrinsics.checkExpressionValueIsNotNull((Object) autoCompleteTextView, "binding.autocompletePlaces");
            autoCompleteTextView.setDropDownHeight(i);
        }
    }
}
