package com.solrerio;

import com.google.android.gms.common.internal.GmsLogger;

/** Logger for one tag, handed on to Play services' GmsLogger. */
public final class TaggedLogger {
    public final GmsLogger logger;

    public TaggedLogger(String tag) {
        this.logger = new GmsLogger(tag);
    }
}
