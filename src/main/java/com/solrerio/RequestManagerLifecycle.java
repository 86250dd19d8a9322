package com.solrerio;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * The lifecycle a RequestManager registers with: it tells the manager (a StatusListener) and the
 * manager's connectivity monitor (a Glide LifecycleListener) when to start and stop.
 */
public interface RequestManagerLifecycle {
    void addListener(StatusListener listener);

    void addListener(LifecycleListener listener);

    void removeListener(StatusListener listener);

    void removeListener(LifecycleListener listener);
}
