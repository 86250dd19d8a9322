package com.solrerio;

import com.bumptech.glide.load.DataSource;

/**
 * onResult always returns false. Both the listener and its factory are shared singletons.
 */
public class NoOpRequestListener<R> implements ResultListener<R> {
    public static final NoOpRequestListener<?> NO_OP_LISTENER = new NoOpRequestListener<>();
    public static final ResultListenerFactory<?> NO_OP_FACTORY = new NoOpFactory<>();

    public static <R> ResultListenerFactory<R> getNoOpFactory() {
        return (ResultListenerFactory<R>) NO_OP_FACTORY;
    }

    @Override
    public boolean onResult(Object current, ResultListener.Target target) {
        return false;
    }

    public static class NoOpFactory<R> implements ResultListenerFactory<R> {
        @Override
        public ResultListener<R> build(DataSource dataSource, boolean first) {
            return (ResultListener<R>) NoOpRequestListener.NO_OP_LISTENER;
        }
    }
}
