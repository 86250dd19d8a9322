/*
 * Wraps a view's ViewPropertyAnimator and holds the view only through a weak reference. Each call
 * fetches the view and does nothing when the view has been collected, and each setter returns this
 * so calls can be chained. Listeners are adapted from Animator callbacks to view-based callbacks.
 * Below API 16, the listener is stored in a view tag and a ListenerWrapper is installed instead.
 * The wrapper also runs the one-shot start and end actions and changes the layer type around the
 * animation.
 */
package com.solrerio;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import java.lang.ref.WeakReference;

public final class ViewPropertyAnimatorCompat {
    public Runnable endAction = null;
    /**
     * -1 means no layer type is saved. Any other value is restored when the animation ends and is
     * then reset to -1.
     */
    public int oldLayerType = -1;
    public Runnable startAction = null;
    public WeakReference<View> viewRef;

    // Forwards animation callbacks to the listener stored in the view's tag (used below API 16).
    public static class ListenerWrapper implements ViewPropertyAnimatorListener {
        public ViewPropertyAnimatorCompat animator;
        /**
         * Set to false on start and to true after an end that finishes. Below API 16, an end that
         * arrives again without a new start is therefore ignored.
         */
        public boolean wasStarted;

        public ListenerWrapper(ViewPropertyAnimatorCompat animator) {
            this.animator = animator;
        }

        @Override // androidx.core.view.ViewPropertyAnimatorListener
        public void onAnimationCancel(View view) {
            // The tag is cast only when it holds a ViewPropertyAnimatorListener; any other tag
            // value counts as no listener.
            Object tag = view.getTag(2113929216);
            if (!(tag instanceof ViewPropertyAnimatorListener)) {
                tag = null;
            }
            ViewPropertyAnimatorListener listener = (ViewPropertyAnimatorListener) tag;
            if (listener != null) {
                listener.onAnimationCancel(view);
            }
        }

        @Override // androidx.core.view.ViewPropertyAnimatorListener
        public void onAnimationEnd(View view) {
            int i = this.animator.oldLayerType;
            // Restoration happens before the early return, so the saved layer type is put back
            // even for a repeated end.
            if (i > -1) {
                view.setLayerType(i, null);
                this.animator.oldLayerType = -1;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN && this.wasStarted) {
                return;
            }
            // The action is cleared before it runs, so each action that is set runs at most once
            // even if the callback fires again.
            if (this.animator.endAction != null) {
                Runnable runnable = this.animator.endAction;
                this.animator.endAction = null;
                runnable.run();
            }
            Object tag = view.getTag(2113929216);
            if (!(tag instanceof ViewPropertyAnimatorListener)) {
                tag = null;
            }
            ViewPropertyAnimatorListener listener = (ViewPropertyAnimatorListener) tag;
            if (listener != null) {
                listener.onAnimationEnd(view);
            }
            this.wasStarted = true;
        }

        @Override // androidx.core.view.ViewPropertyAnimatorListener
        public void onAnimationStart(View view) {
            this.wasStarted = false;
            // A saved layer type means a hardware layer is used while the animation runs;
            // onAnimationEnd puts the saved type back.
            if (this.animator.oldLayerType > -1) {
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            if (this.animator.startAction != null) {
                Runnable runnable = this.animator.startAction;
                this.animator.startAction = null;
                runnable.run();
            }
            Object tag = view.getTag(2113929216);
            if (!(tag instanceof ViewPropertyAnimatorListener)) {
                tag = null;
            }
            ViewPropertyAnimatorListener listener = (ViewPropertyAnimatorListener) tag;
            if (listener != null) {
                listener.onAnimationStart(view);
            }
        }
    }

    public ViewPropertyAnimatorCompat(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public ViewPropertyAnimatorCompat setDuration2(long duration) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
        return this;
    }

    public ViewPropertyAnimatorCompat setStartDelay2(long delay) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().setStartDelay(delay);
        }
        return this;
    }

    public ViewPropertyAnimatorCompat alpha2(float value) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().alpha(value);
        }
        return this;
    }

    public ViewPropertyAnimatorCompat translationY2(float value) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().translationY(value);
        }
        return this;
    }

    public void start3() {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().start();
        }
    }

    public void cancel2() {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    /**
     * Reports 0 when the view is gone, not the animator's default duration.
     */
    public long getDuration2() {
        View view = this.viewRef.get();
        if (view != null) {
            return view.animate().getDuration();
        }
        return 0;
    }

    public ViewPropertyAnimatorCompat setInterpolator2(Interpolator interpolator) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().setInterpolator(interpolator);
        }
        return this;
    }

    public ViewPropertyAnimatorCompat setUpdateListener2(final ViewPropertyAnimatorUpdateListener listener) {
        ValueAnimator.AnimatorUpdateListener animatorUpdateListener;
        final View view = this.viewRef.get();
        // Update listeners are applied only on API 19 and later, and only while the view exists. A
        // null listener clears the current one.
        if (!(view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)) {
            if (listener != null) {
                animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        listener.onAnimationUpdate(view);
                    }
                };
            } else {
                animatorUpdateListener = null;
            }
            view.animate().setUpdateListener(animatorUpdateListener);
        }
        return this;
    }

    public ViewPropertyAnimatorCompat setListener2(ViewPropertyAnimatorListener listener) {
        View view = this.viewRef.get();
        if (view != null) {
            // On API 16 and later the animator's listener is used directly. Below that, the real
            // listener goes into the tag first so the wrapper installed next can find it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                setListenerInternal(view, listener);
            } else {
                view.setTag(2113929216, listener);
                setListenerInternal(view, new ListenerWrapper(this));
            }
        }
        return this;
    }

    /**
     * Adapts Animator callbacks to the view-based listener and passes it the view captured here
     * rather than one read from the animator. A null listener removes any listener already set.
     */
    public final void setListenerInternal(final View view, final ViewPropertyAnimatorListener listener) {
        if (listener != null) {
            view.animate().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    listener.onAnimationEnd(view);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    listener.onAnimationCancel(view);
                }

                @Override
                public void onAnimationStart(Animator animator) {
                    listener.onAnimationStart(view);
                }
            });
        } else {
            view.animate().setListener(null);
        }
    }
}
