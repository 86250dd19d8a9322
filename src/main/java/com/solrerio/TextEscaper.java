/*
 * Turns a zzbb into printable text, one output piece for each value zzj gives at indexes 0 to
 * size-1. Control bytes, quotes and backslash get named escapes, other printable ASCII is kept as
 * the byte itself, and everything else becomes a backslash with three octal digits.
 */
package com.solrerio;

import com.google.android.gms.internal.clearcut.zzbb;

/** Escapes bytes as in protocol buffer text format: C-style escapes, octal for other non-printable bytes. */
public final class TextEscaper {
    private TextEscaper() {
    }

    public static String escape(zzbb bytes) {
        int size = bytes.size();
        StringBuilder sb = new StringBuilder(size);
        for (int i = 0; i < size; i++) {
            byte b = bytes.zzj(i);
            switch (b) {
                case 7:
                    sb.append("\\a");
                    break;
                case 8:
                    sb.append("\\b");
                    break;
                case 9:
                    sb.append("\\t");
                    break;
                case 10:
                    sb.append("\\n");
                    break;
                case 11:
                    sb.append("\\v");
                    break;
                case 12:
                    sb.append("\\f");
                    break;
                case 13:
                    sb.append("\\r");
                    break;
                case 34:
                    sb.append("\\\"");
                    break;
                case 39:
                    sb.append("\\'");
                    break;
                case 92:
                    sb.append("\\\\");
                    break;
                default:
                    // Bytes are signed, so values 128 to 255 arrive negative and fall outside 32
                    // to 126, reaching the octal branch; 127 does too.
                    if (b >= 32 && b <= 126) {
                        sb.append((char) b);
                    } else {
                        sb.append('\\');
                        // The masks keep the octal digits of the low eight bits of the
                        // sign-extended byte: -1 gives 3, 7, 7, so \377, and 127 gives \177.
                        sb.append((char) (((b >>> 6) & 3) + '0'));
                        sb.append((char) (((b >>> 3) & 7) + '0'));
                        sb.append((char) ((b & 7) + '0'));
                    }
                    break;
            }
        }
        return sb.toString();
    }
}
