package com.solrerio;

import com.google.android.gms.tasks.Task;

// Told when a Play services task completes, as the copies' completion forwarders are.
public interface OnTaskCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
