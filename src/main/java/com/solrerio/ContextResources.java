/*
 * Copies the assets, display metrics and configuration of an existing Resources object. While its
 * Context is still reachable, getDrawable loads through DrawableManager; after that, it uses the
 * platform lookup. The static sEnabled flag gates shouldUseCompat for the whole process.
 */
package com.solrerio;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.lang.ref.WeakReference;

/**
 * Resources wrapper that loads drawables through {@link DrawableManager} while its context is still alive.
 */
public class ContextResources extends Resources {
    public static boolean sEnabled = false;

    public static boolean isEnabled() {
        return sEnabled;
    }

    public static boolean shouldUseCompat() {
        // True only when enabled and the device runs API level 20 (KITKAT_WATCH) or lower; for
        // example, API 21 gives false even with sEnabled set.
        return isEnabled() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH;
    }

    /**
     * Held weakly so this wrapper does not keep the Context alive.
     */
    public final WeakReference<Context> contextRef;

    public ContextResources(Context context, Resources resources) {
        super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
        contextRef = new WeakReference<>(context);
    }

    @Override
    public Drawable getDrawable(int id) throws Resources.NotFoundException {
        Context context = contextRef.get();
        if (context != null) {
            return DrawableManager.get().loadDrawable(context, this, id);
        }
        return super.getDrawable(id);
    }

    /**
     * Always uses the platform lookup, skipping the DrawableManager route that getDrawable takes.
     */
    public final Drawable superGetDrawable(int id) {
        return super.getDrawable(id);
    }
}
