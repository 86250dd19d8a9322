package com.solrerio;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import bolts.Task;

/** Executors for task continuations: bolts' background pool, and one that runs inline. */
public final class TaskExecutors {
    private static final int MAX_DEPTH = 15;
    private static final ThreadLocal<Integer> executionDepth = new ThreadLocal<>();
    private static final Executor IMMEDIATE = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Inline on the calling thread; past MAX_DEPTH nested calls the command goes to the
            // background pool so a long continuation chain can't overflow the stack.
            Integer current = executionDepth.get();
            int depth = (current == null ? 0 : current) + 1;
            executionDepth.set(depth);
            try {
                if (depth <= MAX_DEPTH) {
                    command.run();
                } else {
                    background().execute(command);
                }
            } finally {
                int remaining = depth - 1;
                if (remaining == 0) {
                    executionDepth.remove();
                } else {
                    executionDepth.set(remaining);
                }
            }
        }
    };

    private TaskExecutors() {
    }

    public static ExecutorService background() {
        return Task.BACKGROUND_EXECUTOR;
    }

    public static Executor immediate() {
        return IMMEDIATE;
    }
}
