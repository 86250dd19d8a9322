/*
 * Hosts the login screen by placing a single login fragment in an empty layout, then having the
 * app component inject the presenter and login managers through a module built from this activity
 * and that fragment. The injected fields can be used only after onCreate has run. Redirect intents
 * and activity results go to the matching managers, and results also reach the fragment in the
 * content container.
 */
package com.portfolio.platform.uirenew.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solrerio.AppDataStore
import com.solrerio.ComplicationRepositoryProvider
import com.solrerio.GoogleLoginManager
import com.solrerio.LoginFragment
import com.solrerio.ProvidesModule
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.R
import com.portfolio.platform.manager.login.MFLoginWechatManager
import com.portfolio.platform.ui.BaseActivity
import javax.inject.Inject

class LoginActivity : BaseActivity() {

    @Inject
    lateinit var loginPresenter: LoginPresenter
    @Inject
    lateinit var mLoginWechatManager: MFLoginWechatManager
    @Inject
    lateinit var mLoginWeiboManager: AppDataStore
    @Inject
    lateinit var mLoginFacebookManager: ComplicationRepositoryProvider
    @Inject
    lateinit var mLoginGoogleManager: GoogleLoginManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty)
        // After a configuration change the fragment manager has already restored the fragment, so
        // that one is reused instead of adding a second copy.
        val loginFragment = supportFragmentManager.findFragmentById(R.id.content) as LoginFragment?
                ?: LoginFragment().also {
                    addFragment(it, LoginFragment.TAG, R.id.content)
                }
        // The module takes the fragment, so injection has to come after the fragment is found or
        // added.
        PortfolioApp.instance.getAppComponent().plus(ProvidesModule(this, loginFragment)).inject(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mLoginWechatManager.handleIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without a data intent are dropped entirely, so neither the managers nor the
        // fragment see them.
        if (data == null) {
            return
        }
        mLoginFacebookManager.onActivityResult(requestCode, resultCode, data)
        mLoginGoogleManager.onActivityResult(requestCode, resultCode, data)
        mLoginWeiboManager.onActivityResult(requestCode, resultCode, data)
        // The fragment is looked up again here because the one found in onCreate is not kept in a
        // field.
        val fragment = supportFragmentManager.findFragmentById(R.id.content)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            context.startActivity(intent)
        }
    }
}
