/*
 * A MutableLiveData that relays changes from other LiveData sources, each paired with its own
 * observer. addSource stores a Source wrapper in mSources and plugs it at once only when c() is
 * true. The overridden d() plugs every stored source and e() unplugs every one, so registration
 * follows those two hooks. removeSource drops the wrapper and unplugs it.
 */
package com.solrerio;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Iterator;
import java.util.Map;
import androidx.lifecycle.Observer;

public class MergedLiveData<T> extends MutableLiveData<T> {
    public SafeIterableMap<LiveData<?>, Source<?>> mSources = new SafeIterableMap<>();

    public static class Source<V> implements Observer<V> {
        public final LiveData<V> mLiveData;
        public final Observer<? super V> mObserver;
        /**
         * -1 differs from the first value mLiveData.b() returns, unless that value is itself -1,
         * so the first change is forwarded.
         */
        public int mVersion = -1;

        public Source(LiveData<V> liveData, Observer<? super V> observer) {
            this.mLiveData = liveData;
            this.mObserver = observer;
        }

        public void plug() {
            this.mLiveData.a(this);
        }

        public void unplug() {
            this.mLiveData.b(this);
        }

        @Override
        public void onChanged(V v) {
            // Forwards only when mLiveData.b() differs from the last stored value, so a repeated
            // delivery with an unchanged b() is dropped.
            if (this.mVersion != this.mLiveData.b()) {
                this.mVersion = this.mLiveData.b();
                this.mObserver.onChanged(v);
            }
        }
    }

    public <S> void removeSource(LiveData<S> liveData) {
        Source remove = this.mSources.remove(liveData);
        if (remove != null) {
            remove.unplug();
        }
    }

    public <S> void addSource(LiveData<S> liveData, Observer<? super S> observer) {
        Source source = new Source(liveData, observer);
        Source putIfAbsent = this.mSources.putIfAbsent(liveData, source);
        // Re-adding the same LiveData with the same observer does nothing. With a different
        // observer it throws, keeping one observer per source.
        if (putIfAbsent != null && putIfAbsent.mObserver != observer) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        } else if (putIfAbsent != null) {
        } else {
            if (c()) {
                source.plug();
            }
        }
    }

    @Override
    public void d() {
        Iterator<Map.Entry<LiveData<?>, Source<?>>> it = this.mSources.iterator();
        while (it.hasNext()) {
            it.next().getValue().plug();
        }
    }

    @Override
    public void e() {
        Iterator<Map.Entry<LiveData<?>, Source<?>>> it = this.mSources.iterator();
        while (it.hasNext()) {
            it.next().getValue().unplug();
        }
    }
}
