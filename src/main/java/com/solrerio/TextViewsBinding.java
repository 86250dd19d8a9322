/*
 * Data binding base whose constructor passes the binding component, root view and count to
 * ViewDataBinding and keeps the first three text views as fields.
 */
package com.solrerio;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.portfolio.platform.view.FlexibleTextView;

public abstract class TextViewsBinding extends ViewDataBinding {
    public final FlexibleTextView tvFirst;
    public final FlexibleTextView tvSecond;
    public final FlexibleTextView tvThird;

    /**
     * The text views are stored by position, so callers must pass them in the order tvFirst,
     * tvSecond, tvThird.
     */
    public TextViewsBinding(Object obj, View view, int i, FlexibleTextView flexibleTextView, FlexibleTextView flexibleTextView2, FlexibleTextView flexibleTextView3, FlexibleTextView flexibleTextView4, View view2, View view3, View view4) {
        super(obj, view, i);
        this.tvFirst = flexibleTextView;
        this.tvSecond = flexibleTextView2;
        this.tvThird = flexibleTextView3;
    }
}
