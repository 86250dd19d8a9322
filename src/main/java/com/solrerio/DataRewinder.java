package com.solrerio;

/**
 * Gives the data it was made for and releases it on cleanup; a factory makes one per data object
 * of its data class.
 */
public interface DataRewinder<T> {
    void cleanup();

    T getData();

    interface DataFetcherFactory<T> {
        DataRewinder<T> create(T t);

        Class<T> getDataClass();
    }
}
