package com.solrerio;

import android.os.IInterface;

/**
 * Remote delegate the maps creator hands out through getCreatorDelegate; declares no member the copies call.
 */
public interface CreatorDelegate extends IInterface {
}
