/*
 * Factory that logs its arguments and builds a WXApiImpl from them.
 */
package com.solrerio;

import android.content.Context;
import android.util.Log;

public class WXApiFactory {
    public WXApiFactory() {
    }

    public static WXApi createWXApi(Context context, String appId, boolean checkSignature) {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("createWXAPI, appId = ");
        stringbuilder.append(appId);
        stringbuilder.append(", checkSignature = ");
        stringbuilder.append(checkSignature);
        // Logs at debug level under tag "MicroMsg.PaySdk.WXFactory". The appId and checkSignature
        // values appear in the log text as given.
        Log.d("MicroMsg.PaySdk.WXFactory", stringbuilder.toString());
        // Each call builds a new instance from the same three arguments.
        return new WXApiImpl(context, appId, checkSignature);
    }
}
