package com.portfolio.platform.data.source

import com.solrerio.BaseDateHelper
import com.solrerio.Failure
import com.solrerio.RepoResult
import com.solrerio.SharedPreferencesManager
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.Auth
import com.portfolio.platform.data.SignUpEmailAuth
import com.portfolio.platform.data.SignUpSocialAuth
import com.portfolio.platform.data.model.MFUser

/**
 * The user of the app: the local source keeps the signed-in user, the remote source talks to the
 * server. Reads come from the local copy; what the server answers to an update or a download is
 * written back to it.
 */
class UserRepository(
    private val mUserRemoteDataSource: UserDataSource,
    private val mUserLocalDataSource: UserDataSource,
    private val mSharedPreferencesManager: SharedPreferencesManager
) {

    fun getCurrentUser(): MFUser? = mUserLocalDataSource.getCurrentUser()

    fun insertUser(user: MFUser) {
        mUserLocalDataSource.insertUser(user)
    }

    fun clearAllUser() {
        FLogger.local.d(TAG, "clearAllUser")
        mUserLocalDataSource.clearAllUser()
    }

    /** Downloads the user from the server and keeps the newer of the two copies. */
    suspend fun loadUserInfo(): RepoResult<MFUser> {
        val localUser = getCurrentUser() ?: MFUser()
        val response = mUserRemoteDataSource.loadUserInfo(localUser) ?: Failure(600, null)
        if (response is SuccessResource) {
            response.data?.let {
                // The tokens of the session stay those of the local copy.
                it.userAccessToken = localUser.userAccessToken
                it.refreshToken = localUser.refreshToken
                it.accessTokenExpiresAt = localUser.accessTokenExpiresAt
                it.accessTokenExpiresIn = localUser.accessTokenExpiresIn
                mUserLocalDataSource.insertUser(it)
            }
        }
        return response
    }

    /**
     * Saves [user] locally and, when [sendToServer] is set, on the server too; the server's
     * answer then becomes the local copy.
     */
    suspend fun updateUser(user: MFUser, sendToServer: Boolean): RepoResult<MFUser> {
        FLogger.local.d(TAG, "updateUser sendToServer=$sendToServer")
        mUserLocalDataSource.updateUser(user, sendToServer)
        if (!sendToServer) {
            return SuccessResource(getCurrentUser() ?: user)
        }
        val response = mUserRemoteDataSource.updateUser(user, sendToServer) ?: Failure(600, null)
        if (response is SuccessResource) {
            response.data?.let {
                it.userAccessToken = user.userAccessToken
                it.refreshToken = user.refreshToken
                it.accessTokenExpiresAt = user.accessTokenExpiresAt
                it.accessTokenExpiresIn = user.accessTokenExpiresIn
                mUserLocalDataSource.updateUser(it, false)
            }
        }
        return response
    }

    /** Deletes the account on the server; the local user goes too when the server agrees. */
    suspend fun deleteUser(user: MFUser): Int {
        val code = mUserRemoteDataSource.deleteUser(user)
        if (code == 200) {
            mUserLocalDataSource.deleteUser(user)
        }
        return code
    }

    suspend fun logoutUser(): Int = mUserRemoteDataSource.logoutUser()

    suspend fun loginEmail(email: String, password: String): RepoResult<Auth> =
        keepSession(mUserRemoteDataSource.loginEmail(email, password) ?: Failure(600, null))

    suspend fun loginWithSocial(service: String, token: String, clientId: String): RepoResult<Auth> =
        keepSession(mUserRemoteDataSource.loginWithSocial(service, token, clientId) ?: Failure(600, null))

    suspend fun signUpEmail(auth: SignUpEmailAuth): RepoResult<Auth> = keepProfile(keepSession(mUserRemoteDataSource.signUpEmail(auth) ?: Failure(600, null)))

    suspend fun signUpSocial(auth: SignUpSocialAuth): RepoResult<Auth> = keepProfile(keepSession(mUserRemoteDataSource.signUpSocial(auth) ?: Failure(600, null)))

    /**
     * After a sign-up the current user holds the profile that the account was made with (names,
     * birthday, gender, settings), as the server keeps it, so that later updates send it back whole.
     */
    private suspend fun keepProfile(response: RepoResult<Auth>): RepoResult<Auth> {
        if (response is SuccessResource) {
            loadUserInfo()
        }
        return response
    }

    /**
     * A session that the server grants becomes the current user's: the app's requests carry the
     * current user's access token (AuthenticationInterceptor), its age counted from now.
     */
    private fun keepSession(response: RepoResult<Auth>): RepoResult<Auth> {
        val auth = (response as? SuccessResource<Auth>)?.data ?: return response
        val user = getCurrentUser() ?: MFUser()
        auth.uid?.let { user.userId = it }
        user.userAccessToken = auth.accessToken
        user.refreshToken = auth.refreshToken
        user.accessTokenExpiresAt = auth.accessTokenExpiresAt?.let { BaseDateHelper.formatUtcIsoDate(it) }
        user.accessTokenExpiresIn = auth.accessTokenExpiresIn ?: 0
        mUserLocalDataSource.insertUser(user)
        mSharedPreferencesManager.setAccessTokenTime(System.currentTimeMillis())
        return response
    }

    suspend fun requestEmailOtp(email: String): RepoResult<Void> = mUserRemoteDataSource.requestEmailOtp(email) ?: Failure(600, null)

    suspend fun verifyEmailOtp(email: String, otp: String): RepoResult<Void> =
        mUserRemoteDataSource.verifyEmailOtp(email, otp) ?: Failure(600, null)

    suspend fun resetPassword(email: String): RepoResult<Int> = mUserRemoteDataSource.resetPassword(email) ?: Failure(600, null)

    suspend fun checkAuthenticationEmailExisting(email: String): RepoResult<Boolean> =
        mUserRemoteDataSource.checkAuthenticationEmailExisting(email) ?: Failure(600, null)

    suspend fun checkAuthenticationSocialExisting(service: String, token: String): RepoResult<Boolean> =
        mUserRemoteDataSource.checkAuthenticationSocialExisting(service, token) ?: Failure(600, null)

    companion object {
        val TAG: String = UserRepository::class.java.simpleName
    }
}
