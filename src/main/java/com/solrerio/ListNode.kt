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
}
