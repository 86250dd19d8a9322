/*
 * Shows one editable goal as a themed row with a round icon, a formatted number and a goal label,
 * and restyles itself when its selection changes. setType picks the icon, the label and the theme
 * key for the selected colors. setValue stores the number and formats it for the type already set.
 * setSelected goes through updateState to applyStyles, which looks up colors and typefaces by
 * style name in ThemeManager. setType and setValue neither reapply styles nor call each other, so
 * call setType before setValue; the selected look uses the tabName in place when setSelected last
 * ran.
 */
package com.portfolio.platform.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.solrerio.DisplayTextHelper
import com.portfolio.platform.R
import com.portfolio.platform.enums.GoalType
import com.portfolio.platform.manager.ThemeManager

class CustomEditGoalView(context: Context?, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private var icon: AppCompatImageView
    private var valueText: AutoResizeTextView
    private var goalTypeText: FlexibleTextView
    /**
     * Theme style name for the selected icon and value colors. setType fills it; it stays empty
     * before that.
     */
    private var tabName: String = ""
    /**
     * Raw goal amount passed to setValue. It is shown as steps text or as sleep duration,
     * depending on mGoalType.
     */
    var mValue: Int = 0
    var mGoalType: GoalType? = null

    /**
     * Types other than the five handled here leave the icon, label and tabName as they were.
     * Colors are not refreshed here, so a view that is already selected keeps its old tab colors
     * until setSelected runs again.
     */
    fun setType(type: GoalType) {
        mGoalType = type
        when (type) {
            GoalType.TOTAL_STEPS -> {
                icon.setImageDrawable(context.getDrawable(R.drawable.ic_steps_tab))
                tabName = "hybridStepsTab"
                goalTypeText.text = context.getString(R.string.steps)
            }
            GoalType.TOTAL_SLEEP -> {
                icon.setImageDrawable(context.getDrawable(R.drawable.ic_circle_sleep_dark))
                tabName = "dianaSleepTab"
                goalTypeText.text = context.getString(R.string.sleep)
            }
            GoalType.ACTIVE_TIME -> {
                icon.setImageDrawable(context.getDrawable(R.drawable.ic_active_minutes_tab))
                tabName = "dianaActiveMinutesTab"
                goalTypeText.text = context.getString(R.string.active_minutes)
            }
            GoalType.CALORIES -> {
                icon.setImageDrawable(context.getDrawable(R.drawable.ic_active_calories_tab))
                tabName = "dianaActiveCaloriesTab"
                goalTypeText.text = context.getString(R.string.calories)
            }
            GoalType.GOAL_TRACKING -> {
                icon.setImageDrawable(context.getDrawable(R.drawable.ic_tracking_circle_tab))
                tabName = "hybridGoalTrackingTab"
                goalTypeText.text = context.getString(R.string.goal_tracking)
            }
            else -> {}
        }
    }

    /**
     * With no type set yet, the number is only stored, and a later setType does not display it.
     * Sleep uses the duration formatter; the other four types all share formatSteps.
     */
    fun setValue(value: Int) {
        mValue = value
        mGoalType?.let {
            when (it) {
                GoalType.TOTAL_STEPS, GoalType.ACTIVE_TIME, GoalType.CALORIES, GoalType.GOAL_TRACKING -> valueText.text =
                    DisplayTextHelper.INSTANCE.formatSteps(mValue)
                GoalType.TOTAL_SLEEP -> valueText.text = DisplayTextHelper.INSTANCE.formatSleepDuration(mValue)
                else -> {}
            }
        }
    }

    fun getValue() = mValue

    /**
     * The style is applied before super.setSelected and whether or not the flag changes, so
     * calling setSelected(true) twice restyles twice.
     */
    override fun setSelected(selected: Boolean) {
        if (selected) {
            updateState("custom_edit_goal_enable")
        } else {
            updateState("custom_edit_goal_disable")
        }
        super.setSelected(selected)
    }

    /**
     * Unknown state strings do nothing. Selected: the icon and value colors come from the type's
     * key (TOTAL_STEPS gives hybridStepsTab), and the label uses primaryText. Unselected: the icon
     * uses surface and both texts use nonBrandDisableCalendarDay. Fonts are the same in both
     * states.
     */
    private fun updateState(state: String) {
        when (state) {
            "custom_edit_goal_enable" -> {
                applyStyles(
                    tabName,
                    tabName,
                    STATE_ENABLED_STYLES[0],
                    STATE_ENABLED_STYLES[1],
                    STATE_ENABLED_STYLES[2]
                )
            }
            "custom_edit_goal_disable" -> {
                applyStyles(
                    "surface",
                    "nonBrandDisableCalendarDay",
                    STATE_DISABLED_STYLES[0],
                    STATE_DISABLED_STYLES[1],
                    STATE_DISABLED_STYLES[2]
                )
            }
        }
    }

    /**
     * A theme lookup that returns null leaves that property unchanged, so a missing key keeps the
     * previous color or font. A non-null string that Color.parseColor cannot read throws
     * IllegalArgumentException.
     */
    private fun applyStyles(
        iconStyle: String,
        valueColorStyle: String,
        goalTypeColorStyle: String,
        valueFontStyle: String,
        goalTypeFontStyle: String
    ) {
        val goalTypeColor = ThemeManager.getInstance().getStyleValue(goalTypeColorStyle)
        val goalTypeTypeface = ThemeManager.getInstance().getTypeface(goalTypeFontStyle)
        val valueTypeface = ThemeManager.getInstance().getTypeface(valueFontStyle)
        val valueColor = ThemeManager.getInstance().getStyleValue(valueColorStyle)
        if (goalTypeColor != null) {
            goalTypeText.setTextColor(Color.parseColor(goalTypeColor))
        }
        if (goalTypeTypeface != null) {
            goalTypeText.typeface = goalTypeTypeface
        }
        if (valueTypeface != null) {
            valueText.typeface = valueTypeface
        }
        if (valueColor != null) {
            valueText.setTextColor(Color.parseColor(valueColor))
        }

        val iconColor = ThemeManager.getInstance().getStyleValue(iconStyle)
        if (iconColor != null) {
            icon.background = createOvalDrawable(Color.parseColor(iconColor))
        }
    }

    /**
     * A new drawable is built on each call, so the icon backdrop is never shared with another
     * view.
     */
    private fun createOvalDrawable(color: Int): Drawable? {
        val shapeDrawable = GradientDrawable()
        shapeDrawable.shape = GradientDrawable.OVAL
        shapeDrawable.setColor(color)
        return shapeDrawable
    }

    /**
     * Inflates item_custom_edit_goal into this layout and binds its three children. The non-null
     * assertions make a layout without these ids fail at construction. The view then starts in the
     * unselected style.
     */
    init {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val view = inflater?.inflate(R.layout.item_custom_edit_goal, this, true) as View
        icon = view.findViewById(R.id.aciv_icon)!!
        valueText = view.findViewById(R.id.tv_value)!!
        goalTypeText = view.findViewById(R.id.ftv_goal_type)!!
        updateState("custom_edit_goal_disable")
    }

    /**
     * Order matches the last three applyStyles arguments: label color, value font, label font.
     */
    companion object {
        val STATE_ENABLED_STYLES =
            arrayListOf("primaryText", "goalNumber", "goalNumberDescription")
        val STATE_DISABLED_STYLES =
            arrayListOf("nonBrandDisableCalendarDay", "goalNumber", "goalNumberDescription")
    }
}
