/*
 * Closes a stack of registered resources in reverse order of registration and keeps every failure:
 * the first exception wins, and later ones are attached to it or logged by the Suppressor chosen
 * when the class loads. Callers register resources, pass any caught exception through rethrow, and
 * then call close. An exception recorded by rethrow stops close from throwing, because the caller
 * is already propagating that exception.
 */
package com.solrerio;

import com.google.common.base.Throwables;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.logging.Level;

public final class Closer implements Closeable {
    public static final Suppressor SUPPRESSOR = (ReflectiveSuppressor.isAvailable() ? ReflectiveSuppressor.INSTANCE : LoggingSuppressor.INSTANCE);
    public final Deque<Closeable> closeables = new ArrayDeque<>(4);
    public final Suppressor suppressor;
    public Throwable thrown;

    // Logs exceptions that cannot be attached as suppressed.
    public static final class LoggingSuppressor implements Suppressor {
        public static final LoggingSuppressor INSTANCE = new LoggingSuppressor();

        @Override // com.solrerio.Closer.Suppressor
        public void suppress(Closeable closeable, Throwable thrown, Throwable suppressed) {
            Closeables.logger.log(Level.WARNING, "Suppressing exception thrown when closing " + closeable, suppressed);
        }
    }

    // Attaches exceptions via Throwable.addSuppressed when the runtime provides it.
    public static final class ReflectiveSuppressor implements Suppressor {
        public static final ReflectiveSuppressor INSTANCE = new ReflectiveSuppressor();
        public static final Method addSuppressedMethod = getAddSuppressedMethod();

        public static Method getAddSuppressedMethod() {
            try {
                return Throwable.class.getMethod("addSuppressed", Throwable.class);
            } catch (Throwable e) {
                return null;
            }
        }

        public static boolean isAvailable() {
            return addSuppressedMethod != null;
        }

        @Override // com.solrerio.Closer.Suppressor
        public void suppress(Closeable closeable, Throwable thrown, Throwable suppressed) {
            // Skipped when both are the same object, because a throwable cannot suppress itself
            // and addSuppressed throws IllegalArgumentException in that case.
            if (thrown != suppressed) {
                try {
                    addSuppressedMethod.invoke(thrown, suppressed);
                } catch (Throwable e) {
                    // If the reflective call fails, the exception is logged instead, so it is
                    // still recorded somewhere.
                    LoggingSuppressor.INSTANCE.suppress(closeable, thrown, suppressed);
                }
            }
        }
    }

    public interface Suppressor {
        void suppress(Closeable closeable, Throwable thrown, Throwable suppressed);
    }

    public Closer(Suppressor suppressor) {
        Preconditions.checkNotNull(suppressor);
        this.suppressor = suppressor;
    }

    public static Closer create() {
        return new Closer(SUPPRESSOR);
    }

    public <C extends Closeable> C register(C closeable) {
        if (closeable != null) {
            // addFirst here and removeFirst in close give last-in, first-out order: with A
            // registered before B, B closes before A. A null argument is ignored and returned
            // unchanged.
            this.closeables.addFirst(closeable);
        }
        return closeable;
    }

    public RuntimeException rethrow(Throwable e) throws IOException {
        Preconditions.checkNotNull(e);
        this.thrown = e;
        // propagateIfPossible rethrows IOException, RuntimeException and Error unchanged. Any
        // other checked exception is wrapped in a RuntimeException, so this method never returns
        // normally.
        Throwables.propagateIfPossible(e, IOException.class);
        throw new RuntimeException(e);
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        // Starts from the exception passed to rethrow, if there is one, so closing failures are
        // attached to it instead of replacing it.
        Throwable throwable = this.thrown;
        while (!this.closeables.isEmpty()) {
            Closeable closeable = this.closeables.removeFirst();
            try {
                closeable.close();
            } catch (Throwable e) {
                if (throwable == null) {
                    throwable = e;
                } else {
                    this.suppressor.suppress(closeable, throwable, e);
                }
            }
        }
        // Throws only when no exception came through rethrow. Otherwise the caller's own
        // propagation of that exception carries the close failures as suppressed exceptions.
        if (this.thrown == null && throwable != null) {
            Throwables.propagateIfPossible(throwable, IOException.class);
            throw new AssertionError(throwable);
        }
    }
}
