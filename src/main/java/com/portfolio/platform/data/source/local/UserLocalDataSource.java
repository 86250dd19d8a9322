/*
 * Serves user data from the local database by forwarding each call to the user DAO of the
 * AppDatabaseManager singleton, looked up again on every call. The suspend-style methods do their
 * work synchronously and return a value directly, without using the continuation.
 */
package com.portfolio.platform.data.source.local;

import com.solrerio.AppDatabaseManager;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.Continuation;
import com.solrerio.RepoResult;
import com.solrerio.SuccessResource;
import com.portfolio.platform.data.model.MFUser;
import com.portfolio.platform.data.source.UserDataSource;

public final class UserLocalDataSource extends UserDataSource {
    @Override // com.portfolio.platform.data.source.UserDataSource
    public Object deleteUser(MFUser mFUser, Continuation<? super Integer> continuation) {
        AppDatabaseManager.Companion.getInstance().getUserDao().deleteUser(mFUser);
        return Boxing.boxInt(200);
    }

    @Override // com.portfolio.platform.data.source.UserDataSource
    public void clearAllUser() {
        AppDatabaseManager.Companion.getInstance().getUserDao().clearAllUser();
    }

    @Override // com.portfolio.platform.data.source.UserDataSource
    public Object updateUser(MFUser mFUser, boolean z, Continuation<? super RepoResult<MFUser>> continuation) {
        AppDatabaseManager.Companion.getInstance().getUserDao().updateUser(mFUser);
        return new SuccessResource<>(getCurrentUser(), false, 2, null);
    }

    @Override // com.portfolio.platform.data.source.UserDataSource
    public MFUser getCurrentUser() {
        return AppDatabaseManager.Companion.getInstance().getUserDao().getCurrentUser();
    }

    @Override // com.portfolio.platform.data.source.UserDataSource
    public void insertUser(MFUser mFUser) {
        AppDatabaseManager.Companion.getInstance().getUserDao().insertUser(mFUser);
    }
}
