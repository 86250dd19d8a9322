package com.portfolio.platform.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.solrerio.SignatureKey;

/**
 * An image view that shows its image cut to the largest circle that fits the view, as avatars
 * and contact photos are shown.
 */
public class FossilCircleImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;

    public FossilCircleImageView(Context context) {
        super(context);
        init();
    }

    public FossilCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FossilCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Loads the picture at url into this view, cut to a circle. If it fails to load, the
     * placeholder the app draws for the given name (keyed by a SignatureKey) is shown instead.
     */
    public void loadImage(RequestManager requests, String url, String name) {
        RequestOptions circle = RequestOptions.circleCropTransform();
        requests.load(url)
                .apply(circle)
                .error(requests.load(new SignatureKey("", name)).apply(circle))
                .into(this);
    }

    /** Colour of the ring drawn around the circle. */
    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    /** Width in pixels of the ring drawn around the circle; 0 draws none. */
    public void setBorderWidth(int width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clip.reset();
        clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            int w = getWidth();
            int h = getHeight();
            canvas.drawCircle(w / 2f, h / 2f, (Math.min(w, h) - borderWidth) / 2f, borderPaint);
        }
    }
}
