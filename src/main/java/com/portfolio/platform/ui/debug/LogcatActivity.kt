/*
 * Reads a one-off logcat dump off the main thread and shows it in a selectable text view inside a
 * scroll view, scrolled to the newest lines.
 */
package com.portfolio.platform.ui.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import com.portfolio.platform.ui.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Debug screen that shows the app's log as logcat holds it when the screen opens.
 */
class LogcatActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val logView = TextView(this)
        logView.setTextIsSelectable(true)
        val scrollView = ScrollView(this)
        scrollView.addView(logView)
        setContentView(scrollView)
        // Runs in BaseActivity's main scope, so the text is never set if the screen is destroyed
        // first.
        mainScope.launch {
            val log = withContext(Dispatchers.IO) { readLog() }
            logView.text = log
            // post defers the scroll until after layout, so fullScroll sees the new text height.
            scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
        }
    }

    private fun readLog(): String = try {
        // -d dumps the buffer and exits, so readText ends.
        val process = Runtime.getRuntime().exec(arrayOf("logcat", "-d", "-v", "time"))
        process.inputStream.bufferedReader().use { it.readText() }
    } catch (e: Exception) {
        // On failure the exception text is shown instead of the log.
        e.toString()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LogcatActivity::class.java))
        }
    }
}
