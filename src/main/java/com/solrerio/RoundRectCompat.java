/*
 * Installs a round-rect helper that draws through Canvas.drawRoundRect, using the same radius on
 * both axes.
 */
package com.solrerio;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RoundRectCompat extends CardViewBaseImpl {
    @Override
    public void initStatic() {
        // The field is static, so this replaces the helper for every RoundRectDrawableWithShadow
        // that uses it after this call.
        RoundRectDrawableWithShadow.sRoundRectHelper = new RoundRectDrawableWithShadow.RoundRectHelper() {
            @Override
            public void drawRoundRect(Canvas canvas, RectF bounds, float cornerRadius, Paint paint) {
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
            }
        };
    }
}
