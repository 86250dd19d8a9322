package com.solrerio;

/**
 * Gives the data it was made for and releases it on cleanup; a factory makes one per data object
 * of its data class.
 */
public interface DataFetcher2<T> {
    void cleanup();

    T getData();

    interface DataFetcherFactory<T> {
        DataFetcher2<T> create(T t);

        Class<T> getDataClass();
    }
}
