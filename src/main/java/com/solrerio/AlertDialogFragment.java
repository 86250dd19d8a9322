/*
 * Collects dialog settings in a Builder, gives that Builder to a new fragment through a field, and
 * has the fragment apply the settings when its view is made. Texts and picker settings go onto
 * views found by id, a dash bar animates from its start to its end progress, and the named views
 * plus the layout's other id-bearing buttons close the dialog. onStart then styles the window. The
 * pickers found in onCreateView are kept in a map that deliverResult reads on a closing click, so
 * results hold only pickers the layout really had.
 */
package com.solrerio;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.portfolio.platform.data.model.DashbarData;
import com.portfolio.platform.ui.view.DashBar;
import com.portfolio.platform.view.NumberPickerLarge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A dialog built from a layout: the builder sets texts, number pickers and a dash bar by view id
 * and names the views that close it. The id of the view that closed it goes to the listener (the
 * parent fragment, else the activity) with the dialog's tag and an intent that carries the bundle
 * given to show and, under EXTRA_NUMBER_PICKER_RESULTS, the picker values by view id.
 */
public final class AlertDialogFragment extends CustomLayoutDialogFragment {
    /**
     * Key of a HashMap extra from picker view id to that picker's value when the dialog closed; it
     * is absent when no configured picker was found in the layout.
     */
    public static final String EXTRA_NUMBER_PICKER_RESULTS = "EXTRA_NUMBER_PICKER_RESULTS";

    public interface DialogListener {
        void onDialogFragmentResult(String tag, int actionId, Intent data);
    }

    /**
     * Set only by Builder.create and kept in no saved state, so it is null after the framework
     * rebuilds the fragment; onCreate, onCreateView and onStart all check it.
     */
    private Builder builder;
    private String dialogTag;
    private Bundle resultBundle;
    /**
     * Filled in onCreateView with the pickers actually found and set, keyed by view id, and read
     * in deliverResult.
     */
    private final Map<Integer, NumberPickerLarge> pickers = new HashMap<>();

    public static final class Builder {
        final int layoutId;
        /**
         * Insertion-ordered, so texts are applied in the order they were set; setting the same id
         * twice keeps the later text.
         */
        final Map<Integer, String> texts = new LinkedHashMap<>();
        /**
         * Kept free of duplicates by setClickable, so each view gets a single listener.
         */
        final ArrayList<Integer> clickableIds = new ArrayList<>();
        final Map<Integer, PickerSetting> numberPickers = new LinkedHashMap<>();
        DashbarData dashbarData;
        boolean cancelable = true;
        boolean backgroundDim = true;
        /**
         * A color resource id; 0, the default, leaves the window background as it is.
         */
        int backgroundColorRes;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder setText(int viewId, String text) {
            texts.put(viewId, text);
            return this;
        }

        /**
         * A click on this view closes the dialog and reports the view's id.
         */
        public Builder setClickable(int viewId) {
            if (!clickableIds.contains(viewId)) {
                clickableIds.add(viewId);
            }
            return this;
        }

        public Builder addClickableView(int viewId) {
            return setClickable(viewId);
        }

        public Builder addButton(int viewId) {
            return setClickable(viewId);
        }

        /**
         * The same as setClickable: the view becomes one of the dialog's closing actions.
         */
        public Builder hideView(int viewId) {
            return setClickable(viewId);
        }

        public Builder setNumberPicker(int viewId, int minValue, int maxValue, int value) {
            return setNumberPicker(viewId, minValue, maxValue, value, null, null);
        }

        /**
         * Replaces any earlier setting for the same id; a null formatter or null displayed values
         * leave the picker's own.
         */
        public Builder setNumberPicker(int viewId, int minValue, int maxValue, int value,
                                       NumberPickerLarge.Formatter formatter, String[] displayedValues) {
            numberPickers.put(viewId, new PickerSetting(minValue, maxValue, value, formatter, displayedValues));
            return this;
        }

        public Builder setDashbarData(DashbarData dashbarData) {
            this.dashbarData = dashbarData;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setBackgroundDim(boolean backgroundDim) {
            this.backgroundDim = backgroundDim;
            return this;
        }

        public Builder setBackgroundColor(int colorRes) {
            this.backgroundColorRes = colorRes;
            return this;
        }

        public AlertDialogFragment create(String tag) {
            return create(tag, null);
        }

        /**
         * Package-private, so outside callers pass a result bundle through show. Cancelable is
         * copied to the fragment here, while the other settings stay on the shared builder object
         * and are read when the view and window are set up.
         */
        AlertDialogFragment create(String tag, Bundle bundle) {
            AlertDialogFragment fragment = new AlertDialogFragment();
            fragment.builder = this;
            fragment.dialogTag = tag;
            fragment.resultBundle = bundle;
            fragment.setCancelable(cancelable);
            return fragment;
        }

        public AlertDialogFragment show(FragmentManager fragmentManager, String tag) {
            return show(fragmentManager, tag, null);
        }

        public AlertDialogFragment show(FragmentManager fragmentManager, String tag, Bundle bundle) {
            AlertDialogFragment fragment = create(tag, bundle);
            fragment.show(fragmentManager, tag);
            return fragment;
        }
    }

    static final class PickerSetting {
        final int minValue;
        final int maxValue;
        final int value;
        final NumberPickerLarge.Formatter formatter;
        final String[] displayedValues;

        PickerSetting(int minValue, int maxValue, int value, NumberPickerLarge.Formatter formatter, String[] displayedValues) {
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.value = value;
            this.formatter = formatter;
            this.displayedValues = displayedValues;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A dialog recreated by the framework has lost its builder: it closes instead of showing
        // an empty layout.
        if (builder == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Without a builder there is nothing to inflate; onCreate has already asked for dismissal.
        if (builder == null) {
            return null;
        }
        View root = inflater.inflate(builder.layoutId, container, false);
        for (Map.Entry<Integer, String> entry : builder.texts.entrySet()) {
            View view = root.findViewById(entry.getKey());
            // Ids missing from the layout, or naming a view that is not a TextView, are skipped
            // without error.
            if (view instanceof TextView) {
                ((TextView) view).setText(entry.getValue());
            }
        }
        for (Map.Entry<Integer, PickerSetting> entry : builder.numberPickers.entrySet()) {
            View view = root.findViewById(entry.getKey());
            if (view instanceof NumberPickerLarge) {
                NumberPickerLarge picker = (NumberPickerLarge) view;
                PickerSetting setting = entry.getValue();
                // Range, formatter and displayed values are all set before the value, so setValue
                // sees the final configuration.
                picker.setMinValue(setting.minValue);
                picker.setMaxValue(setting.maxValue);
                if (setting.formatter != null) {
                    picker.setFormatter(setting.formatter);
                }
                if (setting.displayedValues != null) {
                    picker.setDisplayedValues(setting.displayedValues);
                }
                picker.setValue(setting.value);
                // Only pickers present in the layout are recorded, so deliverResult reports no
                // value for ids the layout lacks.
                pickers.put(entry.getKey(), picker);
            }
        }
        if (builder.dashbarData != null) {
            View view = root.findViewById(builder.dashbarData.getViewId());
            if (view instanceof DashBar) {
                final DashBar dashBar = (DashBar) view;
                // Interpolates between the two integers, for example 0 to 60, with ValueAnimator's
                // default duration, and each frame's value goes to setProgress.
                ValueAnimator animator = ValueAnimator.ofInt(builder.dashbarData.getStartProgress(), builder.dashbarData.getEndProgress());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        dashBar.setProgress((Integer) animation.getAnimatedValue());
                    }
                });
                animator.start();
            }
        }
        // The loop variable is final, so each listener reports its own id; ids absent from the
        // layout get no listener.
        for (final Integer id : builder.clickableIds) {
            View view = root.findViewById(id);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deliverResult(id);
                    }
                });
            }
        }
        // Runs after the named views are bound, so buttons that already got a listener above fail
        // the hasOnClickListeners check and report only once.
        bindLayoutButtons(root);
        return root;
    }

    /**
     * The layout's own buttons that the builder does not name close the dialog too, reporting
     * their ids (the email verification's button, for one).
     */
    private void bindLayoutButtons(View view) {
        // Walks the whole view tree depth first; ViewGroups are only descended into, and only leaf
        // Buttons are bound.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                bindLayoutButtons(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof Button && view.getId() != View.NO_ID && !view.hasOnClickListeners()) {
            final int id = view.getId();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deliverResult(id);
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || builder == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        if (builder.backgroundColorRes != 0) {
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(requireContext(), builder.backgroundColorRes)));
        }
        if (builder.backgroundDim) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * Builds the result, dismisses, then calls the listener; picker values are read before
     * dismissal, while the views still hold the user's choice.
     */
    private void deliverResult(int actionId) {
        Intent data = new Intent();
        if (resultBundle != null) {
            data.putExtras(resultBundle);
        }
        // For pickers with ids 10 and 11 showing 5 and 30, the intent gets the HashMap {10=5,
        // 11=30}; a HashMap is Serializable, so it travels as one extra.
        if (!pickers.isEmpty()) {
            HashMap<Integer, Integer> values = new HashMap<>();
            for (Map.Entry<Integer, NumberPickerLarge> entry : pickers.entrySet()) {
                values.put(entry.getKey(), entry.getValue().getValue());
            }
            data.putExtra(EXTRA_NUMBER_PICKER_RESULTS, values);
        }
        // The parent fragment wins over the activity; when neither implements DialogListener, the
        // dialog just closes and the result goes nowhere.
        DialogListener listener = null;
        Fragment parent = getParentFragment();
        if (parent instanceof DialogListener) {
            listener = (DialogListener) parent;
        } else if (getActivity() instanceof DialogListener) {
            listener = (DialogListener) getActivity();
        }
        // A tag given to create wins over the fragment manager's tag, and a null tag reaches the
        // listener as an empty string.
        String tag = dialogTag != null ? dialogTag : getTag();
        // Dismissed with state loss allowed, so a click after state is saved still closes the
        // dialog.
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onDialogFragmentResult(tag == null ? "" : tag, actionId, data);
        }
    }
}
