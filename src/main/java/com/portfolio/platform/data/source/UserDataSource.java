package com.portfolio.platform.data.source;

import com.solrerio.Boxing;
import com.solrerio.Resource2;
import com.solrerio.Continuation2;
import com.solrerio.SuccessResource;
import com.portfolio.platform.data.Auth;
import com.portfolio.platform.data.SignUpEmailAuth;
import com.portfolio.platform.data.SignUpSocialAuth;
import com.portfolio.platform.data.model.MFUser;

/**
 * Base class for user sources. Only insertUser and updateUser must be overridden. Every other
 * method has a default that does no work, so a subclass answers only the calls it overrides.
 */
public abstract class UserDataSource {

    public abstract void insertUser(MFUser user);

    /**
     * Each public method forwards to a static helper that takes the instance explicitly. The
     * helpers ignore the instance, the arguments and the continuation.
     */
    public Object checkAuthenticationEmailExisting(String str, Continuation2<? super Resource2<Boolean>> continuation) {
        return checkAuthenticationEmailExisting$suspendImpl(this, str, continuation);
    }

    public Object checkAuthenticationSocialExisting(String str, String str2, Continuation2<? super Resource2<Boolean>> continuation) {
        return checkAuthenticationSocialExisting$suspendImpl(this, str, str2, continuation);
    }

    public void clearAllUser() {
    }

    public Object deleteUser(MFUser user, Continuation2<? super Integer> continuation) {
        return deleteUser$suspendImpl(this, user, continuation);
    }

    /**
     * Defaults to null, so callers must handle a missing user.
     */
    public MFUser getCurrentUser() {
        return null;
    }

    public Object loadUserInfo(MFUser user, Continuation2<? super Resource2<MFUser>> continuation) {
        return loadUserInfo$suspendImpl(this, user, continuation);
    }

    public Object loginEmail(String str, String str2, Continuation2<? super Resource2<Auth>> continuation) {
        return loginEmail$suspendImpl(this, str, str2, continuation);
    }

    public Object loginWithSocial(String str, String str2, String str3, Continuation2<? super Resource2<Auth>> continuation) {
        return loginWithSocial$suspendImpl(this, str, str2, str3, continuation);
    }

    public Object logoutUser(Continuation2<? super Integer> continuation) {
        return logoutUser$suspendImpl(this, continuation);
    }

    public Object requestEmailOtp(String str, Continuation2<? super Resource2<Void>> continuation) {
        return requestEmailOtp$suspendImpl(this, str, continuation);
    }

    public Object resetPassword(String str, Continuation2<? super Resource2<Integer>> continuation) {
        return resetPassword$suspendImpl(this, str, continuation);
    }

    public Object signUpEmail(SignUpEmailAuth signUpEmailAuth, Continuation2<? super Resource2<Auth>> continuation) {
        return signUpEmail$suspendImpl(this, signUpEmailAuth, continuation);
    }

    public Object signUpSocial(SignUpSocialAuth signUpSocialAuth, Continuation2<? super Resource2<Auth>> continuation) {
        return signUpSocial$suspendImpl(this, signUpSocialAuth, continuation);
    }

    public abstract Object updateUser(MFUser user, boolean flag, Continuation2<? super Resource2<MFUser>> continuation);

    public Object verifyEmailOtp(String str, String str2, Continuation2<? super Resource2<Void>> continuation) {
        return verifyEmailOtp$suspendImpl(this, str, str2, continuation);
    }

    /**
     * Defaults that return null give no Resource2 at all, not an error result. Callers must
     * null-check unless a subclass overrides the method.
     */
    public static Object checkAuthenticationEmailExisting$suspendImpl(UserDataSource userDataSource, String str, Continuation2 continuation) {
        return null;
    }

    public static Object checkAuthenticationSocialExisting$suspendImpl(UserDataSource userDataSource, String str, String str2, Continuation2 continuation) {
        return null;
    }

    /**
     * Reports a boxed 0 without deleting anything.
     */
    public static Object deleteUser$suspendImpl(UserDataSource userDataSource, MFUser user, Continuation2 continuation) {
        return Boxing.a(0);
    }

    public static Object loadUserInfo$suspendImpl(UserDataSource userDataSource, MFUser user, Continuation2 continuation) {
        return null;
    }

    public static Object loginEmail$suspendImpl(UserDataSource userDataSource, String str, String str2, Continuation2 continuation) {
        return null;
    }

    public static Object loginWithSocial$suspendImpl(UserDataSource userDataSource, String str, String str2, String str3, Continuation2 continuation) {
        return null;
    }

    /**
     * Also reports a boxed 0; nothing is logged out.
     */
    public static Object logoutUser$suspendImpl(UserDataSource userDataSource, Continuation2 continuation) {
        return Boxing.a(0);
    }

    public static Object requestEmailOtp$suspendImpl(UserDataSource userDataSource, String str, Continuation2 continuation) {
        return null;
    }

    /**
     * Unlike the other defaults, this returns a SuccessResource wrapping 200 rather than null,
     * without doing any work.
     */
    public static Object resetPassword$suspendImpl(UserDataSource userDataSource, String str, Continuation2 continuation) {
        return new SuccessResource<>(Boxing.a(200), false, 2, null);
    }

    public static Object signUpEmail$suspendImpl(UserDataSource userDataSource, SignUpEmailAuth signUpEmailAuth, Continuation2 continuation) {
        return null;
    }

    public static Object signUpSocial$suspendImpl(UserDataSource userDataSource, SignUpSocialAuth signUpSocialAuth, Continuation2 continuation) {
        return null;
    }

    public static Object verifyEmailOtp$suspendImpl(UserDataSource userDataSource, String str, String str2, Continuation2 continuation) {
        return null;
    }
}
