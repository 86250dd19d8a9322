/*
 * Wraps a Retrofit Call as an observable that emits a single Response and then completes.
 * subscribeActual hands the subscriber a CallDisposable and then enqueues the call with that same
 * object as its callback. CallDisposable works in both directions: dispose cancels the call, and
 * the callbacks check its state before reaching the observer. An error that the observer itself
 * throws goes to RxJavaPlugins instead of back into the observer.
 */
package com.solrerio;

import io.reactivex.exceptions.CompositeException;

import retrofit2.Call;
import retrofit2.Response;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Emits one Response per subscription. Each subscriber runs its own clone, so the same Call
 * can be subscribed more than once.
 */
public final class CallObservable<T> extends BaseObservable<Response<T>> {
    public final Call<T> call;

    public CallObservable(Call<T> call2) {
        this.call = call2;
    }

    @Override
    public void subscribeActual(RxObserver<? super Response<T>> rxObserver) {
        Call clone = this.call.clone();
        CallDisposable callDisposable = new CallDisposable(clone, rxObserver);
        rxObserver.onSubscribe(callDisposable);
        // If the subscriber disposes inside onSubscribe, the network request is never started.
        if (!callDisposable.isDisposed()) {
            clone.enqueue(callDisposable);
        }
    }

    public static final class CallDisposable<T> implements Disposable, RetrofitCallback<T> {
        public final Call<?> call;
        /**
         * Volatile so that a dispose made on one thread is seen by the callbacks that read the
         * flag on another.
         */
        public volatile boolean disposed;
        /**
         * Set only after onNext has returned and the subscription is still live. Once it is true,
         * a later throw must not reach onError, because onComplete was already under way.
         */
        public boolean hasSucceeded = false;
        public final RxObserver<? super Response<T>> observer;

        public CallDisposable(Call<?> call2, RxObserver<? super Response<T>> rxObserver) {
            this.call = call2;
            this.observer = rxObserver;
        }

        @Override
        public void dispose() {
            this.disposed = true;
            this.call.cancel();
        }

        public boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public void onFailure(Call<T> call, Throwable th) {
            // A failure is dropped when the call was canceled, which is what dispose does, so a
            // disposed subscriber receives no error.
            if (!call.isCanceled()) {
                try {
                    this.observer.onError(th);
                } catch (Throwable th2) {
                    RxExceptions.rethrowFatal(th2);
                    // The observer's own throw is bundled with the original failure, so neither
                    // exception is lost.
                    RxJavaPlugins.onError(new CompositeException(th, th2));
                }
            }
        }

        @Override
        public void onResponse(Call<T> call, Response<T> apiResponse2) {
            if (!this.disposed) {
                try {
                    this.observer.onNext(apiResponse2);
                    if (!this.disposed) {
                        this.hasSucceeded = true;
                        this.observer.onComplete();
                    }
                } catch (Throwable th) {
                    RxExceptions.rethrowFatal(th);
                    // A throw from onComplete arrives here with hasSucceeded true. It goes to the
                    // global handler, because the observer has already been told the stream
                    // completed.
                    if (this.hasSucceeded) {
                        RxJavaPlugins.onError(th);
                        return;
                    }
                    // Otherwise onNext threw, and the error goes to the observer unless it was
                    // disposed in the meantime.
                    if (!this.disposed) {
                        try {
                            this.observer.onError(th);
                        } catch (Throwable th2) {
                            RxExceptions.rethrowFatal(th2);
                            RxJavaPlugins.onError(new CompositeException(th, th2));
                        }
                    }
                }
            }
        }
    }
}
