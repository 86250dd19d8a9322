/*
 * Serves as the base for the user sources that UserRepository uses as its remote and local source.
 * Only insertUser and updateUser must be implemented, and most other calls default to null or 0.
 * UserRepository turns a null result into Failure(600, null).
 */
package com.portfolio.platform.data.source

import com.portfolio.platform.data.Auth
import com.portfolio.platform.data.SignUpEmailAuth
import com.portfolio.platform.data.SignUpSocialAuth
import com.portfolio.platform.data.model.MFUser
import com.solrerio.RepoResult
import com.solrerio.SuccessResource

abstract class UserDataSource {

    abstract fun insertUser(user: MFUser)

    /**
     * Defaults that return null give no RepoResult at all, not an error result. Callers must
     * null-check unless a subclass overrides the method.
     */
    open suspend fun checkAuthenticationEmailExisting(email: String): RepoResult<Boolean>? = null

    open suspend fun checkAuthenticationSocialExisting(service: String, token: String): RepoResult<Boolean>? = null

    /**
     * Does nothing by default, so UserRepository.clearAllUser clears nothing unless the local
     * source overrides it.
     */
    open fun clearAllUser() {
    }

    /**
     * Reports 0 without deleting anything.
     */
    open suspend fun deleteUser(user: MFUser): Int = 0

    /**
     * Null by default, which UserRepository treats as no signed-in user and replaces with a new
     * MFUser.
     */
    open fun getCurrentUser(): MFUser? = null

    open suspend fun loadUserInfo(user: MFUser): RepoResult<MFUser>? = null

    open suspend fun loginEmail(email: String, password: String): RepoResult<Auth>? = null

    open suspend fun loginWithSocial(service: String, token: String, clientId: String): RepoResult<Auth>? = null

    /**
     * Also reports 0; nothing is logged out.
     */
    open suspend fun logoutUser(): Int = 0

    open suspend fun requestEmailOtp(email: String): RepoResult<Void>? = null

    /**
     * Unlike the other defaults, this reports success with 200 without sending anything, so a
     * source that does not override it makes every reset look done.
     */
    open suspend fun resetPassword(email: String): RepoResult<Int>? = SuccessResource(200)

    open suspend fun signUpEmail(auth: SignUpEmailAuth): RepoResult<Auth>? = null

    open suspend fun signUpSocial(auth: SignUpSocialAuth): RepoResult<Auth>? = null

    /**
     * UserRepository passes its sendToServer value here, and also calls the local source with
     * false to store the server's answer.
     */
    abstract suspend fun updateUser(user: MFUser, flag: Boolean): RepoResult<MFUser>?

    open suspend fun verifyEmailOtp(email: String, otp: String): RepoResult<Void>? = null
}
