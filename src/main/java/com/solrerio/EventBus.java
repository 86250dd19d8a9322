/*
 * Routes events to the handlers registered for their exact type, running each handler on the
 * executor given when it subscribed. Events posted before dispatchQueuedEvents are buffered in
 * arrival order; that call replays them once and switches post to immediate delivery. The monitor
 * of this object guards the subscriber map and the queue, while delivery itself runs outside the
 * lock.
 */
package com.solrerio;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class EventBus implements Subscriber, EventPublisher {
    public final Executor executor;
    /**
     * Non-null means still buffering; dispatchQueuedEvents sets it to null for good, after which
     * post delivers directly.
     */
    public Queue<Event<?>> eventQueue = new ArrayDeque<>();
    /**
     * Keyed by event class, then handler to executor, so a handler is held once per event type.
     */
    public final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> subscribers = new HashMap<>();

    public EventBus(Executor executor) {
        this.executor = executor;
    }

    public static void deliver(Map.Entry<EventHandler<Object>, Executor> entry, Event<?> event) {
        ((EventHandler) entry.getKey()).onResult(event);
    }

    public final Set<Map.Entry<EventHandler<Object>, Executor>> getSubscribers(Event<?> event) {
        Set<Map.Entry<EventHandler<Object>, Executor>> entrySet;
        // Only the lookup is locked; the returned set is a live view of a concurrent map, so a
        // handler subscribed during a post may or may not be reached.
        synchronized (this) {
            Map<EventHandler<Object>, Executor> map = this.subscribers.get(event.getType());
            entrySet = map == null ? Collections.emptySet() : map.entrySet();
        }
        return entrySet;
    }

    /**
     * The queue is detached under the lock and replayed outside it; a second call finds null and
     * does nothing.
     */
    public void dispatchQueuedEvents() {
        Queue queue;
        synchronized (this) {
            queue = null;
            if (this.eventQueue != null) {
                queue = this.eventQueue;
                this.eventQueue = null;
            }
        }
        if (queue != null) {
            Iterator it = queue.iterator();
            while (it.hasNext()) {
                post((Event) it.next());
            }
        }
    }

    @Override
    public <T> void subscribe(Class<T> cls, EventHandler<? super T> resultCallback6) {
        subscribeOn(cls, this.executor, resultCallback6);
    }

    @Override
    public <T> void subscribeOn(Class<T> cls, Executor executor, EventHandler<? super T> resultCallback6) {
        ConcurrentHashMap concurrentHashMap;
        synchronized (this) {
            Preconditions.checkNotNull(cls);
            Preconditions.checkNotNull(resultCallback6);
            Preconditions.checkNotNull(executor);
            if (this.subscribers.containsKey(cls)) {
                concurrentHashMap = this.subscribers.get(cls);
            } else {
                concurrentHashMap = new ConcurrentHashMap();
                this.subscribers.put(cls, concurrentHashMap);
            }
            // Subscribing the same handler again for a type replaces its executor rather than
            // adding a second entry.
            concurrentHashMap.put(resultCallback6, executor);
        }
    }

    public void post(Event<?> event) {
        Preconditions.checkNotNull(event);
        synchronized (this) {
            if (this.eventQueue != null) {
                this.eventQueue.add(event);
                return;
            }
        }
        // Lookup uses event.getType() as an exact key, so handlers registered for a supertype are
        // not called.
        for (Map.Entry entry : getSubscribers(event)) {
            ((Executor) entry.getValue()).execute(EntryRunnable.create(entry, event));
        }
    }
}
