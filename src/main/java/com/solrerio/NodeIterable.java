/*
 * Iterable view over a node collection; each iterator() call starts a fresh NodeIterator on the
 * same collection, so the nodes can be walked more than once.
 */
package com.solrerio;

import java.util.Iterator;

public final class NodeIterable extends NodeIterableBase {
    public final NodeCollection parent;

    public NodeIterable(NodeCollection collection) {
        super(collection, null);
        this.parent = collection;
    }

    public NodeIterable(NodeCollection collection, ConstructorMarker marker) {
        this(collection);
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new NodeIterator(this.parent, null);
    }
}
