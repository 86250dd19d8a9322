package com.solrerio;

/** An element of an IndexedHeap: a() and a(heap) get and set its heap, b() and a(index) its index there. */
public interface HeapElement {
    IndexedHeap<?> a();

    void a(IndexedHeap<?> heap);

    int b();

    void a(int index);
}
