package com.solrerio;

import java.util.logging.Logger;

/**
 * The logger of Guava's Closeables, which the Closer copy writes suppressed exceptions to.
 */
public final class Closeables {
    public static final Logger logger = Logger.getLogger(com.google.common.io.Closeables.class.getName());
}
