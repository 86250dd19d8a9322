/*
 * Receives list edits as a position plus an item count, or as a single move between two positions.
 */
package com.solrerio;

public interface ListUpdateCallback {

    void onInserted(int position, int count);

    void onRemoved(int position, int count);

    void onMoved(int fromPosition, int toPosition);

    void onChanged(int position, int count, Object obj);
}
