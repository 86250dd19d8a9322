/*
 * Callback contract for actions on a view. onViewAction receives the view and a
 * ViewActionCallback, and the callback's subclass names the kind of action: click, drag, long
 * click, scroll, state, swipe or result. onCallback accepts a Bundle of arguments and does nothing
 * unless a subclass overrides it.
 */
package com.solrerio;

import android.os.Bundle;
import android.view.View;

public interface ViewActionListener {
    public static final class ClickCallback extends ViewActionCallback {
    }

    public static final class DragCallback extends ViewActionCallback {
    }

    public static final class LongClickCallback extends ViewActionCallback {
    }

    public static abstract class ViewActionCallback {
        static {
            new Bundle();
        }

        /**
         * The default is a no-op, and none of the subclasses shown here override it.
         */
        public void onCallback(Bundle args) {
        }
    }

    public static final class ScrollCallback extends ViewActionCallback {
    }

    public static final class StateCallback extends ViewActionCallback {
    }

    public static final class SwipeCallback extends ViewActionCallback {
    }

    public static final class ResultCallback extends ViewActionCallback {
    }

    public boolean onViewAction(View view, ViewActionCallback viewActionCallback);
}
