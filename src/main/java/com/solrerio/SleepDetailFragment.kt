/*
 * Shows one day of sleep: a date header, total sleep against the goal with a progress bar, a
 * horizontally paged chart of sleep sessions and a heart-rate list that follows it. onCreateView
 * takes the date from the fragment arguments or saved state and keeps it in mCalendar. It builds
 * the views through initUI and then wraps the binding in a lifecycle holder. Each onResume passes
 * that date to the presenter before start, and the presenter calls back into the show and hide
 * methods, which skip their view changes when no binding is held. Clicks go to the presenter for
 * day navigation or finish the activity.
 */
package com.solrerio

import com.portfolio.platform.uirenew.home.details.sleep.SleepDetailPresenter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.data.model.room.sleep.MFSleepDay
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.view.indicator.CustomPageIndicator
import java.util.Calendar
import java.util.Date
import java.util.Locale
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat

class SleepDetailFragment : BaseFragment(), SleepDetailView, View.OnClickListener {
    /**
     * Holds the day being shown. onCreateView seeds it, showDay moves it, and onResume hands its
     * time to the presenter.
     */
    private val mCalendar = Calendar.getInstance()
    /**
     * Every view update reads the binding through getValue and treats null as nothing to draw.
     */
    private var binding: FragmentLifecycleHolder<PageIndicatorBinding>? = null
    private var presenter: SleepDetailPresenter? = null
    private var sessionAdapter: SleepChartAdapter? = null
    private var heartRateAdapter: SleepHeartRateAdapter? = null
    /**
     * Page index the sleep pager last settled on. initUI uses it as the start position for both
     * pagers and the page indicator.
     */
    private var currentPosition = 0
    /**
     * Chosen per device family in initUI and may be null; showDayDetail then leaves the overview
     * background unchanged when the goal is reached.
     */
    private var sleepTabColor: String? = null
    /**
     * Set in initUI with a white fallback and parsed in showDayDetail whenever the goal is not
     * reached.
     */
    private var activityBackgroundColor: String? = null

    // Theme colors, white when the theme has no value for the key
    private val surfaceColor = Color.parseColor(ThemeManager.getInstance().getColor("surface") ?: "#FFFFFF")
    private val backgroundColor = Color.parseColor(ThemeManager.getInstance().getColor("background") ?: "#FFFFFF")
    private val secondaryTextColor = Color.parseColor(ThemeManager.getInstance().getColor("secondaryText") ?: "#FFFFFF")
    private val primaryTextColor = Color.parseColor(ThemeManager.getInstance().getColor("primaryText") ?: "#FFFFFF")
    private val disableCalendarDayColor = Color.parseColor(ThemeManager.getInstance().getColor("nonBrandDisableCalendarDay") ?: "#FFFFFF")
    private val nonReachGoalColor = Color.parseColor(ThemeManager.getInstance().getColor("nonReachGoal") ?: "#FFFFFF")

    /**
     * Reads the device from the presenter, so setPresenter must come first; with no presenter the
     * device is null and the hybrid tab color is used.
     */
    fun initUI(pageIndicatorBinding: PageIndicatorBinding) {
        pageIndicatorBinding.ivBack.setOnClickListener(this)
        pageIndicatorBinding.ivBackDate.setOnClickListener(this)
        pageIndicatorBinding.ivNextDate.setOnClickListener(this)
        pageIndicatorBinding.clHeartRate.setBackgroundColor(this.backgroundColor)
        pageIndicatorBinding.clContainer.setBackgroundColor(this.surfaceColor)
        pageIndicatorBinding.clContent.setBackgroundColor(this.surfaceColor)
        val device = this.presenter?.getDevice()
        if (device == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
            this.sleepTabColor = ThemeManager.getInstance().getColor("dianaSleepTab")
        } else {
            this.sleepTabColor = ThemeManager.getInstance().getColor("hybridSleepTab")
        }
        this.activityBackgroundColor = ThemeManager.getInstance().getColor("activityDetailBackground") ?: "#FFFFFF"
        this.sessionAdapter = SleepChartAdapter(ArrayList())
        val recyclerViewPager = pageIndicatorBinding.rvSleeps
        // Orientation 0 is horizontal, and reverseLayout is false.
        recyclerViewPager.setLayoutManager(LinearLayoutManager(context, 0, false))
        recyclerViewPager.adapter = this.sessionAdapter
        // Once the sleep pager settles on a page, move the heart-rate pager to the same page
        recyclerViewPager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With no child there is no laid-out page yet, and a zero width would divide by
                // zero below.
                val childAt = recyclerView.getChildAt(0) ?: return
                val measuredWidth = childAt.measuredWidth
                if (measuredWidth == 0) return
                val offset = recyclerView.computeHorizontalScrollOffset()
                FLogger.INSTANCE.getLocal().d("SleepDetailFragment", "initUI - offset=$offset")
                // Acts only when the offset is an exact multiple of the page width, that is when
                // the pager rests on a page. For example, width 1080 and offset 2160 give position
                // 2, while offset 1500 is mid-scroll and is ignored.
                if (offset % measuredWidth == 0) {
                    val position = offset / measuredWidth
                    FLogger.INSTANCE.getLocal().d("SleepDetailFragment", "initUI - position=$position")
                    if (position != -1) {
                        currentPosition = position
                        pageIndicatorBinding.rvHeartRateSleep.scrollToPosition(position)
                    }
                }
            }
        })
        // Restores the page that was last settled on, so the sleep pager and the heart-rate pager
        // start aligned.
        recyclerViewPager.scrollToPosition(this.currentPosition)
        val arrayList = ArrayList<CustomPageIndicator.IndicatorType>()
        arrayList.add(CustomPageIndicator.IndicatorType(1))
        // Binds the indicator to the sleep pager, starting at the same currentPosition as both
        // lists.
        pageIndicatorBinding.cpiSleep.setRecyclerViewWithTypes(recyclerViewPager, this.currentPosition, arrayList)
        this.heartRateAdapter = SleepHeartRateAdapter(ArrayList())
        val recyclerViewPager2 = pageIndicatorBinding.rvHeartRateSleep
        recyclerViewPager2.setLayoutManager(object : LinearLayoutManager(context, 0, false) {
            override fun canScrollHorizontally(): Boolean = false
        })
        recyclerViewPager2.adapter = this.heartRateAdapter
        // Scrolling by code still works when canScrollHorizontally is false, so the scroll
        // listener above can move this list.
        recyclerViewPager2.scrollToPosition(this.currentPosition)
        // The layout manager does not allow horizontal scrolling, which stops the user from paging
        // the heart-rate list on its own, so it only follows the sleep pager.
    }

    /**
     * Called by the presenter; does nothing if no view binding is held.
     */
    override fun hideHeartRateChart() {
        val pageIndicatorBinding = this.binding?.getValue()
        if (pageIndicatorBinding != null) {
            pageIndicatorBinding.clHeartRate?.visibility = View.GONE
        }
    }

    override fun setPresenter(presenter: SleepDetailPresenter) {
        this.presenter = presenter
    }

    /**
     * Treats a null day as zero sleep and zero goal. Sleep is split into hours and a two-digit
     * minute part: 415 minutes shows 6 and 55, while an exact 360 clears the second value and
     * unit.
     */
    override fun showDayDetail(sleepDay: MFSleepDay?) {
        FLogger.INSTANCE.getLocal().d("SleepDetailFragment", "showDayDetail - sleepDay=$sleepDay")
        val pageIndicatorBinding = this.binding?.getValue() ?: return
        val context = pageIndicatorBinding.root.context
        val sleepMinutes = sleepDay?.sleepMinutes ?: 0
        val goalMinutes = sleepDay?.goalMinutes ?: 0
        // -1 marks that no percentage can be computed; it stays so whenever goalMinutes is 0.
        var percent = -1
        if (sleepMinutes > 0) {
            val hours = sleepMinutes / 60
            val minutes = sleepMinutes - (hours * 60)
            pageIndicatorBinding.ftvDailyValue.text = hours.toString()
            pageIndicatorBinding.ftvDailyUnit.text = LanguageHelper.getString(context, 2131821098).lowercase(Locale.getDefault())
            if (minutes > 0) {
                // Locale.US keeps the zero padding in ASCII digits whatever the device locale, so
                // 5 becomes 05.
                pageIndicatorBinding.ftvDailyValue2.text = String.format(Locale.US, "%02d", minutes)
                pageIndicatorBinding.ftvDailyUnit2.text = LanguageHelper.getString(context, 2131821100).lowercase(Locale.getDefault())
            } else {
                pageIndicatorBinding.ftvDailyValue2.text = ""
                pageIndicatorBinding.ftvDailyUnit2.text = ""
            }
            pageIndicatorBinding.rvSleeps.visibility = View.VISIBLE
            pageIndicatorBinding.ftvProgressValue.setTextColor(ContextCompat.getColor(context, 2131099945))
            pageIndicatorBinding.ftvGoalValue.setTextColor(ContextCompat.getColor(context, 2131099945))
        } else {
            // With no sleep the session pager and its indicator are hidden, and the unit field
            // carries an upper-cased placeholder string.
            pageIndicatorBinding.ftvDailyValue.text = ""
            pageIndicatorBinding.ftvDailyUnit.text = LanguageHelper.getString(context, 2131820949).uppercase(Locale.getDefault())
            pageIndicatorBinding.ftvDailyValue2.text = ""
            pageIndicatorBinding.ftvDailyUnit2.text = ""
            pageIndicatorBinding.rvSleeps.visibility = View.GONE
            pageIndicatorBinding.cpiSleep.visibility = View.GONE
            pageIndicatorBinding.ftvProgressValue.setTextColor(ContextCompat.getColor(context, 2131099799))
            pageIndicatorBinding.ftvGoalValue.setTextColor(ContextCompat.getColor(context, 2131099799))
        }
        if (goalMinutes > 0) {
            // Integer division truncates and is not capped, so 450 of 420 minutes gives 107.
            percent = (sleepMinutes * 100) / goalMinutes
        }
        // The goal counts as reached only with a positive goal. The header texts then switch to
        // the surface color and selected state, and the background takes the device's sleep tab
        // color.
        if (sleepMinutes >= goalMinutes && goalMinutes > 0) {
            pageIndicatorBinding.ftvDayOfWeek.setTextColor(this.surfaceColor)
            pageIndicatorBinding.ftvDayOfMonth.setTextColor(this.surfaceColor)
            pageIndicatorBinding.ftvDailyUnit.setTextColor(this.surfaceColor)
            pageIndicatorBinding.ftvDailyValue.setTextColor(this.surfaceColor)
            pageIndicatorBinding.ftvDailyUnit2.setTextColor(this.surfaceColor)
            pageIndicatorBinding.ftvDailyValue2.setTextColor(this.surfaceColor)
            pageIndicatorBinding.ivNextDate.isSelected = true
            pageIndicatorBinding.ivBackDate.isSelected = true
            pageIndicatorBinding.clOverviewDay.isSelected = true
            pageIndicatorBinding.ftvDayOfWeek.isSelected = true
            pageIndicatorBinding.ftvDayOfMonth.isSelected = true
            pageIndicatorBinding.line.isSelected = true
            pageIndicatorBinding.ftvDailyValue.isSelected = true
            pageIndicatorBinding.ftvDailyUnit.isSelected = true
            val tabColor = this.sleepTabColor
            if (tabColor != null) {
                pageIndicatorBinding.clOverviewDay.setBackgroundColor(Color.parseColor(tabColor))
            }
        } else {
            // Below goal: a day with some sleep uses the normal and not-reached colors, and a day
            // with none greys out the value and unit.
            if (sleepMinutes > 0) {
                pageIndicatorBinding.ftvDayOfMonth.setTextColor(this.primaryTextColor)
                pageIndicatorBinding.ftvDayOfWeek.setTextColor(this.secondaryTextColor)
                pageIndicatorBinding.ftvDailyUnit.setTextColor(this.nonReachGoalColor)
                pageIndicatorBinding.ftvDailyValue.setTextColor(this.primaryTextColor)
            } else {
                pageIndicatorBinding.ftvDayOfMonth.setTextColor(this.primaryTextColor)
                pageIndicatorBinding.ftvDayOfWeek.setTextColor(this.secondaryTextColor)
                pageIndicatorBinding.ftvDailyValue.setTextColor(this.disableCalendarDayColor)
                pageIndicatorBinding.ftvDailyUnit.setTextColor(this.disableCalendarDayColor)
            }
            pageIndicatorBinding.ivNextDate.isSelected = false
            pageIndicatorBinding.ivBackDate.isSelected = false
            pageIndicatorBinding.clOverviewDay.isSelected = false
            pageIndicatorBinding.ftvDayOfWeek.isSelected = false
            pageIndicatorBinding.ftvDayOfMonth.isSelected = false
            pageIndicatorBinding.line.isSelected = false
            pageIndicatorBinding.ftvDailyValue.isSelected = false
            pageIndicatorBinding.ftvDailyUnit.isSelected = false
            pageIndicatorBinding.clOverviewDay.setBackgroundColor(Color.parseColor(this.activityBackgroundColor))
        }
        // A zero goal leaves percent at -1, so the bar is emptied and a fixed string replaces the
        // percentage.
        if (percent == -1) {
            pageIndicatorBinding.pbGoal.progress = 0
            pageIndicatorBinding.ftvProgressValue.text = LanguageHelper.getString(context, 2131821497)
        } else {
            pageIndicatorBinding.pbGoal.progress = percent
            pageIndicatorBinding.ftvProgressValue.text = percent.toString() + "%"
        }
        // A goal under an hour, including 0, is shown in minutes. A longer goal is converted to
        // hours with one decimal, so 450 minutes passes 7.5 to NumberFormatter.
        if (goalMinutes < 60) {
            pageIndicatorBinding.ftvGoalValue.text = String.format(LanguageHelper.getString(context, 2131820862), goalMinutes)
            return
        }
        pageIndicatorBinding.ftvGoalValue.text = String.format(LanguageHelper.getString(context, 2131820997), NumberFormatter.formatFloat(goalMinutes.toFloat() / 60.0f, 1))
    }

    /**
     * Also moves mCalendar to the given date, so the next onResume hands this date back to the
     * presenter.
     */
    override fun showDay(date: Date, isCreateAt: Boolean, isToday: Boolean, isDateAfter: Boolean) {
        FLogger.INSTANCE.getLocal().d("SleepDetailFragment", "showDay - date=$date, isCreateAt=$isCreateAt, isToday=$isToday, isDateAfter=$isDateAfter")
        this.mCalendar.time = date
        val dayOfWeek = this.mCalendar.get(Calendar.DAY_OF_WEEK)
        val pageIndicatorBinding = this.binding?.getValue()
        if (pageIndicatorBinding != null) {
            pageIndicatorBinding.ftvDayOfMonth.text = this.mCalendar.get(Calendar.DAY_OF_MONTH).toString()
            // On the isCreateAt day the back arrow is made INVISIBLE and keeps its space, whereas
            // the forward arrow below is removed with GONE.
            if (isCreateAt) {
                pageIndicatorBinding.ivBackDate.visibility = View.INVISIBLE
            } else {
                pageIndicatorBinding.ivBackDate.visibility = View.VISIBLE
            }
            // Today gets a fixed string in place of the DisplayTextHelper day label. A date after
            // today keeps that label but still shows no forward arrow.
            if (isToday || isDateAfter) {
                pageIndicatorBinding.ivNextDate.visibility = View.GONE
                if (isToday) {
                    pageIndicatorBinding.ftvDayOfWeek.text = LanguageHelper.getString(context, 2131820907)
                } else {
                    pageIndicatorBinding.ftvDayOfWeek.text = DisplayTextHelper.INSTANCE.getStepsTodayDayLabel(dayOfWeek)
                }
            } else {
                pageIndicatorBinding.ivNextDate.visibility = View.VISIBLE
                pageIndicatorBinding.ftvDayOfWeek.text = DisplayTextHelper.INSTANCE.getStepsTodayDayLabel(dayOfWeek)
            }
        }
    }

    /**
     * Reveals the heart-rate section; the adapter gets the data even when no binding is held.
     */
    override fun showHeartRateData(sleepHeartRateDatumData: ArrayList<SleepHeartRateAdapter.SleepHeartRateUIData>) {
        val pageIndicatorBinding = this.binding?.getValue()
        if (pageIndicatorBinding != null) {
            pageIndicatorBinding.clHeartRate?.visibility = View.VISIBLE
        }
        this.heartRateAdapter?.setSleepSessions(sleepHeartRateDatumData)
    }

    override fun getFragmentName(): String {
        return "SleepDetailFragment"
    }

    /**
     * The three ids handled finish the activity, step to the previous day or step to the next day
     * through the presenter. A null view or any other id is ignored.
     */
    override fun onClick(view: View?) {
        FLogger.INSTANCE.getLocal().d("SleepDetailFragment", "onClick - v=${view?.id}")
        if (view != null) {
            when (view.id) {
                2131362476 -> activity?.finish()
                2131362477 -> this.presenter?.goToPreviousDay()
                2131362528 -> this.presenter?.goToNextDay()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val pageIndicatorBinding = DataBindingUtil.inflate(inflater, 2131558586, container, false, getDataBindingComponent()) as PageIndicatorBinding
        // The arguments come from newInstance and fall back to the current time. Saved state
        // overrides both when it holds KEY_LONG_TIME.
        var date = Date(arguments?.getLong("KEY_LONG_TIME") ?: Calendar.getInstance().timeInMillis)
        if (savedInstanceState != null && savedInstanceState.containsKey("KEY_LONG_TIME")) {
            date = Date(savedInstanceState.getLong("KEY_LONG_TIME"))
        }
        this.mCalendar.time = date
        // initUI works on the freshly inflated binding directly, since the holder is only assigned
        // afterwards.
        initUI(pageIndicatorBinding)
        this.binding = FragmentLifecycleHolder(this, pageIndicatorBinding)
        return this.binding?.getValue()?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops the presenter when the fragment leaves the foreground. onResume restarts it after
        // setDate, so it loads the day held in mCalendar.
        this.presenter?.stop()
    }

    override fun onResume() {
        super.onResume()
        // setDate must precede start so the presenter begins with the current day and not a stale
        // one.
        this.presenter?.setDate(this.mCalendar.time)
        this.presenter?.start()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes its own state into outState; onCreateView reads KEY_LONG_TIME from
        // that bundle on recreation when present.
        this.presenter?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun showDayDetailChart(listOfSleepSessionUIData: List<SleepChartAdapter.SleepUiData>) {
        FLogger.INSTANCE.getLocal().d("SleepDetailFragment", "showDayDetailChart - baseModel=$listOfSleepSessionUIData")
        // The page indicator is shown only for more than one session page. The adapter receives
        // the list in every case, including an empty one.
        if (listOfSleepSessionUIData.size > 1) {
            val pageIndicatorBinding = this.binding?.getValue()
            if (pageIndicatorBinding != null) {
                pageIndicatorBinding.cpiSleep?.visibility = View.VISIBLE
            }
        } else {
            val pageIndicatorBinding = this.binding?.getValue()
            if (pageIndicatorBinding != null) {
                pageIndicatorBinding.cpiSleep?.visibility = View.GONE
            }
        }
        this.sessionAdapter?.setData(listOfSleepSessionUIData)
    }

    companion object {
        /**
         * Stores the date as epoch milliseconds under KEY_LONG_TIME, the key onCreateView reads
         * back.
         */
        fun newInstance(date: Date): SleepDetailFragment {
            val sleepDetailFragment = SleepDetailFragment()
            val bundle = Bundle()
            bundle.putLong("KEY_LONG_TIME", date.time)
            sleepDetailFragment.arguments = bundle
            return sleepDetailFragment
        }
    }
}
