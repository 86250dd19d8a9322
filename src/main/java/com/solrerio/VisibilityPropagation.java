/*
 * Records a view's visibility and the screen position of its center for a transition, and reads
 * them back for propagation. captureValues writes both entries into the values map under the keys
 * listed in propagationKeys. getViewVisibility, getViewX and getViewY read them back, returning
 * View.GONE or -1 when the values or the entry are missing.
 */
package com.solrerio;

import android.view.View;

public abstract class VisibilityPropagation extends TransitionPropagation {
    public static final String[] propagationKeys = {"android:visibilityPropagation:visibility", "android:visibilityPropagation:center"};

    public static int getPropagatedValue(PropagationValues transitionValues2, int i) {
        if (transitionValues2 == null) {
            return -1;
        }
        int[] iArr = (int[]) transitionValues2.values.get("android:visibilityPropagation:center");
        if (iArr == null) {
            return -1;
        }
        return iArr[i];
    }

    @Override // com.solrerio.TransitionPropagation
    public void captureValues(PropagationValues transitionValues2) {
        View view = transitionValues2.view;
        // Reuses a visibility already stored under the visibility transition's key, and falls back
        // to the view's current visibility.
        Integer num = (Integer) transitionValues2.values.get("android:visibility:visibility");
        if (num == null) {
            num = Integer.valueOf(view.getVisibility());
        }
        transitionValues2.values.put("android:visibilityPropagation:visibility", num);
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        // Example: a view at screen (100, 200) with translation (10.4, -3.6) and size 50x31 gets
        // the center (100 + 10 + 25, 200 - 4 + 15) = (135, 211).
        iArr[0] = iArr[0] + Math.round(view.getTranslationX());
        iArr[0] = iArr[0] + (view.getWidth() / 2);
        iArr[1] = iArr[1] + Math.round(view.getTranslationY());
        iArr[1] = iArr[1] + (view.getHeight() / 2);
        transitionValues2.values.put("android:visibilityPropagation:center", iArr);
    }

    @Override // com.solrerio.TransitionPropagation
    public String[] getPropagationProperties() {
        return propagationKeys;
    }

    public int getViewVisibility(PropagationValues transitionValues2) {
        if (transitionValues2 == null) {
            // Missing values count as GONE.
            return View.GONE;
        }
        Integer num = (Integer) transitionValues2.values.get("android:visibilityPropagation:visibility");
        if (num == null) {
            return View.GONE;
        }
        return num.intValue();
    }

    public int getViewX(PropagationValues transitionValues2) {
        return getPropagatedValue(transitionValues2, 0);
    }

    public int getViewY(PropagationValues transitionValues2) {
        return getPropagatedValue(transitionValues2, 1);
    }
}
