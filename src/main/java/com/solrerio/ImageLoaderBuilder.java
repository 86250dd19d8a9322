/*
 * Collects optional image-loading components in public fields, then build fills each one still
 * null with a default and constructs the Glide instance. The defaults are created in a fixed order
 * because later ones read earlier ones: the memory budget supplies the bitmap pool, array pool and
 * memory cache sizes, and the engine is wired from the memory cache, disk cache factory and
 * executors. build writes its defaults back into the fields, so a second build on the same builder
 * reuses those same instances.
 */
package com.solrerio;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import androidx.collection.ArrayMap;

/** A class for creating a {@link Glide} instance with custom options.*/
public final class ImageLoaderBuilder {
    /**
     * Passed to Glide as it stands; build never adds entries, so it holds only what callers put in
     * before building.
     */
    public final Map<Class<?>, TransitionConfig<?, ?>> defaultTransitionOptions =
            new ArrayMap<>();

    public LoadEngine engine;
    public BitmapPool bitmapPool;
    public ArrayPool2 arrayPool;
    public MemoryCache memoryCache;
    public WorkExecutor sourceExecutor;
    public WorkExecutor diskCacheExecutor;
    public DiskCache.Factory diskCacheFactory;
    public MemoryBudget memorySizeCalculator;
    public NetworkMonitorFactory connectivityMonitorFactory;
    public int logLevel = 4;
    public Glide.DefaultRequestOptionsFactory defaultRequestOptionsFactory =
            new Glide.DefaultRequestOptionsFactory() {
                @Override
                public ImageOptions build() {
                    return new ImageOptions();
                }
            };
    public WorkExecutor animationExecutor;
    public boolean isActiveResourceRetentionAllowed;
    public List<RequestListener<Object>> defaultRequestListeners;
    public boolean isLoggingRequestOriginsEnabled;
    public boolean isImageDecoderEnabledForBitmaps;
    public int thumbnailOption = 700;
    public int maxRequestListeners = 128;

    public Glide build(Context context) {
        if (sourceExecutor == null) {
            sourceExecutor = WorkExecutor.newSourceExecutor();
        }
        if (diskCacheExecutor == null) {
            diskCacheExecutor = WorkExecutor.newDiskCacheExecutor();
        }
        if (animationExecutor == null) {
            animationExecutor = WorkExecutor.newAnimationExecutor();
        }
        if (memorySizeCalculator == null) {
            memorySizeCalculator = new MemoryBudget.Builder(context).build();
        }
        if (connectivityMonitorFactory == null) {
            connectivityMonitorFactory = new HandSpeed();
        }
        if (bitmapPool == null) {
            // A pool size of zero or less, for example a budget returning 0, gets a
            // BitmapPoolAdapter instead of a sized pool.
            int size = memorySizeCalculator.getBitmapPoolSize();
            if (size > 0) {
                bitmapPool = new SizedBitmapPool(size);
            } else {
                bitmapPool = new BitmapPoolAdapter();
            }
        }
        if (arrayPool == null) {
            arrayPool = new SizedArrayPool(memorySizeCalculator.getArrayPoolSize());
        }
        if (memoryCache == null) {
            memoryCache = new ResourceMemoryCache(memorySizeCalculator.getMemoryCacheSize());
        }
        if (diskCacheFactory == null) {
            diskCacheFactory = new AppDiskCacheFactory(context);
        }
        // A supplied engine is used unchanged, so the executor, cache and retention fields above
        // do not reach it through this call.
        if (engine == null) {
            engine = new LoadEngine(memoryCache, diskCacheFactory, diskCacheExecutor, sourceExecutor,
                    WorkExecutor.newUnlimitedSourceExecutor(), animationExecutor,
                    isActiveResourceRetentionAllowed);
        }
        // Null becomes an empty list and anything else is wrapped read-only, so Glide never
        // receives a null listener list.
        if (defaultRequestListeners == null) {
            defaultRequestListeners = Collections.emptyList();
        } else {
            defaultRequestListeners = Collections.unmodifiableList(defaultRequestListeners);
        }
        // requestManagerFactory is read at build time, so setRequestManagerFactory must be called
        // before build to take effect.
        ServiceHost2 requestManagerRetriever = new ServiceHost2(requestManagerFactory);

        return new Glide(
                context,
                engine,
                memoryCache,
                bitmapPool,
                arrayPool,
                requestManagerRetriever,
                connectivityMonitorFactory,
                logLevel,
                defaultRequestOptionsFactory,
                defaultTransitionOptions,
                defaultRequestListeners,
                isLoggingRequestOriginsEnabled,
                isImageDecoderEnabledForBitmaps,
                thumbnailOption,
                maxRequestListeners);
    }

    public ServiceHost2.RequestManagerFactory requestManagerFactory;

    public void setRequestManagerFactory(
            ServiceHost2.RequestManagerFactory factory) {
        requestManagerFactory = factory;
    }
}
