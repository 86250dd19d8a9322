/*
 * Runs one tick of AnimationImageView's animation; it is posted by the view's scheduleFrame and
 * reposts itself through that method. Each run shows the preloaded next bitmap, recycles the one
 * it replaces, and makes the shown bitmap current. It then loads the bitmap for the following
 * frame and schedules that frame, wrapping to frame 0 after the last.
 */
package com.portfolio.platform.view;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FrameRunnable implements Runnable {

    public final AnimationImageView animationView;

    public FrameRunnable(AnimationImageView animationImageView) {
        this.animationView = animationImageView;
    }

    @Override
    public final void run() {
        AnimationImageView animationView = this.animationView;
        animationView.setImageBitmap(AnimationImageView.getNextBitmap(animationView));
        animationView = this.animationView;
        // The old bitmap is recycled only after the view has been given the new one.
        AnimationImageView.recycleBitmapOf(animationView, AnimationImageView.getCurrentBitmap(animationView));
        animationView = this.animationView;
        AnimationImageView.setCurrentBitmap(animationView, AnimationImageView.getNextBitmap(animationView));
        // After the last frame, the path of frame 0 is loaded and frame 0 is scheduled, so the
        // animation loops.
        if (AnimationImageView.getCurrentFrame(this.animationView) == AnimationImageView.getLastFrameIndex(this.animationView)) {
            animationView = this.animationView;
            ArrayList<String> arrayList = AnimationImageView.getFramePaths(animationView);
            Object object = arrayList.get(0);
            Intrinsics.checkExpressionValueIsNotNull(object, "mListImagesPathFromAssets[0]");
            AnimationImageView.setNextBitmap(animationView, AnimationImageView.loadBitmapOf(animationView, (String)object));
            AnimationImageView.scheduleFrameOf(this.animationView, 0);
            return;
        }
        animationView = this.animationView;
        ArrayList<String> arrayList = AnimationImageView.getFramePaths(animationView);
        // currentFrame is below lastFrameIndex here, so currentFrame + 1 is a valid index.
        Object object = arrayList.get(AnimationImageView.getCurrentFrame(this.animationView) + 1);
        Intrinsics.checkExpressionValueIsNotNull(object, "mListImagesPathFromAssets[mFrameNo + 1]");
        AnimationImageView.setNextBitmap(animationView, AnimationImageView.loadBitmapOf(animationView, (String)object));
        animationView = this.animationView;
        AnimationImageView.scheduleFrameOf(animationView, AnimationImageView.getCurrentFrame(animationView) + 1);
    }
}
