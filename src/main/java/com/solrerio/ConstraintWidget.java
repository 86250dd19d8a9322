package com.solrerio;

import java.util.ArrayList;

/**
 * Short names the copies call on the constraint solver's ConstraintWidget, handed on to the
 * widget it wraps.
 */
public final class ConstraintWidget {
    public final androidx.constraintlayout.solver.widgets.ConstraintWidget widget;

    public ConstraintWidget(androidx.constraintlayout.solver.widgets.ConstraintWidget widget) {
        this.widget = widget;
    }

    public int w() {
        return this.widget.getX();
    }

    public int x() {
        return this.widget.getY();
    }

    public int t() {
        return this.widget.getWidth();
    }

    public int j() {
        return this.widget.getHeight();
    }

    public void s(int x) {
        this.widget.setX(x);
    }

    public void t(int y) {
        this.widget.setY(y);
    }

    public void p(int width) {
        this.widget.setWidth(width);
    }

    public void h(int height) {
        this.widget.setHeight(height);
    }

    /** The widget's anchors, each wrapped. */
    public ArrayList<ConstraintAnchor> c() {
        ArrayList<androidx.constraintlayout.solver.widgets.ConstraintAnchor> anchors = this.widget.getAnchors();
        ArrayList<ConstraintAnchor> result = new ArrayList<>(anchors.size());
        for (int i = 0; i < anchors.size(); i++) {
            result.add(ConstraintAnchor.wrap(anchors.get(i)));
        }
        return result;
    }

    /** The anchor of the given side, or null when the widget has none. */
    public ConstraintAnchor a(androidx.constraintlayout.solver.widgets.ConstraintAnchor.Type type) {
        return ConstraintAnchor.wrap(this.widget.getAnchor(type));
    }
}
