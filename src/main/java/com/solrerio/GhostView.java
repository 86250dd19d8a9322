package com.solrerio;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import androidx.core.view.ViewCompat;

@SuppressLint({"ViewConstructor"})
public class GhostView extends View implements ViewTransition {
    public int offsetX;
    public int offsetY;
    // The view being mirrored; while the ghost is attached, its tag under R.id.ghost_view points
    // back at this ghost.
    public final View ghostedView;
    public final Matrix drawMatrix = new Matrix();
    public ViewGroup parentGroup;
    public final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {

        @Override // android.view.ViewTreeObserver.OnPreDrawListener
        public boolean onPreDraw() {
            GhostView ghostView = GhostView.this;
            // Captures the original's current transform so onDraw mirrors it frame by frame.
            ghostView.savedMatrix = ghostView.ghostedView.getMatrix();
            ViewCompat.postInvalidateOnAnimation(GhostView.this);
            GhostView ghostView2 = GhostView.this;
            ViewGroup viewGroup = ghostView2.parentGroup;
            // Runs once per attachView call: both fields are cleared after the transition ends, so
            // later pre-draws skip this block.
            if (viewGroup != null) {
                View view = ghostView2.placeholderView;
                if (view != null) {
                    viewGroup.endViewTransition(view);
                    ViewCompat.postInvalidateOnAnimation(GhostView.this.parentGroup);
                    GhostView ghostView3 = GhostView.this;
                    ghostView3.parentGroup = null;
                    ghostView3.placeholderView = null;
                }
            }
            return true;
        }
    };
    // Number of addGhost calls not yet matched by removeGhost.
    public int refCount;
    public View placeholderView;
    public Matrix savedMatrix;

    public GhostView(View view) {
        super(view.getContext());
        this.ghostedView = view;
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public static FrameLayout findFrameLayout(ViewGroup viewGroup) {
        // Starts at viewGroup itself, so a FrameLayout argument is returned unchanged; returns
        // null once a parent is not a ViewGroup.
        while (!(viewGroup instanceof FrameLayout)) {
            ViewParent parent = viewGroup.getParent();
            if (!(parent instanceof ViewGroup)) {
                return null;
            }
            viewGroup = (ViewGroup) parent;
        }
        return (FrameLayout) viewGroup;
    }

    public static GhostView getGhostView(View view) {
        return (GhostView) view.getTag(R.id.ghost_view);
    }

    public static ViewTransition addGhost(View view, ViewGroup viewGroup) {
        GhostView ghostView;
        GhostView ghostView2 = getGhostView(view);
        // A ghost is found here only after it has been attached, because the tag is set in
        // onAttachedToWindow.
        if (ghostView2 == null) {
            FrameLayout findFrameLayout = findFrameLayout(viewGroup);
            if (findFrameLayout == null) {
                // With no FrameLayout ancestor, nothing is created and no count changes.
                return null;
            }
            ghostView = new GhostView(view);
            findFrameLayout.addView(ghostView);
        } else {
            ghostView = ghostView2;
        }
        ghostView.refCount++;
        return ghostView;
    }

    public static void setGhostView(View view, GhostView ghostView) {
        view.setTag(R.id.ghost_view, ghostView);
    }

    public static void removeGhost(View view) {
        GhostView ghostView = getGhostView(view);
        if (ghostView != null) {
            ghostView.refCount--;
            // Example: two addGhost calls followed by one removeGhost leave the count at 1 and the
            // ghost in place.
            if (ghostView.refCount <= 0) {
                ViewParent parent = ghostView.getParent();
                if (parent instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) parent;
                    // Removing the ghost from its parent detaches it, and its onDetachedFromWindow
                    // then shows the original again and clears the tag.
                    viewGroup.endViewTransition(ghostView);
                    viewGroup.removeView(ghostView);
                }
            }
        }
    }

    @Override // com.solrerio.ViewTransition
    public void attachView(ViewGroup viewGroup, View view) {
        this.parentGroup = viewGroup;
        this.placeholderView = view;
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setGhostView(this.ghostedView, this);
        int[] iArr = new int[2];
        int[] iArr2 = new int[2];
        getLocationOnScreen(iArr);
        this.ghostedView.getLocationOnScreen(iArr2);
        // Subtracts the translation so the offset is measured between untranslated positions. For
        // example, with the ghost at (0,0) and the original at (100,200) with translationX 10, the
        // offset is (90,200); the translation returns through the original's matrix in onDraw.
        iArr2[0] = (int) (((float) iArr2[0]) - this.ghostedView.getTranslationX());
        iArr2[1] = (int) (((float) iArr2[1]) - this.ghostedView.getTranslationY());
        this.offsetX = iArr2[0] - iArr[0];
        this.offsetY = iArr2[1] - iArr[1];
        this.ghostedView.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
        // INVISIBLE keeps the original's layout space while the ghost draws it.
        this.ghostedView.setVisibility(View.INVISIBLE);
    }

    // Undoes onAttachedToWindow: stops tracking, shows the original and clears the
    // tag.
    public void onDetachedFromWindow() {
        this.ghostedView.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
        this.ghostedView.setVisibility(View.VISIBLE);
        setGhostView(this.ghostedView, null);
        super.onDetachedFromWindow();
    }

    public void onDraw(Canvas canvas) {
        // postTranslate applies the offset after the original's own transform, so that transform
        // acts in the original's coordinates first.
        this.drawMatrix.set(this.savedMatrix);
        this.drawMatrix.postTranslate((float) this.offsetX, (float) this.offsetY);
        canvas.setMatrix(this.drawMatrix);
        this.ghostedView.draw(canvas);
    }

    // The original always takes the opposite state. A visible ghost hides it (INVISIBLE), and any
    // other ghost state shows it.
    public void setVisibility(int i) {
        super.setVisibility(i);
        this.ghostedView.setVisibility(i == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    }
}
