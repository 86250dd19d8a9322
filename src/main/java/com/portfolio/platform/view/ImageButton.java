/*
 * Compound button that inflates an icon, a title and a background holder into this RelativeLayout
 * and sets them from XML attributes. Absent attributes hide the icon or title, keep the title
 * color, and fall back to a built-in background drawable. Callers can later resize the icon or
 * replace the title text.
 */
package com.portfolio.platform.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrerio.LanguageHelper;
import com.solrerio.PhoneUtils;
import com.solrerio.Styleable;
import androidx.core.content.ContextCompat;
import com.portfolio.platform.R;

public class ImageButton extends RelativeLayout
{

    public final ViewGroup backgroundView;
    public final ImageView iconView;
    public final TextView titleView;

    public ImageButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        inflate(context, R.layout.view_image_button, this);
        iconView = findViewById(R.id.imgIcon);
        titleView = findViewById(R.id.tvTitle);
        backgroundView = findViewById(R.id.ivBackgroundIcon);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                Styleable.ImageButton);

        // Attributes are read by index: 1 icon, 2 title, 3 title color, 0 background. -1 marks an
        // absent one for each setter.
        int iconId = typedArray.getResourceId(1, -1);
        setIcon(iconId);

        int iconTitle = typedArray.getResourceId(2, -1);
        setTitle(iconTitle);

        int titleColor = typedArray.getResourceId(3, -1);
        setTitleColor(titleColor);

        int backgroundResId = typedArray.getResourceId(0, -1);
        setBackground(backgroundResId);
        typedArray.recycle();

    }

    private void setBackground(int backgroundResId)
    {
        Drawable backgroundDrawable;
        // The default is loaded first and replaced only when a background resource was given.
        backgroundDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_continue_dash_square);
        if (backgroundResId != -1)
        {
            backgroundDrawable = ContextCompat.getDrawable(getContext(), backgroundResId);
        }
        backgroundView.setBackground(backgroundDrawable);
    }


    private void setIcon(int iconId)
    {
        if (iconId != -1)
        {
            Drawable icon = ContextCompat.getDrawable(getContext(), iconId);
            iconView.setImageDrawable(icon);
            iconView.setVisibility(View.VISIBLE);
        } else
        {
            iconView.setVisibility(View.GONE);
        }
    }


    private void setTitle(int iconTitle)
    {
        if (iconTitle != -1)
        {
            LanguageHelper.setText(titleView, iconTitle);
            titleView.setVisibility(View.VISIBLE);
        } else
        {
            titleView.setVisibility(View.GONE);
        }
    }

    private void setTitleColor(int iconTitle)
    {
        if (iconTitle != -1)
        {
            // The value is used as a color state list resource id; without one, the layout's own
            // color stays.
            ColorStateList color = getResources().getColorStateList(iconTitle);
            titleView.setTextColor(color);
        }
    }


    public void setIconSize(int width, int height)
    {
        // The size is applied first; the cast on the next read needs the icon to sit directly in a
        // RelativeLayout.
        ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        iconView.setLayoutParams(layoutParams);

        // shift the icon's start margin by its size
        LayoutParams imgParams = (LayoutParams) iconView.getLayoutParams();

        // The margin equals 70dp in pixels when the width equals 30dp in pixels, and each extra
        // pixel of width removes one pixel of margin.
        imgParams.setMarginStart((int)(PhoneUtils.dpToPx(70f) - (width - PhoneUtils.dpToPx(30f))));
        iconView.setLayoutParams(imgParams);
    }

    public TextView getTextView()
    {
        return this.titleView;
    }

    public String getTitle()
    {
        return titleView.getText().toString();
    }

    /**
     * Unlike the resource setter, this always shows the title, even for an empty string.
     */
    public void setTitle(String title)
    {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }
}
