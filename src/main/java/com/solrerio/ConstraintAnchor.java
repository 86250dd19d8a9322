package com.solrerio;

/**
 * Short names the copies call on the constraint solver's ConstraintAnchor, handed on to the
 * anchor it wraps.
 */
public final class ConstraintAnchor {
    /** How strongly a connection holds, as the solver's ConstraintAnchor.Strength. */
    public enum Strength {
        NONE,
        STRONG,
        WEAK;

        public static Strength of(androidx.constraintlayout.solver.widgets.ConstraintAnchor.Strength strength) {
            return strength == null ? null : valueOf(strength.name());
        }

        public androidx.constraintlayout.solver.widgets.ConstraintAnchor.Strength toSolver() {
            return androidx.constraintlayout.solver.widgets.ConstraintAnchor.Strength.valueOf(name());
        }
    }

    public final androidx.constraintlayout.solver.widgets.ConstraintAnchor anchor;

    public ConstraintAnchor(androidx.constraintlayout.solver.widgets.ConstraintAnchor anchor) {
        this.anchor = anchor;
    }

    /** Null stays null, so an absent anchor or target reads as null. */
    public static ConstraintAnchor wrap(androidx.constraintlayout.solver.widgets.ConstraintAnchor anchor) {
        return anchor == null ? null : new ConstraintAnchor(anchor);
    }

    /** The anchor this one is connected to. */
    public ConstraintAnchor g() {
        return wrap(this.anchor.getTarget());
    }

    /** The connection's margin. */
    public int b() {
        return this.anchor.getMargin();
    }

    /** The connection's strength. */
    public Strength f() {
        return Strength.of(this.anchor.getStrength());
    }

    /** Who made the connection. */
    public int a() {
        return this.anchor.getConnectionCreator();
    }

    /** Which side of the widget this anchor is. */
    public androidx.constraintlayout.solver.widgets.ConstraintAnchor.Type h() {
        return this.anchor.getType();
    }

    /** Connects this anchor to the target; a null target clears the connection. */
    public boolean a(ConstraintAnchor target, int margin, Strength strength, int creator) {
        return this.anchor.connect(target == null ? null : target.anchor, margin, strength == null ? null : strength.toSolver(), creator);
    }
}
