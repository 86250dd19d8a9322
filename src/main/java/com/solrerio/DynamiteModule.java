package com.solrerio;

import android.content.Context;

/**
 * Names the copies use around Play services' DynamiteModule: the policy that picks between the
 * local and the remote version of a module, and the failure to load one.
 */
public final class DynamiteModule {
    private DynamiteModule() {
    }

    /** Picks which version of a module to load, from the versions on offer. */
    public interface VersionPolicy {
        SelectionResult selectModule(Context context, String moduleId, IVersions versions) throws LoadingException;

        /** a: the local version, b: the remote version, c: which to load (-1 local, 1 remote, 0 none). */
        final class SelectionResult {
            public int a = 0;
            public int b = 0;
            public int c = 0;
        }

        /** a(context, id): the local version; a(context, id, forceStaging): the remote version. */
        interface IVersions {
            int a(Context context, String moduleId);

            int a(Context context, String moduleId, boolean forceStaging) throws LoadingException;
        }
    }

    /** A module that could not be loaded. */
    public static class LoadingException extends Exception {
        public LoadingException(String message) {
            super(message);
        }

        public LoadingException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
