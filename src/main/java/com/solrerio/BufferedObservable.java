/*
 * Base observable source whose backpressure operators each wrap this source in a new operator
 * object and pass it through AssemblyHooks.onAssembly before returning it. The default buffer size
 * comes from the "rx2.buffer-size" system property, falls back to 128 and is never below 1.
 */
package com.solrerio;

public abstract class BufferedObservable<T> implements ObservableSource<T> {
    public static final int DEFAULT_BUFFER_SIZE = Math.max(1, Integer.getInteger("rx2.buffer-size", 128).intValue());

    public static int defaultBufferSize() {
        return DEFAULT_BUFFER_SIZE;
    }

    public final BufferedObservable<T> onBackpressureBuffer() {
        return bufferWith(defaultBufferSize(), false, true);
    }

    public final BufferedObservable<T> bufferWith(int i, boolean z, boolean z2) {
        ObjectHelper.checkPositive(i, "bufferSize");
        // The two flags reach ObservableBuffer swapped: z2 goes third and z goes fourth.
        return AssemblyHooks.onAssembly(new ObservableBuffer(this, i, z2, z, FunctionConstants.EMPTY_ACTION));
    }

    public final BufferedObservable<T> onBackpressureDrop() {
        return AssemblyHooks.onAssembly(new BackpressureDropOperator(this));
    }

    public final BufferedObservable<T> onBackpressureLatest() {
        return AssemblyHooks.onAssembly(new BackpressureLatestOperator(this));
    }
}
