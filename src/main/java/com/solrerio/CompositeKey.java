/*
 * Glide cache key that pairs the key from AppVersionSignature with the night-mode bits of the
 * device's ui mode. Images cached under one night mode therefore do not match a lookup under the
 * other. Equality, hashing and the disk digest all use both parts.
 */
package com.solrerio;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import android.content.Context;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class CompositeKey implements Key {
    public final Key key;
    public final int uiMode;

    public CompositeKey(int i, Key cacheKey) {
        this.uiMode = i;
        this.key = cacheKey;
    }

    public static Key obtain(Context context) {
        Key versionSignature = AppVersionSignature.getVersionSignature(context);
        // Only the night-mode bits of the ui mode take part in the key.
        return new CompositeKey(context.getResources().getConfiguration().uiMode & 48, versionSignature);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        this.key.updateDiskCacheKey(messageDigest);
        // Appends uiMode after the wrapped key's bytes as 4 big-endian bytes, which is
        // ByteBuffer's default order. For example, a mode of 32 adds 00 00 00 20.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.uiMode).array());
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CompositeKey)) {
            return false;
        }
        CompositeKey compositeKey = (CompositeKey) obj;
        // Both the mode and the wrapped key must match. Two keys with the same signature but
        // different night bits are unequal.
        if (this.uiMode != compositeKey.uiMode || !this.key.equals(compositeKey.key)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, which keeps hashing consistent with
        // equality.
        return Util.hashCode(this.key, this.uiMode);
    }
}
