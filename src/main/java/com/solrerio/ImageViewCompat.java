/*
 * Reads and writes an ImageView's tint list and tint mode across API levels. From API 21 the
 * platform ImageView methods are used; below it the calls go to views implementing
 * TintableImageView, and any other view is left alone or yields null. On exactly API 21, both
 * setters also refresh the current drawable after changing the tint.
 */
package com.solrerio;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

public class ImageViewCompat {

    public static ColorStateList getImageTintList(ImageView imageView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return imageView.getImageTintList();
        }
        // Below API 21 only a TintableImageView carries a tint, so a plain ImageView reports null.
        if (imageView instanceof TintableImageView) {
            return ((TintableImageView) imageView).getSupportImageTintList();
        }
        return null;
    }

    public static void setImageTintList(ImageView imageView, ColorStateList colorStateList) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (imageView instanceof TintableImageView) {
                ((TintableImageView) imageView).setSupportImageTintList(colorStateList);
                return;
            }
            // A plain ImageView below API 21 is left untouched, so the call has no effect.
            return;
        }
        imageView.setImageTintList(colorStateList);
        // On API 21 the new tint is pushed to the current drawable by copying the view's state
        // into a stateful drawable and assigning the same drawable again; this runs only when both
        // a drawable and a tint list exist.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = imageView.getDrawable();
            boolean hasTint = drawable != null && imageView.getImageTintList() != null;
            if (hasTint) {
                if (drawable.isStateful()) {
                    drawable.setState(imageView.getDrawableState());
                }
                imageView.setImageDrawable(drawable);
            }
        }
    }

    public static void setImageTintMode(ImageView imageView, PorterDuff.Mode mode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (imageView instanceof TintableImageView) {
                ((TintableImageView) imageView).setSupportImageTintMode(mode);
                return;
            }
            return;
        }
        imageView.setImageTintMode(mode);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = imageView.getDrawable();
            // The refresh is gated on the tint list here too, not on the mode, so setting a mode
            // while no tint list is set leaves the drawable as it is.
            boolean hasTint = drawable != null && imageView.getImageTintList() != null;
            if (hasTint) {
                if (drawable.isStateful()) {
                    drawable.setState(imageView.getDrawableState());
                }
                imageView.setImageDrawable(drawable);
            }
        }
    }

    public static PorterDuff.Mode getImageTintMode(ImageView imageView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return imageView.getImageTintMode();
        }
        if (imageView instanceof TintableImageView) {
            return ((TintableImageView) imageView).getSupportImageTintMode();
        }
        // Same fallback as getImageTintList: null for a plain ImageView below API 21.
        return null;
    }
}
