package com.solrerio

class CircularBuffer<T : Any> {
    /**
     * Simple circular array queue without null values.
     * - Contrary to ArrayList it never shifts elements, but grows if needed.
     */

    private var elements = arrayOfNulls<Any?>(16) // size always have power of 2
    private var head = 0
    private var tail = 0

    private fun grow() {
        val size = elements.size
        val newElements = arrayOfNulls<Any?>(size * 2)
        // Unrolls the full ring into head..end and then 0..head, keeping element order.
        elements.copyInto(newElements, destinationOffset = 0, startIndex = head, endIndex = elements.size)
        elements.copyInto(newElements, destinationOffset = elements.size - head, startIndex = 0, endIndex = head)
        elements = newElements
        this.head = 0
        this.tail = size
    }

    fun add(element: T) {
        elements[tail] = element
        // Masking wraps the index only because the size stays a power of two. Growing when tail
        // meets head keeps head == tail meaning empty.
        tail = (tail + 1) and (elements.size - 1)
        if (tail == head) grow()
    }

    fun isEmpty(): Boolean = head == tail

    fun poll(): T? {
        if (head == tail) return null
        val element = elements[head]
        elements[head] = null
        head = (head + 1) and (elements.size - 1)
        return element as T
    }
}
