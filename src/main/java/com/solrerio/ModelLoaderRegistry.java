/*
 * Finds Glide ModelLoaders for a model object. getLoaders gets the loader list for the model's
 * runtime class, either from LoaderCache or, on a miss, from LoaderRegistry. It then keeps only
 * the loaders whose handles(model) returns true. Lists are cached per class as unmodifiable lists,
 * and register clears the whole cache so later lookups see the new factory. Cache reads, fills and
 * clears happen under the registry's lock, while the handles filtering runs outside it.
 */
package com.solrerio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

public class ModelLoaderRegistry {
    public final LoaderRegistry factory;
    public final LoaderCache cache = new LoaderCache();

    public ModelLoaderRegistry(ObjectPool<List<Throwable>> pool2) {
        this(new LoaderRegistry(pool2));
    }

    public ModelLoaderRegistry(LoaderRegistry loaderFactory) {
        this.factory = loaderFactory;
    }

    /**
     * This uses the runtime class, so a subclass model is looked up under its own class, not under
     * a declared supertype.
     */
    public static <A> Class<A> classOf(A model) {
        return (Class<A>) model.getClass();
    }

    /**
     * Delegates to the registry under the same lock that guards register.
     */
    public List<Class<?>> getDataClasses(Class<?> modelClass) {
        List<Class<?>> dataClasses;
        synchronized (this) {
            dataClasses = factory.getDataClasses(modelClass);
        }
        return dataClasses;
    }

    public <A> List<ModelLoader<A, ?>> getLoaders(A model) {
        List<ModelLoader<A, ?>> loadersForClass = getLoadersForClass(classOf(model));
        // The result list is allocated only on the first match and is sized to the loaders that
        // remain; with no match, the shared empty list is returned. For example, with 5 loaders
        // and the first match at index 2, the capacity is 3.
        int size = loadersForClass.size();
        List<ModelLoader<A, ?>> emptyList = Collections.emptyList();
        boolean z = true;
        for (int i = 0; i < size; i++) {
            ModelLoader<A, ?> modelLoader = loadersForClass.get(i);
            if (modelLoader.handles(model)) {
                if (z) {
                    emptyList = new ArrayList<>(size - i);
                    z = false;
                }
                emptyList.add(modelLoader);
            }
        }
        return emptyList;
    }

    public <Model, Data> void register(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> factory2) {
        synchronized (this) {
            this.factory.register(modelClass, dataClass, factory2);
            // Cached lists may lack the new factory's loaders, so the entry for every class is
            // dropped.
            this.cache.clear();
        }
    }

    public final <A> List<ModelLoader<A, ?>> getLoadersForClass(Class<A> modelClass) {
        List<ModelLoader<A, ?>> list;
        synchronized (this) {
            list = this.cache.get(modelClass);
            if (list == null) {
                // The same list is handed to every caller of this class, so it is wrapped to be
                // unmodifiable.
                list = Collections.unmodifiableList(this.factory.getModelLoaders(modelClass));
                this.cache.put(modelClass, list);
            }
        }
        return list;
    }

    public static class LoaderCache {
        public final Map<Class<?>, CachedLoaders<?>> entries = new HashMap();

        public <Model> List<ModelLoader<Model, ?>> get(Class<Model> cls) {
            CachedLoaders<?> cachedLoaders = this.entries.get(cls);
            if (cachedLoaders == null) {
                return null;
            }
            return cachedLoaders.loaders;
        }

        public void clear() {
            this.entries.clear();
        }

        public <Model> void put(Class<Model> cls, List<ModelLoader<Model, ?>> list) {
            // put rejects a second entry for the same class. getLoadersForClass only puts after a
            // miss under the same lock, so that path does not reach the exception.
            if (this.entries.put(cls, new CachedLoaders<>(list)) == null) {
                return;
            }
            throw new IllegalStateException("Already cached loaders for model: " + cls);
        }

        public static class CachedLoaders<Model> {
            public final List<ModelLoader<Model, ?>> loaders;

            public CachedLoaders(List<ModelLoader<Model, ?>> list) {
                this.loaders = list;
            }
        }
    }
}
