/*
 * Wraps a list in a Runnable that, when run, hands it to processList on the listener's this$0,
 * leaving the timing to whatever runs it.
 */
package com.solrerio;

import java.util.List;

public final class DeferredListTask implements Runnable {
    public final List items;
    public final RequestManager.Listener owner;

    public DeferredListTask(RequestManager.Listener listener, List list) {
        this.owner = listener;
        this.items = list;
    }

    @Override
    public final void run() {
        this.owner.this$0.processList(this.items);
    }
}
