package com.solrerio;

/**
 * Assembly hook for BufferedObservable operators, handed on to RxJavaPlugins.
 */
public final class AssemblyHooks {
    private AssemblyHooks() {
    }

    public static <T> BufferedObservable<T> onAssembly(BufferedObservable<T> source) {
        return RxJavaPlugins.onObservableAssembly(source);
    }
}
