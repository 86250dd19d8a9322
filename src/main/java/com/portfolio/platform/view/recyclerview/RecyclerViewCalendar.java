/*
 * Shows a month calendar grid with a month-and-year header and previous/next buttons, backed by a
 * CalendarAdapter inside a RecyclerView. The constructor reads colors and a background theme key
 * from XML attributes, then initView inflates the layout, builds the adapter and layout manager,
 * and attaches the adapter only after the first layout pass so cells can be sized to one seventh
 * of the list width. Callers set the range with setDates, setStartDate or setEndDate and feed
 * values with setData; each one pushes state into the adapter and redraws it. A button click
 * shifts a month offset relative to the adapter's end calendar, recomputes chosenCalendar,
 * notifies the month-changed listener, refreshes the header, and then calls the navigating
 * listener.
 */
package com.portfolio.platform.view.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrerio.CalendarAdapter;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.LanguageHelper;
import com.solrerio.MonthCalendarUtils;
import kotlin.jvm.internal.StringCompanionObject;
import com.solrerio.Styleable;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.manager.ThemeManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

/**
 * Serves as the click listener for both month buttons. The clicked view's id decides the direction
 * in onClick and again in dispatchNavigation.
 */
public final class RecyclerViewCalendar extends ConstraintLayout implements View.OnClickListener {
    /**
     * Used as the grid's span count. AdapterAttachListener divides by a literal 7, so the two
     * values must be kept in step.
     */
    public static final int DAYS_IN_WEEK = 7;

    static {
        new Companion(null);
    }

    public static final String TAG = "RecyclerViewCalendar";
    /**
     * The five color fields start as defaultColor and are then overwritten from XML attributes.
     * They are always passed to the adapter in the order normal, highlight, today, selected,
     * reachGoal.
     */
    public int colorHighlight;
    public int colorNormal;
    public int colorSelected;
    public int colorToday;
    public ConstraintLayout container;
    /**
     * The month shown in the header and passed to the adapter with data. It starts at the current
     * time, and onClick and setEndDate replace it by shifting the end calendar by mOffset.
     */
    public Calendar chosenCalendar;
    public CalendarAdapter mAdapter;
    /**
     * Theme key that initView looks up in ThemeManager for the container background. It holds ""
     * when the XML attribute is absent.
     */
    public String mBackgroundColorKey;
    public GridLayoutManager mLayoutManager;
    public OnCalendarMonthChangedListener mMonthChangedListener;
    public TextView mMonthYearText;
    public NavigatingListener mNavigatingListener;
    public View mNextButton;
    /**
     * Signed net count of month clicks, +1 for next and -1 for previous. For example, two next
     * clicks and one previous click give 1. It is applied to the end calendar, and this class
     * never resets it.
     */
    public int mOffset;
    public View mPrevButton;
    public int reachGoalColor;
    /**
     * Fallback for every color field, used both before attributes are read and when an attribute
     * is missing.
     */
    public final int defaultColor = Color.parseColor("#FFFF00");

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Grid layout manager that keeps its context so it can report extra layout space from the
     * display width. It also turns off predictive item animations.
     */
    public static final class CalendarLayoutManager extends GridLayoutManager {
        public final Context context;

        public CalendarLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
            this.context = context;
        }

        /**
         * Returning false turns off predictive animations, which matches the null item animator
         * set in initView.
         */
        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }

        @Override
        public int getExtraLayoutSpace(RecyclerView.State state) {
            Intrinsics.checkParameterIsNotNull(state, "state");
            // One screen width of extra layout space, from the context; the layout state is not used.
            return this.context.getResources().getDisplayMetrics().widthPixels;
        }
    }

    /**
     * Maps each adapter position to a span width. Cells of view type 0 or 1 take a single span of
     * the seven.
     */
    public final class CalendarSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        @Override
        public int getSpanSize(int position) {
            // Goes through the adapter getter, which throws UninitializedPropertyAccessException
            // if the adapter has not been created yet.
            int itemViewType = RecyclerViewCalendar.this.getMAdapter$app_fossilRelease().getItemViewType(position);
            // View types 0 and 1 return one span; every other type reports -1.
            return (itemViewType == 0 || itemViewType == 1) ? 1 : -1;
        }
    }

    /**
     * One-shot layout listener that delays setting the adapter until the RecyclerView has a
     * measured width.
     */
    public final class AdapterAttachListener implements ViewTreeObserver.OnGlobalLayoutListener {
        final RecyclerView recyclerView;

        AdapterAttachListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public void onGlobalLayout() {
            // Uses integer division, so a width of 700px gives 100px cells, and 705px also gives
            // 100px with 5px left over. The width is set before setAdapter so the first bind
            // already uses it.
            RecyclerViewCalendar.this.getMAdapter$app_fossilRelease().setItemWidth(this.recyclerView.getMeasuredWidth() / 7);
            RecyclerView recyclerView = this.recyclerView;
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
            recyclerView.setAdapter(RecyclerViewCalendar.this.getMAdapter$app_fossilRelease());
            // Removing itself keeps later layout passes from setting the adapter again, which
            // would rebind every item.
            this.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    /**
     * Callback for month navigation. next fires for the next button and onPrevious for the
     * previous button, after chosenCalendar and the header have already been updated.
     */
    public interface NavigatingListener {
        void next();

        void onPrevious();
    }

    /**
     * Click callback for calendar cells. It is never stored here; setOnCalendarItemClickListener
     * hands it straight to the adapter.
     */
    public interface OnCalendarItemClickListener {
        void onItemClick(int i, Calendar calendar);
    }

    /**
     * Receives chosenCalendar after each navigation click, before the header is redrawn.
     */
    public interface OnCalendarMonthChangedListener {
        void onMonthChanged(Calendar calendar);
    }

    /**
     * Bit 2 of mask replaces attributeSet with null, and bit 4 replaces defStyleAttr with 0. For
     * example, mask 6 from the one-argument constructor yields (context, null, 0), while mask 4
     * keeps the attributes.
     */
    public RecyclerViewCalendar(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Calendar.MONTH is zero-based, so 0 through 11 map to the January through December titles.
     * Each title is localized through LanguageHelper against the application instance, not this
     * view's context. Any other value falls back to the January title.
     */
    public final String getMonthName(Calendar calendar) {
        switch (calendar.get(Calendar.MONTH)) {
            case 0:
                String monthName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821066);
                // Throws if LanguageHelper returns null. Every branch below repeats the same
                // check.
                Intrinsics.checkExpressionValueIsNotNull(monthName, "LanguageHelper.getString\u2026ths_Month_Title__January)");
                return monthName;
            case 1:
                monthName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821065);
                Intrinsics.checkExpressionValueIsNotNull(monthName, "LanguageHelper.getString\u2026hs_Month_Title__February)");
                return monthName;
            case 2:
                monthName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821069);
                Intrinsics.checkExpressionValueIsNotNull(monthName, "LanguageHelper.getString\u2026onths_Month_Title__March)");
                return monthName;
            case 3:
                monthName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821062);
                Intrinsics.checkExpressionValueIsNotNull(monthName, "LanguageHelper.getString\u2026onths_Month_Title__April)");
                return monthName;
            case 4:
                monthName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821070);
                Intrinsics.checkExpressionValueIsNotNull(monthName, "LanguageHelper.getString\u2026_Months_Month_Title__May)");
                return monthName;
            case 5:
                monthName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821068);
                Intrinsics.checkExpressionValueIsNotNull(monthName, "LanguageHelper.getString\u2026Months_Month_Title__June)");
                return monthName;
            case 6:
                monthName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821067);
                Intrinsics.checkExpressionValueIsNotNull(monthName, "LanguageHelper.getString\u2026Months_Month_Title__July)");
                return monthName;
            case 7:
                monthName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821063);
                Intrinsics.checkExpressionValueIsNotNull(monthName, "LanguageHelper.getString\u2026nths_Month_Title__August)");
                return monthName;
            case 8:
                monthName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821073);
                Intrinsics.checkExpressionValueIsNotNull(monthName, "LanguageHelper.getString\u2026s_Month_Title__September)");
                return monthName;
            case 9:
                monthName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821072);
                Intrinsics.checkExpressionValueIsNotNull(monthName, "LanguageHelper.getString\u2026ths_Month_Title__October)");
                return monthName;
            case 10:
                monthName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821071);
                Intrinsics.checkExpressionValueIsNotNull(monthName, "LanguageHelper.getString\u2026hs_Month_Title__November)");
                return monthName;
            case 11:
                monthName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821064);
                Intrinsics.checkExpressionValueIsNotNull(monthName, "LanguageHelper.getString\u2026hs_Month_Title__December)");
                return monthName;
            default:
                monthName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821066);
                Intrinsics.checkExpressionValueIsNotNull(monthName, "LanguageHelper.getString\u2026ths_Month_Title__January)");
                return monthName;
        }
    }

    /**
     * Builds the child views and the adapter. It must run after the colors and mBackgroundColorKey
     * are final, because it hands both to the adapter and to the theme lookup; the constructor
     * calls it last.
     */
    public final void initView(Context context) {
        // Inflates with this view as the root, so the children are attached directly to this
        // layout.
        View inflate = View.inflate(context, 2131558736, this);
        this.container = (ConstraintLayout) inflate.findViewById(2131362062);
        this.mMonthYearText = (TextView) inflate.findViewById(2131362620);
        this.mNextButton = inflate.findViewById(2131362627);
        this.mPrevButton = inflate.findViewById(2131362703);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(2131362121);
        this.mAdapter = new CalendarAdapter(context);
        CalendarAdapter calendarAdapter = this.mAdapter;
        if (calendarAdapter != null) {
            // Gives the adapter the colors read in the constructor. invalidateStyle repeats this
            // call later with an updated reachGoal color.
            calendarAdapter.setColors(this.colorNormal, this.colorHighlight, this.colorToday, this.colorSelected, this.reachGoalColor);
            String styleValue = ThemeManager.Companion.getInstance().getStyleValue(this.mBackgroundColorKey);
            // TextUtils.isEmpty treats null and "" alike, so a missing theme value falls back to
            // the color resource. Otherwise the value goes to Color.parseColor, which throws
            // IllegalArgumentException on a string it cannot parse.
            if (TextUtils.isEmpty(styleValue)) {
                ConstraintLayout constraintLayout = this.container;
                if (constraintLayout == null) {
                    Intrinsics.throwNpe();
                }
                constraintLayout.setBackgroundColor(ContextCompat.getColor(context, 2131100328));
            } else {
                ConstraintLayout constraintLayout = this.container;
                if (constraintLayout == null) {
                    Intrinsics.throwNpe();
                }
                constraintLayout.setBackgroundColor(Color.parseColor(styleValue));
            }
            // Creates the grid with 7 spans, orientation 0 (horizontal) and reverse layout turned
            // on.
            this.mLayoutManager = new CalendarLayoutManager(context, DAYS_IN_WEEK, 0, true);
            GridLayoutManager gridLayoutManager = this.mLayoutManager;
            if (gridLayoutManager != null) {
                gridLayoutManager.setSpanSizeLookup(new CalendarSpanSizeLookup());
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
                recyclerView.setLayoutManager(this.mLayoutManager);
                // With no item animator, notifyDataSetChanged redraws the cells without animating
                // them.
                recyclerView.setItemAnimator(null);
                recyclerView.setNestedScrollingEnabled(false);
                // The adapter is not set here; AdapterAttachListener sets it after the first
                // measured layout.
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new AdapterAttachListener(recyclerView));
                // Both buttons are routed to onClick. A missing button view raises a
                // NullPointerException through Intrinsics.
                View view = this.mNextButton;
                if (view != null) {
                    view.setOnClickListener(this);
                    view = this.mPrevButton;
                    if (view != null) {
                        view.setOnClickListener(this);
                        return;
                    } else {
                        Intrinsics.throwNpe();
                        return;
                    }
                }
                Intrinsics.throwNpe();
                return;
            }
            Intrinsics.throwNpe();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
    }

    /**
     * Sets both buttons to the same enabled state. A null argument throws a NullPointerException
     * before either button changes.
     */
    public final void setEnableButtonNextAndPrevMonth(Boolean b) {
        View view = this.mNextButton;
        if (view != null) {
            if (b != null) {
                view.setEnabled(b.booleanValue());
                view = this.mPrevButton;
                if (view != null) {
                    view.setEnabled(b.booleanValue());
                    return;
                } else {
                    Intrinsics.throwNpe();
                    return;
                }
            }
            Intrinsics.throwNpe();
            return;
        }
        Intrinsics.throwNpe();
    }

    /**
     * Shows or hides the buttons and rewrites the header text from chosenCalendar. It does nothing
     * at all when either bound is null.
     */
    public final void updateHeader(Calendar startCalendar, Calendar endCalendar) {
        if (!(startCalendar == null || endCalendar == null)) {
            int chosenMonth = this.chosenCalendar.get(Calendar.MONTH);
            int chosenYear = this.chosenCalendar.get(Calendar.YEAR);
            View view = this.mPrevButton;
            if (view != null) {
                // Both MONTH and YEAR must match. GONE hides "previous" on the
                // start month and "next" on the end month.
                view.setVisibility(!(chosenMonth == startCalendar.get(Calendar.MONTH) && chosenYear == startCalendar.get(Calendar.YEAR)) ? View.VISIBLE : View.GONE);
                view = this.mNextButton;
                if (view != null) {
                    view.setVisibility(!(chosenMonth == endCalendar.get(Calendar.MONTH) && chosenYear == endCalendar.get(Calendar.YEAR)) ? View.VISIBLE : View.GONE);
                    TextView textView = this.mMonthYearText;
                    if (textView == null) {
                        Intrinsics.throwNpe();
                    }
                    StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                    String toBeFormat = "%s %s";
                    // The header reads as the localized month title followed by the numeric year
                    // from chosenCalendar.
                    Object[] args = new Object[]{getMonthName(this.chosenCalendar), Integer.valueOf(chosenYear)};
                    String format = String.format(toBeFormat, Arrays.copyOf(args, args.length));
                    Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
                    CharSequence charSequence = format;
                    // Trim leading and trailing whitespace
                    int end = charSequence.length() - 1;
                    // Characters at or below ' ' count as whitespace, so control characters are
                    // trimmed along with spaces. Trace for " X 5 ": start moves from 0 to 1, 'X'
                    // sets startFound, end drops from 4 to 3, then '5' stops the loop.
                    boolean startFound = false;
                    int start = 0;
                    while (start <= end) {
                        int index;
                        boolean isWhitespace;
                        if (startFound) {
                            index = end;
                        } else {
                            index = start;
                        }
                        if (charSequence.charAt(index) <= ' ') {
                            isWhitespace = true;
                        } else {
                            isWhitespace = false;
                        }
                        if (startFound) {
                            if (!isWhitespace) {
                                break;
                            }
                            end--;
                        } else if (isWhitespace) {
                            start++;
                        } else {
                            startFound = true;
                        }
                    }
                    // For a string that is all whitespace, start reaches the length and end stays
                    // at length - 1, so subSequence yields an empty header.
                    textView.setText(charSequence.subSequence(start, end + 1).toString());
                    return;
                }
                Intrinsics.throwNpe();
                return;
            }
            Intrinsics.throwNpe();
        }
    }

    /**
     * Forwards a button click to the navigating listener. It is a no-op when no listener is set,
     * and ids other than the two buttons are ignored.
     */
    public final void dispatchNavigation(int viewId) {
        NavigatingListener navigatingListener = this.mNavigatingListener;
        if (navigatingListener != null) {
            switch (viewId) {
                case 2131362627:
                    navigatingListener = this.mNavigatingListener;
                    if (navigatingListener != null) {
                        navigatingListener.next();
                        return;
                    } else {
                        Intrinsics.throwNpe();
                        return;
                    }
                case 2131362703:
                    navigatingListener = this.mNavigatingListener;
                    if (navigatingListener != null) {
                        navigatingListener.onPrevious();
                        return;
                    } else {
                        Intrinsics.throwNpe();
                        return;
                    }
                default:
                    return;
            }
        }
    }

    /**
     * reachGoal is a theme key, not a color. A null lookup result leaves reachGoalColor unchanged
     * and skips the redraw.
     */
    public final void invalidateStyle(String reachGoal) {
        Intrinsics.checkParameterIsNotNull(reachGoal, "reachGoal");
        String color = ThemeManager.Companion.getInstance().getStyleValue(reachGoal);
        if (color != null && color != null) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String str2 = TAG;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("invalidateStyle reachGoal=");
            stringBuilder.append(reachGoal);
            stringBuilder.append(" color=");
            stringBuilder.append(color);
            local.d(str2, stringBuilder.toString());
            // Color.parseColor throws IllegalArgumentException on a theme value it cannot parse,
            // before the adapter is touched.
            this.reachGoalColor = Color.parseColor(color);
            CalendarAdapter calendarAdapter = this.mAdapter;
            if (calendarAdapter != null) {
                calendarAdapter.setColors(this.colorNormal, this.colorHighlight, this.colorToday, this.colorSelected, this.reachGoalColor);
                calendarAdapter = this.mAdapter;
                if (calendarAdapter != null) {
                    // Triggers a full refresh so every cell repaints with the new reach-goal
                    // color.
                    calendarAdapter.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    return;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
    }

    /**
     * Reads both bounds from the adapter, notifies the month listener if one is set, and then
     * updates the header. The listener therefore sees the already-shifted chosenCalendar while the
     * old header is still shown.
     */
    public final void notifyMonthChanged() {
        CalendarAdapter calendarAdapter = this.mAdapter;
        if (calendarAdapter != null) {
            Calendar endCalendar = calendarAdapter.getEndCalendar();
            calendarAdapter = this.mAdapter;
            if (calendarAdapter != null) {
                Calendar startCalendar = calendarAdapter.getStartCalendar();
                if (this.mMonthChangedListener != null) {
                    OnCalendarMonthChangedListener onCalendarMonthChangedListener = this.mMonthChangedListener;
                    if (onCalendarMonthChangedListener == null) {
                        Intrinsics.throwNpe();
                    }
                    Calendar calendar = this.chosenCalendar;
                    Intrinsics.checkExpressionValueIsNotNull(calendar, "chosenCalendar");
                    onCalendarMonthChangedListener.onMonthChanged(calendar);
                }
                updateHeader(startCalendar, endCalendar);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
    }

    /**
     * Returns the adapter or throws UninitializedPropertyAccessException. Inner classes use this
     * getter instead of reading the field directly.
     */
    public final CalendarAdapter getMAdapter$app_fossilRelease() {
        CalendarAdapter calendarAdapter = this.mAdapter;
        if (calendarAdapter != null) {
            return calendarAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Disables both buttons before navigating. Nothing in this class re-enables them, so they
        // stay disabled until setEnableButtonNextAndPrevMonth(true) is called.
        setEnableButtonNextAndPrevMonth(false);
        switch (view.getId()) {
            case 2131362627:
                // Next increments the offset and previous decrements it. Any other id leaves the
                // offset as it is but still recomputes the month and notifies the listeners.
                this.mOffset++;
                break;
            case 2131362703:
                this.mOffset--;
                break;
        }
        int offset = this.mOffset;
        CalendarAdapter calendarAdapter = this.mAdapter;
        if (calendarAdapter != null) {
            // The offset is always applied to the adapter's end calendar, not to the previous
            // chosenCalendar. Repeated clicks therefore accumulate only through mOffset.
            this.chosenCalendar = MonthCalendarUtils.shiftMonths(offset, calendarAdapter.getEndCalendar());
            notifyMonthChanged();
            dispatchNavigation(view.getId());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
    }

    /**
     * Logs the entry count, then hands the map and chosenCalendar to the adapter and refreshes it.
     * An empty map still triggers a full refresh.
     */
    public final void setData(Map<Long, Float> map) {
        Intrinsics.checkParameterIsNotNull(map, "data");
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String str = TAG;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("setData dataSize=");
        stringBuilder.append(map.size());
        local.d(str, stringBuilder.toString());
        CalendarAdapter calendarAdapter = this.mAdapter;
        if (calendarAdapter != null) {
            calendarAdapter.setData(map, this.chosenCalendar);
            calendarAdapter = this.mAdapter;
            if (calendarAdapter != null) {
                calendarAdapter.notifyDataSetChanged();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
    }

    /**
     * Sets start, end and current on the adapter, then updates the header and refreshes.
     * chosenCalendar and mOffset are left unchanged, so the header compares the old chosen month
     * against the new bounds.
     */
    public final void setDates(Calendar currentCalendar, Calendar startCalendar, Calendar endCalendar) {
        Intrinsics.checkParameterIsNotNull(currentCalendar, "currentCalendar");
        Intrinsics.checkParameterIsNotNull(startCalendar, "startCalendar");
        Intrinsics.checkParameterIsNotNull(endCalendar, "endCalendar");
        CalendarAdapter calendarAdapter = this.mAdapter;
        if (calendarAdapter != null) {
            calendarAdapter.setStartCalendar(startCalendar);
            calendarAdapter = this.mAdapter;
            if (calendarAdapter != null) {
                calendarAdapter.setEndCalendar(endCalendar);
                calendarAdapter = this.mAdapter;
                if (calendarAdapter != null) {
                    calendarAdapter.setCurrentCalendar(currentCalendar);
                    updateHeader(startCalendar, endCalendar);
                    RecyclerView.Adapter adapter = this.mAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        return;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
    }

    /**
     * Replaces the end bound and the adapter's end calendar, then refreshes the adapter and
     * updates the header.
     */
    public final void setEndDate(Calendar calendar) {
        Intrinsics.checkParameterIsNotNull(calendar, "endDate");
        // chosenCalendar is recomputed from the new end date and the existing mOffset, so the same
        // month relative to the end stays shown. It is computed before updateHeader reads it.
        this.chosenCalendar = MonthCalendarUtils.shiftMonths(this.mOffset, calendar);
        CalendarAdapter calendarAdapter = this.mAdapter;
        if (calendarAdapter != null) {
            calendarAdapter.setEndCalendar(calendar);
            calendarAdapter = this.mAdapter;
            if (calendarAdapter != null) {
                calendarAdapter.notifyDataSetChanged();
                calendarAdapter = this.mAdapter;
                if (calendarAdapter != null) {
                    updateHeader(calendarAdapter.getStartCalendar(), calendar);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    return;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
    }

    /**
     * Replaces the adapter reference. A null argument is rejected by the parameter check.
     */
    public final void setMAdapter$app_fossilRelease(CalendarAdapter calendarAdapter) {
        Intrinsics.checkParameterIsNotNull(calendarAdapter, "<set-?>");
        this.mAdapter = calendarAdapter;
    }

    /**
     * Stores the listener that dispatchNavigation calls. A null argument is rejected.
     */
    public final void setNavigatingListener(NavigatingListener navigatingListener) {
        Intrinsics.checkParameterIsNotNull(navigatingListener, "listener");
        this.mNavigatingListener = navigatingListener;
    }

    /**
     * Forwards the listener to the adapter without storing it here, so the adapter must already
     * exist.
     */
    public final void setOnCalendarItemClickListener(OnCalendarItemClickListener onCalendarItemClickListener) {
        Intrinsics.checkParameterIsNotNull(onCalendarItemClickListener, "listener");
        CalendarAdapter calendarAdapter = this.mAdapter;
        if (calendarAdapter != null) {
            calendarAdapter.setOnCalendarItemClickListener(onCalendarItemClickListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
    }

    /**
     * Accepts null to clear the listener; notifyMonthChanged checks for null before calling it.
     */
    public final void setOnCalendarMonthChanged(OnCalendarMonthChangedListener onCalendarMonthChangedListener) {
        this.mMonthChangedListener = onCalendarMonthChangedListener;
    }

    /**
     * Updates only the start bound. chosenCalendar and mOffset are left as they are.
     */
    public final void setStartDate(Calendar calendar) {
        Intrinsics.checkParameterIsNotNull(calendar, "startCalendar");
        CalendarAdapter calendarAdapter = this.mAdapter;
        if (calendarAdapter != null) {
            calendarAdapter.setStartCalendar(calendar);
            calendarAdapter = this.mAdapter;
            if (calendarAdapter != null) {
                calendarAdapter.notifyDataSetChanged();
                calendarAdapter = this.mAdapter;
                if (calendarAdapter != null) {
                    updateHeader(calendar, calendarAdapter.getEndCalendar());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    return;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
    }

    public final void setTintColor(int i) {
    }

    /**
     * Mask 6 selects a null attribute set and a default style of 0.
     */
    public RecyclerViewCalendar(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Mask 4 keeps the given attributes and replaces only the default style with 0.
     */
    public RecyclerViewCalendar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public RecyclerViewCalendar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The defaults are assigned first, so the colors hold defaultColor when attributeSet is
        // null or when reading the attributes fails partway.
        this.colorNormal = this.defaultColor;
        this.colorHighlight = this.defaultColor;
        this.colorToday = this.defaultColor;
        this.colorSelected = this.defaultColor;
        this.reachGoalColor = this.defaultColor;
        this.mBackgroundColorKey = "";
        this.chosenCalendar = Calendar.getInstance();
        if (attributeSet != null) {
            // Attribute indices as read below: 0 is the background key, 1 normal, 2 highlight, 3
            // today, 4 reachGoal and 5 selected.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleable.RecyclerViewCalendar);
            try {
                this.colorNormal = obtainStyledAttributes.getColor(1, this.defaultColor);
                this.colorHighlight = obtainStyledAttributes.getColor(2, this.defaultColor);
                this.colorToday = obtainStyledAttributes.getColor(3, this.defaultColor);
                this.colorSelected = obtainStyledAttributes.getColor(5, this.defaultColor);
                this.reachGoalColor = obtainStyledAttributes.getColor(4, this.defaultColor);
                String string = obtainStyledAttributes.getString(0);
                if (string == null) {
                    string = "";
                }
                this.mBackgroundColorKey = string;
            } catch (Exception e) {
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                String str = TAG;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("RecyclerViewCalendar - e=");
                stringBuilder.append(e);
                local.e(str, stringBuilder.toString());
            } finally {
                // recycle runs in finally, so the TypedArray is released even when reading throws.
                obtainStyledAttributes.recycle();
            }
        }
        // Called last so the adapter and background are built from the final colors and theme key.
        initView(context);
    }
}
