package com.solrerio;

import com.bumptech.glide.load.Key;

/**
 * An interface for an in-memory cache of resources.
 */
public interface MemoryCache {
  /**
   * A callback to listen for when an {@link GlideResource} is removed from the memory cache
   */
  interface ResourceRemovedListener {
    void onResourceRemoved(GlideResource<?> removed);
  }

  /**
   * Replaces the given key with the given {@link GlideResource} and returns the old {@link GlideResource} if
   * one was present.
   *
   * @param key      The key that wil reference the new resource.
   * @param resource The new {@link GlideResource}.
   */
  GlideResource<?> put(Key key, GlideResource<?> resource);

  /** Removes the {@link GlideResource} for the given key if it exists and returns it. */
  GlideResource<?> remove(Key key);

  /** Clears the memory cache of all {@link GlideResource}s. */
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
