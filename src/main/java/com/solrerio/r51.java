package com.solrerio;

import android.os.IInterface;

/**
 * Location manager service interface (IGoogleLocationManagerService) as the short-named copies name it; its calls
 * are LocationServiceInterface's.
 */
public interface r51 extends IInterface, LocationServiceInterface {
}
