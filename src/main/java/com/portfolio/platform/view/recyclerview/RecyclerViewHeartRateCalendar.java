/*
 * Shows a month calendar grid of heart-rate values with previous and next buttons and a
 * month-and-year title. init inflates the layout, builds a CalendarHeartRateAdapter with the
 * colors read from XML attributes, and attaches it to a seven-column grid only after the first
 * layout pass. Navigation state lives in monthOffset, a signed count of months applied to the
 * adapter's end date to give chosenCalendar, the month shown in the header. A button click updates
 * that state, refreshes the header, notifies the month-changed listener and then the navigation
 * listener. setDateRange or setEndDate must run before updateHeader can work, because the header
 * compares chosenCalendar against the adapter's start and end dates.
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

import com.solrerio.CalendarHeartRateAdapter;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import com.solrerio.ConstructorMarker;
import com.solrerio.DateHelper;
import com.solrerio.LanguageHelper;
import com.solrerio.Styleable;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.R;
import com.portfolio.platform.manager.ThemeManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Map;

public final class RecyclerViewHeartRateCalendar extends ConstraintLayout implements View.OnClickListener {
    /**
     * Fallback for every heart-rate color, kept when an XML attribute is absent or unreadable.
     */
    public static final int DEFAULT_COLOR;

    public ConstraintLayout rootLayout;

    public View nextButton;

    public View previousButton;

    public CalendarHeartRateAdapter mAdapter;

    public GridLayoutManager layoutManager;

    public TextView monthTitle;

    public int lowColor;

    public int mediumColor;

    public int highColor;
    public int averageRestingColor;
    public int aboveAverageRestingColor;
    public int outOfRangeColor;
    /**
     * Theme key looked up through ThemeManager in init to color the root layout; an empty string
     * selects the fallback resource color.
     */
    public String backgroundColorKey;
    /**
     * Month shown in the header; starts as the current time and is recomputed from monthOffset and
     * an end date whenever either changes.
     */
    public Calendar chosenCalendar;
    /**
     * Net count of navigation clicks: next adds one, previous subtracts one, so two previous
     * clicks give -2.
     */
    public int monthOffset;
    public OnNavigationListener navigationListener;
    public OnCalendarMonthChangedListener monthChangedListener;

    static {
        new Companion(null);
        DEFAULT_COLOR = Color.parseColor("#FFFF00");
    }

    /**
     * Called from dispatchNavigationClick after chosenCalendar and the header have already been
     * updated for the click.
     */
    public interface OnNavigationListener {
        void next();

        void previous();
    }

    /**
     * Handed straight to the adapter by setOnCalendarItemClickListener; this class never calls it
     * itself.
     */
    public interface OnCalendarItemClickListener {
        void onCalendarItemClick(int i, Calendar calendar);
    }

    /**
     * Fired from notifyCalendarChanged with chosenCalendar after each navigation click.
     */
    public interface OnCalendarMonthChangedListener {
        void onMonthChanged(Calendar calendar);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    public RecyclerViewHeartRateCalendar(Context context) {
        // Mask 6 sets bits 2 and 4, so the five-argument constructor passes a null attribute set
        // and style 0.
        this(context, (AttributeSet) null, 0, 6, (ConstructorMarker) null);
    }

    public RecyclerViewHeartRateCalendar(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attribute set but forces the default style attribute to 0.
        this(context, attributeSet, 0, 4, (ConstructorMarker) null);
    }

    public RecyclerViewHeartRateCalendar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Defaults are assigned before parsing so any attribute missing from XML, or left unread
        // after an exception, keeps DEFAULT_COLOR.
        this.lowColor = DEFAULT_COLOR;
        this.mediumColor = DEFAULT_COLOR;
        this.highColor = DEFAULT_COLOR;
        this.averageRestingColor = DEFAULT_COLOR;
        this.aboveAverageRestingColor = DEFAULT_COLOR;
        this.outOfRangeColor = DEFAULT_COLOR;
        this.backgroundColorKey = "";
        this.chosenCalendar = Calendar.getInstance();
        if (attributeSet != null) {
            // The numeric arguments below are indices into this styleable array, and each index is
            // read once.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleable.RecyclerViewHeartRateCalendar);
            try {
                lowColor = obtainStyledAttributes.getColor(6, DEFAULT_COLOR);
                mediumColor = obtainStyledAttributes.getColor(7, DEFAULT_COLOR);
                highColor = obtainStyledAttributes.getColor(8, DEFAULT_COLOR);
                averageRestingColor = obtainStyledAttributes.getColor(5, DEFAULT_COLOR);
                aboveAverageRestingColor = obtainStyledAttributes.getColor(3, DEFAULT_COLOR);
                outOfRangeColor = obtainStyledAttributes.getColor(4, DEFAULT_COLOR);
                String string = obtainStyledAttributes.getString(2);
                if (string == null) {
                    string = "";
                }
                backgroundColorKey = string;
            } catch (Exception e) {
                // A failure here is only logged; colors already read stay set and construction
                // continues.
                FLogger.INSTANCE.getLocal().e("RecyclerViewHeartRateCalendar", "RecyclerViewHeartRateCalendar - e=" + e);
            } finally {
                // The TypedArray is recycled in finally so it is released even when reading
                // throws.
                obtainStyledAttributes.recycle();
            }
        }
        // Must follow attribute parsing, because init passes the color fields to the adapter at
        // that moment.
        init(context);
    }

    public RecyclerViewHeartRateCalendar(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, ConstructorMarker marker) {
        // Each mask bit replaces one argument with its default: bit 2 nulls the attribute set and
        // bit 4 zeroes the style, so mask 0 passes both through.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void init(Context context) {
        // Inflating with this as root adds the layout as children of this view, so the
        // findViewById calls below search that new subtree.
        View inflate = View.inflate(context, 2131558736, this);
        this.rootLayout = (ConstraintLayout) inflate.findViewById(R.id.cl_calendar_root);
        this.monthTitle = (TextView) inflate.findViewById(R.id.tv_month_title);
        this.nextButton = inflate.findViewById(R.id.ib_next);
        this.previousButton = inflate.findViewById(R.id.ib_previous);
        final RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_calendar);
        this.mAdapter = new CalendarHeartRateAdapter(context);
        CalendarHeartRateAdapter calendarAdapter = this.mAdapter;
        if (calendarAdapter != null) {
            calendarAdapter.setStyleColors(this.lowColor, this.mediumColor, this.highColor, this.averageRestingColor, this.aboveAverageRestingColor, this.outOfRangeColor);
            // Seven spans with orientation 0 and reverseLayout true; both context arguments are
            // the same view context here.
            this.layoutManager = new HeartRateCalendarLayoutManager(context, context, 7, 0, true);
            String backgroundColor = ThemeManager.Companion.getInstance().getColor(this.backgroundColorKey);
            // ThemeManager returns the color string for the key; null or empty falls back to the
            // resource color, and a non-empty string must be parseable by Color.parseColor or that
            // call throws.
            if (!TextUtils.isEmpty(backgroundColor)) {
                ConstraintLayout constraintLayout = this.rootLayout;
                if (constraintLayout != null) {
                    constraintLayout.setBackgroundColor(Color.parseColor(backgroundColor));
                } else {
                    // Each null check in this method throws NullPointerException instead of
                    // continuing with a missing view or adapter.
                    throw null;
                }
            } else {
                ConstraintLayout constraintLayout2 = this.rootLayout;
                if (constraintLayout2 != null) {
                    constraintLayout2.setBackgroundColor(ContextCompat.getColor(context, 2131100328));
                } else {
                    throw null;
                }
            }
            GridLayoutManager gridLayoutManager = this.layoutManager;
            if (gridLayoutManager != null) {
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        CalendarHeartRateAdapter adapter = RecyclerViewHeartRateCalendar.this.getMAdapter$app_fossilRelease();
                        if (adapter != null) {
                            int itemViewType = adapter.getItemViewType(position);
                            // Item types 0 and 1 take a single span
                            return (itemViewType == 0 || itemViewType == 1) ? 1 : -1;
                        }
                        throw null;
                    }
                });
                recyclerView.setLayoutManager(this.layoutManager);
                // With no item animator, notifyDataSetChanged redraws cells without change
                // animations.
                recyclerView.setItemAnimator(null);
                // The adapter is attached only after the RecyclerView is measured so each cell
                // width can be derived from its real width.
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        CalendarHeartRateAdapter adapter = RecyclerViewHeartRateCalendar.this.getMAdapter$app_fossilRelease();
                        if (adapter != null) {
                            // Once measured, split the width into seven columns and attach the adapter
                            adapter.setCellWidth(recyclerView.getMeasuredWidth() / 7);
                            // For a measured width of 700 px each cell becomes 100 px; the width
                            // is set before the adapter is attached, so the first binding sees it.
                            recyclerView.setAdapter(RecyclerViewHeartRateCalendar.this.getMAdapter$app_fossilRelease());
                            // Removing itself makes this run only once; later layouts do not reset
                            // the adapter or cell width.
                            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            return;
                        }
                        throw null;
                    }
                });
                View view = this.nextButton;
                if (view != null) {
                    // Both buttons share this view's onClick, which tells them apart by view id.
                    view.setOnClickListener(this);
                    View view2 = this.previousButton;
                    if (view2 != null) {
                        view2.setOnClickListener(this);
                        return;
                    } else {
                        throw null;
                    }
                } else {
                    throw null;
                }
            } else {
                throw null;
            }
        } else {
            throw null;
        }
    }

    /**
     * Calendar.MONTH is 0-based (0 = January, 11 = December). An
     * out-of-range value falls back to the same string as case 0.
     */
    public final String getMonthName(Calendar calendar) {
        String monthName;
        switch (calendar.get(Calendar.MONTH)) {
            case 0:
                monthName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821066);
                break;
            case 1:
                monthName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821065);
                break;
            case 2:
                monthName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821069);
                break;
            case 3:
                monthName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821062);
                break;
            case 4:
                monthName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821070);
                break;
            case 5:
                monthName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821068);
                break;
            case 6:
                monthName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821067);
                break;
            case 7:
                monthName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821063);
                break;
            case 8:
                monthName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821073);
                break;
            case 9:
                monthName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821072);
                break;
            case 10:
                monthName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821071);
                break;
            case 11:
                monthName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821064);
                break;
            default:
                monthName = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821066);
                break;
        }
        return monthName;
    }

    /**
     * Both arguments are theme keys, not color strings; a key that resolves to null leaves that
     * color unchanged.
     */
    public final void setHeartRateColors(String aboveAverageResting, String averageResting) {
        String aboveAverageColor = ThemeManager.Companion.getInstance().getColor(aboveAverageResting);
        String averageColor = ThemeManager.Companion.getInstance().getColor(averageResting);
        if (aboveAverageColor != null) {
            this.aboveAverageRestingColor = Color.parseColor(aboveAverageColor);
        }
        if (averageColor != null) {
            this.averageRestingColor = Color.parseColor(averageColor);
        }
        CalendarHeartRateAdapter calendarAdapter = this.mAdapter;
        if (calendarAdapter != null) {
            // All six colors are pushed again, so this also restores the adapter to the current
            // field values for the four colors not changed here.
            calendarAdapter.setStyleColors(this.lowColor, this.mediumColor, this.highColor, this.averageRestingColor, this.aboveAverageRestingColor, this.outOfRangeColor);
            RecyclerView.Adapter recyclerAdapter = this.mAdapter;
            if (recyclerAdapter != null) {
                // Forces every cell to rebind with the new colors.
                recyclerAdapter.notifyDataSetChanged();
            } else {
                throw null;
            }
        } else {
            throw null;
        }
    }

    /**
     * Takes the range's start and end; if either is null the whole method does nothing, leaving
     * buttons and title as they were.
     */
    public final void updateHeader(Calendar calendar, Calendar calendar2) {
        if (calendar != null && calendar2 != null) {
            int month = this.chosenCalendar.get(Calendar.MONTH);
            int year = this.chosenCalendar.get(Calendar.YEAR);
            View view = this.previousButton;
            if (view != null) {
                boolean isLastMonth = true;
                // Previous disappears on the first month of the range.
                view.setVisibility(month == calendar.get(Calendar.MONTH) && year == calendar.get(Calendar.YEAR) ? View.GONE : View.VISIBLE);
                View view2 = this.nextButton;
                if (view2 != null) {
                    // Next is hidden when chosenCalendar falls in the same month and year as the
                    // range end, so on a one-month range both buttons are hidden.
                    if (month != calendar2.get(Calendar.MONTH) || year != calendar2.get(Calendar.YEAR)) {
                        isLastMonth = false;
                    }
                    view2.setVisibility(isLastMonth ? View.GONE : View.VISIBLE);
                    TextView textView = this.monthTitle;
                    if (textView != null) {
                        // The title is the localized month name of chosenCalendar, a space, then
                        // its year.
                        String str = String.format("%s %s", Arrays.copyOf(new Object[]{getMonthName(this.chosenCalendar), Integer.valueOf(year)}, 2));
                        // Trim leading and trailing whitespace
                        int end = str.length() - 1;
                        int start = 0;
                        boolean startFound = false;
                        // First phase moves start right past characters at or below the space
                        // code; once a visible character is found, the second phase moves end left
                        // until it also sits on a visible character.
                        while (start <= end) {
                            boolean isWhitespace = str.charAt(!startFound ? start : end) <= ' ';
                            if (!startFound) {
                                if (!isWhitespace) {
                                    startFound = true;
                                } else {
                                    start++;
                                }
                            } else if (!isWhitespace) {
                                break;
                            } else {
                                end--;
                            }
                        }
                        // For an all-whitespace string, start passes end and the result is empty.
                        textView.setText(str.subSequence(start, end + 1).toString());
                        return;
                    }
                    throw null;
                }
                throw null;
            }
            throw null;
        }
    }

    /**
     * Accepts a color and returns without any effect.
     */
    public final void setTintColor(int color) {
    }

    /**
     * Start, end and current dates go to the adapter before the header refresh, because
     * updateHeader checks chosenCalendar against exactly these start and end values.
     * chosenCalendar itself is not changed here.
     */
    public final void setDateRange(Calendar currentCalendar, Calendar startCalendar, Calendar endCalendar) {
        CalendarHeartRateAdapter calendarAdapter = this.mAdapter;
        // Unlike most methods here, a null adapter makes this a silent no-op.
        if (calendarAdapter != null) {
            calendarAdapter.setStartDate(startCalendar);
            calendarAdapter.setEndDate(endCalendar);
            calendarAdapter.setCurrentDate(currentCalendar);
            calendarAdapter.notifyDataSetChanged();
            updateHeader(startCalendar, endCalendar);
        }
    }

    public final void dispatchNavigationClick(int viewId) {
        // Without a listener, or for any id other than the two buttons, nothing is called.
        if (this.navigationListener != null) {
            if (viewId != R.id.ib_next) {
                if (viewId == R.id.ib_previous) {
                    OnNavigationListener navigationListener2 = this.navigationListener;
                    if (navigationListener2 != null) {
                        navigationListener2.previous();
                    } else {
                        throw null;
                    }
                }
            } else {
                OnNavigationListener navigationListener3 = this.navigationListener;
                if (navigationListener3 != null) {
                    navigationListener3.next();
                } else {
                    throw null;
                }
            }
        }
    }

    /**
     * Either date is null when no adapter is set, which turns the header refresh below into a
     * no-op; the month listener is still called.
     */
    public final void notifyCalendarChanged() {
        Calendar startDate = null;
        Calendar endDate;
        CalendarHeartRateAdapter calendarAdapter = this.mAdapter;
        if (calendarAdapter != null) {
            endDate = calendarAdapter.getEndDate();
        } else {
            endDate = null;
        }
        CalendarHeartRateAdapter calendarAdapter2 = this.mAdapter;
        if (calendarAdapter2 != null) {
            startDate = calendarAdapter2.getStartDate();
        }
        OnCalendarMonthChangedListener onCalendarMonthChangedListener = this.monthChangedListener;
        if (onCalendarMonthChangedListener != null) {
            // The listener receives the same Calendar object this view keeps, not a copy.
            onCalendarMonthChangedListener.onMonthChanged(this.chosenCalendar);
        }
        updateHeader(startDate, endDate);
    }

    public final CalendarHeartRateAdapter getMAdapter$app_fossilRelease() {
        return this.mAdapter;
    }

    @Override
    public void onClick(View view) {
        // Both buttons stay disabled after the click until setEnableButtonNextAndPrevMonth(true)
        // is called, which blocks repeated clicks while a month change is handled.
        setEnableButtonNextAndPrevMonth(false);
        int id = view.getId();
        if (id != R.id.ib_next) {
            if (id == R.id.ib_previous) {
                this.monthOffset--;
            }
        } else {
            this.monthOffset++;
        }
        CalendarHeartRateAdapter calendarAdapter = this.mAdapter;
        if (calendarAdapter != null) {
            // The new month is derived from the total offset against the adapter's end date, not
            // by shifting the previous chosenCalendar one step.
            this.chosenCalendar = DateHelper.shiftMonths(this.monthOffset, calendarAdapter.getEndDate());
        }
        // State is updated before listeners run: the month listener and header see the new
        // chosenCalendar, then the navigation listener gets next or previous.
        notifyCalendarChanged();
        dispatchNavigationClick(view.getId());
    }

    public final void setData(Map<Long, Integer> map) {
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        // Throws NullPointerException when the map is null, before any state changes.
        local.d("RecyclerViewHeartRateCalendar", "setData dataSize=" + map.size());
        Collection<Integer> values = map.values();
        // Zero and negative values are left out of the range, so days without a reading do not
        // pull the minimum to zero.
        ArrayList<Integer> positiveValues = new ArrayList<>();
        for (Integer next : values) {
            if (next.intValue() > 0) {
                positiveValues.add(next);
            }
        }
        Integer minValue = (Integer) CollectionsKt.minOrNull(positiveValues);
        // For values {0, 60, 80} this gives minimum 60 and maximum 80, so the adapter scale runs
        // from 60 to 80.
        int intValue = minValue != null ? minValue.intValue() : 0;
        Collection<Integer> values2 = map.values();
        ArrayList<Integer> positiveValues2 = new ArrayList<>();
        for (Integer next2 : values2) {
            if (next2.intValue() > 0) {
                positiveValues2.add(next2);
            }
        }
        Integer maxValue = (Integer) CollectionsKt.maxOrNull(positiveValues2);
        // With no positive value the minimum defaults to 0 and the maximum to 100, giving a 0 to
        // 100 scale.
        int intValue2 = maxValue != null ? maxValue.intValue() : 100;
        int lowest;
        int highest;
        // A single distinct value such as {70, 70} would give an empty range, so the scale becomes
        // 0 to 70 instead.
        if (intValue == intValue2) {
            lowest = 0;
            if (intValue2 != 0) {
                highest = intValue2;
            } else {
                highest = 100;
            }
        } else {
            lowest = intValue;
            highest = intValue2;
        }
        CalendarHeartRateAdapter calendarAdapter = this.mAdapter;
        if (calendarAdapter != null) {
            // chosenCalendar is passed along with the data, so the adapter gets the month
            // currently shown.
            calendarAdapter.setData(map, lowest, highest, this.chosenCalendar);
        }
        RecyclerView.Adapter recyclerAdapter = this.mAdapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each button is null-checked on its own, so this can be called before init without throwing.
     */
    public final void setEnableButtonNextAndPrevMonth(boolean z) {
        View view = this.nextButton;
        if (view != null) {
            view.setEnabled(z);
        }
        View view2 = this.previousButton;
        if (view2 != null) {
            view2.setEnabled(z);
        }
    }

    public final void setEndDate(Calendar endDate) {
        // The existing monthOffset is applied to the new end date, so the view keeps the same
        // months-back position relative to the new end.
        this.chosenCalendar = DateHelper.shiftMonths(this.monthOffset, endDate);
        CalendarHeartRateAdapter calendarAdapter = this.mAdapter;
        if (calendarAdapter != null) {
            calendarAdapter.setEndDate(endDate);
            RecyclerView.Adapter recyclerAdapter = this.mAdapter;
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyDataSetChanged();
                CalendarHeartRateAdapter calendarAdapter2 = this.mAdapter;
                if (calendarAdapter2 != null) {
                    // The header uses the start date already held by the adapter and the new end
                    // date.
                    updateHeader(calendarAdapter2.getStartDate(), endDate);
                } else {
                    throw null;
                }
            } else {
                throw null;
            }
        } else {
            throw null;
        }
    }

    /**
     * Replacing the adapter here does not reattach it to the RecyclerView or pass it the colors;
     * later calls just act on the new object.
     */
    public final void setMAdapter$app_fossilRelease(CalendarHeartRateAdapter calendarHeartRateAdapter) {
        this.mAdapter = calendarHeartRateAdapter;
    }

    /**
     * Throws NullPointerException if no adapter is set.
     */
    public final void setOnCalendarItemClickListener(OnCalendarItemClickListener onCalendarItemClickListener) {
        CalendarHeartRateAdapter calendarAdapter = this.mAdapter;
        if (calendarAdapter != null) {
            calendarAdapter.setListener(onCalendarItemClickListener);
        } else {
            throw null;
        }
    }

    /**
     * Stored here and only read by notifyCalendarChanged; null turns off the notification.
     */
    public final void setOnCalendarMonthChanged(OnCalendarMonthChangedListener onCalendarMonthChangedListener) {
        this.monthChangedListener = onCalendarMonthChangedListener;
    }
}
