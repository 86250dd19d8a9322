package com.solrerio;

/**
 * Glide's RequestTracker, under the name RequestManager uses: runs, pauses, resumes, restarts and
 * clears the manager's requests.
 */
public class RequestTrackerHolder extends com.bumptech.glide.manager.RequestTracker {
}
