/*
 * Drives a 49-cell month grid for RecyclerViewCalendar. Each cell maps to a day of the month held
 * in baseCalendar and is coloured from that day's progress. The constructor builds dayIndexMap
 * once, and getCalendarItem uses it to turn a position into a day for the view holders. setData,
 * setCurrentCalendar and the bound setters change shared state (data, baseCalendar,
 * selectedPosition and the bounds) without notifying the adapter, so callers refresh it
 * afterwards. Nothing shows until both bounds are set, which setCurrentCalendar does when they are
 * still null.
 */
package com.solrerio;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.R;
import com.portfolio.platform.view.recyclerview.RecyclerViewCalendar;

import java.util.Calendar;
import java.util.Map;
import java.util.TreeMap;

/**
 * The month calendar of the overview screens (RecyclerViewCalendar). Like CalendarHeartRateAdapter
 * it lays out each month as 49 cells in 7 groups of 7: the first cell of each group is a weekday
 * title and the next 6 are that weekday across 6 weeks. A day's value is its progress toward the
 * goal (1 = goal reached): a day with progress shows in the highlight colour, a reached goal gets
 * the goal colour behind it, today is ringed in the today colour and the chosen day is bold in the
 * selected colour.
 */
public final class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "CalendarAdapter";
    /**
     * String resource ids of the column titles, indexed by group number (position / 7) and passed
     * to LanguageHelper.getString.
     */
    private static final int[] WEEKDAY_TITLES = {2131820993, 2131820990, 2131820995, 2131820996, 2131820994, 2131820991, 2131820992};

    private final Context context;
    /**
     * For each cell, the slot number (week * 7 + column) in a six-week month grid; title cells
     * keep 0 and are never read for a day.
     */
    private final int[] dayIndexMap = new int[49];
    /**
     * Progress keyed by start-of-day millis; setData normalizes the keys so they match the
     * midnight days that getCalendarItem produces.
     */
    private final TreeMap<Long, Float> data = new TreeMap<>();
    /**
     * Always the first of a month at midnight; every shown day is derived from it.
     */
    private Calendar baseCalendar = startOfMonth(Calendar.getInstance());
    private Calendar startCalendar;
    private Calendar endCalendar;
    private Calendar currentCalendar;
    /**
     * Position of the bold day; NO_POSITION means it is found again from currentCalendar on the
     * next bind.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    private int itemWidth;
    private int colorNormal;
    private int colorHighlight;
    private int colorToday;
    private int colorSelected;
    private int reachGoalColor;
    private RecyclerViewCalendar.OnCalendarItemClickListener listener;

    public CalendarAdapter(Context context) {
        this.context = context;
        // Swap columns, as CalendarHeartRateAdapter does: cells 1 to 6 of group i hold
        // week * 7 + weekday, cell 0 is the title.
        int[][] matrix = new int[7][7];
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 7; j++) {
                // Row i of the matrix is week i and column j is the weekday slot, so each entry is
                // its own slot number.
                matrix[i][j] = i * 7 + j;
            }
        }
        for (int i = 0; i < 7; i++) {
            int[] column = new int[7];
            for (int j = 0; j < 7; j++) {
                // Group i takes column 6 - i of the matrix, read down the weeks: for i = 0 the
                // values are 6, 13, 20, 27, 34, 41.
                column[j] = matrix[j][7 - i - 1];
            }
            // Only the first 6 weeks are copied, into cells i*7+1 to i*7+6, which leaves cell i*7
            // for the title; slots 0 to 41 are reachable.
            System.arraycopy(column, 0, dayIndexMap, i * 7 + 1, 6);
        }
    }

    public final class TitleViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleText;

        TitleViewHolder(View itemView) {
            super(itemView);
            this.titleText = itemView.findViewById(R.id.ftvDay);
        }

        void bindTitle(int position) {
            // The group number picks the title, so group i's title pairs with the weekday column 6
            // - i that the constructor gave that group.
            titleText.setText(LanguageHelper.getString(context, WEEKDAY_TITLES[(position / 7) % 7]));
            titleText.setTextColor(colorNormal);
        }
    }

    public final class DayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView dayText;
        private final ImageView backgroundView;

        DayViewHolder(View itemView) {
            super(itemView);
            this.dayText = itemView.findViewById(R.id.ftvDay);
            this.backgroundView = itemView.findViewById(R.id.ivBackground);
            itemView.setOnClickListener(this);
        }

        void bindDay(int position) {
            Calendar day = getCalendarItem(position);
            // Cells before the first day or after the last are hidden; views are recycled, so
            // both are hidden explicitly.
            if (day == null) {
                dayText.setVisibility(View.INVISIBLE);
                backgroundView.setVisibility(View.INVISIBLE);
                return;
            }
            // Picks the cell of currentCalendar the first time it is bound after a reset of the
            // selection.
            if (selectedPosition == RecyclerView.NO_POSITION && currentCalendar != null && isSameDay(currentCalendar, day)) {
                selectedPosition = position;
            }
            boolean selected = position == selectedPosition;
            dayText.setVisibility(View.VISIBLE);
            dayText.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            dayText.setTypeface(dayText.getTypeface(), selected ? Typeface.BOLD : Typeface.NORMAL);
            // This lookup works because day is at midnight of its date, the same form that setData
            // stored.
            Float progress = data.get(day.getTimeInMillis());
            boolean today = isSameDay(Calendar.getInstance(), day);
            if (selected) {
                dayText.setTextColor(colorSelected);
            } else if (progress != null && progress > 0f) {
                dayText.setTextColor(colorHighlight);
            } else {
                dayText.setTextColor(colorNormal);
            }
            // A value of 1 or more counts as goal reached; any positive value below that only
            // tints the text.
            boolean reached = progress != null && progress >= 1f;
            if (reached || today) {
                backgroundView.setVisibility(View.VISIBLE);
                setDayBackground(reached, today);
            } else {
                backgroundView.setVisibility(View.INVISIBLE);
            }
        }

        private void setDayBackground(boolean reached, boolean today) {
            Drawable background = backgroundView.getBackground();
            if (!(background instanceof LayerDrawable)) {
                return;
            }
            // mutate keeps the stroke and colour changes to this cell's drawable instead of the
            // background state shared by other views.
            LayerDrawable layers = (LayerDrawable) background.mutate();
            try {
                GradientDrawable ring = (GradientDrawable) layers.getDrawable(0);
                // Colour 0 is transparent, so the ring disappears on days other than today while
                // the layer stays in place.
                ring.setStroke((int) PhoneUtils.dpToPx(2f), today ? colorToday : 0);
                if (layers.getNumberOfLayers() > 1) {
                    ((GradientDrawable) layers.getDrawable(1)).setColor(reached ? reachGoalColor : 0);
                }
            } catch (Exception e) {
                // A layer that is not a GradientDrawable throws ClassCastException here, and the
                // cell keeps its previous look.
                FLogger.INSTANCE.getLocal().d(TAG, "DayViewHolder - e=" + e);
            }
        }

        @Override
        public void onClick(View v) {
            // Returns NO_POSITION while the holder is being removed or the data is being rebound,
            // so the click is dropped.
            int position = getAdapterPosition();
            if (listener == null || position == RecyclerView.NO_POSITION) {
                return;
            }
            Calendar day = getCalendarItem(position);
            // Both bounds are inclusive, by day.
            if (day != null && (startCalendar == null || !day.before(startOfDay(startCalendar)))
                    && (endCalendar == null || !day.after(endCalendar))) {
                // Both the old and the new cell are rebound so that the bold text and the colour
                // move together.
                int old = selectedPosition;
                selectedPosition = position;
                notifyItemChanged(old);
                notifyItemChanged(position);
                listener.onItemClick(position, day);
            }
        }
    }

    public final void setColors(int colorNormal, int colorHighlight, int colorToday, int colorSelected, int reachGoalColor) {
        this.colorNormal = colorNormal;
        this.colorHighlight = colorHighlight;
        this.colorToday = colorToday;
        this.colorSelected = colorSelected;
        this.reachGoalColor = reachGoalColor;
    }

    /**
     * Progress per day, keyed by the day's start in millis, for the month of chosenCalendar, which
     * the calendar then shows.
     */
    public final void setData(Map<Long, Float> map, Calendar chosenCalendar) {
        FLogger.INSTANCE.getLocal().d(TAG, "setData size=" + map.size());
        data.clear();
        for (Map.Entry<Long, Float> entry : map.entrySet()) {
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(entry.getKey());
            // Entries at different times of the same day collapse to one key, and the last one
            // iterated wins.
            data.put(startOfDay(day).getTimeInMillis(), entry.getValue());
        }
        baseCalendar = startOfMonth(chosenCalendar);
        // Forces the next bind to pick currentCalendar's cell again, which only appears if that
        // day lies in the new month.
        selectedPosition = RecyclerView.NO_POSITION;
    }

    public final Calendar getStartCalendar() {
        return startCalendar;
    }

    public final void setStartCalendar(Calendar startCalendar) {
        this.startCalendar = startCalendar;
    }

    public final Calendar getEndCalendar() {
        return endCalendar;
    }

    public final void setEndCalendar(Calendar endCalendar) {
        this.endCalendar = endCalendar;
    }

    /**
     * The day first shown as chosen; also fills the bounds that are still unset.
     */
    public final void setCurrentCalendar(Calendar currentCalendar) {
        this.currentCalendar = currentCalendar;
        // Switches the shown month to the month of currentCalendar.
        baseCalendar = startOfMonth(currentCalendar);
        selectedPosition = RecyclerView.NO_POSITION;
        // Bounds set before this call are kept; otherwise only this one day can be clicked until
        // the bounds are changed.
        if (startCalendar == null) {
            startCalendar = currentCalendar;
        }
        if (endCalendar == null) {
            endCalendar = currentCalendar;
        }
    }

    public final void setOnCalendarItemClickListener(RecyclerViewCalendar.OnCalendarItemClickListener listener) {
        this.listener = listener;
    }

    public final void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public int getItemCount() {
        // The month of baseCalendar; nothing until the bounds are known.
        return startCalendar == null || endCalendar == null ? 0 : 49;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 is a title cell and 1 is a day cell, as RecyclerViewCalendar's span lookup expects.
        return position % 7 == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType == 0 ? R.layout.item_title_day : R.layout.item_day, parent, false);
        // itemWidth is 0 until setItemWidth runs, so it must be set before the first views are
        // created.
        view.getLayoutParams().width = itemWidth;
        return viewType == 0 ? new TitleViewHolder(view) : new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bindTitle(position);
        } else {
            ((DayViewHolder) holder).bindDay(position);
        }
    }

    /**
     * The day a cell shows, or null for a title cell or a cell outside the month.
     */
    public final Calendar getCalendarItem(int position) {
        if (position % 7 == 0) {
            return null;
        }
        Calendar day = (Calendar) baseCalendar.clone();
        // Calendar.SUNDAY is 1, so a month starting on Sunday gives 0 and one starting on
        // Wednesday gives 3.
        int firstColumn = day.get(Calendar.DAY_OF_WEEK) - 1;
        int dayNumber = dayIndexMap[position % 49];
        // Keeps the slots from the first day's column up to that column plus the month's length.
        // Example: firstColumn 3 with 30 days accepts slots 3 to 32; position 1 holds slot 6, so
        // it shows the 4th.
        if (dayNumber < firstColumn || dayNumber >= firstColumn + day.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return null;
        }
        day.add(Calendar.DAY_OF_MONTH, dayNumber - firstColumn);
        return day;
    }

    private static boolean isSameDay(Calendar first, Calendar second) {
        // Compares calendar dates only and ignores the time of day.
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    private static Calendar startOfDay(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private static Calendar startOfMonth(Calendar calendar) {
        Calendar month = startOfDay(calendar);
        month.set(Calendar.DAY_OF_MONTH, 1);
        return month;
    }
}
