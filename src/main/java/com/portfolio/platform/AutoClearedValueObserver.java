/*
 * Clears its holder's value to null on the ON_DESTROY lifecycle event; holder must be set before
 * that event fires.
 */
package com.portfolio.platform;

import androidx.lifecycle.Lifecycle;

import com.solrerio.ClearableOwner;
import com.solrerio.LifecycleObserver;
import com.solrerio.OnLifecycleEvent;

public final class AutoClearedValueObserver implements LifecycleObserver {
    public ClearableOwner holder;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        this.holder.setValue(null);
    }
}
