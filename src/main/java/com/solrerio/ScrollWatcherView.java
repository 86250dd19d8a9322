/*
 * onScrollChanged forwards each change to the callback and starts one ScrollEndCheck per scroll
 * burst. The check reposts itself until the quiet gap has passed, then resets the timestamp and
 * reports the stop.
 */
package com.solrerio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll view that reports scroll changes and reports a stop once
 * no scroll event has arrived for 100 ms.
 */
@SuppressLint({"ViewConstructor"})
public final class ScrollWatcherView extends HorizontalScrollView {
    // -1 means no end check is pending; any other value is the time of the latest scroll event in
    // milliseconds.
    public long lastScrollTime = -1;
    public ScrollWatcherView.ScrollCallback listener;
    public Runnable scrollEndChecker = new ScrollWatcherView.ScrollEndCheck();

    public interface ScrollCallback {
        void onScrollChanged();

        void onScrollStopped();
    }

    public ScrollWatcherView(Context context, ScrollWatcherView.ScrollCallback scrollCallback) {
        super(context);
        this.listener = scrollCallback;
    }

    @Override
    public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (this.listener == null) {
            return;
        }
        this.listener.onScrollChanged();
        // Posting only when idle keeps a single checker in flight, however many events arrive.
        if (this.lastScrollTime == -1) {
            postDelayed(this.scrollEndChecker, 100);
        }
        this.lastScrollTime = System.currentTimeMillis();
    }

    public class ScrollEndCheck implements Runnable {
        public ScrollEndCheck() {
        }

        @Override
        public void run() {
            long currentTimeMillis = System.currentTimeMillis();
            // Example: the last event is at 1050 and the check runs at 1100, sees 50 and reposts.
            // At 1200 it sees 150, which exceeds 100, so it reports the stop.
            if (currentTimeMillis - ScrollWatcherView.this.lastScrollTime > 100) {
                ScrollWatcherView.this.lastScrollTime = -1;
                ScrollWatcherView.this.listener.onScrollStopped();
                return;
            }
            ScrollWatcherView.this.postDelayed(this, 100);
        }
    }
}
