package com.solrerio;

import com.google.android.gms.internal.clearcut.zzbb;
import com.google.android.gms.internal.clearcut.zzbi;
import com.google.android.gms.internal.clearcut.zzbn;

public final class ByteWriter {
    public final byte[] buffer;
    public final zzbn output;

    public ByteWriter(int i) {
        // The buffer is sized once, and toMessage succeeds only when exactly i bytes were written.
        this.buffer = new byte[i];
        this.output = zzbn.a(this.buffer);
    }

    public final zzbb toMessage() {
        // the output must have filled the whole buffer
        if (this.output.b() == 0) {
            return new zzbi(this.buffer);
        }
        throw new IllegalStateException("Did not write as much data as expected.");
    }

    public final zzbn getOutput() {
        return this.output;
    }

    public ByteWriter(int i, mv0 marker) {
        // Delegates to the size-only constructor; marker does not affect the result.
        this(i);
    }
}
