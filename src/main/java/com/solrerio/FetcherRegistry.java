/*
 * Picks a DataRewinder for a data object. build first looks for a factory registered under the
 * object's exact class. It then tries any registered factory whose data class accepts the object,
 * in the map's iteration order. If neither matches, it falls back to DEFAULT_FACTORY, which wraps
 * the object unchanged in a ConstantFetcher. register and build both lock on the registry.
 */
package com.solrerio;

import com.bumptech.glide.util.Preconditions;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FetcherRegistry {
    /**
     * Passing this fallback to register would throw, because register calls getDataClass.
     */
    public static final DataRewinder.DataFetcherFactory<?> DEFAULT_FACTORY = new DataRewinder.DataFetcherFactory<Object>() {

        @Override
        public DataRewinder<Object> create(Object obj) {
            return new ConstantFetcher(obj);
        }

        @Override
        public Class<Object> getDataClass() {
            throw new UnsupportedOperationException("Not implemented");
        }
    };
    public final Map<Class<?>, DataRewinder.DataFetcherFactory<?>> factories = new HashMap();

    @SuppressWarnings("unchecked,rawtypes")
    public <T> DataRewinder<T> build(T t) {
        DataRewinder<T> create;
        synchronized (this) {
            // A null object throws here, before any lookup.
            Preconditions.checkNotNull(t);
            DataRewinder.DataFetcherFactory<?> dataFetcherFactory = this.factories.get(t.getClass());
            if (dataFetcherFactory == null) {
                Iterator<DataRewinder.DataFetcherFactory<?>> it = this.factories.values().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    DataRewinder.DataFetcherFactory<?> next = it.next();
                    // For example, with only a CharSequence factory registered, a String misses
                    // the exact-class lookup and matches here.
                    if (next.getDataClass().isAssignableFrom(t.getClass())) {
                        dataFetcherFactory = next;
                        break;
                    }
                }
            }
            if (dataFetcherFactory == null) {
                dataFetcherFactory = DEFAULT_FACTORY;
            }
            create = ((DataRewinder.DataFetcherFactory<T>) dataFetcherFactory).create(t);
        }
        return create;
    }

    public void register(DataRewinder.DataFetcherFactory<?> dataFetcherFactory) {
        synchronized (this) {
            // A second factory for the same data class replaces the first one.
            this.factories.put(dataFetcherFactory.getDataClass(), dataFetcherFactory);
        }
    }

    /**
     * Returns the wrapped object as it is; cleanup has nothing to release.
     */
    public static final class ConstantFetcher implements DataRewinder<Object> {
        public final Object data;

        public ConstantFetcher(Object obj) {
            this.data = obj;
        }

        @Override
        public void cleanup() {
        }

        @Override
        public Object getData() {
            return this.data;
        }
    }
}
