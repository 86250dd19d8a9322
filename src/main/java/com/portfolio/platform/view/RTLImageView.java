/*
 * Image view that marks every drawable it receives as auto-mirrored and, while tinting is on,
 * colours itself from the ThemeManager style value for its theme key. Tinting runs once, from the
 * attribute-reading constructors; the one-argument constructor applies none.
 */
package com.portfolio.platform.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.solrerio.Styleable;
import com.portfolio.platform.manager.ThemeManager;

public class RTLImageView extends AppCompatImageView {
    public String themeKey = "";
    public Boolean tintEnabled = true;

    public RTLImageView(Context context) {
        super(context);
    }

    public RTLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public RTLImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(attrs);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // A null drawable is ignored, so the current image stays instead of being cleared.
        if (drawable != null) {
            drawable.setAutoMirrored(true);
            super.setImageDrawable(drawable);
        }
    }

    public final void applyTint() {
        if (tintEnabled) {
            if (TextUtils.isEmpty(themeKey)) {
                // A missing attribute, read as null, and an empty key both fall back to
                // "primaryButton".
                themeKey = "primaryButton";
            }
            final String foregroundStyle = ThemeManager.Companion.getInstance().getStyleValue(themeKey);
            if (!TextUtils.isEmpty(foregroundStyle)) {
                // Color.parseColor throws IllegalArgumentException for a style value it cannot
                // parse.
                setColorFilter(Color.parseColor(foregroundStyle));
            }
        }
    }

    public final void loadAttributes(AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.RTLImageView);
            themeKey = typedArray.getString(0);
            tintEnabled = typedArray.getBoolean(1, true);
            typedArray.recycle();
        }
        applyTint();
    }
}
