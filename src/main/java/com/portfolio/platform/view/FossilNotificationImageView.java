package com.portfolio.platform.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A contact's icon in the notification screens: the contact's photo in a circle, or, while the
 * contact has no photo, the placeholder that the view's background draws.
 */
public class FossilNotificationImageView extends FrameLayout {
    private final FossilCircleImageView circleImageView;

    public FossilNotificationImageView(Context context) {
        this(context, null);
    }

    public FossilNotificationImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FossilNotificationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circleImageView = new FossilCircleImageView(context);
        circleImageView.setScaleType(FossilCircleImageView.ScaleType.CENTER_CROP);
        addView(circleImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public FossilCircleImageView getFossilCircleImageView() {
        return circleImageView;
    }

    public void setImageDrawable(Drawable drawable) {
        circleImageView.setImageDrawable(drawable);
    }

    public void showPlaceholder() {
        circleImageView.setVisibility(INVISIBLE);
    }

    public void hidePlaceholder() {
        circleImageView.setVisibility(VISIBLE);
    }
}
