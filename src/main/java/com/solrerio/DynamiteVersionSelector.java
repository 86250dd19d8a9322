/*
 * Selection strategy that queries the version source with its two-argument call first; a nonzero
 * value sets result.c to -1, otherwise a second query with true follows.
 */
package com.solrerio;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteVersionSelector implements DynamiteModule.a {
    @Override
    public final DynamiteModule.a.b a(Context context, String str, DynamiteModule.a.a versions) throws DynamiteModule.LoadingException {
        DynamiteModule.a.b result = new DynamiteModule.a.b();
        result.a = versions.a(context, str);
        int firstVersion = result.a;
        if (firstVersion != 0) {
            result.c = -1;
        } else {
            // Reached only when the first query returned 0; result.c becomes 1 only if this value
            // is nonzero, and with both at 0 it keeps its default.
            result.b = versions.a(context, str, true);
            int secondVersion = result.b;
            if (secondVersion != 0) {
                result.c = 1;
            }
        }
        return result;
    }
}
