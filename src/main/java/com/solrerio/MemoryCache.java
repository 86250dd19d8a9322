package com.solrerio;

import com.bumptech.glide.load.Key;

/**
 * An interface for an in-memory cache of resources.
 */
public interface MemoryCache {
  /**
   * A callback to listen for when an {@link Resource3} is removed from the memory cache
   */
  interface ResourceRemovedListener {
    void onResourceRemoved(Resource3<?> removed);
  }

  /**
   * Replaces the given key with the given {@link Resource3} and returns the old {@link Resource3} if
   * one was present.
   *
   * @param key      The key that wil reference the new resource.
   * @param resource The new {@link Resource3}.
   */
  Resource3<?> put(Key key, Resource3<?> resource);

  /** Removes the {@link Resource3} for the given key if it exists and returns it. */
  Resource3<?> remove(Key key);

  /** Clears the memory cache of all {@link Resource3}s. */
  void clearMemory();

  /**
   * Releases cached resources according to the given level. How much is dropped is left to the
   * implementation.
   */
  void trimMemory(int level);

  /**
   * The listener is told about each resource as it leaves the cache, so the owner can recycle or
   * reuse it.
   */
  void setResourceRemovedListener(ResourceRemovedListener listener);
}
