/*
 * Runs the splash screen's startup gate. start() checks whether the current app version's data
 * migration is done, kicks it off if not, and schedules a check one second later. Each check runs
 * on mainScope and re-posts itself every 500 ms until migration reports done. It then reads the
 * current user off the main thread and sends the view to welcome, home or profile setup. stop()
 * clears the handler, which ends the retry loop.
 */
package com.portfolio.platform.uirenew.splash

import android.os.Handler
import com.solrerio.SharedPreferencesManager
import com.solrerio.SplashBasePresenter
import com.solrerio.SplashView
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.migration.MigrationHelper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashPresenter(
    private val mView: SplashView,
    private val mUserRepository: UserRepository,
    private val mMigrationHelper: MigrationHelper,
    mSharePrefs: SharedPreferencesManager
) : SplashBasePresenter() {
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the presenter, so
     * that thread must have one.
     */
    private val handler: Handler = Handler()
    private val nextStepRunnable: Runnable = object : Runnable {
        public override fun run() {
            FLogger.INSTANCE.local.d(TAG, "runnable")
            checkToGoToNextStep()
        }
    }

    public override fun start() {
        val currentAppVersion = PortfolioApp.get.instance().getAppVersion()
        val isComplete = mMigrationHelper.isVersionMigrated(currentAppVersion)
        FLogger.INSTANCE.local.d(TAG, "currentAppVersion $currentAppVersion complete $isComplete")
        if (!isComplete) {
            mMigrationHelper.startMigrationForVersion(currentAppVersion)
        }
        // The first check always waits one second, even when migration was already complete.
        handler.postDelayed(nextStepRunnable, TimeUnit.SECONDS.toMillis(1))
    }

    public override fun stop() {
        // Passing null removes every pending callback and message, including a re-posted
        // nextStepRunnable.
        handler.removeCallbacksAndMessages(null as Any?)
    }

    fun checkToGoToNextStep() {
        mainScope.launch {
            val currentAppVersion = PortfolioApp.get.instance().getAppVersion()
            val isMigrationComplete = mMigrationHelper.isVersionMigrated(currentAppVersion)
            FLogger.INSTANCE.local.d(TAG, "checkToGoToNextStep isMigrationComplete $isMigrationComplete")
            if (!isMigrationComplete) {
                // The runnable re-posts itself here, so checks repeat every 500 ms for as long as
                // migration stays incomplete.
                handler.postDelayed(nextStepRunnable, TimeUnit.MILLISECONDS.toMillis(500))
                return@launch
            }
            // The repository read runs on backgroundDispatcher, and navigation resumes on
            // mainScope.
            val currentUser = withContext(backgroundDispatcher) {
                mUserRepository.getCurrentUser()
            }
            // A profile counts as complete only when email, birthday and both names are filled in
            if (currentUser == null) {
                mView.navigateToWelcome()
            } else if (!currentUser.email.isNullOrBlank() && !currentUser.birthday.isNullOrBlank()) {
                if (currentUser.firstName.isNotBlank() && currentUser.lastName.isNotBlank()) {
                    mView.navigateToHome()
                } else {
                    mView.navigateToProfileSetup()
                }
            } else {
                mView.navigateToProfileSetup()
            }
        }
    }

    fun attachView() {
        mView.setPresenter(this)
    }

    companion object {
        /**
         * Holds the simple class name, "SplashPresenter", which tag returns unchanged.
         */
        public final val TAG: String = SplashPresenter::class.java.getSimpleName()

        public final val tag: String
            public get() {
                return TAG
            }

    }

}
