/*
 * Network helper that opens HTTP connections with fixed settings, reads whole response bodies into
 * byte arrays and reports whether a network is connected. The constructor decides once whether a
 * custom SSL socket factory exists, and openConnection applies it to HTTPS connections. readAll
 * drains a connection the caller has already opened.
 */
package com.solrerio;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class HttpFetcher extends gv1 {
    public final SSLSocketFactory sslSocketFactory;

    public HttpFetcher(lu1 service) {
        super(service);
        dz1 factory;
        // a custom socket factory is only used before API 19
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            factory = new dz1();
        } else {
            factory = null;
        }
        this.sslSocketFactory = factory;
    }

    public static byte[] readAll(HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            inputStream = httpURLConnection.getInputStream();
            // Reads in 1024-byte chunks until read returns no more data: a 2500-byte body arrives
            // as 1024, 1024 and 452 bytes, then -1 ends the loop with a 2500-byte array.
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                if (read > 0) {
                    byteArrayOutputStream.write(bArr, 0, read);
                } else {
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    return byteArray;
                }
            }
        } catch (Throwable th) {
            // The stream is closed on the failure path too, and the original exception is
            // rethrown.
            if (inputStream != null) {
                inputStream.close();
            }
            throw th;
        }
    }

    public static byte[] readStream(HttpFetcher httpFetcher, HttpURLConnection httpURLConnection) throws IOException {
        return readAll(httpURLConnection);
    }

    @Override
    public final boolean r() {
        return false;
    }

    public final HttpURLConnection openConnection(URL url) throws IOException {
        SSLSocketFactory sSLSocketFactory;
        URLConnection openConnection = url.openConnection();
        if (openConnection instanceof HttpURLConnection) {
            // The factory is set only on HTTPS connections and only when the constructor built
            // one, so on API 19 and later the platform default stays.
            if (!(this.sslSocketFactory == null || (sSLSocketFactory = this.sslSocketFactory) == null || !(openConnection instanceof HttpsURLConnection))) {
                ((HttpsURLConnection) openConnection).setSSLSocketFactory(sSLSocketFactory);
            }
            HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
            // setDefaultUseCaches changes the default for URLConnections created later, not only
            // for this one.
            httpURLConnection.setDefaultUseCaches(false);
            // Both timeouts are in milliseconds: 60 seconds to connect and 61 seconds per read.
            httpURLConnection.setConnectTimeout(60000);
            httpURLConnection.setReadTimeout(61000);
            // Redirects are not followed, so a 3xx status reaches the caller unchanged.
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setDoInput(true);
            return httpURLConnection;
        }
        throw new IOException("Failed to obtain HTTP connection");
    }

    public final boolean isNetworkConnected() {
        boolean z;
        o();
        NetworkInfo networkInfo = null;
        try {
            // A SecurityException, such as one from a missing network-state permission, is
            // swallowed and leaves networkInfo null, which yields false.
            networkInfo = ((ConnectivityManager) e().getSystemService("connectivity")).getActiveNetworkInfo();
        } catch (SecurityException unused) {
        }
        if (networkInfo == null || !networkInfo.isConnected()) {
            z = false;
        } else {
            z = true;
        }
        if (!z) {
            return false;
        }
        return true;
    }
}
