/*
 * Copies a collection into an array by walking its iterator and using the reported size only as
 * the starting capacity. The result therefore holds exactly what the iterator yielded. When the
 * iterator runs past the buffer, the buffer grows by about half. When it ends early, the result is
 * trimmed or, in the caller's array, null-terminated.
 */
package com.solrerio

import java.util.Arrays

private const val MAX_ARRAY_SIZE = Int.MAX_VALUE - 2

private val EMPTY_ARRAY = arrayOf<Any?>()

fun collectionToArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY_ARRAY
    val itr = collection.iterator()
    if (!itr.hasNext()) return EMPTY_ARRAY
    var elementData = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        elementData[i] = itr.next()
        if (++i >= elementData.size) {
            if (!itr.hasNext()) return elementData
            // ushr binds looser than arithmetic, so this is (i*3+1) ushr 1: i=4 gives 13 ushr 1 =
            // 6. The unsigned shift keeps the value right while i*3+1 still fits in 32 unsigned
            // bits.
            var newCapacity = i * 3 + 1 ushr 1; //here to get +50% size then bound it
            // If growth gives no room beyond i, capacity jumps to MAX_ARRAY_SIZE; once i has
            // reached that, OutOfMemoryError is thrown.
            newCapacity = if (newCapacity > i) newCapacity else {
                if (i < MAX_ARRAY_SIZE) {
                    MAX_ARRAY_SIZE
                } else {
                    throw OutOfMemoryError()
                }
            }
            elementData = Arrays.copyOf(elementData, newCapacity)
        } else if (!itr.hasNext()) return Arrays.copyOf(elementData, i)
    }
}

fun collectionToArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    // With an empty collection the caller's array comes back unchanged except slot 0, which is
    // nulled as an end marker.
    if (size == 0) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    val itr = collection.iterator()
    if (!itr.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    // A caller array that is large enough is filled in place; otherwise a new array of the same
    // component type is made by reflection, sized to the collection.
    var elementData = if (size <= array.size) array else {
        @Suppress("UNCHECKED_CAST")
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var i = 0
    while (true) {
        elementData[i] = itr.next()
        if (++i >= elementData.size) {
            if (!itr.hasNext()) return elementData
            var newCapacity = i * 3 + 1 ushr 1; //here to get +50% size then bound it
            newCapacity = if (newCapacity > i) newCapacity else {
                if (i < MAX_ARRAY_SIZE) {
                    MAX_ARRAY_SIZE
                } else {
                    throw OutOfMemoryError()
                }
            }
            elementData = Arrays.copyOf(elementData, newCapacity)
        } else if (!itr.hasNext()) {
            // When filling the caller's array, the slot after the last element is nulled: size 5
            // with 3 elements nulls index 3 and leaves index 4 untouched.
            if (elementData === array) {
                elementData[i] = null;
                return elementData;
            }
            return Arrays.copyOf(elementData, i)
        }
    }
}
