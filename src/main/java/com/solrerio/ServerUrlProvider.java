package com.solrerio;

import android.content.Context;

/**
 * The addresses of the app's server. They come from the setting "portfolio.server.url" (a system
 * property, e.g. http://127.0.0.1:40123, which the start command and the tests set to the
 * stand-in); a version "2" gives <address>/v2, none gives the address itself. The same setting,
 * when set, is the log upload address (LogEndPoint). This build holds no address of its own, so
 * without the setting the calls go to a name that never resolves and fail as having no network.
 */
public final class ServerUrlProvider {
    public static final Companion Companion = new Companion();
    public static final String SETTING = "portfolio.server.url";
    public static final String UNSET = "http://server.invalid";

    public static final class Companion {
        /**
         * index picks the service (0 the app's API, 4 the geocoding one); every index is served
         * at the one address.
         */
        public final String getBaseUrl(Context context, int index, String version) {
            String base = getBaseUrl(context, index);
            return version == null || version.isEmpty() ? base : base + "/v" + version;
        }

        public final String getBaseUrl(Context context, int index) {
            String url = System.getProperty(SETTING);
            if (url == null || url.trim().isEmpty()) {
                return UNSET;
            }
            url = url.trim();
            return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        }

        /** The log upload address: the setting when it is set, else the given one. */
        public final String getLogBaseUrl(String given) {
            String url = System.getProperty(SETTING);
            return url == null || url.trim().isEmpty() ? given : getBaseUrl(null, 0);
        }
    }
}
