package com.portfolio.platform.ui.debug

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.portfolio.platform.ui.BaseActivity

/**
 * Debug screen reached after confirming CLEAR DATA: it warns that every local data of the app
 * goes, and clears it when the user goes on. Clearing ends the app's process.
 */
class DebugClearDataWarningActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        val warning = TextView(this)
        warning.text = "All local data of the app (account, devices, settings, history) will be deleted and the app will close."
        warning.gravity = Gravity.CENTER
        val clear = Button(this)
        clear.text = "CLEAR DATA"
        clear.setOnClickListener {
            (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
        }
        val cancel = Button(this)
        cancel.text = "CANCEL"
        cancel.setOnClickListener { finish() }
        layout.addView(warning)
        layout.addView(clear)
        layout.addView(cancel)
        setContentView(layout)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DebugClearDataWarningActivity::class.java))
        }
    }
}
