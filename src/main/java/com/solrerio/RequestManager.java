/*
 * Per-scope manager for Glide image requests. It builds RequestBuilders that load from URIs,
 * resource ids, strings, bytes or other objects, and it tracks each started request together with
 * its target. It registers itself with a lifecycle, moving that registration to the main thread
 * when built elsewhere, and with a connectivity monitor that restarts requests on reconnect.
 * Lifecycle callbacks drive the trackers: onStart resumes requests, onError pauses them, and
 * onStop clears every target and request and removes all registrations. Changes to shared state
 * synchronize on this instance.
 */
package com.solrerio;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Priority;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;
import com.bumptech.glide.manager.DefaultConnectivityMonitorFactory;
import com.bumptech.glide.manager.TargetTracker;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public class RequestManager implements ComponentCallbacks2, StatusListener, ModelTypes<RequestBuilder<Drawable>> {
    /**
     * Bitmap-typed options, locked against further change and applied by asBitmap.
     */
    public static final ImageOptions requestOptionsDefault = (ImageOptions) ImageOptions.withType(Bitmap.class).lock();
    public final ConnectivityMonitor connectivityMonitor;
    public final Context context;
    public final Glide glide;
    /**
     * Gates the recursive pause in onTrimMemory.
     */
    public boolean isPaused;
    public final RequestManagerLifecycle lifecycle;
    /**
     * Bound to the main looper so lifecycle registration can be moved off background threads.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final CopyOnWriteArrayList<RequestListener<Object>> requestListeners;
    public ImageOptions requestOptions;
    public final RequestTrackerHolder requestTracker;
    public final TargetTracker targetTracker = new TargetTracker();
    /**
     * Posted when the manager is constructed off the main thread, so lifecycle.addListener runs on
     * the main thread; onStop removes it if it is still pending.
     */
    public final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            RequestManager requestManager = RequestManager.this;
            requestManager.lifecycle.addListener(requestManager);
        }
    };
    /**
     * Supplies the descendant managers for pauseAllRequestsRecursive and appears in toString.
     */
    public final RequestTracker treeNode;

    /**
     * Restarts the tracker's requests only on a change to connected; losing connectivity does
     * nothing. It locks the outer manager so the restart cannot interleave with track or clear.
     */
    public class ConnectivityListener implements ConnectivityMonitor.ConnectivityListener {
        public final RequestTrackerHolder tracker;

        public ConnectivityListener(RequestTrackerHolder requestTracker) {
            this.tracker = requestTracker;
        }

        @Override
        public void onConnectivityChanged(boolean isConnected) {
            if (isConnected) {
                synchronized (RequestManager.this) {
                    this.tracker.restartRequests();
                }
            }
        }
    }

    static {
        ImageOptions imageOptions = (ImageOptions) ImageOptions.withType(GifDrawable.class).lock();
        new ImageOptions().withDiskCacheStrategy(DiskCacheStrategy.AUTOMATIC).priority(Priority.LOW).skipMemoryCache(true);
    }

    /**
     * Convenience constructor using a fresh RequestTrackerHolder and Glide's default connectivity
     * monitor factory.
     */
    public RequestManager(Glide glide, RequestManagerLifecycle lifecycle, RequestTracker treeNode, Context context) {
        this(glide, lifecycle, treeNode, new RequestTrackerHolder(), new DefaultConnectivityMonitorFactory(), context);
    }

    public RequestManager(Glide glide, RequestManagerLifecycle lifecycle, RequestTracker treeNode, RequestTrackerHolder requestTracker, ConnectivityMonitorFactory factory, Context context) {
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.requestTracker = requestTracker;
        this.context = context;
        this.connectivityMonitor = factory.build(context.getApplicationContext(), new ConnectivityListener(requestTracker));
        // A background caller defers the manager's own lifecycle registration through mainHandler;
        // until that post runs, the manager receives no lifecycle callbacks.
        if (Util.isOnBackgroundThread()) {
            this.mainHandler.post(this.updateRunnable);
        } else {
            lifecycle.addListener(this);
        }
        // The connectivity monitor is registered at once on any thread, unlike the manager itself.
        lifecycle.addListener(this.connectivityMonitor);
        // Listeners are kept in a CopyOnWriteArrayList, so iteration stays valid while listeners are
        // added; the app's Glide module sets no default listeners or options.
        this.requestListeners = new CopyOnWriteArrayList<>();
        setRequestOptions(new ImageOptions());
        // Registers for configuration and memory callbacks such as onTrimMemory; onStop
        // unregisters.
        context.getApplicationContext().registerComponentCallbacks(this);
    }

    /**
     * Each load method starts from the Drawable builder given by asDrawable and sets the model on
     * it.
     */
    public RequestBuilder<Drawable> loadFromUri(Uri uri) {
        return asDrawable().load(uri);
    }

    /**
     * Goes through Glide.with(context), so the builder comes from the manager Glide resolves for
     * that context, which may be a different instance from this one.
     */
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> cls) {
        return Glide.with(this.context).as(cls);
    }

    public RequestBuilder<Drawable> loadFromResourceId(Integer num) {
        return asDrawable().load(num);
    }

    public RequestBuilder<Drawable> loadFromObject(Object obj) {
        return asDrawable().load(obj);
    }

    public RequestBuilder<Drawable> loadFromString(String str) {
        return asDrawable().load(str);
    }

    public RequestBuilder<Drawable> loadFromBytes(byte[] bytes) {
        return asDrawable().load(bytes);
    }

    @Override
    public void onStart() {
        synchronized (this) {
            resumeRequests();
            this.targetTracker.onStart();
        }
    }

    public void setRequestOptions(ImageOptions imageOptions) {
        synchronized (this) {
            // Cloned and then autoClone'd: later edits to the argument don't reach the stored
            // defaults, and modifying the stored options produces a copy.
            this.requestOptions = (ImageOptions) imageOptions.clone().autoClone();
        }
    }

    /**
     * A null target is ignored; otherwise the target's request is cleared here or by Glide's
     * manager for the context.
     */
    public void untrack(Target<?> target) {
        if (target != null) {
            clearRequestIfNeeded(target);
        }
    }

    /**
     * Registers the target for lifecycle events and hands the request to the tracker, both under
     * the lock.
     */
    public void track(Target<?> target, Request request) {
        synchronized (this) {
            this.targetTracker.track(target);
            this.requestTracker.runRequest(request);
        }
    }

    /**
     * Each call returns a new GenericTransitionOptions, whatever class is passed.
     */
    public <T> TransitionOptions<?, T> getTransitionOptions(Class<T> cls) {
        return new GenericTransitionOptions<>();
    }

    /**
     * Tears the manager down: it notifies the targets, untracks each one, clears both trackers,
     * and removes every registration made in the constructor, including a still-pending
     * updateRunnable.
     */
    @Override
    public void onStop() {
        synchronized (this) {
            this.targetTracker.onDestroy();
            Iterator<Target<?>> iterator = this.targetTracker.getAll().iterator();
            while (iterator.hasNext()) {
                untrack(iterator.next());
            }
            this.targetTracker.clear();
            this.requestTracker.clearRequests();
            this.lifecycle.removeListener(this);
            this.lifecycle.removeListener(this.connectivityMonitor);
            this.mainHandler.removeCallbacks(this.updateRunnable);
            this.context.getApplicationContext().unregisterComponentCallbacks(this);
        }
    }

    /**
     * Returns true when the target had no request, or when the tracker cleared and removed it; in
     * that case the request is also detached from the target. It returns false when clearAndRemove
     * fails, and the target is then left untouched.
     */
    public boolean clearRequest(Target<?> target) {
        synchronized (this) {
            Request request = target.getRequest();
            if (request == null) {
                return true;
            }
            if (!this.requestTracker.clearAndRemove(request)) {
                return false;
            }
            this.targetTracker.untrack(target);
            target.setRequest(null);
            return true;
        }
    }

    @Override
    public void onError() {
        // Pauses this manager's requests and tells the tracked targets to stop.
        synchronized (this) {
            pauseRequests();
            this.targetTracker.onStop();
        }
    }

    public final void clearRequestIfNeeded(Target<?> target) {
        boolean isCleared = clearRequest(target);
        Request request = target.getRequest();
        // The request is read after clearRequest, so it is null when clearing here succeeded.
        // Otherwise Glide's manager for this context clears it: the manager holding the target
        // removes it, or else the request is detached and cleared.
        if (!isCleared && request != null) {
            Glide.with(this.context).clear(target);
        }
    }

    /**
     * Bitmap builder with requestOptionsDefault applied on top.
     */
    public RequestBuilder<Bitmap> asBitmap() {
        return as(Bitmap.class).apply(requestOptionsDefault);
    }

    public RequestBuilder<Drawable> asDrawable() {
        return as(Drawable.class);
    }

    /**
     * Returns the live list, not a copy, so additions through it apply to this manager.
     */
    public List<RequestListener<Object>> getDefaultRequestListeners() {
        return this.requestListeners;
    }

    public ImageOptions getDefaultRequestOptions() {
        ImageOptions imageOptions;
        // Read under the lock so it sees a whole value stored by a concurrent setRequestOptions.
        synchronized (this) {
            imageOptions = this.requestOptions;
        }
        return imageOptions;
    }

    /**
     * Configuration changes and low-memory events trigger no action here.
     */
    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onLowMemory() {
    }

    public void onTrimMemory(int level) {
        // Only level 60 while isPaused pauses this manager and all its descendants; every other
        // level is ignored.
        if (level == 60 && this.isPaused) {
            pauseAllRequestsRecursive();
        }
    }

    public void pauseAllRequests() {
        synchronized (this) {
            this.requestTracker.pauseAllRequests();
        }
    }

    /**
     * Holds this manager's lock while it calls each descendant's pauseAllRequests, which takes
     * that descendant's lock in turn.
     */
    public void pauseAllRequestsRecursive() {
        synchronized (this) {
            pauseAllRequests();
            for (RequestManager requestManager : this.treeNode.getDescendants()) {
                requestManager.pauseAllRequests();
            }
        }
    }

    public void pauseRequests() {
        synchronized (this) {
            this.requestTracker.pauseRequests();
        }
    }

    public void resumeRequests() {
        synchronized (this) {
            this.requestTracker.resumeRequests();
        }
    }

    @Override
    public String toString() {
        String result;
        // Built under the lock so the tracker and tree node are read together.
        synchronized (this) {
            StringBuilder builder = new StringBuilder();
            builder.append(super.toString());
            builder.append("{tracker=");
            builder.append(this.requestTracker);
            builder.append(", treeNode=");
            builder.append(this.treeNode);
            builder.append("}");
            result = builder.toString();
        }
        return result;
    }
}
