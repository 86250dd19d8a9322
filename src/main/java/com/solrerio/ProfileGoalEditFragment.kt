/*
 * Lets the user pick one of four goal tiles, edit its target and hand each edited value to the
 * presenter. onCreateView gives the four CustomEditGoalView tiles their goal types according to
 * the device type mPresenter reports, so setPresenter must run before the view is created for that
 * layout to apply. Tapping a tile goes through updateGoalSelection, which records goalType and
 * drives updateGoalView and showSleepGoalEdit to switch between a single numeric field and an
 * hour/minute pair. Text watchers on those fields clamp input, convert sleep to minutes and call
 * mPresenter.setSettingValue, while the presenter pushes values back through updateGoalValue,
 * showCurrentSettings and the set*Value callbacks.
 */
package com.solrerio

import com.portfolio.platform.R
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.room.fitness.ActivitySettings
import com.portfolio.platform.enums.GoalType
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.ui.BaseActivity
import com.portfolio.platform.view.CustomEditGoalView

/**
 * Acts as the view for ProfileGoalEditBasePresenter and as the listener for dialogs shown in its
 * child fragment manager, whose results arrive in onDialogFragmentResult.
 */
class ProfileGoalEditFragment : BaseFragment(), ProfileGoalEditView, AlertDialogFragment.DialogListener {
    /**
     * Injected through setPresenter; onResume, onPause and the watchers use it without an
     * isInitialized check, so as a lateinit it has to be set before the fragment becomes active.
     */
    lateinit var mPresenter: ProfileGoalEditBasePresenter
    /**
     * Holds the inflated binding; every update path reads it through get() and skips its work when
     * that yields null, so callbacks arriving after the view is gone do nothing.
     */
    var binding: FragmentLifecycleHolder<GoalEditBinding>? = null
    /**
     * Decided once in onCreateView and used throughout to map goal types to tile positions; stays
     * false if the presenter was not set at inflation.
     */
    private var isDianaDevice: Boolean = false
    /**
     * Goal currently being edited; starts as steps and changes only when updateGoalSelection
     * receives a non-null type. The watchers read it to pick the limit and the type sent to the
     * presenter.
     */
    private var goalType: GoalType = GoalType.TOTAL_STEPS

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        val viewDataBinding = DataBindingUtil.inflate<GoalEditBinding>(inflater,
            R.layout.fragment_profile_goal_edit, container, false, bindingComponent)

        viewDataBinding.apply {
            // Without a presenter the tiles keep whatever types the layout gives them and
            // isDianaDevice stays false.
            if (::mPresenter.isInitialized) {
                isDianaDevice = mPresenter.getDeviceType() == FossilDeviceSerialPatternUtil.DEVICE.DIANA

                // With isDianaDevice the order is steps, active time, calories, sleep; otherwise
                // steps, calories, sleep, goal tracking. updateGoalValue, showCurrentSettings,
                // showSleepGoalEdit and the set*Value methods rely on these same positions.
                if (isDianaDevice) {
                    cegvTopLeft.setType(GoalType.TOTAL_STEPS)
                    cegvTopRight.setType(GoalType.ACTIVE_TIME)
                    cegvBottomLeft.setType(GoalType.CALORIES)
                    cegvBottomRight.setType(GoalType.TOTAL_SLEEP)

                } else {
                    cegvTopLeft.setType(GoalType.TOTAL_STEPS)
                    cegvTopRight.setType(GoalType.CALORIES)
                    cegvBottomLeft.setType(GoalType.TOTAL_SLEEP)
                    cegvBottomRight.setType(GoalType.GOAL_TRACKING)
                }
            }
            // The background comes from the theme's surface value; if the theme has no entry the
            // layout background is kept.
            clRoot?.let {
                val bgSurfaceColor = ThemeManager.getInstance().getStyleValue("surface")
                bgSurfaceColor?.let { color -> it.setBackgroundColor(Color.parseColor(color)) }
            }
            // Each tile reports its own assigned type, so these handlers work unchanged under both
            // layouts.
            cegvTopLeft.setOnClickListener {
                updateGoalSelection((it as CustomEditGoalView).mGoalType)
            }
            cegvTopRight.setOnClickListener {
                updateGoalSelection((it as CustomEditGoalView).mGoalType)
            }
            cegvBottomLeft.setOnClickListener {
                updateGoalSelection((it as CustomEditGoalView).mGoalType)
            }
            cegvBottomRight.setOnClickListener {
                updateGoalSelection((it as CustomEditGoalView).mGoalType)
            }
            // Hour-field focus recolors only while the sleep goal is active; the two focus flags
            // decide which field gets the highlight color.
            fetSleepHourValue.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (goalType == GoalType.TOTAL_SLEEP) {
                    updateSleepInputColors(hasFocus, fetSleepMinuteValue.isFocused)
                }
            }
            fetSleepMinuteValue.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                updateSleepInputColors(fetSleepHourValue.isFocused, hasFocus)
                // Entering the minute field while the hours already read 16 asks the presenter to
                // reset the minutes and shows the warning with 16 as the limit, matching the
                // 16-hour cap applied elsewhere.
                if (hasFocus) {
                    val hour = fetSleepHourValue.text.toString().toInt()
                    if (hour == 16) {
                        mPresenter.onSleepMinutesReset()
                        DialogUtils.INSTANCE.showGoalTypeWarningDialog(
                            childFragmentManager,
                            GoalType.TOTAL_SLEEP,
                            16
                        )
                    }
                }
            }
            fetGoalsValue.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                        charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                    // Empty input is replaced by 0, which fires this watcher again with non-empty
                    // text.
                    charSequence ?: return
                    if (charSequence.isEmpty()) {
                        fetGoalsValue.setText("0")
                        return
                    } else {
                        // Reformat with grouping separators without re-triggering this watcher
                        fetGoalsValue.removeTextChangedListener(this)
                        // Separators are stripped before parsing, e.g. "12,345" becomes "12345",
                        // and 12345 is then handed to NumberFormatter.
                        var str = charSequence.toString()
                        if (str.contains(",")) {
                            str = str.replace(",".toRegex(), "")
                        }
                        fetGoalsValue.setText(NumberFormatter.formatNumber(str.toInt()))
                        // Moves the cursor to the end, since replacing the whole text would
                        // otherwise move it.
                        fetGoalsValue.setSelection(fetGoalsValue.text!!.length)
                        fetGoalsValue.addTextChangedListener(this)
                    }
                }

                override fun afterTextChanged(editable: Editable?) {
                    if (editable == null) {
                        return
                    }
                    if (editable.isEmpty()) {
                        fetGoalsValue.setText("0")
                        return
                    } else {
                        // Parses the displayed, possibly formatted text back into an Int before
                        // limits are applied.
                        val value = NumberFormatter.parseNumber(editable.toString())
                        // Drops a leading zero: typing 5 after the placeholder "0" gives "05",
                        // which parses to 5 and is rewritten as "5".
                        if (value <= 9 && editable.length > 1) {
                            fetGoalsValue.setText(value.toString())
                        }
                        // Every non-empty edit ends here, where the value is capped per goal type
                        // and sent to the presenter.
                        setGoalValueWithLimit(value)
                    }
                }
            })
            fetSleepHourValue.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                        charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    if (editable == null) {
                        return
                    }
                    if (editable.isEmpty()) {
                        // An emptied hour field becomes 0; that change runs this watcher again,
                        // and the goal is sent from the non-empty branch.
                        fetSleepHourValue.setText("0")
                    } else {
                        var hour = editable.toString().toInt()
                        // Same leading-zero rule as the goals field, e.g. "07" is rewritten as
                        // "7".
                        if (hour <= 9 && editable.length > 1) {
                            fetSleepHourValue.setText(hour.toString())
                        }
                        // Hours above 16 are clamped with a warning; e.g. typing 20 sets the field
                        // to 16 and continues with hour 16.
                        if (hour > 16) {
                            hour = 16
                            fetSleepHourValue.setText("16")
                            DialogUtils.INSTANCE.showGoalTypeWarningDialog(
                                childFragmentManager,
                                goalType,
                                16
                            )
                        }
                        // Combines with the current minutes, treating an empty minute field as 0.
                        val minute =
                            if (fetSleepMinuteValue.text!!.isEmpty()) 0 else fetSleepMinuteValue.text.toString()
                                .toInt()
                        // updateSleepGoal turns hours and minutes into total minutes capped at
                        // 960, e.g. 7 h and 30 min give 450.
                        val sleepTime =
                            updateSleepGoal(minute, hour)
                        // Sends the total minutes to the presenter under the current goalType.
                        mPresenter.setSettingValue(sleepTime, goalType)
                    }
                }
            })
            fetSleepMinuteValue.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                        charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    if (editable == null) {
                        return
                    }
                    if (editable.isEmpty()) {
                        fetSleepMinuteValue.setText("0")
                        return
                    } else {
                        // Same leading-zero rule, e.g. "05" becomes "5".
                        var minute = editable.toString().toInt()
                        if (minute <= 9 && editable.length > 1) {
                            fetSleepMinuteValue.setText(minute.toString())
                        }
                        // Minute clamping and conversion to total minutes happen only for the
                        // sleep goal; for any other type the raw minute value is sent as it is.
                        if (goalType == GoalType.TOTAL_SLEEP) {
                            // Minutes above 59 clamp to 59, so e.g. 75 becomes 59 in both the
                            // field and the total.
                            if (minute > 59) {
                                minute = 59
                                fetSleepMinuteValue.setText("59")
                            }
                            val hour =
                                if (fetSleepMinuteValue.text!!.isEmpty()) 0 else fetSleepHourValue.text.toString()
                                    .toInt()
                            // Replaces minute with the combined total, e.g. 8 h and 15 min give
                            // 495, capped at 960.
                            minute = updateSleepGoal(minute, hour)
                        }
                        // Sends the sleep total, or the raw field value for other types, under the
                        // current goalType.
                        mPresenter.setSettingValue(minute, goalType)
                    }
                }
            })

            // The back arrow takes the same path as the back action, leaving it to the presenter
            // whether to save or prompt.
            ivBack.setOnClickListener {
                handleBackPressed()
            }
        }
        // Wraps the binding together with this fragment so that later callbacks fetch it through
        // get().
        binding = FragmentLifecycleHolder(this, viewDataBinding)
        // The tracer created here is started in onResume and stopped in onPause.
        initTracer("set_goal_view")
        return viewDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        FLogger.getLocal().d(TAG, "onResume")
        super.onResume()
        // start() here is paired with stop() in onPause, so the presenter only runs while the
        // screen is in the foreground.
        mPresenter.start()
        tracer?.start()
    }

    /**
     * Mirrors onResume: stops the presenter and the tracer while the screen is not in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        mPresenter.stop()
        tracer?.stop("")
    }

    /**
     * Does nothing once the fragment is inactive; otherwise dismisses the progress dialog and
     * shows the unsaved-change dialog in the child fragment manager, where this fragment is the
     * dialog listener.
     */
    override fun hideLoading() {
        if (!isActive) {
            return
        }
        hideProgressDialog()
        DialogUtils.INSTANCE.showUnsavedChangeDialog(childFragmentManager)
    }

    /** Hides the soft keyboard if one of this screen's fields has it open. */
    private fun hideKeyboard() {
        // There is nothing to hide when the activity has no focused view.
        val focused = activity?.currentFocus ?: return
        val imm = focused.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        imm.hideSoftInputFromWindow(focused.windowToken, 0)
    }

    /**
     * supportFinishAfterTransition lets any shared-element exit transition run before the activity
     * finishes.
     */
    override fun closeFragment() {
        hideProgressDialog()
        activity?.supportFinishAfterTransition()
    }

    /**
     * Routes a value to the tile holding that type under the current layout, e.g. CALORIES goes to
     * the bottom-left tile with isDianaDevice and to the top-right one otherwise; any other type
     * is ignored.
     */
    override fun updateGoalValue(value: Int, type: GoalType) {
        binding?.let {
            val goalEdit = it.get()
            goalEdit?.apply {
                when (type) {
                    GoalType.TOTAL_STEPS -> {
                        cegvTopLeft.setValue(value)
                    }
                    GoalType.CALORIES -> {
                        if (isDianaDevice) {
                            cegvBottomLeft.setValue(value)
                        } else {
                            cegvTopRight.setValue(value)
                        }
                    }
                    GoalType.ACTIVE_TIME -> {
                        cegvTopRight.setValue(value)
                    }
                    GoalType.TOTAL_SLEEP -> {
                        if (isDianaDevice) {
                            cegvBottomRight.setValue(value)
                        } else {
                            cegvBottomLeft.setValue(value)
                        }
                    }
                    GoalType.GOAL_TRACKING -> {
                        cegvBottomRight.setValue(value)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun setPresenter(presenter: ProfileGoalEditBasePresenter) {
        this.mPresenter = presenter
    }

    /**
     * Fills the step tile and, depending on the layout, active time plus calories or calories
     * alone. The sleep and goal-tracking tiles are filled through other callbacks.
     */
    override fun showCurrentSettings(currentSettings: ActivitySettings) {
        binding?.let { vdb ->
            vdb.get()?.apply {
                cegvTopLeft.setValue(currentSettings.currentStepGoal)
                if (isDianaDevice) {
                    cegvTopRight.setValue(currentSettings.currentActiveTimeGoal)
                    cegvBottomLeft.setValue(currentSettings.currentCaloriesGoal)
                } else {
                    cegvTopRight.setValue(currentSettings.currentCaloriesGoal)
                }
                // Reselecting the stored goalType refreshes the edit field with the new tile
                // values.
                updateGoalSelection(goalType)
            }
        }
    }

    /**
     * Switches between the hour/minute pair and the single value field, opens the keyboard on
     * whichever is shown, then scrolls to the bottom so the field stays in view.
     */
    private fun showSleepGoalEdit(showed: Boolean) {
        FLogger.getLocal().d(TAG, "showSleepGoalEdit")
        binding?.let {
            val binding = it.get()
            if (binding == null) {
                return
            }
            // The application context supplies the input method service and the colors.
            val context = PortfolioApp.getInstance()
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            if (showed) {
                binding.llSleepGoalValue.visibility = View.VISIBLE
                binding.llGoalsValue.visibility = View.GONE
                binding.fetSleepHourValue.setTextColor(ContextCompat.getColor(context, R.color.cccccc_60))
                binding.fetSleepMinuteValue.setTextColor(
                    ContextCompat.getColor(context, R.color.text_color_black_light)
                )
                // Both fields accept at most two digits; clamping to 16 hours and 59 minutes is
                // left to the watchers.
                binding.fetSleepHourValue.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2))
                binding.fetSleepMinuteValue.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2))
                binding.ftvSleepHourUnit.text =
                    getString(R.string.str_sleep_profile_goal_description)
                binding.ftvSleepMinuteUnit.text = getString(R.string.sleep_show_hour_minute)

                // Splits the sleep tile's minutes into hours and minutes, e.g. 450 gives 7 and 30;
                // which tile is read depends on the layout.
                val goalHour =
                    if (isDianaDevice) binding.cegvBottomRight.mValue / 60 else binding.cegvBottomLeft.mValue / 60
                val goalMinute =
                    if (isDianaDevice) binding.cegvBottomRight.mValue % 60 else binding.cegvBottomLeft.mValue % 60
                val unitText = goalHour.toString()
                val valueText = goalMinute.toString()

                // Setting these texts fires the sleep watchers, which send the same total back to
                // the presenter.
                binding.fetSleepHourValue.setText(unitText)
                binding.fetSleepMinuteValue.setText(valueText)
                inputMethodManager.showSoftInput(binding.fetSleepHourValue, InputMethodManager.SHOW_IMPLICIT)
            } else {
                binding.llSleepGoalValue.visibility = View.GONE
                binding.llGoalsValue.visibility = View.VISIBLE
                // Places the cursor after the current value before focusing the field.
                val valueText = binding.fetGoalsValue.text!!
                binding.fetGoalsValue.setSelection(valueText.length)
                binding.fetGoalsValue.requestFocus()
                inputMethodManager.showSoftInput(binding.fetGoalsValue, InputMethodManager.SHOW_IMPLICIT)
            }
            // Posted so that the scroll runs after the visibility change has been laid out.
            binding.scrollView.post {
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
            }

        }
    }

    /**
     * Reacts only to tagged dialogs and only while attached to an activity. Confirming the
     * unsaved-change dialog hides the keyboard and saves, while cancelling finishes the activity
     * without saving. The no-connection result is passed to the host, which the cast requires to
     * be a BaseActivity.
     */
    override fun onDialogFragmentResult(tag: String, resultCode: Int, data: Intent?) {
        if (tag.isNullOrEmpty()) {
            return
        }
        activity?.let {
            when (tag) {
                "UNSAVED_CHANGE" -> {
                    if (resultCode == R.id.tv_ok) {
                        hideKeyboard()
                        mPresenter.saveGoalTrackingTarget()
                    } else if (resultCode == R.id.tv_cancel) {
                        activity?.finish()
                    }
                }
                "NO_INTERNET_CONNECTION" -> {
                    (activity as BaseActivity).handleNoInternetConnection()
                }
            }
        }
    }

    /**
     * A null type keeps the stored goalType but deselects every tile whose type is set, since none
     * equals null; updateGoalView then returns early.
     */
    private fun updateGoalSelection(type: GoalType?) {
        binding?.let { vdb ->
            vdb.get()?.let {
                type?.let {
                    goalType = type
                }
                it.cegvTopLeft.isSelected = it.cegvTopLeft.mGoalType == type
                it.cegvTopRight.isSelected = it.cegvTopRight.mGoalType == type
                it.cegvBottomLeft.isSelected = it.cegvBottomLeft.mGoalType == type
                it.cegvBottomRight.isSelected = it.cegvBottomRight.mGoalType == type
                updateGoalView(type)
            }
        }
    }

    /**
     * Reconfigures the shared value field for the chosen goal: title, description, text color from
     * the theme, maximum length and the tile's current value. Setting that text fires the goals
     * watcher, which caps the value and sends it to the presenter. For sleep, the hour/minute pair
     * is shown instead.
     */
    private fun updateGoalView(type: GoalType?) {
        binding?.let { vdb ->
            vdb.get()?.apply {
                type ?: return
                when (type) {
                    GoalType.CALORIES -> {
                        ftvGoalTitle.text = getString(R.string.title_calories)
                        ftvDesc.text = getString(R.string.str_active_calories_profile_goal_value_label)
                        var activeCaloriesColor = ThemeManager.getInstance().getStyleValue("dianaActiveCaloriesTab")
                        activeCaloriesColor?.let { color -> fetGoalsValue.setTextColor(Color.parseColor(color)) }
                        // Length filters count the characters of the displayed text, grouping
                        // separators included.
                        fetGoalsValue.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(7))
                        // The calories tile position depends on the layout, as in onCreateView.
                        val goal = if (isDianaDevice) cegvBottomLeft.getValue() else cegvTopRight.getValue()
                        fetGoalsValue.setText(goal.toString())
                        ftvGoalsUnit.visibility = View.GONE

                        showSleepGoalEdit(false)
                    }
                    GoalType.ACTIVE_TIME -> {
                        ftvGoalTitle.text = getString(R.string.active_minutes)
                        ftvDesc.text = getString(R.string.title_active_minute_tune)
                        let {
                            var activeMinutesColor = ThemeManager.getInstance().getStyleValue("dianaActiveMinutesTab")
                            activeMinutesColor?.let { color -> fetGoalsValue.setTextColor(Color.parseColor(color)) }
                        }
                        // Five characters cover the 480-minute cap applied in
                        // setGoalValueWithLimit.
                        fetGoalsValue.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))
                        fetGoalsValue.setText(cegvTopRight.getValue().toString())
                        ftvGoalsUnit.visibility = View.GONE

                        showSleepGoalEdit(false)
                    }
                    GoalType.TOTAL_STEPS -> {
                        ftvGoalTitle.text = getString(R.string.title_steps)
                        ftvDesc.text = getString(R.string.title_step_tune)
                        var stepsColor = ThemeManager.getInstance().getStyleValue("hybridStepsTab")
                        stepsColor?.let { color -> fetGoalsValue.setTextColor(Color.parseColor(color)) }
                        fetGoalsValue.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(7))
                        fetGoalsValue.setText(cegvTopLeft.getValue().toString())
                        ftvGoalsUnit.visibility = View.GONE
                        showSleepGoalEdit(false)
                    }
                    GoalType.TOTAL_SLEEP -> {
                        ftvGoalTitle.text = getString(R.string.sleep)
                        ftvDesc.text = "${getString(R.string.title_sleep_tune)}"
                        var sleepGoalColor = ThemeManager.getInstance().getStyleValue("dianaSleepTab")
                        sleepGoalColor?.let { color -> fetGoalsValue.setTextColor(Color.parseColor(color)) }
                        showSleepGoalEdit(true)
                    }
                    GoalType.GOAL_TRACKING -> {
                        ftvGoalTitle.text = getString(R.string.title_goal_tracking)
                        ftvDesc.text = getString(R.string.title_goal_tracking_tune)
                        var goalTrackingColor = ThemeManager.getInstance().getStyleValue("hybridGoalTrackingTab")
                        goalTrackingColor?.let { color -> fetGoalsValue.setTextColor(Color.parseColor(color)) }
                        fetGoalsValue.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(7))
                        fetGoalsValue.setText(cegvBottomRight.getValue().toString())
                        // The unit label is shown only for goal tracking; every other single-field
                        // goal hides it.
                        ftvGoalsUnit.visibility = View.VISIBLE
                        ftvGoalsUnit.text = getString(R.string.str_unit_goal_tracker)
                        showSleepGoalEdit(false)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Caps per type are steps 50000, calories 4800, active time 480 and goal tracking 999. Above
     * the cap, the capped value is sent, written back to the field and a warning is shown; e.g.
     * 60000 steps becomes 50000. A value at or under its cap, and any type without one, passes
     * straight through.
     */
    private fun setGoalValueWithLimit(value: Int) {
        binding?.let {
            it.get()?.apply {
                var isShowDialog = false
                var valueWithLimited = 0
                when (goalType) {
                    GoalType.TOTAL_STEPS -> {
                        if (value > 50000) {
                            isShowDialog = true
                            valueWithLimited = 50000
                        }
                    }
                    GoalType.CALORIES -> {
                        if (value > 4800) {
                            isShowDialog = true
                            valueWithLimited = 4800
                        }
                    }
                    GoalType.ACTIVE_TIME -> {
                        if (value > 480) {
                            isShowDialog = true
                            valueWithLimited = 480
                        }
                    }
                    GoalType.GOAL_TRACKING -> {
                        if (value > 999) {
                            isShowDialog = true
                            valueWithLimited = 999
                        }
                    }
                    else -> {
                    }
                }
                if (isShowDialog) {
                    mPresenter.setSettingValue(valueWithLimited, goalType)
                    // Rewriting the field triggers the goals watcher again with the capped value,
                    // which then takes the uncapped branch.
                    fetGoalsValue.setText(NumberFormatter.formatNumber(valueWithLimited))
                    DialogUtils.INSTANCE.showGoalTypeWarningDialog(
                        childFragmentManager,
                        goalType,
                        valueWithLimited
                    )
                } else {
                    mPresenter.setSettingValue(value, goalType)
                }
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the space of both value areas in the layout.
     */
    override fun hideGoalValueViews() {
        binding?.let {
            it.get()?.apply {
                llGoalsValue.visibility = View.INVISIBLE
                llSleepGoalValue.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The focused field gets the sleep tab color and the other one gets the cool gray; with
     * neither field focused, both use the sleep color.
     */
    private fun updateSleepInputColors(hourFocused: Boolean, minuteFocused: Boolean) {
        binding?.let {
            it.get()?.apply {
                val selectedHex = ThemeManager.getInstance().getStyleValue("dianaSleepTab")
                val unselectedHex = ThemeManager.getInstance().getStyleValue("nonBrandCoolGray")
                val selectedColor = Color.parseColor(selectedHex)
                val unselectedColor = Color.parseColor(unselectedHex)
                when {
                    hourFocused -> {
                        fetSleepHourValue.setTextColor(selectedColor)
                        fetSleepMinuteValue.setTextColor(unselectedColor)
                    }
                    minuteFocused -> {
                        fetSleepHourValue.setTextColor(unselectedColor)
                        fetSleepMinuteValue.setTextColor(selectedColor)
                    }
                    else -> {
                        fetSleepHourValue.setTextColor(selectedColor)
                        fetSleepMinuteValue.setTextColor(selectedColor)
                    }
                }
            }
        }
    }

    /**
     * Delegates to the presenter's done handling only while the activity is neither finishing nor
     * destroyed, and returns true in every case, so the back action is always reported as handled.
     */
    override fun handleBackPressed(): Boolean {
        activity?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                mPresenter.onDoneClick()
                return true
            }
        }
        return true
    }

    /**
     * Returns the total in minutes, or 0 when the view is gone. Above 960 the fields are reset to
     * 16 h 0 min and 960 is returned; e.g. 16 h 30 min gives 990, which becomes 960.
     */
    private fun updateSleepGoal(minute: Int, hour: Int): Int {
        FLogger.getLocal().d(TAG, "updateSleepGoal minute: $minute hour: $hour")
        binding?.let {
            var sleepTime = 0
            val binding = it.get()
            if (binding == null) {
                return 0
            } else {
                sleepTime = hour * 60 + minute
                // The sleep goal is capped at 16 hours (960 minutes)
                if (sleepTime > 960) {
                    // Rewriting the fields fires their watchers, which recompute the total from 16
                    // and 0.
                    binding.fetSleepMinuteValue.setText("0")
                    binding.fetSleepHourValue.setText(16.toString())
                    sleepTime = 960
                }
            }
            return sleepTime
        }
        return 0
    }

    /**
     * Splits the minutes across the fields, e.g. 495 shows 8 and 15, and also sends the total
     * directly as the sleep goal.
     */
    override fun setSleepGoalMinutes(minutes: Int) {
        binding?.get()?.apply {
            fetSleepHourValue.setText((minutes / 60).toString())
            fetSleepMinuteValue.setText((minutes % 60).toString())
            mPresenter.setSettingValue(minutes, GoalType.TOTAL_SLEEP)
        }
    }

    /**
     * Only the layout without isDianaDevice has goal tracking in the bottom-right tile, so this
     * does nothing when isDianaDevice is set.
     */
    override fun setBottomRightValue(value: Int) {
        binding?.get()?.apply {
            if (!isDianaDevice) {
                cegvBottomRight.setValue(value)
            }
        }
    }

    /**
     * Writes to the sleep tile in either layout: bottom-right with isDianaDevice, bottom-left
     * otherwise.
     */
    override fun setDianaBottomRightValue(value: Int) {
        binding?.get()?.apply {
            if (isDianaDevice) {
                cegvBottomRight.setValue(value)
            } else {
                cegvBottomLeft.setValue(value)
            }
        }
    }

    /**
     * Forwards the value unchanged to setBottomRightValue, so it reaches the bottom-right tile
     * only when isDianaDevice is false.
     */
    override fun showSleepHours(hours: Int) {
        setBottomRightValue(hours)
    }

    /**
     * Forwards to setDianaBottomRightValue, which writes the sleep tile in either layout.
     */
    override fun showSleepMinutes(minutes: Int) {
        setDianaBottomRightValue(minutes)
    }

    /**
     * Dismisses the progress dialog before showing the error dialog for the response code.
     */
    override fun showErrorDialog(errorCode: Int, message: String) {
        hideProgressDialog()
        DialogUtils.INSTANCE.showErrorForResponseCode(errorCode, message, childFragmentManager)
    }

    companion object {
        val TAG: String = ProfileGoalEditFragment::class.java.simpleName

        /**
         * Creates the fragment without arguments; setPresenter still has to be called before
         * onCreateView for the device-specific tile layout to apply.
         */
        fun newInstance(): ProfileGoalEditFragment {
            return ProfileGoalEditFragment()
        }
    }
}
