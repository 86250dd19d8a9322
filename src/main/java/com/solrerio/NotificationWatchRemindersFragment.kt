/*
 * Shows the watch reminder settings screen and forwards each user action to a presenter, which
 * calls back through the HybridAlertView methods to update the screen. onCreateView inflates the
 * layout and reuses or creates the two time-picker child dialogs. The dialogs must exist before
 * injection, because the injection module is built from them. The binding is kept in an
 * AutoClearedValue, so every callback reads it through a nullable value and does nothing once it
 * is cleared. The presenter is started in onResume and stopped in onPause, and every save path
 * goes through the presenter's save().
 */
package com.solrerio

import com.portfolio.platform.R
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders.InactivityNudgeTimePresenter
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationwatchreminders.RemindTimePresenter
import javax.inject.Inject

class NotificationWatchRemindersFragment : BaseFragment(), HybridAlertView {
    @Inject
    lateinit var remindTimePresenter: RemindTimePresenter
    @Inject
    lateinit var inactivityNudgeTimePresenter: InactivityNudgeTimePresenter
    /**
     * Set only through setPresenter; using it before then throws
     * UninitializedPropertyAccessException, for example on the first onResume or on a back press.
     */
    private lateinit var notificationWatchRemindersPresenter: BaseNotificationWatchRemindersPresenter

    private lateinit var binding: AutoClearedValue<NotificationWatchRemindersBinding>
    private lateinit var inactivityNudgeFragment: InactivityNudgeTimeFragment
    private lateinit var remindTimeFragment: RemindTimeFragment

    override fun setPresenter(presenter: BaseNotificationWatchRemindersPresenter) {
        notificationWatchRemindersPresenter = presenter
    }

    override fun close() {
        // Safe-call, so nothing happens if the fragment is no longer attached to an activity.
        activity?.finish()
    }

    override fun onActivityBackPressed(): Boolean {
        // Returns true after asking the presenter to save; the activity is finished only when
        // close() is called.
        notificationWatchRemindersPresenter.save()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: NotificationWatchRemindersBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.notification_watch_reminders,
            container,
            false,
            getBindingComponent()
        )
        // Looks for a dialog already registered under its tag, so a recreated fragment reuses it
        // instead of showing a second copy; a new instance is made only when none is found.
        inactivityNudgeFragment = childFragmentManager?.findFragmentByTag(InactivityNudgeTimeFragment.TAG)
                                      as InactivityNudgeTimeFragment?
                                  ?: InactivityNudgeTimeFragment.newInstance()
        remindTimeFragment = childFragmentManager?.findFragmentByTag(RemindTimeFragment.TAG) as RemindTimeFragment?
                             ?: RemindTimeFragment.newInstance()
        // A theme value is applied only when it is non-empty; Color.parseColor throws if the value
        // is not a colour string it accepts.
        val separatorLine = ThemeManager.getInstance()
            .getStyleValue("nonBrandSeparatorLine")
        if (!TextUtils.isEmpty(separatorLine)) {
            val color = Color.parseColor(separatorLine)
            binding.vLine1.setBackgroundColor(color)
            binding.vLine2.setBackgroundColor(color)
            binding.vLine3.setBackgroundColor(color)
        }
        binding.ftvTitle.isSelected = true
        binding.ivBack.setOnClickListener {
            notificationWatchRemindersPresenter.save()
        }
        // Switches map to presenter toggles by position: second to smart alert, third to remind,
        // first to goal reached.
        binding.swInactivityNudge.setOnClickListener {
            notificationWatchRemindersPresenter.toggleInactivityNudge()
        }
        binding.swSecondReminder.setOnClickListener {
            notificationWatchRemindersPresenter.toggleSmartAlert()
        }
        binding.swThirdReminder.setOnClickListener {
            notificationWatchRemindersPresenter.toggleRemind()
        }
        binding.swFirstReminder.setOnClickListener {
            notificationWatchRemindersPresenter.toggleGoalReached()
        }
        binding.vInactivityNudgeStart.setOnClickListener {
            PhoneUtils.disableViewTemporarily(it)
            // The same dialog edits both ends of the nudge window: index 0 selects the start time
            // and index 1 the end time.
            inactivityNudgeFragment.updateSelectedTime(0)
            inactivityNudgeFragment.show(childFragmentManager, InactivityNudgeTimeFragment.TAG)
        }
        binding.vInactivityNudgeEnd.setOnClickListener {
            PhoneUtils.disableViewTemporarily(it)
            inactivityNudgeFragment.updateSelectedTime(1)
            inactivityNudgeFragment.show(childFragmentManager, InactivityNudgeTimeFragment.TAG)
        }
        binding.vRemindTime.setOnClickListener {
            PhoneUtils.disableViewTemporarily(it)
            remindTimeFragment.show(childFragmentManager, RemindTimeFragment.TAG)
        }
        binding.fbSave.setOnClickListener {
            notificationWatchRemindersPresenter.save()
        }
        // Wraps the binding so it is tied to this fragment; the local binding is still used below
        // to return the root view.
        this.binding = AutoClearedValue(this, binding)
        // Injects the two @Inject presenters through a module built from the child dialogs
        // resolved above, so this line must come after those lookups.
        PortfolioApp.instance().getAppComponent().plus(NotificationWatchRemindersModule(inactivityNudgeFragment, remindTimeFragment)).inject(this)
        initTracer("reminder_view")
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // Stops the presenter and tracer before super.onPause, the mirror of onResume, which
        // starts them after super.onResume.
        notificationWatchRemindersPresenter.stop()
        getTracer()?.stop("")
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        notificationWatchRemindersPresenter.start()
        getTracer()?.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the reminders container and the save button when the view is first created.
        binding.value?.apply {
            clRemindersContainer.visibility = View.GONE
            fbSave.visibility = View.GONE
        }
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // Drives the inactivity nudge section: true checks the switch, sets the container to full
        // opacity and enables every child; false unchecks it, dims the container to 0.5 alpha and
        // disables every child.
        binding.value?.apply {
            if (this.swInactivityNudge != null) {
                this.swInactivityNudge.isChecked = isVisible
            }
            this.clInactivityNudgeContainer?.let {
                it.alpha = if (isVisible) {
                    1f
                } else {
                    0.5f
                }
            }
            for (i in 0 until clInactivityNudgeContainer.childCount) {
                val child = clInactivityNudgeContainer.getChildAt(i)
                child.isEnabled = isVisible
            }
        }
    }

    override fun setEmptyVisible(isVisible: Boolean) {
        // Sets the checked state of the first reminder switch.
        binding.value?.apply {
            if (this.swFirstReminder != null) {
                this.swFirstReminder.isChecked = isVisible
            }
        }
    }

    override fun setSwitchFChecked(isChecked: Boolean) {
        // Sets the checked state of the third reminder switch.
        binding.value?.apply {
            if (this.swThirdReminder != null) {
                this.swThirdReminder.isChecked = isChecked
            }
        }
    }

    override fun setSearchEnabled(isEnabled: Boolean) {
        // Sets the checked state of the second reminder switch.
        binding.value?.apply {
            if (this.swSecondReminder != null) {
                this.swSecondReminder.isChecked = isEnabled
            }
        }
    }

    override fun showHint(time: SpannableString) {
        // Puts the given text into the hint view.
        binding.value?.apply {
            if (this.ftvHint != null) {
                this.ftvHint.text = time
            }
        }
    }

    override fun showMessage(time: SpannableString) {
        // Puts the given text into the message view.
        binding.value?.apply {
            if (this.ftvMessage != null) {
                this.ftvMessage.text = time
            }
        }
    }

    override fun showTitle(time: String) {
        // Puts the given string into the time view.
        binding.value?.apply {
            if (this.ftvTime != null) {
                this.ftvTime.text = time
            }
        }
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // Enables the save button and gives it the primary style when true, or disables it with
        // the disabled style when false.
        binding.value?.apply {
            fbSave?.isEnabled = isRefreshing
            if (isRefreshing) {
                fbSave?.applyStyleForState("flexible_button_primary")
            } else {
                fbSave?.applyStyleForState("flexible_button_disabled")
            }
        }
    }

    companion object {
        /**
         * Uses the class's simple name as the tag; getTag returns the same value.
         */
        val TAG: String = NotificationWatchRemindersFragment::class.java.simpleName
        fun getTag(): String {
            return TAG
        }

        fun newInstance(): NotificationWatchRemindersFragment {
            return NotificationWatchRemindersFragment()
        }
    }
}
