package com.solrerio;

import com.bumptech.glide.load.Key;

/**
 * A resource the image engine hands out, wrapping the decoded Resource3 with its cache key and
 * whether it may go to the memory cache when released.
 */
public class EngineResource<Z> {
    public final Resource3<Z> resource;
    public final boolean isCacheable;
    public final boolean isRecyclable;
    public final Key key;
    public final ResourceListener listener;

    public interface ResourceListener {
        void onResourceReleased(Key key, EngineResource<?> engineResource);
    }

    public EngineResource(Resource3<Z> resource, boolean isCacheable, boolean isRecyclable, Key key, ResourceListener listener) {
        this.resource = resource;
        this.isCacheable = isCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.listener = listener;
    }

    public boolean isCacheable() {
        return this.isCacheable;
    }

    public Resource3<Z> getResource() {
        return this.resource;
    }
}
