/*
 * Adapts a Play services task completion listener to a CompletionHandler: when the task completes,
 * successfully or not, it calls handleCompletion and does not look at the task itself.
 */
package com.solrerio;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class CompleteListenerAdapter implements OnCompleteListener {
    public final CompletionHandler delegate;

    public CompleteListenerAdapter(CompletionHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onComplete(Task task) {
        this.delegate.handleCompletion();
    }
}
