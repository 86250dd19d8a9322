/*
 * Registers one boolean flag, gcm_iid_use_messenger_ipc, with value true in the shared
 * ConfigProvider once, when the class is first initialised.
 */
package com.solrerio;

import android.content.Context;
import androidx.collection.ArrayMap;

public class GcmInstanceIdConfig {

    static {
        ConfigProvider provider;
        provider = ConfigProvider.getInstance();
        provider.registerFlag("gcm_iid_use_messenger_ipc", true);
    }

    public GcmInstanceIdConfig(Context context) {
        new ArrayMap<>();
    }

}
