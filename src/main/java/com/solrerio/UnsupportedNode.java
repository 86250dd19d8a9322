/*
 * ListNode variant whose j always throws UnsupportedOperationException and whose isSelfLinked is
 * true only when next() returns this node.
 */
package com.solrerio;

public class UnsupportedNode extends ListNode {
    public final boolean j() {
        throw new UnsupportedOperationException();
    }

    public final boolean isSelfLinked() {
        return next() == this;
    }
}
