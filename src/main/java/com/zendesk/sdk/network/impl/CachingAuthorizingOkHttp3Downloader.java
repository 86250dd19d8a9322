/*
 * Serves images to Picasso from a disk LRU cache kept in a fixed subdirectory. On a miss it
 * fetches the image over OkHttp, stores the body in the cache and returns the stored copy. The
 * constructor sizes and opens the cache. When the directory is missing or opening fails, the cache
 * stays null, and every load then goes straight to the network and returns the network stream
 * unstored. An interceptor on the client adds an Authorization header for the help desk's host,
 * and it reads the token from the configuration on each request. Cache entries are keyed by the
 * MD5 hex of the URI string.
 */
package com.zendesk.sdk.network.impl;

import android.net.Uri;
import android.os.StatFs;

import com.solrerio.AuthRequest;
import com.solrerio.BufferedSink;
import com.solrerio.BufferedSource;
import com.solrerio.Okio;
import okhttp3.ResponseBody;
import com.jakewharton.disklrucache.DiskLruCache;
import com.squareup.picasso.Downloader;
import com.zendesk.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import okio.ByteString;

/**
 * An OkHttp 3 Picasso downloader with caching and authorization support built in
 */
public final class CachingAuthorizingOkHttp3Downloader implements Downloader {

    public static final String LOG_TAG = "CachingAuthorizingOkHttp3Downloader";
    public static final String PICASSO_CACHE = "zen-picasso-cache";

    /**
     * Both bounds are in bytes: 10,485,760 and 104,857,600.
     */
    public static final int MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024 * 2;   // ~  10Mb
    public static final int MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024 * 2;  // ~ 100Mb

    public static final int VERSION_ONE = 1;
    public static final int ITEMS_PER_KEY = 1;
    public static final int CACHE_INDEX = 0;

    public final OkHttpClient client;
    /**
     * This is null when no directory is available or opening failed, and every method checks it
     * for null before use.
     */
    public DiskLruCache cache;

    /**
     * Instantiate the downloader with a file location available
     * @param fileLocation a location on the filesystem to cache the images
     */
    public CachingAuthorizingOkHttp3Downloader(File fileLocation) {
        File parent = defaultCacheDir(fileLocation);
        // A null file location, or a directory that could not be created, leaves the cache null.
        if (parent != null && parent.exists()) {
            try {
                cache = DiskLruCache.open(parent, VERSION_ONE, ITEMS_PER_KEY, calculateDiskCacheSize(parent));
            } catch (IOException e) {
                Logger.b(LOG_TAG, "Failed to open the disk cache", e);
                cache = null;
            }
        }

        // The client is built whatever the cache state. The interceptor attaches the stored token
        // to each network request for the help desk's host.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.a(new AuthorizationInterceptor());
        client = builder.a();
    }

    @Override
    public Response load(Uri uri, int i) throws IOException {
        // A cache hit returns at once, without any network request.
        Response response = readFromCache(uri);
        if (response != null) {
            return response;
        }

        AuthRequest.Builder builder = new AuthRequest.Builder();
        builder.url(uri.toString());

        okhttp3.Response okHttpResponse = client.a(builder.build()).s();

        int responseCode = okHttpResponse.x();
        // Any code of 300 or more counts as a failure, redirects included.
        if (responseCode >= 300) {
            Logger.b(LOG_TAG, "Response code was >= 300");
            // The body is closed before the exception is thrown, so the failed response holds
            // nothing open. The same call supplies the ResponseBody that is read below.
            okHttpResponse.a().close();

            throw new ResponseException(responseCode + " " + okHttpResponse.B(), i, responseCode);
        }

        ResponseBody body = okHttpResponse.a();
        long contentLength = body.y();

        // The writer returns a disk-backed response when the write succeeds, otherwise this one, or
        // null when the body was partly consumed by a failed copy.
        Response result = writeToCacheAndReturnResponse(new Response(body.a(), false, contentLength), uri);
        // This is null only when the copy into the cache failed partway through.
        if (result == null) {
            throw new IOException("Failed to copy the image into the disk cache");
        }
        return result;
    }

    @Override
    public void shutdown() {
        // Without a cache there is nothing to release. A failure while closing is logged and not
        // rethrown.
        if (cache != null) {
            try {
                cache.close();

            } catch (IOException e) {
                Logger.b(LOG_TAG, "Failed to close the cache", e);
            }
        }
    }

    /**
     * Takes one fiftieth of the volume's total bytes and clamps it between the two bounds. A 2 GiB
     * volume gives 42,949,672 bytes, which is kept as is. A 200 MiB volume gives 4,194,304, which
     * is raised to 10,485,760. A 32 GiB volume gives about 687 million, which is cut to
     * 104,857,600. If StatFs rejects the path, the minimum is used.
     */
    public static long calculateDiskCacheSize(File file) {
        long size = MIN_DISK_CACHE_SIZE;
        try {
            StatFs statFs = new StatFs(file.getAbsolutePath());
            // The cast to long happens before the multiplication, so large volumes don't overflow
            // an int.
            long totalSize = (long) statFs.getBlockCount() * statFs.getBlockSize();
            size = totalSize / 50;
        } catch (IllegalArgumentException e) {
            Logger.b(LOG_TAG, "Failed to calculate cache size", e);
        }

        return Math.max(Math.min(size, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE);
    }

    public static File defaultCacheDir(File parent) {
        if (parent == null) {
            Logger.b(LOG_TAG, "Cache directory is null");
            return null;
        }

        File defaultDirectory = new File(parent, PICASSO_CACHE);
        // The directory is returned even when mkdirs fails. In that case the constructor's
        // exists() check is what keeps the cache unopened.
        if (!defaultDirectory.exists() && !defaultDirectory.mkdirs()) {
            Logger.a(LOG_TAG, "Cache directory exists, or failed to be created");
        }
        return defaultDirectory;
    }

    private String key(Uri url) {
        if (url == null) {
            Logger.b(LOG_TAG, "The URI is null, cannot generate a key");
            return null;
        }

        try {
            String urlString = url.toString();
            ByteString byteString = ByteString.encodeUtf8(urlString);
            // The 32-character lowercase hex digest fits DiskLruCache's key format, which raw URLs
            // with slashes and colons would not.
            return byteString.md5().hex();
        } catch (IllegalArgumentException e) {
            Logger.b(LOG_TAG, "The key is is illegal", e);
        }

        return null;
    }

    private Response readFromCache(Uri url) {
        String key = key(url);
        // A missing cache, URI or key is treated as a miss, so load falls back to the network.
        if (cache == null || url == null || key == null) {
            Logger.b(LOG_TAG, "Cannot read from cache. Cache null: %b, URI null: %b, key null: %b", cache == null, url == null, key == null);
            return null;
        }

        DiskLruCache.Snapshot snapshot = null;

        try {
            // A read failure is logged and treated as a miss.
            snapshot = cache.f(key(url));
        } catch (IOException e) {
            Logger.b(LOG_TAG, "Failed to read snapshot for %s", url);
        }

        Response response = null;
        if (snapshot != null) {
            Logger.a(LOG_TAG, "Disk cache is available for %s", url);
            InputStream input = snapshot.b(CACHE_INDEX);
            long length = snapshot.c(CACHE_INDEX);
            // The true flag marks the response as loaded from cache.
            response = new Response(input, true, length);
        }

        return response;
    }

    private Response writeToCacheAndReturnResponse(Response response, Uri uri) {
        String key = key(uri);
        // Without a cache or a key, the unread network response is handed back unchanged, so the
        // image still loads.
        if (cache == null || key == null) {
            Logger.b(LOG_TAG, "Unable to write to cache, returning original response. Cache null: %b, Key null: %b", cache == null, key == null);
            return response;
        }

        boolean copyStarted = false;
        DiskLruCache.Editor editor = null;
        BufferedSink sink = null;
        try {
            editor = cache.e(key);
            // A null editor is turned into an exception, so the catch below returns the untouched
            // network response.
            if (editor == null) {
                throw new IllegalStateException("Editor was null");
            }

            sink = Okio.a(Okio.a(editor.a(CACHE_INDEX)));
            BufferedSource source = Okio.a(Okio.a(response.c()));
            // Despite its name, this holds the start time in milliseconds and is used only for the
            // log line below.
            long length = System.currentTimeMillis();
            // Set just before the copy reads the network stream. From this point on, the original
            // response can no longer be returned whole.
            copyStarted = true;
            sink.a(source);
            sink.close();
            editor.b();

            Logger.a(LOG_TAG, "Wrote image in %d ms", System.currentTimeMillis() - length);

            DiskLruCache.Snapshot snapshot = cache.f(key);
            if (snapshot != null) {
                Response diskResponse;
                // The false flag is kept because the bytes just came from the network, even though
                // they are now read back from disk.
                diskResponse = new Response(snapshot.b(CACHE_INDEX), false, snapshot.c(CACHE_INDEX));
                return diskResponse;
            }

        } catch (Exception e) {
            // A failure before the copy starts returns the original network response.
            Logger.b(LOG_TAG, "Failed to get an editor", e);
            // The sink is closed and an uncommitted edit aborted, so the file is released and the
            // key can be written again.
            if (sink != null) {
                try {
                    sink.close();
                } catch (IOException ignored) {
                }
            }
            if (editor != null) {
                editor.abortUnlessCommitted();
            }
            if (copyStarted) {
                return null;
            }
        }

        return response;
    }

    /**
     * Adds the stored bearer token as the Authorization header to requests for the help desk's
     * host. Without a token, or for another host, the request passes unchanged.
     */
    public class AuthorizationInterceptor implements Interceptor {
        /**
         * The constructor is private, so only the enclosing downloader creates the interceptor.
         */
        private AuthorizationInterceptor() {
        }

        @Override
        public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
            AuthRequest originalRequest = chain.o();

            String authToken = ZendeskConfig.INSTANCE.storage().identityStorage().getStoredAccessTokenAsBearerToken();
            String zendeskUrl = ZendeskConfig.INSTANCE.getZendeskUrl();

            AuthRequest request = originalRequest;
            // equalsIgnoreCase returns false for a null host, so a help desk URL without a host
            // never gets the header. The token and URL are read on every request, so a changed
            // token takes effect without rebuilding the client.
            if (authToken != null && zendeskUrl != null && originalRequest.url().host().equalsIgnoreCase(Uri.parse(zendeskUrl).getHost())) {
                AuthRequest.Builder builder = originalRequest.newBuilder();
                builder.addHeader("Authorization", authToken);

                request = builder.build();
            }

            return chain.a(request);
        }
    }

}
