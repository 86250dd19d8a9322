/*
 * Constraint widget that holds child widgets in a growable array. The array starts with room for
 * four and doubles when full; reset empties the container logically.
 */
package com.solrerio;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.Arrays;

public class WidgetContainer extends ConstraintWidget {
    public ConstraintWidget[] children;
    public int childCount;

    public WidgetContainer() {
        this.children = new ConstraintWidget[4];
        this.childCount = 0;
    }

    public void addChild(ConstraintWidget constraintWidget) {
        int count = this.childCount;
        ConstraintWidget[] children = this.children;
        if (count + 1 > children.length) {
            // Adding the fifth child copies the four into a new array of length 8.
            this.children = Arrays.copyOf(children, children.length * 2);
        }
        this.children[count] = constraintWidget;
        this.childCount++;
    }

    public void reset() {
        // Old references stay in the array until later adds overwrite them.
        this.childCount = 0;
    }
}
