/*
 * Shows a date dialog with day, month and year number pickers plus confirm and cancel buttons,
 * acting as the view side of a StateCallback presenter. The presenter must be attached through
 * setPresenter before the fragment resumes or any picker moves, since every read of mPresenter
 * throws when it is unset. After onCreateView builds the binding, onViewCreated fetches the
 * activity-scoped UserBirthDayViewModel and wires each picker to its own presenter callback. The
 * presenter drives the pickers back through setPickerRanges and updateDayRange, and saveBirthday
 * ends the flow by publishing the date to the view model and dismissing.
 */
package com.solrerio;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.view.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class BirthdayFragment extends BaseDialogFragment implements BirthdayView {
    public static final Companion Companion = new Companion(null);
    public static final String TAG;
    /**
     * Holds the data binding made in onCreateView; it is null before then, so getBinding returns
     * null and every picker update in this class is skipped.
     */
    public AutoClearedValue<NumberPickerBindingBase> binding;
    /**
     * Set only through setPresenter; every read either goes through getPresenter or does its own
     * null check, and both throw UninitializedPropertyAccessException when it is unset.
     */
    public StateCallback mPresenter;
    /**
     * Assigned in onViewCreated; saveBirthday throws if it runs before that.
     */
    public UserBirthDayViewModel mUserBirthDayViewModel;
    public HashMap viewCache;

    /**
     * Static holder for the tag and a factory; newInstance attaches no arguments, so
     * setPickerRanges skips its restore block for such an instance unless arguments are set on it
     * later.
     */
    public static final class Companion {
        public Companion() {
        }

        public final String getTag() {
            return BirthdayFragment.getFragmentTag();
        }

        /**
         * Constructor taking a DefaultConstructorMarker so the static field initializer can pass
         * null; it just delegates to the no-arg constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final BirthdayFragment newInstance() {
            return new BirthdayFragment();
        }
    }

    static {
        // TAG is the class's simple name, so every log line from this class is tagged
        // BirthdayFragment except the one in saveBirthday.
        String simpleName = BirthdayFragment.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "BirthdayFragment::class.java.simpleName");
        TAG = simpleName;
    }

    /**
     * Static accessor the anonymous listeners use to reach the presenter; it throws
     * UninitializedPropertyAccessException rather than returning null.
     */
    public static final StateCallback getPresenter(BirthdayFragment birthdayFragment) {
        StateCallback stateCallback = birthdayFragment.mPresenter;
        if (stateCallback != null) {
            return stateCallback;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    public static final String getFragmentTag() {
        return TAG;
    }

    @Override // com.solrerio.BirthdayView
    public boolean isActive() {
        // True only while the fragment is attached, not being removed, and its activity exists and
        // is not finishing.
        FragmentActivity activity = getActivity();
        return isAdded() && !isRemoving() && activity != null && !activity.isFinishing();
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // com.solrerio.BirthdayView
    public void setPresenter(StateCallback presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        this.mPresenter = presenter;
    }

    @Override // com.solrerio.BirthdayView
    public void setPickerRanges(Pair<Integer, Integer> dayRange, Pair<Integer, Integer> monthRange, Pair<Integer, Integer> yearRange) {
        Intrinsics.checkParameterIsNotNull(dayRange, "dayRange");
        Intrinsics.checkParameterIsNotNull(monthRange, "monthRange");
        Intrinsics.checkParameterIsNotNull(yearRange, "yearRange");
        // Bounds are applied to all three pickers, in year, month, day order, before any value is
        // set; a missing binding or picker is skipped silently.
        NumberPickerBindingBase yearBinding = getBinding();
        if (yearBinding != null) {
            NumberPicker yearPicker = yearBinding.npYear;
            if (yearPicker != null) {
                Intrinsics.checkExpressionValueIsNotNull((Object) yearPicker, "npYear");
                yearPicker.setMinValue(((Number) yearRange.getFirst()).intValue());
                yearPicker.setMaxValue(((Number) yearRange.getSecond()).intValue());
            }
        }
        NumberPickerBindingBase monthBinding = getBinding();
        if (monthBinding != null) {
            NumberPicker monthPicker = monthBinding.npMonth;
            if (monthPicker != null) {
                Intrinsics.checkExpressionValueIsNotNull((Object) monthPicker, "npMonth");
                monthPicker.setMinValue(((Number) monthRange.getFirst()).intValue());
                monthPicker.setMaxValue(((Number) monthRange.getSecond()).intValue());
            }
        }
        NumberPickerBindingBase dayBinding = getBinding();
        if (dayBinding != null) {
            NumberPicker dayPicker = dayBinding.npDay;
            if (dayPicker != null) {
                Intrinsics.checkExpressionValueIsNotNull((Object) dayPicker, "npDay");
                dayPicker.setMinValue(((Number) dayRange.getFirst()).intValue());
                dayPicker.setMaxValue(((Number) dayRange.getSecond()).intValue());
            }
        }
        // Values come from the fragment arguments; Bundle.getInt returns 0 for an absent key, so a
        // missing DAY, MONTH or YEAR sets that picker to 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            int day = arguments.getInt("DAY");
            int month = arguments.getInt("MONTH");
            int year = arguments.getInt("YEAR");
            NumberPickerBindingBase dayValueBinding = getBinding();
            if (dayValueBinding != null) {
                NumberPicker dayPicker = dayValueBinding.npDay;
                if (dayPicker != null) {
                    dayPicker.setValue(day);
                }
            }
            NumberPickerBindingBase monthValueBinding = getBinding();
            if (monthValueBinding != null) {
                NumberPicker monthPicker = monthValueBinding.npMonth;
                if (monthPicker != null) {
                    monthPicker.setValue(month);
                }
            }
            NumberPickerBindingBase yearValueBinding = getBinding();
            if (yearValueBinding != null) {
                NumberPicker yearPicker = yearValueBinding.npYear;
                if (yearPicker != null) {
                    yearPicker.setValue(year);
                }
            }
            // Pushes the restored values back through the same callbacks the picker listeners use
            // (day to onStateChanged, month to onError, year to onRetry), so the presenter matches
            // the pickers without a user change; an unset presenter throws.
            StateCallback stateCallback = this.mPresenter;
            if (stateCallback != null) {
                stateCallback.onStateChanged(day);
                StateCallback stateCallback2 = this.mPresenter;
                if (stateCallback2 != null) {
                    stateCallback2.onError(month);
                    StateCallback stateCallback3 = this.mPresenter;
                    if (stateCallback3 != null) {
                        stateCallback3.onRetry(year);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }
        }
    }

    @Override // com.solrerio.BirthdayView
    public void updateDayRange(int from, int to) {
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String str = TAG;
        local.d(str, "Update day range: from " + from + " to " + to);
        // Only the day picker's bounds change here; the month and year pickers and all current
        // values are left as they are.
        NumberPickerBindingBase viewBinding = getBinding();
        if (viewBinding != null) {
            NumberPicker dayPicker = viewBinding.npDay;
            if (dayPicker != null) {
                Intrinsics.checkExpressionValueIsNotNull((Object) dayPicker, "npDay");
                dayPicker.setMinValue(from);
                dayPicker.setMaxValue(to);
            }
        }
    }

    /**
     * Returns null before onCreateView assigns binding; otherwise returns what the
     * AutoClearedValue holds, which callers still null-check.
     */
    public final NumberPickerBindingBase getBinding() {
        AutoClearedValue<NumberPickerBindingBase> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            return (NumberPickerBindingBase) autoClearedValue.getValue();
        }
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style and theme must be set here, before onCreateDialog runs, because that method builds
        // the dialog with getTheme().
        setStyle(2, 2131886416);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        FLogger.INSTANCE.getLocal().d(TAG, "onCreateDialog");
        // Inflates the same layout resource that onCreateView uses, with no parent, stretched to
        // MATCH_PARENT (-1) in both directions.
        View inflate = View.inflate(getContext(), 2131558497, null);
        Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "view");
        inflate.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        Context context = getContext();
        if (context != null) {
            Dialog dialog = new Dialog(context, getTheme());
            dialog.setContentView(inflate);
            // A touch outside the dialog cancels it; nothing in this class reports that to the
            // presenter.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
        // getContext is null when the fragment is not attached, and that case throws
        // NullPointerException.
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToParent is false, so the fragment framework, not the inflater, adds the returned
        // root to the container.
        ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, 2131558497, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) inflated, "DataBindingUtil.inflate(\u2026rthday, container, false)");
        NumberPickerBindingBase numberPickerBindingBase = (NumberPickerBindingBase) inflated;
        // The AutoClearedValue takes this fragment as its owner; getBinding is the only reader of
        // it.
        this.binding = new AutoClearedValue<>(this, numberPickerBindingBase);
        return numberPickerBindingBase.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        StateCallback stateCallback = this.mPresenter;
        if (stateCallback != null) {
            // start runs on every resume and stop on every stop, so a dialog that comes back to
            // the foreground restarts its presenter.
            stateCallback.start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        StateCallback stateCallback = this.mPresenter;
        if (stateCallback != null) {
            stateCallback.stop();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // ViewModelProviders.of(activity) scopes the view model to the host activity, so other
            // fragments of that activity that fetch the same class see the saved birthday.
            ViewModel viewModel = ViewModelProviders.of(activity).get(UserBirthDayViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull((Object) viewModel, "ViewModelProviders.of(ac\u2026DayViewModel::class.java)");
            this.mUserBirthDayViewModel = (UserBirthDayViewModel) viewModel;
            NumberPickerBindingBase monthBinding = getBinding();
            if (monthBinding != null) {
                NumberPicker monthPicker = monthBinding.npMonth;
                if (monthPicker != null) {
                    // Month labels are the default locale's short names, such as Jan to Dec in
                    // English; getShortMonths returns 13 entries, and the last is empty for the
                    // Gregorian calendar.
                    DateFormatSymbols instance = DateFormatSymbols.getInstance(Locale.getDefault());
                    Intrinsics.checkExpressionValueIsNotNull((Object) instance, "DateFormatSymbols.getInstance(Locale.getDefault())");
                    monthPicker.setDisplayedValues(instance.getShortMonths());
                    // Each listener looks up the presenter on every change through getPresenter,
                    // so a change before setPresenter throws; month changes forward only the new
                    // value, to onError.
                    monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                        @Override
                        public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
                            ILocalFLogger local = FLogger.INSTANCE.getLocal();
                            String tag = BirthdayFragment.Companion.getTag();
                            local.d(tag, "Month was changed from " + oldValue + " to " + newValue);
                            BirthdayFragment.getPresenter(BirthdayFragment.this).onError(newValue);
                        }
                    });
                }
            }
            NumberPickerBindingBase dayBinding = getBinding();
            if (dayBinding != null) {
                NumberPicker dayPicker = dayBinding.npDay;
                if (dayPicker != null) {
                    // Day changes forward the new value to onStateChanged; the old value is only
                    // logged.
                    dayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                        @Override
                        public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
                            ILocalFLogger local = FLogger.INSTANCE.getLocal();
                            String tag = BirthdayFragment.Companion.getTag();
                            local.d(tag, "Day was changed from " + oldValue + " to " + newValue);
                            BirthdayFragment.getPresenter(BirthdayFragment.this).onStateChanged(newValue);
                        }
                    });
                }
            }
            NumberPickerBindingBase yearBinding = getBinding();
            if (yearBinding != null) {
                NumberPicker yearPicker = yearBinding.npYear;
                if (yearPicker != null) {
                    // Year changes forward the new value to onRetry.
                    yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                        @Override
                        public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
                            ILocalFLogger local = FLogger.INSTANCE.getLocal();
                            String tag = BirthdayFragment.Companion.getTag();
                            local.d(tag, "Year was changed from " + oldValue + " to " + newValue);
                            BirthdayFragment.getPresenter(BirthdayFragment.this).onRetry(newValue);
                        }
                    });
                }
            }
            NumberPickerBindingBase confirmBinding = getBinding();
            if (confirmBinding != null) {
                View confirmButton = confirmBinding.confirmButton;
                if (confirmButton != null) {
                    // Confirm only calls onComplete; this handler does not dismiss, while
                    // saveBirthday or cancel does.
                    confirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View clicked) {
                            BirthdayFragment.getPresenter(BirthdayFragment.this).onComplete();
                        }
                    });
                }
            }
            NumberPickerBindingBase cancelBinding = getBinding();
            if (cancelBinding != null) {
                Button cancelButton = cancelBinding.cancelButton;
                if (cancelButton != null) {
                    // Cancel dismisses without calling the presenter or touching the view model.
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View clicked) {
                            BirthdayFragment.this.dismiss();
                        }
                    });
                }
            }
        } else {
            // With no host activity, onViewCreated throws NullPointerException before any listener
            // is wired.
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override // com.solrerio.BirthdayView
    public void saveBirthday(Date birthday) {
        Intrinsics.checkParameterIsNotNull(birthday, "birthday");
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        StringBuilder sb = new StringBuilder();
        sb.append("birthDay: ");
        sb.append(birthday);
        local.d("ProfileSetupFragment", sb.toString());
        UserBirthDayViewModel viewModel = this.mUserBirthDayViewModel;
        if (viewModel != null) {
            // Publishes the date to the activity-scoped view model before dismissing, so the value
            // outlives this fragment.
            viewModel.getBirthday().setValue(birthday);
            dismiss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mUserBirthDayViewModel");
        throw null;
    }
}
