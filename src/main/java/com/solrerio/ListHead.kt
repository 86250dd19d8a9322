/*
 * Serves as the head and tail sentinel of a node list; it is its own self and list and always
 * reports active.
 */
package com.solrerio

/**
 * 定义一个没有内容的Node作为List的头和尾的具体实现
 */
internal class ListHead : UnsupportedNode(), ActiveStatus {
    override val self: ListHead
        get() = this

    override val list: ListHead
        get() = this

    override val isActive: Boolean get() {
        return true
    }

    override fun toString(): String = if (DEBUG) formatList("Active") else super.toString()

    fun formatList(state: String): String = StringBuilder().apply {
        append("List{")
        append(state)
        append("}[")
        var first = true
        // Walks forward until it reaches the head again, printing only JobDisposableHandle nodes;
        // for head→a→x→b, with only a and b such nodes, it prints List{Active}[a, b].
        var cur: ListNode = next() as ListNode
        while (cur != this@ListHead) {
            if (cur is JobDisposableHandle<*>) {
                if (first) first = false else append(", ")
                append(cur)
            }
            cur = cur.nextNode()
        }
        append("]")
    }.toString()
}
