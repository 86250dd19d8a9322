package com.solrerio;

import android.os.IInterface;

/**
 * Remote map fragment delegate made by the maps creator; declares no member the copies call.
 */
public interface FragmentDelegate extends IInterface {
}
