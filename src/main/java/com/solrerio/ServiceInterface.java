/*
 * Empty interface extending IInterface, so implementers must supply asBinder and nothing else.
 */
package com.solrerio;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
