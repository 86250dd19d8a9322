/*
 * Keeps one shake sensor bound to the latest registered context. The context is held through a
 * weak reference, so the service never keeps a screen alive; once that screen is gone, every
 * method that needs a context returns quietly. The feedback type, feedback mode and question type
 * set by callers decide the subject line. The stored screenshot URI decides whether the share
 * intent carries an image. Every send builds one ACTION_SEND intent whose text describes the user,
 * phone and watch, and shows it in a chooser.
 */
package com.portfolio.platform.service

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import com.solrerio.FeedbackDialog
import com.solrerio.ShakeSensor
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.R
import com.portfolio.platform.data.source.UserRepository
import java.lang.ref.WeakReference

/**
 * Shake to give feedback: while a screen is registered with [startShakeListener], shaking the
 * phone opens the feedback dialog on it. The feedback, with a screenshot or the app's log, is
 * handed to a mail or sharing app of the user's choice.
 */
class ShakeFeedbackService(private val userRepository: UserRepository) {
    /**
     * Weak, so that a destroyed screen can be collected. The sensor can only be unregistered while
     * this still resolves.
     */
    var contextWeakReference: WeakReference<Context>? = null
    var feedbackDialog: FeedbackDialog? = null
    var questionDialog: Dialog? = null
    private var shakeSensor: ShakeSensor? = null
    /**
     * processBitmap resets this to 0. subject turns 1 and 2 into named kinds; any other value
     * makes the question type decide.
     */
    private var feedbackType = 0
    /**
     * -1 means no mode, and the subject is then just the kind.
     */
    private var feedbackMode = -1
    /**
     * -1 means no question was chosen. At 0 or above, a type-0 subject reads "Question".
     */
    private var questionType = -1
    private var screenshotUri: Uri? = null

    val isShowingDialog: Boolean
        get() = feedbackDialog?.isShowing == true || questionDialog?.isShowing == true

    fun startShakeListener(context: Context) {
        // Any earlier sensor is released first, so only one listens at a time.
        stopShakeListener()
        contextWeakReference = WeakReference(context)
        val sensor = ShakeSensor(ShakeFeedbackDialogListener(this))
        sensor.register(context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        shakeSensor = sensor
    }

    fun stopShakeListener() {
        val context = contextWeakReference?.get()
        if (context != null) {
            shakeSensor?.unregister(context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        }
        shakeSensor = null
    }

    fun setFeedbackType(type: Int) {
        feedbackType = type
    }

    fun setFeedbackMode(mode: Int) {
        feedbackMode = mode
    }

    fun setQuestionType(type: Int) {
        questionType = type
    }

    /**
     * Stores the screenshot in the gallery, where the chosen app can read it.
     */
    fun saveScreenshot(bitmap: Bitmap) {
        val context = contextWeakReference?.get() ?: return
        // insertImage returns null on failure. screenshotUri then becomes null and the send goes
        // out as text. Each call replaces the earlier URI.
        val url = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "feedback_" + System.currentTimeMillis(), "Feedback screenshot")
        screenshotUri = url?.let { Uri.parse(it) }
        FLogger.local.d(TAG, "saveScreenshot uri=$screenshotUri")
    }

    /**
     * The question choice: keeps the screenshot and shows the question dialog, whose send button
     * sends the question. Runs off the main thread; the dialog is shown on it.
     */
    fun processBitmap(bitmap: Bitmap?) {
        // Clears the earlier state, so a null bitmap leaves nothing attached.
        feedbackType = 0
        screenshotUri = null
        bitmap?.let { saveScreenshot(it) }
        val context = contextWeakReference?.get() ?: return
        // Views and dialogs must be created on the main thread, hence the post.
        Handler(Looper.getMainLooper()).post {
            val view = LayoutInflater.from(context).inflate(R.layout.view_question_dialog, null)
            view.findViewById<View>(R.id.btnQuestionDialogSend)!!.setOnClickListener(QuestionDialogClickListener(this))
            questionDialog = Dialog(context).apply {
                setContentView(view)
                show()
            }
        }
    }

    fun sendTextFeedback() {
        // Dropping the URI makes the send text only, even after a screenshot was saved.
        screenshotUri = null
        submitFeedback()
    }

    fun submitFeedback(bitmap: Bitmap? = null) {
        // Without a bitmap, a screenshot saved earlier (for example by processBitmap) is still
        // attached.
        if (bitmap != null) {
            saveScreenshot(bitmap)
        }
        val context = contextWeakReference?.get() ?: return
        send(context, subject(), describe(), screenshotUri)
    }

    /**
     * Sends the app's current log as text.
     */
    fun sendLog(context: Context) {
        val log = try {
            // logcat -d dumps the current buffer and exits, and -v time prefixes each line with
            // its time. readText returns once the process closes its output.
            val process = Runtime.getRuntime().exec(arrayOf("logcat", "-d", "-v", "time"))
            process.inputStream.bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            // On failure the description is still sent, with an empty log.
            FLogger.local.e(TAG, "sendLog - cannot read the log: ${e.message}")
            ""
        }
        send(context, "Log", describe() + "\n\n" + log, null)
    }

    private fun subject(): String {
        // For example, type 2 with mode 0 gives "Screenshot feedback - bug report"; type 0 with
        // question type 1 and mode -1 gives "Question".
        val kind = when (feedbackType) {
            1 -> "Feedback"
            2 -> "Screenshot feedback"
            else -> if (questionType >= 0) "Question" else "Feedback"
        }
        return when (feedbackMode) {
            0 -> "$kind - bug report"
            1 -> "$kind - compliment"
            else -> kind
        }
    }

    private fun describe(): String {
        // With no current user, the email line stays empty.
        val user = userRepository.getCurrentUser()
        return "App: ${PortfolioApp.instance.packageName}\n" +
            "User: ${user?.email ?: ""}\n" +
            "Device: ${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}\n" +
            "Watch: ${PortfolioApp.instance.getActiveSerial()}"
    }

    private fun send(context: Context, subject: String, text: String, attachment: Uri?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        if (attachment != null) {
            intent.type = "image/png"
            intent.putExtra(Intent.EXTRA_STREAM, attachment)
            // The grant lets the chosen app open the gallery content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            intent.type = "text/plain"
        }
        val chooser = Intent.createChooser(intent, subject)
        // NEW_TASK is needed because the context may not be an Activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    companion object {
        private const val TAG = "ShakeFeedbackService"
    }
}
