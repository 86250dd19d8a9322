/*
 * onDraw rebuilds the wave from the clock and, while the view is shown, requests the next
 * animation frame, so drawing drives its own loop. Taking the phase from the clock keeps the drift
 * speed the same whatever the frame rate.
 */
package com.portfolio.platform.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The onboarding screen's background wave: a filled sine wave across the lower part of the view
 * that drifts sideways while the view is shown.
 */
public class WaveView extends View {
    private static final long PERIOD_MS = 3000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(60, 255, 255, 255));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        // 750 ms into the 3000 ms period gives a phase of π/2, a quarter cycle.
        double phase = 2 * Math.PI * (System.currentTimeMillis() % PERIOD_MS) / PERIOD_MS;
        float amplitude = height / 12f;
        float base = height * 0.6f;
        path.reset();
        // From the bottom-left, the path follows one sine period across the width in 4 px steps,
        // centred at 60% of the height and swinging by a twelfth of it, then closes along the
        // bottom.
        path.moveTo(0, height);
        for (int x = 0; x <= width; x += 4) {
            float y = base + (float) (amplitude * Math.sin(2 * Math.PI * x / width + phase));
            path.lineTo(x, y);
        }
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
