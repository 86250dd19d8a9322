/*
 * Edit text whose three constructors each apply LayoutDirectionUtils' layout direction to the new
 * view once the parent constructor has finished.
 */
package com.portfolio.platform.view;

import android.content.Context;
import android.util.AttributeSet;

import com.solrerio.LayoutDirectionUtils;

public class RTLEditText extends FlexibleEditText {

    public RTLEditText(Context context) {
        super(context);
        applyRtlDirection(context);
    }

    public RTLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyRtlDirection(context);
    }

    public RTLEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyRtlDirection(context);
    }

    /**
     * Called only from the constructors, after super, so the parent's setup is already complete.
     */
    public final void applyRtlDirection(Context context) {
        LayoutDirectionUtils.applyLayoutDirection(this, context);
    }
}
