/*
 * Plays a looping frame-by-frame animation from image files in the app's assets, holding at most
 * two decoded frames at a time. setFrames expands a format string into one asset path per frame
 * and stores the delays. It then decodes frames 0 and 1 into currentBitmap and nextBitmap and
 * shows frame 0. startAnimation sets running and posts the shared FrameRunnable through
 * scheduleFrame; each tick swaps in nextBitmap, loads the following frame and calls scheduleFrame
 * again, until stopAnimation removes the pending post and clears running. The public static
 * accessors hand the view's fields and helpers to FrameRunnable.
 */
package com.portfolio.platform.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.solrerio.BitmapDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public final class AnimationImageView extends AppCompatImageView {

    /**
     * Asset path of each frame, indexed by frame number from 0; FrameRunnable reads it by index on
     * every tick.
     */
    public final ArrayList<String> framePaths = new ArrayList<>();
    /**
     * Screen size in pixels, read once in the constructor and fixed afterwards; loadBitmap passes
     * the width and half the height as the decode size.
     */
    public final int screenHeight;
    public final int screenWidth;
    public Runnable frameRunnable;
    public Bitmap currentBitmap;
    public Bitmap nextBitmap;
    /**
     * Index of the frame that the pending post will show; scheduleFrame writes it, and
     * FrameRunnable uses it to pick the next path and to detect the last frame.
     */
    public int currentFrame;
    public int defaultDelay;
    public int firstFrameDelay;
    public int lastFrameDelay;
    /**
     * Gate for scheduleFrame: while false no further post is made, which ends the FrameRunnable
     * chain.
     */
    public boolean running;
    /**
     * framePaths.size() - 1 as set by setFrames, used to choose lastFrameDelay and to wrap back to
     * frame 0.
     */
    public int lastFrameIndex;

    public AnimationImageView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Context context2 = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context2, "context");
        Resources resources = context2.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        this.screenHeight = resources.getDisplayMetrics().heightPixels;
        Context context3 = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context3, "context");
        Resources resources2 = context3.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources2, "context.resources");
        this.screenWidth = resources2.getDisplayMetrics().widthPixels;
        // The runnable keeps a reference to this view; the same instance is posted and removed, so
        // removeCallbacks can cancel it.
        this.frameRunnable = new FrameRunnable(this);
    }

    public AnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // attrs is required here; a null value throws before any field is set.
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        Context context2 = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context2, "context");
        Resources resources = context2.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        this.screenHeight = resources.getDisplayMetrics().heightPixels;
        Context context3 = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context3, "context");
        Resources resources2 = context3.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources2, "context.resources");
        this.screenWidth = resources2.getDisplayMetrics().widthPixels;
        this.frameRunnable = new FrameRunnable(this);
    }

    public AnimationImageView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        Context context2 = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context2, "context");
        Resources resources = context2.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        this.screenHeight = resources.getDisplayMetrics().heightPixels;
        Context context3 = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context3, "context");
        Resources resources2 = context3.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources2, "context.resources");
        this.screenWidth = resources2.getDisplayMetrics().widthPixels;
        this.frameRunnable = new FrameRunnable(this);
    }

    // Accessors used by FrameRunnable.
    public static final Bitmap getCurrentBitmap(AnimationImageView view) {
        return view.currentBitmap;
    }

    public static final Bitmap loadBitmapOf(AnimationImageView view, String path) {
        return view.loadBitmap(path);
    }

    public static final void scheduleFrameOf(AnimationImageView view, int frame) {
        view.scheduleFrame(frame);
    }

    public static final void recycleBitmapOf(AnimationImageView view, Bitmap bitmap) {
        view.recycleBitmap(bitmap);
    }

    public static final int getCurrentFrame(AnimationImageView view) {
        return view.currentFrame;
    }

    public static final void setCurrentBitmap(AnimationImageView view, Bitmap bitmap) {
        view.currentBitmap = bitmap;
    }

    public static final int getLastFrameIndex(AnimationImageView view) {
        return view.lastFrameIndex;
    }

    public static final void setNextBitmap(AnimationImageView view, Bitmap bitmap) {
        view.nextBitmap = bitmap;
    }

    public static final ArrayList<String> getFramePaths(AnimationImageView view) {
        return view.framePaths;
    }

    public static final Bitmap getNextBitmap(AnimationImageView view) {
        return view.nextBitmap;
    }

    /**
     * Decodes one asset into a bitmap sized for the screen. When opening or decoding throws
     * IOException, it prints the trace and returns null, so callers can receive null for a missing
     * file.
     */
    public final Bitmap loadBitmap(String str) {
        try {
            InputStream inputStream = null;
            Bitmap bitmap = null;
            try {
                Context context = this.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                inputStream = context.getAssets().open(str);
                bitmap = BitmapDecoder.decodeSampledBitmap(inputStream, this.screenWidth, this.screenHeight / 2);
            } catch (IOException iOException) {
                iOException.printStackTrace();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
            return bitmap;
        } catch (IOException closeException) {
            // Propagates the close failure as the original IOException even though this method
            // declares none.
            throw rethrow(closeException);
        }
    }

    /**
     * Null is skipped and any exception from recycle is swallowed, so callers can pass whatever
     * bitmap they hold.
     */
    public final void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                bitmap.recycle();
            } catch (Exception exception) {
            }
        }
    }

    /**
     * Posts frameRunnable to show frame i after a delay chosen for i. Example with defaultDelay
     * 100, firstFrameDelay 500, lastFrameDelay 0 and ten frames: frame 1 waits 500, and frame 9
     * waits 100 because a zero lastFrameDelay falls back to the default.
     */
    public final void scheduleFrame(int i) {
        // Once stopped, neither currentFrame nor the post is touched, so a tick already in
        // progress ends the chain here.
        if (!running) {
            return;
        }
        int n = 0;
        int n2 = this.defaultDelay;
        // The last-frame check comes first, so with only two frames (lastFrameIndex 1) frame 1
        // uses lastFrameDelay when it is positive.
        if (i == this.lastFrameIndex && (n = this.lastFrameDelay) > 0) {
            n2 = n;
        } else if (i == 1 && (n = this.firstFrameDelay) > 0) {
            n2 = n;
        }
        this.currentFrame = i;
        try {
            this.postDelayed(this.frameRunnable, (long) n2);
        } catch (Exception exception) {
            // empty catch block
        }
    }

    /**
     * Example: a format "%d.png" with startFrame 3 and endFrame 5 gives "3.png", "4.png", "5.png".
     * If startFrame exceeds endFrame the list stays empty.
     */
    public final void setFrames(String imagesPathFromAssets, int startFrame, int endFrame, int defaultDelay, int firstFrameDelay, int lastFrameDelay) {
        Intrinsics.checkParameterIsNotNull(imagesPathFromAssets, "imagesPathFromAssets");
        this.framePaths.clear();
        if (startFrame <= endFrame) {
            int i = startFrame;
            do {
                ArrayList<String> arrayList = this.framePaths;
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                Object[] arrobject = new Object[]{i};
                // Formatting uses the default locale, which decides how the digits are written.
                String string2 = String.format(imagesPathFromAssets, Arrays.copyOf(arrobject, arrobject.length));
                Intrinsics.checkExpressionValueIsNotNull((Object) string2, "java.lang.String.format(format, *args)");
                arrayList.add(string2);
                // Breaking before the increment lets endFrame equal Integer.MAX_VALUE without i
                // overflowing.
                if (i == endFrame) break;
                i++;
            } while (true);
        }
        // With fewer than two frames there is nothing to animate: the paths are replaced, but the
        // delays and bitmaps keep their previous values.
        if (this.framePaths.size() <= 1) {
            return;
        }
        this.defaultDelay = defaultDelay;
        this.firstFrameDelay = firstFrameDelay;
        this.lastFrameDelay = lastFrameDelay;
        this.lastFrameIndex = this.framePaths.size() - 1;
        ArrayList<String> arrayList = this.framePaths;
        Object object = arrayList.get(0);
        Intrinsics.checkExpressionValueIsNotNull(object, "mListImagesPathFromAssets[0]");
        // Frame 0 goes on screen now and frame 1 is preloaded, matching what the first
        // FrameRunnable tick expects after startAnimation posts frame 1.
        this.currentBitmap = this.loadBitmap((String)object);
        ArrayList<String> arrayList2 = this.framePaths;
        Object object2 = arrayList2.get(1);
        Intrinsics.checkExpressionValueIsNotNull(object2, "mListImagesPathFromAssets[1]");
        this.nextBitmap = this.loadBitmap((String)object2);
        this.setImageBitmap(this.currentBitmap);
    }

    /**
     * Starts the tick chain at frame 1, whose delay is firstFrameDelay. Call it after setFrames so
     * framePaths and both bitmaps are filled.
     */
    public final void startAnimation() {
        if (this.running) {
            // Already running: only the counter is reset, so the pending tick still shows
            // nextBitmap, then sees frame 0 and goes on loading from frame 1.
            this.currentFrame = 0;
            return;
        }
        this.running = true;
        // Drops any stale post so only one chain of ticks is active.
        this.removeCallbacks(this.frameRunnable);
        this.scheduleFrame(1);
    }

    /**
     * Bitmaps are kept; a later startAnimation shows the preloaded nextBitmap first and then
     * continues loading from frame 2.
     */
    public final void stopAnimation() {
        this.removeCallbacks(this.frameRunnable);
        this.running = false;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic casts are erased, so the original exception object is thrown unchanged; the
        // RuntimeException return type only lets a caller write throw in front of the call.
        throw (T) thrown;
    }

}
