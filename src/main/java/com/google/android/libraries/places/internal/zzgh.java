/*
 * Wraps a private copy in an unmodifiable view, so neither the source collection nor the mutators
 * inherited from AbstractList can change it.
 */
package com.google.android.libraries.places.internal;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** A list that cannot change after it is made. */
public final class zzgh<E> extends AbstractList<E> {
    private final List<E> elements;

    private zzgh(List<E> elements) {
        this.elements = Collections.unmodifiableList(elements);
    }

    @SafeVarargs
    public static <E> zzgh<E> zza(E... elements) {
        for (E element : elements) {
            // Each element must be non-null; zza("a", null) throws NullPointerException before
            // anything is copied.
            zzfp.zza(element);
        }
        return new zzgh<>(new ArrayList<>(Arrays.asList(elements)));
    }

    public static <E> zzgh<E> zza(Collection<? extends E> elements) {
        // An existing zzgh is returned as it is, since it cannot change; other collections are
        // copied, and their elements are not null-checked.
        if (elements instanceof zzgh) {
            @SuppressWarnings("unchecked")
            zzgh<E> same = (zzgh<E>) elements;
            return same;
        }
        return new zzgh<>(new ArrayList<E>(elements));
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }
}
