/*
 * Listener told about insertions and removals, each described by two int arguments.
 */
package com.solrerio;

public interface ItemRangeListener {
    void onItemsInserted(int i, int i2);

    void onItemsRemoved(int i, int i2);
}
