package com.solrerio;

/**
 * A unit of work run by UseCaseHandler: the handler sets the request values and the callback,
 * then run() hands the request to executeUseCase, which reports through getUseCaseCallback().
 */
public abstract class UseCase<Q extends UseCase.RequestValues, P extends UseCase.ResponseValue, E extends UseCase.ErrorValue> {
    public Q requestValues;
    public UseCaseCallback<P, E> useCaseCallback;

    public interface RequestValues {
    }

    public interface ResponseValue {
    }

    public interface ErrorValue {
    }

    public interface UseCaseCallback<R, E> {
        void onSuccess(R response);

        void onError(E error);
    }

    public Q getRequestValues() {
        return this.requestValues;
    }

    public void setRequestValues(Q requestValues) {
        this.requestValues = requestValues;
    }

    public UseCaseCallback<P, E> getUseCaseCallback() {
        return this.useCaseCallback;
    }

    public void setUseCaseCallback(UseCaseCallback<P, E> useCaseCallback) {
        this.useCaseCallback = useCaseCallback;
    }

    public void run() {
        executeUseCase(this.requestValues);
    }

    public abstract void executeUseCase(Q requestValues);
}
