/*
 * Shows a list of alarms as RecyclerView cards. setAlarms replaces the held list and redraws every
 * row. onBindViewHolder passes each alarm to its holder's bind, along with a flag that is true
 * when the list has exactly one entry. bind fills in the time text, the repeat-day text and the
 * switch state, and sets the card width. Clicks on the card or the switch look up the alarm at the
 * holder's current position and report it to the listener given to setListener.
 */
package com.solrerio;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.local.alarm.Alarm;
import com.portfolio.platform.manager.ThemeManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class AlarmsAdapter extends RecyclerView.Adapter<AlarmsAdapter.AlarmViewHolder> {
    /**
     * Set once in the static block to the class's simple name; used as the log tag in bind.
     */
    public static final String TAG;
    /**
     * Owned by the adapter: setAlarms copies entries in, so later changes to the caller's list are
     * not seen here.
     */
    public List<Alarm> alarms = new ArrayList<>();
    /**
     * May be null; both click handlers then do nothing.
     */
    public OnAlarmClickListener listener;

    public final class AlarmViewHolder extends RecyclerView.ViewHolder {
        public final ItemAlarmBinding binding;

        public AlarmViewHolder(ItemAlarmBinding itemAlarmBinding) {
            super(itemAlarmBinding.getRoot());
            this.binding = itemAlarmBinding;
            ((FrameLayout) itemAlarmBinding.cvRoot).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPosition = AlarmViewHolder.this.getAdapterPosition();
                    // getAdapterPosition returns -1 (NO_POSITION) when the holder is detached or
                    // between layout passes. Indexing alarms with it would throw.
                    if (adapterPosition == -1) {
                        return;
                    }
                    OnAlarmClickListener clickListener = AlarmsAdapter.this.listener;
                    if (clickListener != null) {
                        clickListener.onEditAlarm(AlarmsAdapter.this.alarms.get(adapterPosition));
                    }
                }
            });
            ((CompoundButton) itemAlarmBinding.swEnabled).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPosition = AlarmViewHolder.this.getAdapterPosition();
                    if (adapterPosition == -1) {
                        return;
                    }
                    OnAlarmClickListener clickListener = AlarmsAdapter.this.listener;
                    if (clickListener != null) {
                        // The alarm is passed as stored in the list. Nothing here changes its
                        // active flag, even though the switch has already toggled on screen.
                        clickListener.onSwitchAlarm(AlarmsAdapter.this.alarms.get(adapterPosition));
                    }
                }
            });
            // Applies the theme's surface colour once per holder, not on each bind. An empty or
            // null value leaves the layout's own background. A malformed value makes
            // Color.parseColor throw IllegalArgumentException.
            String styleValue = ThemeManager.Companion.getInstance().getStyleValue("surface");
            if (!TextUtils.isEmpty(styleValue)) {
                ((FrameLayout) itemAlarmBinding.cvRoot).setBackgroundColor(Color.parseColor(styleValue));
            }
        }

        /**
         * Fills one card from an alarm. The time follows the device's 12/24-hour setting, and the
         * repeat text covers repeated alarms only. isSingleAlarm widens the card to nearly full
         * screen width.
         */
        @SuppressLint({"SetTextI18n"})
        public final void bind(Alarm alarm, boolean isSingleAlarm) {
            String tag = AlarmsAdapter.TAG;
            FLogger.INSTANCE.getLocal().d(tag, "Alarm: " + alarm + ", isSingleAlarm=" + isSingleAlarm);
            int totalMinutes = alarm.getTotalMinutes();
            int hour = alarm.getHour();
            int minute = alarm.getMinute();
            View rootView = this.binding.getRoot();
            // 24-hour case: hour and minute are zero-padded with no label, for example 7:05
            // becomes "07:05".
            if (DateFormat.is24HourFormat(rootView.getContext())) {
                TextView fossilTextView = this.binding.ftvTime;
                StringBuilder sb = new StringBuilder();
                sb.append(String.format(Locale.US, "%02d", hour));
                sb.append(':');
                sb.append(String.format(Locale.US, "%02d", minute));
                fossilTextView.setText(sb.toString());
            } else if (totalMinutes < 720) {
                // Before noon (totalMinutes under 720), hour 0 is shown as 12. For example 0:30
                // becomes "12:30 " followed by amLabel.
                if (hour == 0) {
                    hour = 12;
                }
                TextView fossilTextView2 = this.binding.ftvTime;
                DisplayTextHelper instance = DisplayTextHelper.INSTANCE;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(String.format(Locale.US, "%02d", hour));
                sb2.append(':');
                sb2.append(String.format(Locale.US, "%02d", minute));
                sb2.append(' ');
                String timeText = sb2.toString();
                View rootView2 = this.binding.getRoot();
                String amLabel = LanguageHelper.getString(rootView2.getContext(), 2131820565);
                fossilTextView2.setText(instance.createSizedText(timeText, amLabel, 1.0f));
            } else {
                // From noon onward, hours above 12 drop by 12 and hour 12 itself stays 12. For
                // example 13:45 (825 minutes) becomes "01:45 " followed by pmLabel.
                if (hour > 12) {
                    hour -= 12;
                }
                TextView fossilTextView3 = this.binding.ftvTime;
                DisplayTextHelper instance2 = DisplayTextHelper.INSTANCE;
                StringBuilder sb4 = new StringBuilder();
                sb4.append(String.format(Locale.US, "%02d", hour));
                sb4.append(':');
                sb4.append(String.format(Locale.US, "%02d", minute));
                sb4.append(' ');
                String timeText2 = sb4.toString();
                View rootView3 = this.binding.getRoot();
                String pmLabel = LanguageHelper.getString(rootView3.getContext(), 2131820567);
                fossilTextView3.setText(instance2.createSizedText(timeText2, pmLabel, 1.0f));
            }
            int[] days = alarm.getDays();
            // A null days array counts as length 0, so no repeat text is shown.
            int length = days != null ? days.length : 0;
            StringBuilder strDays = new StringBuilder("");
            // The text stays empty unless the alarm is repeated and has at least one day. setText
            // then clears any text left over from a recycled row.
            if (length > 0 && alarm.isRepeated()) {
                // Exactly seven entries use the single everyDay string instead of listing each
                // day.
                if (length == 7) {
                    String everyDay = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820571);
                    strDays.append(everyDay);
                } else if (length != 2 || !AlarmsAdapter.this.isWeekendDays(days)) {
                    // Sorting makes the labels appear in ascending day order, for example {5, 2}
                    // lists day 2 and then day 5. The sort is done on the array returned by
                    // getDays.
                    Arrays.sort(days);
                    int length2 = days.length;
                    for (int i = 0; i < length2; i++) {
                        for (int i2 = 1; i2 <= 7; i2++) {
                            if (i2 == days[i]) {
                                strDays.append(DisplayTextHelper.INSTANCE.getRepeatDayLabel(i2));
                                // No separator is added after the last array entry. Values outside
                                // 1..7 match no label in the inner loop.
                                if (i < length - 1) {
                                    strDays.append(", ");
                                }
                            }
                        }
                    }
                } else {
                    String everyWeekend = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820572);
                    strDays.append(everyWeekend);
                }
            }
            TextView fossilTextView4 = this.binding.ftvRepeatedDays;
            fossilTextView4.setText(strDays.toString());
            SwitchCompat switchCompat = this.binding.swEnabled;
            switchCompat.setChecked(alarm.isActive());
            // A lone alarm card spans the display width minus 32dp of margin; the return skips the
            // shared-width rule below.
            if (isSingleAlarm) {
                FrameLayout frameLayout = this.binding.cvRoot;
                ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
                DisplayWidth instance3 = DisplayWidth.getInstance();
                layoutParams.width = (int) (((float) instance3.getWidth()) - PhoneUtils.dpToPx(32.0f));
                return;
            }
            FrameLayout frameLayout2 = this.binding.cvRoot;
            ViewGroup.LayoutParams layoutParams2 = frameLayout2.getLayoutParams();
            DisplayWidth instance4 = DisplayWidth.getInstance();
            // Several cards share the width minus 32dp, divided by 2.2. For example, on a 1080px
            // display where 32dp is 96px, each card is (1080 - 96) / 2.2, about 447px. That leaves
            // room for two cards and part of a third.
            layoutParams2.width = (int) (((float) (instance4.getWidth() - PhoneUtils.dpToPx(32.0f))) / 2.2f);
        }
    }

    public interface OnAlarmClickListener {
        void onEditAlarm(Alarm alarm);

        void onSwitchAlarm(Alarm alarm);
    }

    static {
        new Companion(null);
        TAG = AlarmsAdapter.class.getSimpleName();
    }

    public final void setListener(OnAlarmClickListener onAlarmClickListener) {
        this.listener = onAlarmClickListener;
    }

    public final void setAlarms(List<Alarm> list) {
        // Clearing before addAll replaces the contents rather than appending. A null list makes
        // addAll throw after the old entries are already gone.
        this.alarms.clear();
        this.alarms.addAll(list);
        // Redraws all rows. This matters because each row's width depends on whether the list has
        // one entry or several.
        notifyDataSetChanged();
    }

    // Weekend is day 1 together with day 7, in either order.
    public final boolean isWeekendDays(int[] iArr) {
        // Only a two-entry array can match.
        if (iArr.length != 2) {
            return false;
        }
        // The first pair checked is 1 then 7. If that fails, the order 7 then 1 is tried; anything
        // else returns false.
        if (iArr[0] != 1 || iArr[1] != 7) {
            if (iArr[0] != 7) {
                return false;
            }
            if (iArr[1] != 1) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return this.alarms.size();
    }

    @Override
    public AlarmViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemAlarmBinding binding = ItemAlarmBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new AlarmViewHolder(binding);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onBindViewHolder(AlarmViewHolder alarmViewHolder, int i) {
        // The single-card flag is worked out on every bind from the current list size.
        alarmViewHolder.bind(this.alarms.get(i), this.alarms.size() == 1);
    }
}
