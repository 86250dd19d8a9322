package com.solrerio;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The charts' rounded bars stay inside their bounds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CanvasUtilsTest {

    @Test
    public void aWideLowBarWithALargeRadiusStaysInsideItsBounds() {
        Bitmap bitmap = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        // A bar 100 wide and 10 high, rounded with a radius of 20, as the sleep charts draw a short state.
        CanvasUtilsKt.drawRoundedPath(new Canvas(bitmap), 0f, 20f, 100f, 30f, 20f, 20f, true, true, true, true, paint);
        int outside = 0;
        for (int y = 0; y < 60; y++) {
            for (int x = 0; x < 100; x++) {
                if ((y < 20 || y >= 30) && Color.alpha(bitmap.getPixel(x, y)) != 0) {
                    outside++;
                }
            }
        }
        assertEquals(0, outside);
        assertEquals(Color.BLACK, bitmap.getPixel(50, 25));
    }
}
