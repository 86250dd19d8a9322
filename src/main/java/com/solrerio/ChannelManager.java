/*
 * Hands out one LazyLogger per name, creating it on first request and caching it in a map. Every
 * logger created here is given the same event queue and the stop flag as it stands at creation
 * time. clearChannels empties both the cache and the queue.
 */
package com.solrerio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class ChannelManager implements BindingFactory {
    public final Map<String, LazyLogger> channelMap = new HashMap();
    public final LinkedBlockingQueue<LogEvent> messageQueue = new LinkedBlockingQueue<>();
    public boolean stopped = false;

    public void clearChannels() {
        this.channelMap.clear();
        this.messageQueue.clear();
    }

    public LinkedBlockingQueue<LogEvent> getMessageQueue() {
        return this.messageQueue;
    }

    @Override // com.solrerio.BindingFactory
    public Binding createBinding(String str) {
        LazyLogger channel;
        // Lookup and insert happen under one lock, so concurrent calls for a new name create a
        // single logger.
        synchronized (this) {
            channel = this.channelMap.get(str);
            if (channel == null) {
                channel = new LazyLogger(str, this.messageQueue, this.stopped);
                this.channelMap.put(str, channel);
            }
        }
        return channel;
    }

    public List<LazyLogger> getChannels() {
        return new ArrayList(this.channelMap.values());
    }

    public void stop() {
        // Loggers created after this call get stopped = true; existing ones keep the value they
        // were built with.
        this.stopped = true;
    }
}
