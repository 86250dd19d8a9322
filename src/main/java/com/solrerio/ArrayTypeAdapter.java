package com.solrerio;

// How an array pool handles one array type (as Glide's package-private ArrayAdapterInterface): tag, element size, length, new array.
public interface ArrayTypeAdapter<T> {
    String getTag();

    int getMaxSize();

    int getSize(T array);

    T newArray(int length);
}
