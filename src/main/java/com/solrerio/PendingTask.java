package com.solrerio;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Play services' Task under the copies' name: a Task that hands every call on to the real Task it wraps,
 * plus the short names the copies call (addListener, chainWith).
 */
public class PendingTask<T> extends Task<T> {
    public final Task<T> task;

    public PendingTask(Task<T> task) {
        this.task = task;
    }

    public final PendingTask<T> addListener(OnCompleteListener<T> listener) {
        this.task.addOnCompleteListener(listener);
        return this;
    }

    public final <R> PendingTask<R> chainWith(Executor executor, Continuation<T, Task<R>> continuation) {
        return new PendingTask<>(this.task.continueWithTask(executor, continuation));
    }

    @Override
    public boolean isComplete() {
        return this.task.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return this.task.isSuccessful();
    }

    @Override
    public boolean isCanceled() {
        return this.task.isCanceled();
    }

    @Override
    public T getResult() {
        return this.task.getResult();
    }

    @Override
    public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
        return this.task.getResult(exceptionType);
    }

    @Override
    public Exception getException() {
        return this.task.getException();
    }

    @Override
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        this.task.addOnSuccessListener(listener);
        return this;
    }

    @Override
    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        this.task.addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        this.task.addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public Task<T> addOnFailureListener(OnFailureListener listener) {
        this.task.addOnFailureListener(listener);
        return this;
    }

    @Override
    public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        this.task.addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
        this.task.addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        this.task.addOnCompleteListener(listener);
        return this;
    }

    @Override
    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        this.task.addOnCompleteListener(executor, listener);
        return this;
    }

    @Override
    public <R> Task<R> continueWith(Executor executor, Continuation<T, R> continuation) {
        return this.task.continueWith(executor, continuation);
    }

    @Override
    public <R> Task<R> continueWithTask(Executor executor, Continuation<T, Task<R>> continuation) {
        return this.task.continueWithTask(executor, continuation);
    }
}
