/*
 * Abstract base for encoders that turn a value of type T into bytes, either on its own or together
 * with a short id. Each encoder holds a signed Version, which must be non-null.
 */
package com.solrerio;

import com.solrerio.blesdk.device.data.Version;
import kotlin.jvm.internal.Intrinsics;

public abstract class VersionedEncoder<T> {
    public final Version signedVersion;

    public VersionedEncoder(Version signedVersion) {
        Intrinsics.checkParameterIsNotNull(signedVersion, "signedVersion");
        this.signedVersion = signedVersion;
    }

    public final Version getSignedVersion() {
        return this.signedVersion;
    }

    public abstract byte[] encodePayload(T value);

    public abstract byte[] encodeWithId(short id, T value);
}
