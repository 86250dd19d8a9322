/*
 * Keeps the expanded flag and a component id hint for a view that implements ExpandableWidget. It
 * saves and restores both through a Bundle under the keys "expanded" and
 * "expandedComponentIdHint". When an expanded state is restored, it tells a CoordinatorLayout
 * parent, so views that depend on this one are updated. Apart from the constructor, only
 * restoreState assigns expanded.
 */
package com.solrerio;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.expandable.ExpandableWidget;

public final class ExpandableViewHelper {
    public final View view;
    public boolean expanded;
    public int expandedComponentIdHint;

    public ExpandableViewHelper(ExpandableWidget expandableView) {
        this.expanded = false;
        this.expandedComponentIdHint = 0;
        // Throws ClassCastException if the ExpandableWidget is not also a View.
        this.view = (View) expandableView;
    }

    public final void notifyParentCoordinator() {
        // Only a direct CoordinatorLayout parent is notified. Any other parent, or no parent at
        // all, makes this a no-op.
        ViewParent parent = this.view.getParent();
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) parent).dispatchDependentViewsChanged(this.view);
        }
    }

    public void setExpandedComponentIdHint(int expandedComponentIdHint) {
        this.expandedComponentIdHint = expandedComponentIdHint;
    }

    public int getExpandedComponentIdHint() {
        return this.expandedComponentIdHint;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public void restoreState(Bundle bundle) {
        // Missing keys fall back to collapsed and hint 0, the same values the constructor starts
        // with.
        this.expanded = bundle.getBoolean("expanded", false);
        this.expandedComponentIdHint = bundle.getInt("expandedComponentIdHint", 0);
        // Restoring a collapsed state sends no notification.
        if (this.expanded) {
            notifyParentCoordinator();
        }
    }

    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("expanded", this.expanded);
        bundle.putInt("expandedComponentIdHint", this.expandedComponentIdHint);
        return bundle;
    }
}
