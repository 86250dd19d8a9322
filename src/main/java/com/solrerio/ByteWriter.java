/*
 * Declares an abstract byte sink and a fixed-size builder. The builder allocates a buffer of the
 * requested size and creates an output over it. It turns the buffer into a message only when the
 * output reports the buffer as filled.
 */
package com.solrerio;

import com.google.android.gms.internal.clearcut.zzbb;
import com.google.android.gms.internal.clearcut.zzbn;
import java.io.IOException;

public abstract class ByteWriter {
    public abstract void write(byte[] value, int offset, int length) throws IOException;

    public static final class CodedBuilder {
        public final byte[] buffer;
        public final zzbn output;

        public CodedBuilder(int i) {
            // The buffer is sized once here and never grows, so the caller must know the exact
            // encoded size in advance.
            this.buffer = new byte[i];
            this.output = zzbn.zzc(this.buffer);
        }

        public final zzbb toMessage() {
            // the output must have filled the whole buffer
            if (this.output.zzag() == 0) {
                return zzbb.zzb(this.buffer, 0, this.buffer.length);
            }
            throw new IllegalStateException("Did not write as much data as expected.");
        }

        public final zzbn getOutput() {
            return this.output;
        }

        /**
         * The marker argument is ignored; this overload only delegates to the size constructor.
         */
        public CodedBuilder(int i, Object marker) {
            this(i);
        }
    }
}
