/*
 * Runnable that acts on a stored connection result for a resolver and takes the first path that
 * applies. It launches the result's resolution activity, or shows the availability error dialog
 * for a user-resolvable code, or for error code 18 shows an updating dialog and registers an
 * update listener. Otherwise it hands the result and its code to the resolver's unresolved-error
 * handler.
 */
package com.solrerio;

import android.app.Dialog;

import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class ResolveErrorTask implements Runnable {
    public final ConnectionErrorResolver resolver;
    public final ResponseWithCode responseWithCode;

    public ResolveErrorTask(ConnectionErrorResolver resolver, ResponseWithCode responseWithCode) {
        this.resolver = resolver;
        this.responseWithCode = responseWithCode;
    }

    @Override
    public final void run() {
        // The flag is read when run executes, not when the task is built, so a resolver that is
        // not started makes this a no-op.
        if (!this.resolver.started) {
            return;
        }
        ConnectionResult result = this.responseWithCode.getResponse();
        if (result.hasResolution()) {
            LifecycleCallback callback = this.resolver;
            // This path uses request code 1, while the dialog path below uses 2.
            callback.mLifecycleFragment.startActivityForResult(GoogleApiActivity.a(callback.getActivity(), result.getResolution(), this.responseWithCode.getCode(), false), 1);
            return;
        }
        if (this.resolver.apiAvailability.isUserResolvableError(result.getErrorCode())) {
            ConnectionErrorResolver errorResolver = this.resolver;
            errorResolver.apiAvailability.showErrorDialogFragment(((LifecycleCallback) errorResolver).getActivity(), ((LifecycleCallback) this.resolver).mLifecycleFragment, result.getErrorCode(), 2, this.resolver);
            return;
        }
        if (result.getErrorCode() == 18) {
            Dialog dialog = AvailabilityDialogs.showUpdatingDialog(((LifecycleCallback) this.resolver).getActivity(), this.resolver);
            ConnectionErrorResolver errorResolver = this.resolver;
            errorResolver.apiAvailability.registerUpdateListener(((LifecycleCallback) errorResolver).getActivity().getApplicationContext(), new UpdateCompletedListener(this, dialog));
            return;
        }
        this.resolver.handleUnresolvedError(result, this.responseWithCode.getCode());
    }
}
