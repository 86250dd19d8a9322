/*
 * Builds and caches, per package name, a Glide signature Key that changes when the app's
 * versionCode changes. getVersionSignature checks the shared concurrent map first. On a miss it
 * creates a key from PackageManager info and publishes it with putIfAbsent, so concurrent callers
 * all end up with the same key. When package info cannot be read, the key wraps a random UUID
 * instead.
 */
package com.solrerio;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ObjectKey;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class AppVersionSignature {
    public static final ConcurrentMap<String, Key> packageInfoCache = new ConcurrentHashMap();

    /**
     * Logs and returns null when the package manager cannot find this package.
     */
    public static PackageInfo getPackageInfo2(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
            return null;
        }
    }

    public static String getVersionString(PackageInfo packageInfo) {
        if (packageInfo != null) {
            return String.valueOf(packageInfo.versionCode);
        }
        // The random value makes the signature unique, but getVersionSignature caches it, so it
        // stays fixed per package for the process.
        return UUID.randomUUID().toString();
    }

    public static Key getVersionSignature(Context context) {
        String packageName = context.getPackageName();
        Key cacheKey = (Key) packageInfoCache.get(packageName);
        if (cacheKey == null) {
            cacheKey = createVersionSignature(context);
            Key existingKey = (Key) packageInfoCache.putIfAbsent(packageName, cacheKey);
            if (existingKey != null) {
                return existingKey;
            }
        }
        return cacheKey;
    }

    public static Key createVersionSignature(Context context) {
        return new ObjectKey(getVersionString(getPackageInfo2(context)));
    }
}
