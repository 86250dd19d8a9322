package com.solrerio

/**
 * Node of a circular linked list. A node on its own links to itself, so a list head with no
 * other nodes is an empty list.
 */
open class ListNode {
    private var nextLink: Any = this

    open val self: ListNode
        get() = this

    fun next(): Any = nextLink

    fun nextNode(): ListNode = nextLink as ListNode

    /**
     * Unlinks this node from its circular list, joining its predecessor to its successor.
     * Returns false when the node is on its own.
     */
    fun remove(): Boolean {
        if (nextLink === this) return false
        var prev = nextNode()
        while (prev.nextLink !== this) prev = prev.nextNode()
        prev.nextLink = nextLink
        nextLink = this
        return true
    }
}
