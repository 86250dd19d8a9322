/*
 * Presenter that links the change-password view to ChangePasswordUseCase. bindView registers it on
 * the view. changePassword turns on the view's loading state and runs the use case through
 * UseCaseHandler with both passwords. Either callback turns loading off before it reports. The
 * view, use case and handler arrive through the constructor, each checked for null, while start
 * and stop only write debug log lines.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter of the change password screen: sends the old and new password through
 * ChangePasswordUseCase and shows the outcome on the view.
 */
public final class ChangePasswordPresenter extends ProfileChangePasswordPresenter {
    /**
     * Log tag for the debug lines written by start and stop.
     */
    public static final String TAG = "ChangePasswordPresenter";
    public final ProfileChangePasswordView view;
    public final ChangePasswordUseCase changePasswordUseCase;
    public final UseCaseHandler useCaseHandler;

    public ChangePasswordPresenter(ProfileChangePasswordView view, ChangePasswordUseCase changePasswordUseCase, UseCaseHandler useCaseHandler) {
        Intrinsics.checkParameterIsNotNull(view, "mView");
        Intrinsics.checkParameterIsNotNull(changePasswordUseCase, "mChangePasswordUseCase");
        Intrinsics.checkParameterIsNotNull(useCaseHandler, "mUseCaseHandler");
        this.view = view;
        this.changePasswordUseCase = changePasswordUseCase;
        this.useCaseHandler = useCaseHandler;
    }

    public final void bindView() {
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        FLogger.INSTANCE.getLocal().d(TAG, "presenter start");
    }

    @Override
    public void stop() {
        FLogger.INSTANCE.getLocal().d(TAG, "presenter stop");
    }

    /**
     * Success: the view reports the change and closes. Error: the view shows the code and message
     * from the use case (601 offline or failed, 408 timeout, else the server's).
     */
    @Override
    public void changePassword(String oldPassword, String newPassword) {
        Intrinsics.checkParameterIsNotNull(oldPassword, "oldPassword");
        Intrinsics.checkParameterIsNotNull(newPassword, "newPassword");
        // Loading is shown before execute, and both callback paths below begin with hideLoading,
        // so the indicator ends whichever way the use case finishes.
        this.view.showLoading();
        this.useCaseHandler.execute(this.changePasswordUseCase, new ChangePasswordUseCase.ChangePasswordRequestValues(oldPassword, newPassword),
                new UseCase.UseCaseCallback<ChangePasswordUseCase.ChangePasswordResponseValue, ChangePasswordUseCase.ChangePasswordErrorValue>() {
            @Override
            public void onSuccess(ChangePasswordUseCase.ChangePasswordResponseValue responseValue) {
                // The anonymous callback has no view of its own and reaches the presenter's view
                // through ChangePasswordPresenter.this.
                ChangePasswordPresenter.this.view.hideLoading();
                ChangePasswordPresenter.this.view.onPasswordChanged();
            }

            @Override
            public void onError(ChangePasswordUseCase.ChangePasswordErrorValue errorValue) {
                ChangePasswordPresenter.this.view.hideLoading();
                // A null message becomes an empty string, so showError always receives non-null
                // text alongside the code.
                String message = errorValue.getMessage();
                ChangePasswordPresenter.this.view.showError(errorValue.getCode(), message != null ? message : "");
            }
        });
    }
}
