package com.solrerio;

/**
 * A scheduled job as JobRunnable hands it to its JobHandler; its users call no member of it.
 */
public interface JobRequest {
}
