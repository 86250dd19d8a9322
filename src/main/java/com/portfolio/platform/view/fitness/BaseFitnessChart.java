/*
 * Provides a View base class that holds one star bitmap for its subclasses, decoded from the
 * resource id they return and scaled to a square of their chosen pixel size. The bitmap is loaded
 * when the view attaches to a window, or on the first getStartBitmap call if that comes earlier.
 * It is recycled on detach, and a later attach loads a fresh one because loading treats a recycled
 * bitmap as absent. The typedArray field is only stored and returned here.
 */
package com.portfolio.platform.view.fitness;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.evlaria.frameworks.buttonservice.log.FLogger;

public abstract class BaseFitnessChart extends View implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final String TAG;
    public TypedArray typedArray;
    public Bitmap starBitmap;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
        // The simple class name labels the attach and detach log lines.
        String simpleName = BaseFitnessChart.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "BaseFitnessChart::class.java.simpleName");
        TAG = simpleName;
    }

    public BaseFitnessChart(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Decodes only when there is no usable bitmap. createScaledBitmap can return its source when
     * the size already matches, so the decoded bitmap is recycled only when a separate scaled copy
     * was made. Recycling it in the other case would also recycle the bitmap being kept.
     */
    public final void loadStarBitmap() {
        Bitmap bitmap = this.starBitmap;
        boolean z = true;
        if (bitmap == null || bitmap.isRecycled()) {
            z = false;
        }
        if (!z) {
            Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), getStarIconResId());
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeResource, getStarSizeInPx(), getStarSizeInPx(), false);
            Intrinsics.checkExpressionValueIsNotNull(createScaledBitmap, "Bitmap.createScaledBitma\u2026nPx, starSizeInPx, false)");
            this.starBitmap = createScaledBitmap;
            Bitmap bitmap2 = this.starBitmap;
            if (bitmap2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mStarBitmap");
                throw null;
            } else if (!Intrinsics.areEqual(bitmap2, decodeResource)) {
                decodeResource.recycle();
            }
        }
    }

    public final void recycleStarBitmap() {
        Bitmap bitmap = this.starBitmap;
        if (bitmap != null) {
            if (bitmap != null) {
                // The field keeps pointing at the recycled bitmap; the isRecycled check in
                // loadStarBitmap is what triggers a reload.
                bitmap.recycle();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mStarBitmap");
                throw null;
            }
        }
    }

    public final TypedArray getMTypedArray() {
        return this.typedArray;
    }

    public abstract int getStarIconResId();

    public abstract int getStarSizeInPx();

    public final Bitmap getStartBitmap() {
        // Loads on demand when nothing has been loaded yet, for example if drawing happens before
        // attach. The method never returns null, because a null field ends in an exception.
        if (this.starBitmap == null) {
            loadStarBitmap();
        }
        Bitmap bitmap = this.starBitmap;
        if (bitmap != null) {
            return bitmap;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mStarBitmap");
        throw null;
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        FLogger.INSTANCE.getLocal().d(TAG, "onAttachedToWindow, initStartBitmap");
        super.onAttachedToWindow();
        loadStarBitmap();
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        FLogger.INSTANCE.getLocal().d(TAG, "onDetachedFromWindow, recycleStarBitmap");
        super.onDetachedFromWindow();
        recycleStarBitmap();
    }

    public final void setMTypedArray(TypedArray typedArray) {
        this.typedArray = typedArray;
    }
}
