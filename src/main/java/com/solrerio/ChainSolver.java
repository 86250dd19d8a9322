/*
 * Turns each horizontal or vertical chain of a ConstraintWidgetContainer into LinearSystem
 * constraints. applyChain walks the container's chain array for the requested orientation, calls
 * define() on each ConstraintChain, and then hands the chain either to OptimizedChainHelper or to
 * applyChainConnections. applyChainConnections reads the chain's widgets and weight totals and
 * first links every widget to its predecessor. It then shares space among match-constraint widgets
 * by weight and positions the visible widgets by spread, spread-inside or packed rules. Every
 * anchor access uses offset for the begin side and offset + 1 for the end side.
 */
package com.solrerio;

import androidx.constraintlayout.solver.SolverVariable;
import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public class ChainSolver {

    /**
     * Orientation 0 selects horizontal chains with offset 0, so the begin and end entries sit at 0
     * and 1. Any other value selects vertical chains with offset 2, so the entries are 2 and 3.
     */
    public static void applyChain(ConstraintWidgetContainer container, LinearSystem system, int orientation) {
        int offset;
        int chainsSize;
        ConstraintChain[] chainsArray;
        if (orientation == 0) {
            chainsSize = container.horizontalChainsSize;
            chainsArray = container.horizontalChainsArray;
            offset = 0;
        } else {
            chainsSize = container.verticalChainsSize;
            chainsArray = container.verticalChainsArray;
            offset = 2;
        }
        for (int index = 0; index < chainsSize; index++) {
            ConstraintChain chain = chainsArray[index];
            // Called for every chain before either solving path reads the chain's fields.
            chain.define();
            // When optimizeFor(4) is false, the full connection path runs directly. Otherwise the
            // optimized helper is tried first, and a false result falls back to the full path, so
            // a chain the helper declines is still processed.
            if (!container.optimizeFor(4)) {
                applyChainConnections(container, system, orientation, offset, chain);
            } else if (!OptimizedChainHelper.applyChainOptimized(container, system, orientation, offset, chain)) {
                applyChainConnections(container, system, orientation, offset, chain);
            }
        }
    }

    /**
     * Adds constraints to system in place and returns nothing. It reads first, last, the first and
     * last visible widgets, the head and the weight totals straight from chain.
     */
    public static void applyChainConnections(ConstraintWidgetContainer container, LinearSystem system, int orientation, int offset, ConstraintChain chain) {
        boolean isChainSpread;
        boolean isChainSpreadInside;
        boolean isChainPacked;
        ConstraintWidget first = chain.first;
        ConstraintWidget last = chain.last;
        ConstraintWidget firstVisibleWidget = chain.firstVisibleWidget;
        ConstraintWidget lastVisibleWidget = chain.lastVisibleWidget;
        ConstraintWidget head = chain.head;
        float totalWeights = chain.totalWeight;
        ConstraintWidget firstMatchConstraintsWidget = chain.firstMatchConstraintWidget;
        ConstraintWidget lastMatchConstraintsWidget = chain.lastMatchConstraintWidget;
        // Wrap content on the container in this orientation enables the extra lower bounds further
        // down, which keep chain widgets at or after the container's begin and the container's end
        // past last's end.
        boolean isWrapContent = container.C[orientation] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        // The chain style comes from head: a value of 0, 1 or 2 in e0 (horizontal) or f0
        // (vertical) sets spread, spread-inside or packed. Any other value leaves all three false,
        // so only the linking, wrap and weight steps apply.
        if (orientation == 0) {
            isChainSpread = head.e0 == 0;
            isChainSpreadInside = head.e0 == 1;
            isChainPacked = head.e0 == 2;
        } else {
            isChainSpread = head.f0 == 0;
            isChainSpreadInside = head.f0 == 1;
            isChainPacked = head.f0 == 2;
        }

        // Connect each widget of the chain to its predecessor.
        ConstraintWidget widget = first;
        boolean done = false;
        while (!done) {
            ConstraintAnchor begin = widget.A[offset];
            // The default equality strength is 1 under wrap content or packed and 4 otherwise.
            // Packed widgets other than first and the first visible one are raised to 6, and
            // spread under wrap content is set back to 4.
            int strength = (isWrapContent || isChainPacked) ? 1 : 4;
            // Every widget except first also adds its target anchor's margin. A begin margin of 8
            // and a target margin of 4 give 12, while first uses just its own margin.
            int margin = begin.b();
            ConstraintAnchor beginTarget = begin.d;
            if (beginTarget != null && widget != first) {
                margin += beginTarget.b();
            }
            if (isChainPacked && widget != first && widget != firstVisibleWidget) {
                strength = 6;
            } else if (isChainSpread && isWrapContent) {
                strength = 4;
            }
            // Each linked begin gets an inequality keeping it at least margin past its target and
            // an equality at the chosen strength. The inequality uses strength 5 for the first
            // visible widget and 6 for every other widget.
            if (begin.d != null) {
                if (widget == firstVisibleWidget) {
                    system.addGreaterThan(begin.i, begin.d.i, margin, 5);
                } else {
                    system.addGreaterThan(begin.i, begin.d.i, margin, 6);
                }
                system.addEquality(begin.i, begin.d.i, margin, strength);
            }
            if (isWrapContent) {
                // Under wrap content, a match-constraint widget whose s() is not 8 gets end >=
                // begin. Every widget's begin is also kept at or after the container's begin.
                if (widget.s() != 8 && widget.C[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    ConstraintAnchor[] anchors = widget.A;
                    system.addGreaterThan(anchors[offset + 1].i, anchors[offset].i, 0, 5);
                }
                system.addGreaterThan(widget.A[offset].i, container.A[offset].i, 0, 6);
            }
            // The walk advances only when this widget's end targets a widget whose begin targets
            // back at this widget. A one-way link, or an end with no target, stops the walk.
            ConstraintAnchor nextAnchor = widget.A[offset + 1].d;
            ConstraintWidget next = null;
            if (nextAnchor != null) {
                ConstraintWidget candidate = nextAnchor.b;
                ConstraintAnchor[] candidateAnchors = candidate.A;
                if (candidateAnchors[offset].d != null && candidateAnchors[offset].d.b == widget) {
                    next = candidate;
                }
            }
            if (next != null) {
                widget = next;
            } else {
                done = true;
            }
        }

        // The last visible widget's end is kept at or before the target of last's end, with its
        // own end margin as a negative offset.
        if (lastVisibleWidget != null) {
            ConstraintAnchor[] lastAnchors = last.A;
            if (lastAnchors[offset + 1].d != null) {
                ConstraintAnchor end = lastVisibleWidget.A[offset + 1];
                system.addLowerThan(end.i, lastAnchors[offset + 1].d.i, -end.b(), 5);
            }
        }
        // Under wrap content, the container's end is kept past last's end by that end's margin.
        if (isWrapContent) {
            system.addGreaterThan(container.A[offset + 1].i, last.A[offset + 1].i, last.A[offset + 1].b(), 6);
        }

        // Distribute match-constraint widgets according to their weights.
        ArrayList<ConstraintWidget> weightedWidgets = chain.weightedMatchConstraintsWidgets;
        if (weightedWidgets != null) {
            int size = weightedWidgets.size();
            // A single weighted widget gets no ratio row, since it has no partner to share space
            // with.
            if (size > 1) {
                // Uses totalWeights unless some weights are undefined and none are complex. In
                // that case the count of match widgets is the total, matching the weight of 1 that
                // each negative weight receives below.
                float totalWeight = (!chain.hasUndefinedWeights || chain.hasComplexMatchWeights) ? totalWeights : (float) chain.widgetsMatchCount;
                ConstraintWidget lastMatch = null;
                float lastWeight = 0.0f;
                // Consecutive widgets with non-zero weight are paired into one ratio row each.
                // Weights 1, 2, 0, 3 give rows for the pairs (1,2) and (2,3); the zero-weight
                // widget is pinned to zero size and never becomes lastMatch.
                for (int index = 0; index < size; index++) {
                    ConstraintWidget match = weightedWidgets.get(index);
                    float weight = match.g0[orientation];
                    // For a negative weight with complex weights, the widget is held at zero size
                    // at strength 4 and skipped. Otherwise the negative weight counts as 1.
                    if (weight < 0.0f) {
                        if (chain.hasComplexMatchWeights) {
                            ConstraintAnchor[] matchAnchors = match.A;
                            system.addEquality(matchAnchors[offset + 1].i, matchAnchors[offset].i, 0, 4);
                            continue;
                        }
                        weight = 1.0f;
                    }
                    if (weight != 0.0f) {
                        if (lastMatch != null) {
                            ConstraintAnchor[] lastMatchAnchors = lastMatch.A;
                            SolverVariable lastBegin = lastMatchAnchors[offset].i;
                            int endIndex = offset + 1;
                            SolverVariable lastEnd = lastMatchAnchors[endIndex].i;
                            ConstraintAnchor[] matchAnchors = match.A;
                            SolverVariable matchBegin = matchAnchors[offset].i;
                            SolverVariable matchEnd = matchAnchors[endIndex].i;
                            SolverRow row = system.createRow();
                            row.addRatio(lastWeight, totalWeight, weight, lastBegin, lastEnd, matchBegin, matchEnd);
                            system.addConstraint(row);
                        }
                        lastWeight = weight;
                        lastMatch = match;
                    } else {
                        ConstraintAnchor[] matchAnchors = match.A;
                        system.addEquality(matchAnchors[offset + 1].i, matchAnchors[offset].i, 0, 6);
                    }
                }
            }
        }

        // Packed chains, and chains whose first and last visible widgets are the same, are
        // centered as a block at strength 5, using head.V (horizontal) or head.W (vertical) as the
        // bias. The block sits between first's begin target and last's end target; with one
        // visible widget, that widget's own anchors replace first's and last's.
        if (firstVisibleWidget != null && (firstVisibleWidget == lastVisibleWidget || isChainPacked)) {
            ConstraintAnchor begin = first.A[offset];
            ConstraintAnchor end = last.A[offset + 1];
            SolverVariable beginTarget = first.A[offset].d != null ? first.A[offset].d.i : null;
            SolverVariable endTarget = last.A[offset + 1].d != null ? last.A[offset + 1].d.i : null;
            if (firstVisibleWidget == lastVisibleWidget) {
                ConstraintAnchor[] visibleAnchors = firstVisibleWidget.A;
                begin = visibleAnchors[offset];
                end = visibleAnchors[offset + 1];
            }
            // Nothing is centered unless both ends of the chain have targets.
            if (beginTarget != null && endTarget != null) {
                float bias = orientation == 0 ? head.V : head.W;
                int beginMargin = begin.b();
                int endMargin = end.b();
                system.addCentering(begin.i, beginTarget, beginMargin, bias, endTarget, end.i, endMargin, 5);
            }
        } else if (isChainSpread && firstVisibleWidget != null) {
            // When every widget counts as match-constraint (widgetsCount equals a non-zero
            // widgetsMatchCount), the centering uses strength 6; otherwise it uses 4.
            int matchCount = chain.widgetsMatchCount;
            boolean applyFixedEquality = matchCount > 0 && chain.widgetsCount == matchCount;
            ConstraintWidget current = firstVisibleWidget;
            ConstraintWidget previousVisibleWidget = current;
            // Walks the widgets whose s() is not 8 and centers each at bias 0.5. Each widget sits
            // between the previous visible widget's end (first's begin target for the first one)
            // and the next visible widget's begin (last's end target for the last one).
            while (current != null) {
                ConstraintWidget next = current.i0[orientation];
                // Skip widgets whose visibility is GONE (8).
                while (next != null && next.s() == 8) {
                    next = next.i0[orientation];
                }
                if (next != null || current == lastVisibleWidget) {
                    ConstraintAnchor beginAnchor = current.A[offset];
                    SolverVariable begin = beginAnchor.i;
                    ConstraintAnchor beginTargetAnchor = beginAnchor.d;
                    SolverVariable beginTarget = beginTargetAnchor != null ? beginTargetAnchor.i : null;
                    if (previousVisibleWidget != current) {
                        beginTarget = previousVisibleWidget.A[offset + 1].i;
                    } else if (current == firstVisibleWidget && previousVisibleWidget == current) {
                        ConstraintAnchor[] firstAnchors = first.A;
                        beginTarget = firstAnchors[offset].d != null ? firstAnchors[offset].d.i : null;
                    }
                    // Margins combine both sides of each gap: an end margin of 8 and a next begin
                    // margin of 4 give 12. Inside the check below, the first and last visible
                    // widgets then reset to just their own outer margins.
                    int beginMargin = beginAnchor.b();
                    int endIndex = offset + 1;
                    int endMargin = current.A[endIndex].b();
                    ConstraintAnchor endAnchor;
                    SolverVariable endTarget;
                    SolverVariable end;
                    if (next != null) {
                        endAnchor = next.A[offset];
                        endTarget = endAnchor.i;
                        end = current.A[endIndex].i;
                    } else {
                        endAnchor = last.A[endIndex].d;
                        endTarget = endAnchor != null ? endAnchor.i : null;
                        end = current.A[endIndex].i;
                    }
                    if (endAnchor != null) {
                        endMargin += endAnchor.b();
                    }
                    if (previousVisibleWidget != null) {
                        beginMargin += previousVisibleWidget.A[endIndex].b();
                    }
                    if (begin != null && beginTarget != null && endTarget != null && end != null) {
                        if (current == firstVisibleWidget) {
                            beginMargin = firstVisibleWidget.A[offset].b();
                        }
                        if (current == lastVisibleWidget) {
                            endMargin = lastVisibleWidget.A[endIndex].b();
                        }
                        system.addCentering(begin, beginTarget, beginMargin, 0.5f, endTarget, end, endMargin, applyFixedEquality ? 6 : 4);
                    }
                }
                // previousVisibleWidget advances only past widgets whose s() is not 8, so begin
                // targets come from counted widgets.
                if (current.s() != 8) {
                    previousVisibleWidget = current;
                }
                current = next;
            }
        } else if (isChainSpreadInside && firstVisibleWidget != null) {
            int matchCount = chain.widgetsMatchCount;
            // The strength rule is the same as in the spread branch.
            boolean applyFixedEquality = matchCount > 0 && chain.widgetsCount == matchCount;
            ConstraintWidget current = firstVisibleWidget;
            ConstraintWidget previousVisibleWidget = current;
            while (current != null) {
                ConstraintWidget next = current.i0[orientation];
                // Skip widgets whose visibility is GONE (8).
                while (next != null && next.s() == 8) {
                    next = next.i0[orientation];
                }
                // Only interior widgets are centered inside this loop; the first and last visible
                // widgets are pinned to the chain ends after it.
                if (current != firstVisibleWidget && current != lastVisibleWidget && next != null) {
                    // Clearing next also ends the loop after this widget, because current takes
                    // next's value at the bottom.
                    if (next == lastVisibleWidget) {
                        // Before the last visible widget, the end target is taken directly from
                        // the last visible widget's begin anchor.
                        next = null;
                    }
                    ConstraintAnchor beginAnchor = current.A[offset];
                    SolverVariable begin = beginAnchor.i;
                    ConstraintAnchor beginTargetAnchor = beginAnchor.d;
                    SolverVariable beginTarget = beginTargetAnchor != null ? beginTargetAnchor.i : null;
                    int endIndex = offset + 1;
                    beginTarget = previousVisibleWidget.A[endIndex].i;
                    int beginMargin = beginAnchor.b();
                    int endMargin = current.A[endIndex].b();
                    ConstraintAnchor endAnchor;
                    SolverVariable endTarget;
                    SolverVariable end;
                    // When next is not the last visible widget, end is the target of next's begin
                    // rather than current's own end.
                    if (next != null) {
                        endAnchor = next.A[offset];
                        endTarget = endAnchor.i;
                        end = endAnchor.d != null ? endAnchor.d.i : null;
                    } else {
                        endAnchor = lastVisibleWidget.A[offset];
                        endTarget = endAnchor != null ? endAnchor.i : null;
                        end = current.A[endIndex].i;
                    }
                    if (endAnchor != null) {
                        endMargin += endAnchor.b();
                    }
                    if (previousVisibleWidget != null) {
                        beginMargin += previousVisibleWidget.A[endIndex].b();
                    }
                    int strength = applyFixedEquality ? 6 : 4;
                    if (begin != null && beginTarget != null && endTarget != null && end != null) {
                        system.addCentering(begin, beginTarget, beginMargin, 0.5f, endTarget, end, endMargin, strength);
                    }
                }
                if (current.s() != 8) {
                    previousVisibleWidget = current;
                }
                current = next;
            }
            // The first visible widget's begin is set to first's begin target plus its margin, and
            // the last visible widget's end to last's end target minus its margin, both at
            // strength 5. This gives the flush outer edges of spread-inside.
            ConstraintAnchor begin = firstVisibleWidget.A[offset];
            ConstraintAnchor beginTarget = first.A[offset].d;
            ConstraintAnchor end = lastVisibleWidget.A[offset + 1];
            ConstraintAnchor endTarget = last.A[offset + 1].d;
            if (beginTarget != null) {
                if (firstVisibleWidget != lastVisibleWidget) {
                    system.addEquality(begin.i, beginTarget.i, begin.b(), 5);
                } else if (endTarget != null) {
                    system.addCentering(begin.i, beginTarget.i, begin.b(), 0.5f, end.i, endTarget.i, end.b(), 5);
                }
            }
            if (endTarget != null && firstVisibleWidget != lastVisibleWidget) {
                system.addEquality(end.i, endTarget.i, -end.b(), 5);
            }
        }

        // For spread and spread-inside, the visible span is also centered at 0.5 and strength 5.
        // It is placed between the first visible widget's begin target and an end target taken
        // from last whenever last is not the last visible widget.
        if ((isChainSpread || isChainSpreadInside) && firstVisibleWidget != null) {
            ConstraintAnchor begin = firstVisibleWidget.A[offset];
            ConstraintAnchor end = lastVisibleWidget.A[offset + 1];
            ConstraintAnchor beginTargetAnchor = begin.d;
            SolverVariable beginTarget = beginTargetAnchor != null ? beginTargetAnchor.i : null;
            SolverVariable endTarget = end.d != null ? end.d.i : null;
            if (last != lastVisibleWidget) {
                ConstraintAnchor realEnd = last.A[offset + 1];
                endTarget = realEnd.d != null ? realEnd.d.i : null;
            }
            if (firstVisibleWidget == lastVisibleWidget) {
                ConstraintAnchor[] visibleAnchors = firstVisibleWidget.A;
                begin = visibleAnchors[offset];
                end = visibleAnchors[offset + 1];
            }
            if (beginTarget != null && endTarget != null) {
                int beginMargin = begin.b();
                ConstraintWidget endWidget = lastVisibleWidget == null ? last : lastVisibleWidget;
                int endMargin = endWidget.A[offset + 1].b();
                system.addCentering(begin.i, beginTarget, beginMargin, 0.5f, endTarget, end.i, endMargin, 5);
            }
        }
    }
}
