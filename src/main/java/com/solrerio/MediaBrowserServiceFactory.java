/*
 * Builds a media browser service whose item loads are forwarded to a callback object, with the
 * platform result wrapped in a ResultWrapper.
 */
package com.solrerio;

import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Parcel;
import android.service.media.MediaBrowserService;

public class MediaBrowserServiceFactory {

    public static class MediaBrowserServiceImpl extends MediaBrowserServiceHelper.MediaBrowserServiceBase {
        public MediaBrowserServiceImpl(Context context, LoadItemCallbacks loadItemCallbacks) {
            super(context, loadItemCallbacks);
        }

        /**
         * The base keeps the callbacks under its general type, so they are cast back to the
         * LoadItemCallbacks given to the constructor.
         */
        public void onLoadItem(String str, MediaBrowserService.Result<MediaBrowser.MediaItem> result) {
            ((LoadItemCallbacks) ((MediaBrowserServiceHelper.MediaBrowserServiceBase) this).serviceCallbacks).loadItem(str, new MediaBrowserServiceHelper.ResultWrapper<Parcel>(result));
        }
    }

    public interface LoadItemCallbacks extends MediaBrowserServiceHelper.ServiceCallbacks {
        void loadItem(String str, MediaBrowserServiceHelper.ResultWrapper<Parcel> resultWrapper);
    }

    /**
     * Returned as Object, so callers hold it without naming the implementation type.
     */
    public static Object createService(Context context, LoadItemCallbacks loadItemCallbacks) {
        return new MediaBrowserServiceImpl(context, loadItemCallbacks);
    }
}
