/*
 * Rebuilds a ProgressBar's drawables from style attributes so that bitmap images draw as repeating
 * tiles inside rounded shapes. applyAttributes routes the two drawables through
 * tileIndeterminateDrawable and tileDrawable, which recurse through wrapped and layered drawables
 * down to BitmapDrawable leaves. The first bitmap met on that walk is kept in tileBitmap, so
 * getTileBitmap returns null until one has been seen.
 */
package com.solrerio;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.WrappedDrawable;

public class ProgressBarDrawableHelper {

    /**
     * Index 0 is read as the indeterminate drawable and index 1 as the progress drawable, so the
     * order matters.
     */
    public static final int[] ATTRS = {16843067, 16843068};

    /**
     * Holds only the first bitmap tileDrawable meets; later ones never replace it.
     */
    public Bitmap tileBitmap;

    public final ProgressBar progressBar;

    public ProgressBarDrawableHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Only an AnimationDrawable is rebuilt, frame by frame with clipping, keeping each frame's
     * duration and the one-shot flag; any other drawable is returned unchanged.
     */
    public final Drawable tileIndeterminateDrawable(Drawable drawable) {
        Drawable drawable2;
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            int numberOfFrames = animationDrawable.getNumberOfFrames();
            AnimationDrawable animationDrawable2 = new AnimationDrawable();
            animationDrawable2.setOneShot(animationDrawable.isOneShot());
            for (int i = 0; i < numberOfFrames; i++) {
                Drawable frame = tileDrawable(animationDrawable.getFrame(i), true);
                // Level 10000 is the top of the drawable level range, so a clipped frame draws
                // whole instead of vanishing at level 0.
                frame.setLevel(10000);
                animationDrawable2.addFrame(frame, animationDrawable.getDuration(i));
            }
            animationDrawable2.setLevel(10000);
            drawable2 = animationDrawable2;
        } else {
            drawable2 = drawable;
        }
        return drawable2;
    }

    public final Shape createRoundRectShape() {
        // The eight values give each corner an x and a y radius of 5; no inner rectangle is cut
        // out.
        return new RoundRectShape(new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f}, null, null);
    }

    public void applyAttributes(AttributeSet attributeSet, int defStyleAttr) {
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(this.progressBar.getContext(), attributeSet, ATTRS, defStyleAttr, 0);
        Drawable indeterminate = attributes.getDrawable(0);
        if (indeterminate != null) {
            this.progressBar.setIndeterminateDrawable(tileIndeterminateDrawable(indeterminate));
        }
        Drawable progress = attributes.getDrawable(1);
        if (progress != null) {
            // With false, a bare bitmap stays unclipped; inside a layer list, each layer's id
            // decides instead.
            this.progressBar.setProgressDrawable(tileDrawable(progress, false));
        }
        attributes.recycle();
    }

    public Bitmap getTileBitmap() {
        return this.tileBitmap;
    }

    /**
     * Wrappers get their inner drawable replaced in place, layer lists are rebuilt, bitmaps become
     * tiled shapes, and any other drawable passes through unchanged.
     */
    public final Drawable tileDrawable(Drawable drawable, boolean clip) {
        Drawable drawable2 = drawable;
        if (drawable instanceof WrappedDrawable) {
            Drawable wrapped = ((WrappedDrawable) drawable).getWrappedDrawable();
            if (wrapped != null) {
                ((WrappedDrawable) drawable2).setWrappedDrawable(tileDrawable(wrapped, clip));
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable2;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            Drawable[] drawableArr = new Drawable[numberOfLayers];
            int i = 0;
            for (int layer = 0; layer < numberOfLayers; layer++) {
                int id = layerDrawable.getId(layer);
                Drawable drawable3 = layerDrawable.getDrawable(layer);
                // Only the progress and secondary progress layers are clipped
                boolean clipLayer = true;
                if (!(id == 16908301 || id == 16908303)) {
                    clipLayer = false;
                }
                drawableArr[layer] = tileDrawable(drawable3, clipLayer);
            }
            // The new layer list starts without ids, so they are copied from the source; without
            // them, lookups of layers by id would fail.
            LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
            while (i < numberOfLayers) {
                layerDrawable2.setId(i, layerDrawable.getId(i));
                i++;
            }
            drawable2 = layerDrawable2;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable2;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (this.tileBitmap == null) {
                this.tileBitmap = bitmap;
            }
            // The shader repeats the bitmap horizontally and clamps its edge pixels vertically,
            // and the source's colour filter is carried over.
            drawable2 = new ShapeDrawable(createRoundRectShape());
            ((ShapeDrawable) drawable2).getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            ((ShapeDrawable) drawable2).getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            if (clip) {
                // Clipping lets the progress level reveal only part of the tiled shape.
                return new ClipDrawable(drawable2, 3, 1);
            }
        }
        return drawable2;
    }
}
