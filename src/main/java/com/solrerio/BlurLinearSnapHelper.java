/*
 * Extends the standard linear snap helper so the view it snaps to is drawn fully opaque and its
 * adjacent views are dimmed. It also records the adapter position of the snapped view once
 * scrolling stops. findSnapView is the single place that both locates the snap target and applies
 * fadeNeighbors. The scroll listener calls it on every scroll event and again when the list goes
 * idle. The snapped position lives in a mutable field that the listener writes and callers read
 * through its getter.
 */
package com.solrerio;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BlurLinearSnapHelper extends LinearSnapHelper {
    /**
     * Adapter position of the last view snapped to when scrolling went idle. It starts at 0 and
     * keeps its previous value if the lookup on idle fails.
     */
    public int snappedPosition;

    static {
        // Only constructs a Companion; the class keeps no reference to it.
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final int getSnappedPosition() {
        return this.snappedPosition;
    }

    public final void setSnappedPosition(int position) {
        this.snappedPosition = position;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        // The base call sets up snapping. The extra listener below is added only for a non-null
        // RecyclerView, so passing null is left entirely to the superclass.
        super.attachToRecyclerView(recyclerView);
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
                    super.onScrollStateChanged(recyclerView, newState);
                    // 0 is the idle scroll state: remember where the list snapped to
                    if (newState == 0) {
                        try {
                            // Looking up the snap view here also re-applies the fade around it
                            // before the position is read.
                            View snapView = BlurLinearSnapHelper.this.findSnapView(recyclerView.getLayoutManager());
                            BlurLinearSnapHelper helper = BlurLinearSnapHelper.this;
                            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                            // A missing layout manager or snap view throws a NullPointerException.
                            // The catch below logs it, and snappedPosition keeps its old value.
                            if (layoutManager != null) {
                                if (snapView != null) {
                                    helper.setSnappedPosition(layoutManager.getPosition(snapView));
                                    return;
                                }
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        } catch (Exception e) {
                            ILocalFLogger local = FLogger.INSTANCE.getLocal();
                            local.e("BlurLinearSnapHelper", "attachToRecyclerView - e=" + e);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
                    super.onScrolled(recyclerView, dx, dy);
                    // The returned view is discarded. The call is made for its side effect of
                    // re-fading the views around the current snap target while the list moves.
                    BlurLinearSnapHelper.this.findSnapView(recyclerView.getLayoutManager());
                }
            });
        }
    }

    // Shows the snapped view fully and dims the views right before and after it.
    public final void fadeNeighbors(RecyclerView.LayoutManager layoutManager, View view) {
        if (view != null && layoutManager != null) {
            view.setAlpha(1.0f);
            // index stays -1 when the view is found at no position. With an empty adapter
            // lastIndex is -1, so the search is skipped entirely.
            int index = -1;
            int lastIndex = layoutManager.getItemCount() - 1;
            int position = 0;
            if (lastIndex >= 0) {
                // Linear search over positions 0 to itemCount-1, comparing the view at each
                // position with the given view. Example: with 10 items and the snapped view at
                // position 3, positions 0 through 3 are checked and the loop stops.
                while (true) {
                    if (Intrinsics.areEqual(layoutManager.findViewByPosition(position), view)) {
                        index = position;
                        break;
                    } else if (position == lastIndex) {
                        break;
                    } else {
                        position++;
                    }
                }
            }
            if (index >= 0) {
                View next = null;
                View previous = null;
                // A middle item gets both neighbours, the first item only the next one, and the
                // last item only the previous one. With a single item, index 0 takes the second
                // branch and asks for position 1, which has no view, so next stays null.
                if (index > 0 && index < layoutManager.getItemCount() - 1) {
                    previous = layoutManager.findViewByPosition(index - 1);
                    next = layoutManager.findViewByPosition(index + 1);
                } else if (index == 0) {
                    next = layoutManager.findViewByPosition(index + 1);
                } else if (index == layoutManager.getItemCount() - 1) {
                    previous = layoutManager.findViewByPosition(index - 1);
                }
                if (previous != null) {
                    // Neighbours are set to 0.8 alpha against 1.0 for the snapped view. Views two
                    // or more positions away are not touched here and keep whatever alpha they
                    // last had.
                    previous.setAlpha(0.8f);
                }
                if (next != null) {
                    next.setAlpha(0.8f);
                }
            }
        }
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Every snap-target lookup goes through this override and refreshes the fade, including
        // any lookups the base helper makes itself.
        View findSnapView = super.findSnapView(layoutManager);
        fadeNeighbors(layoutManager, findSnapView);
        return findSnapView;
    }
}
