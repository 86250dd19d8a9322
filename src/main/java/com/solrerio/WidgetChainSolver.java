/*
 * Orders and positions ConstraintWidget objects. sortWidgets walks depth-first from each input
 * widget whose b0 is false, following Helper children and anchor targets, and collects every
 * widget reached in sortedWidgets2. Input widgets it never reaches go to unsortedWidgets, and
 * solveUnsortedWidgets then runs solveWidget on each of them. solveWidget sets positions from
 * anchor targets, solving a target first by recursion when the target's c0 is false. The d0 and c0
 * flags live on the widgets themselves, so they persist between calls, and sortWidgets must run
 * before solveUnsortedWidgets or there is nothing to solve.
 */
package com.solrerio;

import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WidgetChainSolver {
    /**
     * The input list; it is read but never modified.
     */
    public List<ConstraintWidget> sortedWidgets;
    public int horizontalGroupIndex = -1;
    public int verticalGroupIndex = -1;
    public boolean mustOptimize = false;
    /**
     * Holds copies of the two index values at construction, both -1; later changes to those fields
     * do not reach this array.
     */
    public final int[] groupIndices = {this.horizontalGroupIndex, this.verticalGroupIndex};
    public List<ConstraintWidget> horizontalGroup = new ArrayList();
    public List<ConstraintWidget> verticalGroup = new ArrayList();
    public HashSet<ConstraintWidget> horizontalSet = new HashSet<>();
    public HashSet<ConstraintWidget> verticalSet = new HashSet<>();
    /**
     * Both the result and the cache of sortWidgets.
     */
    public List<ConstraintWidget> sortedWidgets2 = new ArrayList();
    /**
     * Input widgets the traversal did not reach; filled by sortWidgets and read by
     * solveUnsortedWidgets.
     */
    public List<ConstraintWidget> unsortedWidgets = new ArrayList();

    public WidgetChainSolver(List<ConstraintWidget> list) {
        this.sortedWidgets = list;
    }

    public List<ConstraintWidget> sortWidgets() {
        // Once non-empty, the list is returned without walking again; if no widget was reached, it
        // stays empty and every call repeats the walk.
        if (!this.sortedWidgets2.isEmpty()) {
            return this.sortedWidgets2;
        }
        int size = this.sortedWidgets.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget constraintWidget = this.sortedWidgets.get(i);
            // A widget with b0 set is not a starting point but can still be collected as another
            // widget's target.
            if (!constraintWidget.b0) {
                // The cast holds because the field initializer creates an ArrayList.
                visitWidget((ArrayList) this.sortedWidgets2, constraintWidget);
            }
        }
        // Example: input [A, B, C] where the walk from A reaches A and C gives unsortedWidgets
        // [B].
        this.unsortedWidgets.clear();
        this.unsortedWidgets.addAll(this.sortedWidgets);
        this.unsortedWidgets.removeAll(this.sortedWidgets2);
        return this.sortedWidgets2;
    }

    /**
     * 0 selects horizontal, 1 selects vertical, and any other value gives null.
     */
    public List<ConstraintWidget> getGroup(int i) {
        if (i == 0) {
            return this.horizontalGroup;
        }
        if (i == 1) {
            return this.verticalGroup;
        }
        return null;
    }

    public final void solveWidget(ConstraintWidget constraintWidget) {
        int start;
        int end;
        // Only widgets with b0 set and z() false are positioned; others return without c0 being
        // set.
        if (constraintWidget.b0 && !constraintWidget.z()) {
            boolean anchoredAtRight = false;
            if (constraintWidget.u.d != null) {
                anchoredAtRight = true;
            }
            // The target of u is used when it exists, otherwise the target of s, which may also be
            // null.
            ConstraintAnchor horizontalTarget = anchoredAtRight ? constraintWidget.u.d : constraintWidget.s.d;
            boolean anchoredAtBottom = false;
            if (horizontalTarget != null) {
                ConstraintWidget targetWidget = horizontalTarget.b;
                if (!targetWidget.c0) {
                    solveWidget(targetWidget);
                }
                if (horizontalTarget.c == ConstraintAnchor.Type.RIGHT) {
                    ConstraintWidget owner = horizontalTarget.b;
                    start = owner.I + owner.t();
                } else if (horizontalTarget.c == ConstraintAnchor.Type.LEFT) {
                    start = horizontalTarget.b.I;
                } else {
                    start = 0;
                }
            } else {
                start = 0;
            }
            // Example: a RIGHT target with I 100 and t() 50 gives start 150; using s with b() 8
            // and an own t() of 40 gives end 198 and a(158, 198), while using u with b() 8 gives
            // end 142.
            if (anchoredAtRight) {
                end = start - constraintWidget.u.b();
            } else {
                end = start + constraintWidget.s.b() + constraintWidget.t();
            }
            constraintWidget.a(end - constraintWidget.t(), end);
            ConstraintAnchor baselineTarget = constraintWidget.w.d;
            // A w target settles the vertical position alone and returns, skipping the v and t
            // anchors.
            if (baselineTarget != null) {
                ConstraintWidget targetWidget = baselineTarget.b;
                if (!targetWidget.c0) {
                    solveWidget(targetWidget);
                }
                ConstraintWidget owner = baselineTarget.b;
                // Example: target J 200 and Q 20 with an own Q of 12 give top 208, so e(208, 208 +
                // F).
                int top = (owner.J + owner.Q) - constraintWidget.Q;
                constraintWidget.e(top, constraintWidget.F + top);
                constraintWidget.c0 = true;
                return;
            }
            if (constraintWidget.v.d != null) {
                anchoredAtBottom = true;
            }
            ConstraintAnchor verticalTarget = anchoredAtBottom ? constraintWidget.v.d : constraintWidget.t.d;
            // Without a vertical target the horizontal end position is carried over.
            if (verticalTarget != null) {
                ConstraintWidget targetWidget = verticalTarget.b;
                if (!targetWidget.c0) {
                    solveWidget(targetWidget);
                }
                // A target type other than BOTTOM or TOP also leaves the horizontal end in place.
                if (verticalTarget.c == ConstraintAnchor.Type.BOTTOM) {
                    ConstraintWidget owner = verticalTarget.b;
                    end = owner.J + owner.j();
                } else if (verticalTarget.c == ConstraintAnchor.Type.TOP) {
                    end = verticalTarget.b.J;
                }
            }
            // Example: a TOP target with J 300, t.b() 10 and j() 60 gives end 370 and e(310, 370).
            if (anchoredAtBottom) {
                end -= constraintWidget.v.b();
            } else {
                end = end + constraintWidget.t.b() + constraintWidget.j();
            }
            constraintWidget.e(end - constraintWidget.j(), end);
            constraintWidget.c0 = true;
        }
    }

    /**
     * Fills only the sets; other index values are ignored.
     */
    public void addToGroup(ConstraintWidget constraintWidget, int i) {
        if (i == 0) {
            this.horizontalSet.add(constraintWidget);
        } else if (i == 1) {
            this.verticalSet.add(constraintWidget);
        }
    }

    public final void visitWidget(ArrayList<ConstraintWidget> arrayList, ConstraintWidget constraintWidget) {
        // d0 makes each widget enter the list once and stops cycles; it is never cleared here, so
        // a later walk over the same widgets adds nothing.
        if (!constraintWidget.d0) {
            arrayList.add(constraintWidget);
            constraintWidget.d0 = true;
            // A widget whose z() is true is collected, but its helpers and anchors are not
            // followed.
            if (constraintWidget.z()) {
                return;
            }
            // Helper children are visited before anchor targets, which decides their order in the
            // list.
            if (constraintWidget instanceof Helper) {
                Helper helper = (Helper) constraintWidget;
                int count = helper.mWidgetsCount;
                for (int i = 0; i < count; i++) {
                    visitWidget(arrayList, helper.mWidgets[i]);
                }
            }
            for (ConstraintAnchor anchor : constraintWidget.A) {
                ConstraintAnchor target = anchor.d;
                if (target != null) {
                    ConstraintWidget targetWidget = target.b;
                    // The widget returned by l() is never followed.
                    if (target != null && targetWidget != constraintWidget.l()) {
                        visitWidget(arrayList, targetWidget);
                    }
                }
            }
        }
    }

    /**
     * Same as the one-argument constructor, but also stores mustOptimize.
     */
    public WidgetChainSolver(List<ConstraintWidget> list, boolean z) {
        this.sortedWidgets = list;
        this.mustOptimize = z;
    }

    /**
     * 0 selects horizontal, 1 selects vertical, other values give null; addToGroup fills these
     * sets.
     */
    public Set<ConstraintWidget> getSet(int i) {
        if (i == 0) {
            return this.horizontalSet;
        }
        if (i == 1) {
            return this.verticalSet;
        }
        return null;
    }

    /**
     * Needs sortWidgets first to fill the list; solveWidget does not check c0 on entry, so a
     * repeated call positions every listed widget again.
     */
    public void solveUnsortedWidgets() {
        int size = this.unsortedWidgets.size();
        for (int i = 0; i < size; i++) {
            solveWidget(this.unsortedWidgets.get(i));
        }
    }
}
