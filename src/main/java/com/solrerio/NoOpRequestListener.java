/*
 * Supplies a Glide transition that does nothing. The factory's build returns the one shared
 * transition for every data source and first-load flag. That transition returns false, meaning it
 * did not apply itself to the target. getNoOpFactory returns the single factory, cast to the
 * caller's type.
 */
package com.solrerio;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * transition always returns false. Both the listener and its factory are shared singletons.
 */
public class NoOpRequestListener<R> implements Transition<R> {
    public static final NoOpRequestListener<?> NO_OP_LISTENER = new NoOpRequestListener<>();
    public static final TransitionFactory<?> NO_OP_FACTORY = new NoOpFactory<>();

    public static <R> TransitionFactory<R> getNoOpFactory() {
        return (TransitionFactory<R>) NO_OP_FACTORY;
    }

    @Override
    public boolean transition(Object current, Transition.ViewAdapter target) {
        return false;
    }

    public static class NoOpFactory<R> implements TransitionFactory<R> {
        @Override
        public Transition<R> build(DataSource dataSource, boolean first) {
            return (Transition<R>) NoOpRequestListener.NO_OP_LISTENER;
        }
    }
}
