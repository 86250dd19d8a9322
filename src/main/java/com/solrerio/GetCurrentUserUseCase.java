/*
 * Use case that returns the current user wrapped in a GetUserResponse. runUseCase ignores its
 * request values and the continuation and returns immediately with whatever the repository's
 * getCurrentUser gives. There is no null check, so getUser carries null if the repository returns
 * null. getLogTag names the use case "GetUser" in logs.
 */
package com.solrerio;

import com.portfolio.platform.CoroutineUseCase;
import com.portfolio.platform.data.model.MFUser;
import com.portfolio.platform.data.source.UserRepository;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class GetCurrentUserUseCase extends CoroutineUseCase<CoroutineUseCase.RequestValues, GetCurrentUserUseCase.GetUserResponse, CoroutineUseCase.ErrorValue> {
    public final UserRepository userRepository;

    public static final class GetUserResponse implements CoroutineUseCase.ResponseValue {
        public final MFUser user;

        public GetUserResponse(MFUser mFUser) {
            this.user = mFUser;
        }

        public final MFUser getUser() {
            return this.user;
        }
    }

    public GetCurrentUserUseCase(UserRepository userRepository2) {
        Intrinsics.checkParameterIsNotNull(userRepository2, "mUserRepository");
        this.userRepository = userRepository2;
    }

    @Override
    public String getLogTag() {
        return "GetUser";
    }

    @Override
    public Object runUseCase(CoroutineUseCase.RequestValues requestValues, Continuation<? super Object> continuation) {
        return new GetUserResponse(this.userRepository.getCurrentUser());
    }
}
