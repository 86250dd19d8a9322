/*
 * Snapshot of a ConstraintWidget's four layout ints and its anchor connections, taken at
 * construction. applyTo writes the snapshot into a widget, first the four ints and then each
 * anchor's connection. updateFrom re-reads the same values from a widget into the existing
 * snapshot. The constructor builds the anchor list once, and neither method adds or removes
 * entries, so its length stays what the source widget had.
 */
package com.solrerio;

import com.solrerio.ConstraintAnchor;
import com.solrerio.ConstraintWidget;

import java.util.ArrayList;

public class ConstraintWidgetState {
    public ArrayList<AnchorState> anchors = new ArrayList<>();
    public int x;
    public int y;
    public int width;
    public int height;

    /**
     * One anchor's connection as captured: the anchor itself plus the values held in target,
     * margin, strength and creator.
     */
    public static class AnchorState {
        public ConstraintAnchor anchor;
        public ConstraintAnchor target;
        public int margin;
        public int creator;

        public ConstraintAnchor.Strength strength;

        public AnchorState(ConstraintAnchor anchor) {
            this.anchor = anchor;
            this.target = anchor.g();
            this.margin = anchor.b();
            this.strength = anchor.f();
            this.creator = anchor.a();
        }

        public void applyTo(ConstraintWidget widget) {
            // Looks up the widget's anchor through this anchor's h() value and reconnects it with
            // the stored target, margin, strength and creator.
            widget.a(this.anchor.h()).a(this.target, this.margin, this.strength, this.creator);
        }

        public void updateFrom(ConstraintWidget widget) {
            this.anchor = widget.a(this.anchor.h());
            if (this.anchor != null) {
                this.target = this.anchor.g();
                this.margin = this.anchor.b();
                this.strength = this.anchor.f();
                this.creator = this.anchor.a();
                return;
            }
            // No matching anchor: the state resets to no target, margin 0, STRONG and creator 0,
            // and the anchor field keeps the null.
            this.target = null;
            this.margin = 0;
            this.strength = ConstraintAnchor.Strength.STRONG;
            this.creator = 0;
        }
    }

    public ConstraintWidgetState(ConstraintWidget widget) {
        this.x = widget.w();
        this.y = widget.x();
        this.width = widget.t();
        this.height = widget.j();
        ArrayList widgetAnchors = widget.c();
        int size = widgetAnchors.size();
        for (int i = 0; i < size; i++) {
            this.anchors.add(new AnchorState((ConstraintAnchor) widgetAnchors.get(i)));
        }
    }

    public void applyTo(ConstraintWidget widget) {
        widget.s(this.x);
        widget.t(this.y);
        widget.p(this.width);
        widget.h(this.height);
        int size = this.anchors.size();
        for (int i = 0; i < size; i++) {
            this.anchors.get(i).applyTo(widget);
        }
    }

    public void updateFrom(ConstraintWidget widget) {
        this.x = widget.w();
        this.y = widget.x();
        this.width = widget.t();
        this.height = widget.j();
        int size = this.anchors.size();
        for (int i = 0; i < size; i++) {
            this.anchors.get(i).updateFrom(widget);
        }
    }
}
