package com.solrerio;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public class ConstraintWidgetContainer2 extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    @Override
    public void a(y4 value) {
        super.a(value);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            this.children.get(i).a(value);
        }
    }

    public void clearChildren() {
        this.children.clear();
    }

    @Override
    public void E() {
        // The child list is emptied before super.E() runs, not after.
        this.children.clear();
        super.E();
    }

    // Returns the outermost i5 among this widget and its ancestors.
    public i5 getRootContainer() {
        ConstraintWidget widget = l();
        i5 root = this instanceof i5 ? (i5) this : null;
        while (widget != null) {
            ConstraintWidget parent = widget.l();
            if (widget instanceof i5) {
                root = (i5) widget;
            }
            widget = parent;
        }
        return root;
    }

    @Override
    public void I() {
        super.I();
        ArrayList<ConstraintWidget> arrayList = this.children;
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ConstraintWidget constraintWidget = this.children.get(i);
                // Every child gets b with this container's h() and i() values. Children that are
                // i5 are not recursed into with I().
                constraintWidget.b(h(), i());
                if (!(constraintWidget instanceof i5)) {
                    constraintWidget.I();
                }
            }
        }
    }

    public void layoutChildren() {
        // I() here already reaches the non-i5 children, so the loop below only adds the recursion
        // into nested ConstraintWidgetContainer2 children, each of which repeats these steps.
        I();
        ArrayList<ConstraintWidget> arrayList = this.children;
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ConstraintWidget constraintWidget = this.children.get(i);
                if (constraintWidget instanceof ConstraintWidgetContainer2) {
                    ((ConstraintWidgetContainer2) constraintWidget).layoutChildren();
                }
            }
        }
    }

    @Override
    public void b(int first, int second) {
        super.b(first, second);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            // Children receive this widget's p() and q() values, read after super.b has run, not
            // the first and second arguments.
            this.children.get(i).b(p(), q());
        }
    }

    public void add(ConstraintWidget constraintWidget) {
        this.children.add(constraintWidget);
        // The widget's l() must be null or a ConstraintWidgetContainer2, otherwise the cast throws
        // ClassCastException. Re-adding a widget already held here moves it to the end, because
        // the new entry is appended before the first occurrence is removed.
        if (constraintWidget.l() != null) {
            ((ConstraintWidgetContainer2) constraintWidget.l()).remove(constraintWidget);
        }
        constraintWidget.a(this);
    }

    public void remove(ConstraintWidget constraintWidget) {
        this.children.remove(constraintWidget);
        // Calling a with null is the counterpart of the a(this) call in add.
        constraintWidget.a((ConstraintWidget) null);
    }
}
