package com.solrerio;

import android.os.IInterface;

/**
 * Remote delegate the maps creator hands out through getHelperDelegate; declares no member the copies call.
 */
public interface HelperDelegate extends IInterface {
}
