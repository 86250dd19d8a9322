package com.solrerio;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;
// Pooled wrapper that defers recycling of the wrapped resource until it is unlocked.
public final class RefCountedResource<Z> implements Resource<Z>, FactoryPools.Poolable {
    /**
     * Up to 20 idle wrappers are kept for reuse; the factory builds a new one when the pool is
     * empty.
     */
    public static final Pools.Pool<RefCountedResource<?>> POOL = FactoryPools.threadSafe(20, new FactoryPools.Factory<RefCountedResource<?>>() {
        @Override
        public RefCountedResource<?> create() {
            return new RefCountedResource<>();
        }
    });
    public boolean isLocked;
    public boolean isRecycled;
    public Resource<Z> resource;
    public final StateVerifier stateVerifier = StateVerifier.newInstance();

    /**
     * Every wrapper leaves here locked; until unlock is called once, recycle never reaches the
     * wrapped resource.
     */
    public static <Z> RefCountedResource<Z> obtain(Resource<Z> resource2) {
        RefCountedResource<Z> refCountedResource = (RefCountedResource) POOL.acquire();
        Preconditions.checkNotNull(refCountedResource);
        RefCountedResource<Z> refCountedResource2 = refCountedResource;
        refCountedResource2.init(resource2);
        return refCountedResource2;
    }

    public final void init(Resource<Z> resource2) {
        this.isRecycled = false;
        this.isLocked = true;
        this.resource = resource2;
    }

    public final void release() {
        // The reference is dropped first so a pooled wrapper does not keep the old resource
        // reachable.
        this.resource = null;
        POOL.release(this);
    }

    @Override
    public int getSize() {
        return this.resource.getSize();
    }

    @Override
    public Class<Z> getResourceClass() {
        return this.resource.getResourceClass();
    }

    @Override
    public StateVerifier getVerifier() {
        return this.stateVerifier;
    }

    @Override
    public synchronized void recycle() {
        this.stateVerifier.throwIfRecycled();
        this.isRecycled = true;
        // While locked, a recycle request is only recorded; unlock carries it out.
        if (!this.isLocked) {
            this.resource.recycle();
            release();
        }
    }

    public synchronized void unlock() {
        this.stateVerifier.throwIfRecycled();
        if (this.isLocked) {
            this.isLocked = false;
            if (this.isRecycled) {
                recycle();
            }
        } else {
            // A second unlock is a caller error, not a no-op.
            throw new IllegalStateException("Already unlocked");
        }
    }

    @Override
    public Z get() {
        return this.resource.get();
    }
}
