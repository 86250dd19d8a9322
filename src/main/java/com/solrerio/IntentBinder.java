/*
 * Binder that hands intent messages to an IntentHandler and accepts calls only from this app's own
 * UID.
 */
package com.solrerio;

import android.os.Binder;
import android.util.Log;

public final class IntentBinder extends Binder {
    public final IntentHandler intentHandler;

    public IntentBinder(IntentHandler intentHandler) {
        this.intentHandler = intentHandler;
    }

    public final void deliverIntent(IntentMessage intentMessage) {
        // A call from any other UID throws SecurityException. Otherwise the handler's task gets a
        // completion listener that wraps the original message and runs on the ThreadUtils
        // executor.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            // The message appears only when debug logging is on for this tag.
            if (Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
                Log.d("FirebaseInstanceId", "service received new intent via bind strategy");
            }
            this.intentHandler.handle(intentMessage.payload).addOnCompleteListener(ThreadUtils.getExecutor(), new CompleteListenerAdapter(intentMessage));
            return;
        }
        throw new SecurityException("Binding only allowed within app");
    }
}
