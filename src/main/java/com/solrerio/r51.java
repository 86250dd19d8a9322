package com.solrerio;

import android.os.IInterface;

/**
 * Location manager service interface (IGoogleLocationManagerService) as the short-named copies name it.
 */
public interface r51 extends IInterface {
}
