/*
 * Glide model loader whose data is the model object itself, so nothing is actually loaded.
 * buildLoadData pairs an ObjectKey of the model with an IdentityDataFetcher, which reports the
 * model at once as locally sourced data. Factory returns the shared loader, and both classes reuse
 * one static instance for every type parameter through unchecked casts.
 */
package com.solrerio;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.data.DataFetcher;

public class IdentityModelLoader<Model> implements ModelLoader<Model, Model> {

    /**
     * Holds no state, so one instance can serve any model type.
     */
    public static final IdentityModelLoader<?> INSTANCE = new IdentityModelLoader<>();

    @java.lang.Deprecated
    public IdentityModelLoader() {
    }

    public static <T> IdentityModelLoader<T> getInstance() {
        return (IdentityModelLoader<T>) INSTANCE;
    }

    @Override
    public boolean handles(Model object) {
        // Accepts every model, including null.
        return true;
    }

    @Override
    public ModelLoader.LoadData<Model> buildLoadData(Model object, int width, int height, Options options) {
        // The cache key relies on the model's own equals and hashCode, so equal models share
        // cached results.
        return new ModelLoader.LoadData<>(new ObjectKey(object), new IdentityModelLoader.IdentityDataFetcher<>(object));
    }

    public static class Factory<Model> implements ModelLoaderFactory<Model, Model> {

        @Override
        public ModelLoader<Model, Model> build(MultiModelLoaderFactory registry) {
            return IdentityModelLoader.getInstance();
        }

        @Override
        public void teardown() {
        }

        /**
         * Shared factory instance, returned for every type parameter through an unchecked cast.
         */
        public static final IdentityModelLoader.Factory<?> FACTORY = new IdentityModelLoader.Factory<>();

        @java.lang.Deprecated
        public Factory() {
        }

        public static <T> IdentityModelLoader.Factory<T> getInstance() {
            return (IdentityModelLoader.Factory<T>) FACTORY;
        }

    }
    public static class IdentityDataFetcher<Model> implements DataFetcher<Model> {

        @Override
        public java.lang.Class<Model> getDataClass() {
            // Reads the model's runtime class, so a null model makes this throw
            // NullPointerException.
            return (java.lang.Class<Model>) model.getClass();
        }

        @Override
        public void cancel() {
        }

        @Override
        public void cleanup() {
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Model> callback) {
            // Delivers the model synchronously on the calling thread, which leaves no work for
            // cancel or cleanup.
            callback.onDataReady(model);
        }

        public final Model model;
        public IdentityDataFetcher(Model model) {
            this.model = model;
        }

    }

}
