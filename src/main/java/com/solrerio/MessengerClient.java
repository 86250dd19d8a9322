/*
 * Queues numbered request bundles onto a MessengerConnection and returns a Task for each. A
 * process-wide instance is created lazily with a single-thread scheduled executor, and it keeps
 * the application context rather than the caller's. sendWithReply and sendOneWay take the next id
 * from nextId and pass the request to enqueue. enqueue logs it, offers it to the current
 * connection, and swaps in a fresh connection when the offer is refused.
 */
package com.solrerio;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledExecutorService;

public final class MessengerClient {
    public static MessengerClient instance;
    public final Context context;
    public final ScheduledExecutorService executor;
    public int nextMessageId = 1;
    public MessengerConnection queue = new MessengerConnection(this, null);

    public MessengerClient(Context context, ScheduledExecutorService scheduledExecutorService) {
        this.executor = scheduledExecutorService;
        this.context = context.getApplicationContext();
    }

    public static Context contextOf(MessengerClient messengerClient) {
        return messengerClient.context;
    }

    public static MessengerClient getInstance(Context context) {
        MessengerClient messengerClient;
        // Creation and read happen under the class lock, so concurrent first callers share one
        // instance; later context arguments are ignored.
        synchronized (MessengerClient.class) {
            if (instance == null) {
                instance = new MessengerClient(context, ExecutorFactoryHolder.getFactory().newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"), ExecutorPriority.DEFAULT_PRIORITY));
            }
            messengerClient = instance;
        }
        return messengerClient;
    }

    public static ScheduledExecutorService executorOf(MessengerClient messengerClient) {
        return messengerClient.executor;
    }

    /**
     * Synchronized so concurrent senders never get the same id; ids count up from 1.
     */
    public final synchronized int nextId() {
        int i;
        i = this.nextMessageId;
        this.nextMessageId = i + 1;
        return i;
    }

    public final Task<Void> sendOneWay(int i, Bundle bundle) {
        // The id is taken before enqueue's lock, so with concurrent callers ids follow call order
        // into nextId, not necessarily queue order.
        return enqueue(new OneWayRequest(nextId(), 2, bundle));
    }

    public final <T> Task<T> enqueue(Request<T> request) {
        Task<T> task;
        // Holding the lock across the offer and the replacement stops two threads from each
        // replacing the same refused connection.
        synchronized (this) {
            if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
                String valueOf = String.valueOf(request);
                StringBuilder sb = new StringBuilder(valueOf.length() + 9);
                sb.append("Queueing ");
                sb.append(valueOf);
                Log.d("MessengerIpcClient", sb.toString());
            }
            // If the current connection no longer accepts requests, start a new one.
            if (!this.queue.offer(request)) {
                this.queue = new MessengerConnection(this, null);
                this.queue.offer(request);
            }
            task = request.taskSource.getTask();
        }
        return task;
    }

    public final Task<Bundle> sendWithReply(int i, Bundle bundle) {
        return enqueue(new ReplyRequest(nextId(), 1, bundle));
    }
}
