/*
 * Describes one chain of constraint widgets along one orientation, found by walking from
 * firstWidget through mutually linked end and start anchors. define runs computeChain once. The
 * walk fills the public fields with the first and last visible widgets, the match-constraint
 * widgets with their counts and weights, and the chain's head and tail. It also rewrites each
 * widget's next-chain and next-match-constraint links for this orientation; those links live on
 * the widgets themselves, and any later walk over the same widgets overwrites them.
 */
package com.solrerio;

import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public class ConstraintChain {
    public ConstraintWidget firstWidget;
    public ConstraintWidget firstVisibleWidget;
    public ConstraintWidget firstMatchWidget;
    public ConstraintWidget headWidget;
    public ConstraintWidget lastMatchWidget;
    public ConstraintWidget lastVisibleWidget;
    public ArrayList<ConstraintWidget> matchWidgets;
    public int matchCount;
    public int orientation;
    public ConstraintWidget tailWidget;
    public int visibleCount;
    public boolean isMixedWeights;
    public boolean rtl = false;
    public boolean hasPositiveWeight;
    public boolean hasNegativeWeight;
    public float totalWeight = 0;
    public boolean computed;

    public ConstraintChain(ConstraintWidget constraintWidget, int i, boolean z) {
        this.firstWidget = constraintWidget;
        this.orientation = i;
        this.rtl = z;
    }

    /**
     * True only for a widget that is not GONE, uses MATCH_CONSTRAINT on axis i and has resolved
     * default 0 or 3; a widget with default 2 fails this test.
     */
    public static boolean isMatchConstrainedDimension(ConstraintWidget constraintWidget, int i) {
        if (constraintWidget.getVisibility() == ConstraintWidget.GONE || constraintWidget.mListDimensionBehaviors[i] != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            return false;
        }
        return constraintWidget.mResolvedMatchConstraintDefault[i] == 0 || constraintWidget.mResolvedMatchConstraintDefault[i] == 3;
    }

    /**
     * Computes at most once; once computed is true, later calls do nothing even if the widgets
     * have changed since.
     */
    public void define() {
        if (!this.computed) {
            computeChain();
        }
        this.computed = true;
    }

    // Walks the chain from the first widget, linking neighbours and collecting match-constraint widgets and weights.
    public final void computeChain() {
        // Anchor index of the start side for this orientation, with i + 1 the end side; for
        // orientation 1 the walk reads anchors 2 and 3.
        int i = this.orientation * 2;
        ConstraintWidget nextChainWidget = this.firstWidget;
        boolean z = false;
        ConstraintWidget pointedTo = nextChainWidget;
        while (!z) {
            this.visibleCount++;
            // Links are cleared first so that the widget ending the chain keeps no successor from
            // an earlier walk.
            nextChainWidget.mNextChainWidget[this.orientation] = null;
            nextChainWidget.mListNextMatchConstraintsWidget[this.orientation] = null;
            if (nextChainWidget.getVisibility() != ConstraintWidget.GONE) {
                if (this.firstVisibleWidget == null) {
                    this.firstVisibleWidget = nextChainWidget;
                }
                this.lastVisibleWidget = nextChainWidget;
                if (nextChainWidget.mListDimensionBehaviors[this.orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    // Defaults 0, 3 and 2 all count toward matchCount, totalWeight and the match
                    // linked list, but only 0 and 3 join matchWidgets and set the weight-sign
                    // flags.
                    if (nextChainWidget.mResolvedMatchConstraintDefault[this.orientation] == 0 || nextChainWidget.mResolvedMatchConstraintDefault[this.orientation] == 3 || nextChainWidget.mResolvedMatchConstraintDefault[this.orientation] == 2) {
                        this.matchCount++;
                        float f = nextChainWidget.mWeight[this.orientation];
                        // Only positive weights add to totalWeight; a weight of 0 or less leaves
                        // it unchanged.
                        if (f > 0.0f) {
                            this.totalWeight += nextChainWidget.mWeight[this.orientation];
                        }
                        if (isMatchConstrainedDimension(nextChainWidget, this.orientation)) {
                            // A weight of exactly 0 sets hasPositiveWeight, not hasNegativeWeight.
                            if (f < 0.0f) {
                                this.hasNegativeWeight = true;
                            } else {
                                this.hasPositiveWeight = true;
                            }
                            if (this.matchWidgets == null) {
                                this.matchWidgets = new ArrayList<>();
                            }
                            this.matchWidgets.add(nextChainWidget);
                        }
                        if (this.firstMatchWidget == null) {
                            this.firstMatchWidget = nextChainWidget;
                        }
                        // Threads the match widgets into a singly linked list in walk order,
                        // starting at firstMatchWidget.
                        if (this.lastMatchWidget != null) {
                            this.lastMatchWidget.mListNextMatchConstraintsWidget[this.orientation] = nextChainWidget;
                        }
                        this.lastMatchWidget = nextChainWidget;
                    }
                }
            }
            // On the first pass pointedTo is the widget itself, so no self-link is written; after
            // that the previous widget points to the current one.
            if (pointedTo != nextChainWidget) {
                pointedTo.mNextChainWidget[this.orientation] = nextChainWidget;
            }
            ConstraintWidget next = null;
            ConstraintAnchor constraintAnchor = nextChainWidget.mListAnchors[i + 1].mTarget;
            if (constraintAnchor != null) {
                next = constraintAnchor.mOwner;
                // The next widget is accepted only if its start anchor targets back to the current
                // widget; a one-way link ends the chain here.
                if (next.mListAnchors[i].mTarget == null || next.mListAnchors[i].mTarget.mOwner != nextChainWidget) {
                    next = null;
                }
            }
            // next is set to the current widget so that, after the loop, nextChainWidget holds the
            // last widget walked.
            if (next == null) {
                next = nextChainWidget;
                z = true;
            }
            pointedTo = nextChainWidget;
            nextChainWidget = next;
        }
        this.headWidget = nextChainWidget;
        // For a horizontal chain in right-to-left mode the tail is the last widget walked; in
        // every other case it is the first.
        if (this.orientation != 0 || !this.rtl) {
            this.tailWidget = this.firstWidget;
        } else {
            this.tailWidget = this.headWidget;
        }
        this.isMixedWeights = this.hasPositiveWeight && this.hasNegativeWeight;
    }
}
