/*
 * Keeps a map from Key to a weak reference for each activated EngineResource, so that get can find
 * one that is still alive. activate and deactivate add and drop entries under this object's lock.
 * The constructor starts cleanReferenceQueue on the executor; it blocks on the reference queue
 * and, for each reference the collector enqueues, removes that entry. When it can, it also
 * rebuilds the resource from a retained inner GlideResource and passes it to the listener. get
 * runs the same cleanup when it finds an entry whose referent is gone.
 */
package com.solrerio;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.Key;

import android.os.Process;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Tracks in-use resources through weak references keyed by Key. A background thread waits on
 * the reference queue and cleans up entries whose resource has been collected.
 */
public final class ActiveResources {
    /**
     * Guarded by synchronized(this) in every method that touches it. Each key maps to at most one
     * reference, and a replaced reference is released.
     */
    public final Map<Key, ResourceWeakReference> activeResources = new HashMap<>();
    /**
     * Set through setResourceListener. cleanupReference dereferences it whenever it rebuilds a
     * resource, so it must be set before any cacheable, retained reference is cleaned up.
     */
    public EngineResource.ResourceListener listener;
    public volatile ResourceRemovedListener onRemoveCallback;
    /**
     * Every ResourceWeakReference registers with this queue, so the collector enqueues it once its
     * EngineResource is only weakly reachable.
     */
    public final ReferenceQueue<EngineResource<?>> resourceReferenceQueue = new ReferenceQueue<>();
    /**
     * When true, a cacheable resource's inner GlideResource is held strongly, so it can be handed back
     * after the wrapper is collected.
     */
    public final boolean retainResource;
    public volatile boolean shutdown;

    public static final class ResourceWeakReference extends WeakReference<EngineResource<?>> {
        public final Key key;
        public final boolean isCacheable;
        public GlideResource<?> resource;

        public ResourceWeakReference(Key cacheKey, EngineResource<?> engineResource, ReferenceQueue<? super EngineResource<?>> referenceQueue, boolean retainResource) {
            super(engineResource, referenceQueue);
            GlideResource<?> retained;
            Preconditions.checkNotNull(cacheKey);
            this.key = cacheKey;
            // A cacheable resource with retainResource true keeps a strong link to its inner
            // GlideResource. If either is false, resource stays null and nothing can be rebuilt
            // after collection.
            if (engineResource.isCacheable() && retainResource) {
                GlideResource<?> wrapped = engineResource.getResource();
                Preconditions.checkNotNull(wrapped);
                retained = wrapped;
            } else {
                retained = null;
            }
            this.resource = retained;
            this.isCacheable = engineResource.isCacheable();
        }

        /**
         * Drops the retained inner resource and clears the referent, so get() on this reference
         * returns null from then on.
         */
        public void release() {
            this.resource = null;
            clear();
        }
    }

    public interface ResourceRemovedListener {
        void onResourceRemoved();
    }

    public ActiveResources(boolean retainResource) {
        this(retainResource, Executors.newSingleThreadExecutor(new ThreadFactory() {

            @Override // java.util.concurrent.ThreadFactory
            public Thread newThread(final Runnable runnable) {
                return new Thread(new Runnable() {

                    @Override
                    public void run() {
                        Process.setThreadPriority(10);
                        runnable.run();
                    }
                }, "glide-active-resources");
            }
        }));
    }

    public ActiveResources(boolean retainResource, Executor executor) {
        this.retainResource = retainResource;
        // The loop does not return while shutdown is false, so it occupies one executor thread for
        // the lifetime of this object.
        executor.execute(new Runnable() {

            @Override
            public void run() {
                ActiveResources.this.cleanReferenceQueue();
            }
        });
    }

    /**
     * Blocks in remove() until a reference is enqueued, handles it, then notifies
     * onRemoveCallback. An interrupt restores the thread's interrupt flag before shutdown is
     * checked again.
     */
    public void cleanReferenceQueue() {
        while (!this.shutdown) {
            try {
                // The cast relies on this queue receiving only ResourceWeakReference instances,
                // which is what activate registers.
                cleanupReference((ResourceWeakReference) this.resourceReferenceQueue.remove());
                ResourceRemovedListener resourceRemovedListener = this.onRemoveCallback;
                if (resourceRemovedListener != null) {
                    resourceRemovedListener.onResourceRemoved();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * A non-cacheable or non-retained reference ends after the map removal, with no notification.
     * Otherwise the retained resource is wrapped in a new EngineResource and passed to
     * listener.onResourceReleased after the synchronized block. When this is reached through get,
     * get's lock is still held during that call.
     */
    public void cleanupReference(ResourceWeakReference resourceWeakReference) {
        EngineResource engineResource;
        synchronized (this) {
            this.activeResources.remove(resourceWeakReference.key);
            if (resourceWeakReference.isCacheable && resourceWeakReference.resource != null) {
                engineResource = new EngineResource(resourceWeakReference.resource, true, false, resourceWeakReference.key, this.listener);
            } else {
                return;
            }
        }
        this.listener.onResourceReleased(resourceWeakReference.key, engineResource);
    }

    public void deactivate(Key cacheKey) {
        synchronized (this) {
            ResourceWeakReference removed = this.activeResources.remove(cacheKey);
            if (removed != null) {
                removed.release();
            }
        }
    }

    public void activate(Key cacheKey, EngineResource<?> engineResource) {
        synchronized (this) {
            // Activating key K twice leaves only the second reference in the map and releases the
            // first, which drops its retained resource.
            ResourceWeakReference previous = this.activeResources.put(cacheKey, new ResourceWeakReference(cacheKey, engineResource, this.resourceReferenceQueue, this.retainResource));
            if (previous != null) {
                previous.release();
            }
        }
    }

    public void setResourceListener(EngineResource.ResourceListener resourceListener) {
        synchronized (resourceListener) {
            synchronized (this) {
                this.listener = resourceListener;
            }
        }
    }

    /**
     * Returns null when the key is absent or its referent was already collected. In the second
     * case the entry is cleaned up here, without waiting for the background loop.
     */
    public EngineResource<?> get(Key cacheKey) {
        synchronized (this) {
            ResourceWeakReference resourceWeakReference = this.activeResources.get(cacheKey);
            if (resourceWeakReference != null) {
                EngineResource<?> engineResource = resourceWeakReference.get();
                if (engineResource == null) {
                    cleanupReference(resourceWeakReference);
                }
                return engineResource;
            }
            return null;
        }
    }
}
