/*
 * Parcelable description of a media app: package, label, icon bitmap and, when known, the
 * ComponentName of its browser service. It is built from a ServiceInfo located by findServiceInfo,
 * from a media session token, or from a Parcel. writeToParcel and the Parcel constructor must keep
 * the same field order, packageName, appName, icon, componentName, or values are read into the
 * wrong fields.
 */
package com.portfolio.platform.data.model;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.session.MediaSession;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat;

import com.solrerio.NotificationBitmapUtils;
import com.google.gson.Gson;

public class MediaAppDetails implements Parcelable {
    public static final Creator<MediaAppDetails> CREATOR = new Creator<MediaAppDetails>() {
        @Override
        public MediaAppDetails createFromParcel(Parcel in) {
            return new MediaAppDetails(in);
        }

        @Override
        public MediaAppDetails[] newArray(int size) {
            return new MediaAppDetails[size];
        }
    };
    public final String appName;
    public final ComponentName componentName;
    public final Bitmap icon;
    public final String packageName;

    public MediaAppDetails(Parcel in) {
        this.packageName = in.readString();
        this.appName = in.readString();
        // The class's own loader resolves the Bitmap and ComponentName; a field written as null
        // reads back as null.
        this.icon = (Bitmap) in.readParcelable(MediaAppDetails.class.getClassLoader());
        this.componentName = (ComponentName) in.readParcelable(MediaAppDetails.class.getClassLoader());
    }

    public MediaAppDetails(ServiceInfo serviceInfo, PackageManager packageManager, Resources resources) {
        this.packageName = serviceInfo.packageName;
        this.appName = serviceInfo.loadLabel(packageManager).toString();
        // The drawable is turned into a Bitmap so the icon can be parcelled.
        this.icon = NotificationBitmapUtils.drawableToBitmap(serviceInfo.loadIcon(packageManager));
        this.componentName = new ComponentName(serviceInfo.packageName, serviceInfo.name);
    }

    public MediaAppDetails(String packageName, String appName, Bitmap icon, MediaSession.Token sessionToken) {
        // Converts the platform token to its compat form and delegates to the compat constructor.
        this(packageName, appName, icon, MediaSessionCompat.Token.fromToken(sessionToken));
    }

    public MediaAppDetails(String packageName, String appName, Bitmap icon, MediaSessionCompat.Token sessionToken) {
        this.packageName = packageName;
        this.appName = appName;
        this.icon = icon;
        // Apps built from a session token have no known browser service, so componentName stays
        // null.
        this.componentName = null;
    }

    public static ServiceInfo findServiceInfo(String packageName, PackageManager packageManager) {
        // Scans services that answer the media browser service action and returns the first one in
        // query order whose package matches; null when none does.
        for (ResolveInfo info : packageManager.queryIntentServices(new Intent("android.media.browse.MediaBrowserService"), 64)) {
            if (info.serviceInfo.packageName.equals(packageName)) {
                return info.serviceInfo;
            }
        }
        return null;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packageName);
        dest.writeString(this.appName);
        dest.writeParcelable(this.icon, flags);
        dest.writeParcelable(this.componentName, flags);
    }

    @Override
    public String toString() {
        // Gson serialises the instance fields reflectively, with a new Gson created on each call.
        return new Gson().toJson(this);
    }
}
