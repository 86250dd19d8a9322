package com.solrerio;

import java.util.Set;

/**
 * A RequestManager's place in the manager tree: gives the managers below it.
 */
public interface RequestTracker {
    Set<RequestManager> getDescendants();
}
