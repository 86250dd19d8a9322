/*
 * Builds a +1 button view from a Google Play services implementation loaded through RemoteCreator,
 * using the shared static creator. createPlusOneButton gets a binder interface from the creator,
 * passes in the wrapped context and unwraps the returned view. Any exception, including a null
 * str, yields a local PlusOneButtonPlaceholder instead.
 */
package com.solrerio;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.view.View;

import com.google.android.gms.dynamic.RemoteCreator;

public final class PlusOneButtonCreator extends RemoteCreator {
    public static final PlusOneButtonCreator creator;

    static {
        creator = new PlusOneButtonCreator();
    }

    public PlusOneButtonCreator() {
        // Class name RemoteCreator uses to load the remote implementation.
        super("com.google.android.gms.plus.plusone.PlusOneButtonCreatorImpl");
    }

    // Falls back to a local placeholder view when the remote button cannot be created.
    public static View createPlusOneButton(Context context, int i, int i2, String str, int i3) {
        try {
            if (str != null) {
                return (View) ObjectWrapper.d(((PlusOneButtonCreatorStub) creator.a(context)).newPlusOneButton(ObjectWrapper.a(context), i, i2, str, i3));
            }
            // Throwing here sends a null str to the catch below, so the caller gets the
            // placeholder.
            throw new NullPointerException();
        } catch (Exception e) {
            return new PlusOneButtonPlaceholder(context, i);
        }
    }

    @Override
    public final Object a(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.plus.internal.IPlusOneButtonCreator");
        return queryLocalInterface instanceof PlusOneButtonCreatorStub ? (PlusOneButtonCreatorStub) queryLocalInterface : new PlusOneButtonCreatorProxy(iBinder);
    }
}
