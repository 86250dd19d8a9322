/*
 * Maps throwables, held by weak references, to a list of their suppressed exceptions and creates
 * an empty thread-safe list on the first lookup. Each lookup first drains the reference queue to
 * remove entries whose throwables were collected.
 */
package com.solrerio;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class ThrowableSuppressionCache {

  public final ConcurrentHashMap<ThrowableWeakReference, List<Throwable>> cache = new ConcurrentHashMap<>(16, 0.75f, 10);

  public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();

  public final List<Throwable> getSuppressedExceptions(Throwable throwable, boolean ignored) {
    // Drop entries whose throwables have been garbage collected
    Reference<? extends Throwable> poll = this.referenceQueue.poll();
    while (poll != null) {
      this.cache.remove(poll);
      poll = this.referenceQueue.poll();
    }
    List<Throwable> list = (List) this.cache.get(new ThrowableWeakReference(throwable, null));
    if (list != null) {
      return list;
    }
    Vector vector = new Vector(2);
    // If another thread inserted a list first, that list is returned and this vector is discarded.
    List<Throwable> putIfAbsent = this.cache.putIfAbsent(new ThrowableWeakReference(throwable, this.referenceQueue), vector);
    return putIfAbsent != null ? putIfAbsent : vector;
  }
}
