/*
 * Hosts the sign-up fragment and gets the login managers and SignUpPresenter through injection
 * built around this activity, with the fragment acting as SignUpView. Results from started
 * activities go to three of the managers and then to the fragment. A new intent delivered to the
 * running activity goes only to the WeChat manager.
 */
package com.portfolio.platform.uirenew.signup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solrerio.ActivityModule
import com.solrerio.ComplicationRepositoryProvider
import com.solrerio.GoogleLoginManager
import com.solrerio.SignUpFragment
import com.solrerio.SignUpView
import com.solrerio.AppDataStore
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.R
import com.portfolio.platform.manager.login.MFLoginWechatManager
import com.portfolio.platform.ui.BaseActivity
import javax.inject.Inject

class SignUpActivity : BaseActivity() {
    @Inject
    lateinit var mLoginGoogleManager: GoogleLoginManager
    @Inject
    lateinit var mLoginFacebookManager: ComplicationRepositoryProvider
    @Inject
    lateinit var mLoginWeiboManager: AppDataStore
    @Inject
    lateinit var mLoginWechatManager: MFLoginWechatManager

    @Inject
    lateinit var presenter: SignUpPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // Reuses a restored fragment if there is one; otherwise it adds a new one without a tag.
        val fragment = supportFragmentManager.findFragmentById(R.id.content) as SignUpFragment?
            ?: SignUpFragment().apply {
                addFragment(this, R.id.content)
            }
        PortfolioApp.instance.appComponent().plus(ActivityModule(this, fragment as SignUpView))
            .inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data are dropped before any manager or the fragment sees them, so a
        // result that carries no intent is never forwarded.
        if (data == null) {
            return
        }
        // Every non-null result goes to all three managers whatever the requestCode; no filtering
        // by request happens here.
        mLoginFacebookManager.onActivityResult(requestCode, resultCode, data)
        mLoginGoogleManager.onActivityResult(requestCode, resultCode, data)
        mLoginWeiboManager.onActivityResult(requestCode, resultCode, data)
        val fragment = supportFragmentManager.findFragmentById(R.id.content)
        // The fragment gets the same result after the managers have handled it.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the WeChat manager sees new intents, and the activity's stored intent is not
        // replaced here.
        mLoginWechatManager.handleIntent(intent)
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, SignUpActivity::class.java)
            context.startActivity(intent)
        }
    }
}
