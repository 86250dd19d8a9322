package com.solrerio;

import com.bumptech.glide.load.Key;

/**
 * A resource the image engine hands out, wrapping the decoded GlideResource with its cache key and
 * whether it may go to the memory cache when released.
 */
public class EngineResource<Z> {
    public final GlideResource<Z> resource;
    public final boolean isCacheable;
    public final boolean isRecyclable;
    public final Key key;
    public final ResourceListener listener;

    public interface ResourceListener {
        void onResourceReleased(Key key, EngineResource<?> engineResource);
    }

    public EngineResource(GlideResource<Z> resource, boolean isCacheable, boolean isRecyclable, Key key, ResourceListener listener) {
        this.resource = resource;
        this.isCacheable = isCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.listener = listener;
    }

    public boolean isCacheable() {
        return this.isCacheable;
    }

    public GlideResource<Z> getResource() {
        return this.resource;
    }
}
