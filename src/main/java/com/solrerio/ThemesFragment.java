/*
 * Screen that lists themes and an apply button, restyling itself from the styles of the chosen
 * theme. onCreateView builds the binding and adapter, gets viewModelFactory through the injection
 * call and the view model from it, and observes the view model's UI model. onViewCreated wires the
 * back button, the apply button and the list. Each UI model update refreshes the list and the
 * styling, and once it reports the theme as applied the home screen starts and this activity
 * finishes. Row taps go to onThemeChange and the apply button to applyTheme.
 */
package com.solrerio;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.model.Style;
import com.portfolio.platform.data.model.Theme;
import com.portfolio.platform.manager.ThemeManager;
import com.portfolio.platform.uirenew.home.HomeActivity;
import com.portfolio.platform.uirenew.home.profile.theme.ThemesViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ThemesFragment extends BaseFragment implements ThemeAdapter.OnThemeSelectedListener {

    /**
     * Entry point for callers to create the fragment via newInstance.
     */
    public static final Factory2 factory = new Factory2(null);
    public ThemeAdapter mAdapter;
    /**
     * Assigned at the end of onCreateView, and both applyThemeStyles and onViewCreated throw if it
     * is still unset.
     */
    public FragmentLifecycleHolder<ThemesFragmentBinding> mBinding;
    public ThemesViewModel mViewModel;
    public ViewModelFactory viewModelFactory;
    public HashMap findViewCache;

    public static final class Factory2 {
        public Factory2() {
        }

        public Factory2(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ThemesFragment newInstance() {
            return new ThemesFragment();
        }
    }

    /**
     * Static accessor used by the apply-button listener. It throws if onCreateView has not yet
     * assigned the view model.
     */
    public static final ThemesViewModel getViewModel(ThemesFragment fragment) {
        ThemesViewModel themesViewModel = fragment.mViewModel;
        if (themesViewModel != null) {
            return themesViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    @Override
    public void onThemeSelected(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        FLogger.INSTANCE.getLocal().d("ThemesFragment", "onUserChooseTheme id=" + id);
        ThemesViewModel themesViewModel = this.mViewModel;
        if (themesViewModel != null) {
            themesViewModel.onThemeChange(id);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    /**
     * Does nothing when the bound view is gone or the style list is null. Each style key that
     * resolves to null leaves that view attribute as it was. A colour string that Color.parseColor
     * cannot read throws IllegalArgumentException.
     */
    public final void applyThemeStyles(String userSelectedThemeId, String currentThemeId, List<Style> list) {
        Intrinsics.checkParameterIsNotNull(userSelectedThemeId, "userSelectedThemeId");
        Intrinsics.checkParameterIsNotNull(currentThemeId, "currentThemeId");
        FragmentLifecycleHolder<ThemesFragmentBinding> fragmentLifecycleHolder = this.mBinding;
        if (fragmentLifecycleHolder != null) {
            ThemesFragmentBinding themesFragmentBinding = fragmentLifecycleHolder.getValue();
            if (themesFragmentBinding != null && list != null) {
                ThemeAdapter themeAdapter = this.mAdapter;
                if (themeAdapter != null) {
                    themeAdapter.updateStyles(list, userSelectedThemeId);
                }
                // Background and title colour and the title typeface come from the "background",
                // "primaryText" and "headline2" keys.
                String findStyleValue = ThemeManager.Companion.getInstance().findStyleValue("background", list);
                String findStyleValue2 = ThemeManager.Companion.getInstance().findStyleValue("primaryText", list);
                Typeface loadTypefaceFromStyles = ThemeManager.Companion.getInstance().loadTypefaceFromStyles("headline2", list);
                if (findStyleValue != null) {
                    themesFragmentBinding.container.setBackgroundColor(Color.parseColor(findStyleValue));
                }
                if (findStyleValue2 != null) {
                    themesFragmentBinding.tvTitle.setTextColor(Color.parseColor(findStyleValue2));
                }
                if (loadTypefaceFromStyles != null) {
                    TextView textView = themesFragmentBinding.tvTitle;
                    Intrinsics.checkExpressionValueIsNotNull((Object) textView, "it.tvTitle");
                    textView.setTypeface(loadTypefaceFromStyles);
                }
                // The selected theme is already current, so the button gets the disabled styling
                // and stops accepting clicks.
                if (Intrinsics.areEqual((Object) userSelectedThemeId, (Object) currentThemeId)) {
                    Button button = themesFragmentBinding.tvApply;
                    Intrinsics.checkExpressionValueIsNotNull((Object) button, "it.tvApply");
                    button.setText(PortfolioApp.Companion.getInstance().getString(2131820839));
                    String findStyleValue3 = ThemeManager.Companion.getInstance().findStyleValue("onDisabledButton", list);
                    Typeface loadTypefaceFromStyles2 = ThemeManager.Companion.getInstance().loadTypefaceFromStyles("textButtonDisable", list);
                    String findStyleValue4 = ThemeManager.Companion.getInstance().findStyleValue("disabledButton", list);
                    if (findStyleValue3 != null) {
                        themesFragmentBinding.tvApply.setTextColor(Color.parseColor(findStyleValue3));
                    }
                    if (loadTypefaceFromStyles2 != null) {
                        Button button2 = themesFragmentBinding.tvApply;
                        Intrinsics.checkExpressionValueIsNotNull((Object) button2, "it.tvApply");
                        button2.setTypeface(loadTypefaceFromStyles2);
                    }
                    if (findStyleValue4 != null) {
                        themesFragmentBinding.tvApply.setBackgroundColor(Color.parseColor(findStyleValue4));
                    }
                    Button button3 = themesFragmentBinding.tvApply;
                    Intrinsics.checkExpressionValueIsNotNull((Object) button3, "it.tvApply");
                    button3.setClickable(false);
                } else {
                    // The selection differs from the current theme, so the button gets the primary
                    // styling and becomes clickable.
                    String findStyleValue5 = ThemeManager.Companion.getInstance().findStyleValue("onPrimaryButton", list);
                    Typeface loadTypefaceFromStyles3 = ThemeManager.Companion.getInstance().loadTypefaceFromStyles("textButtonPrimary", list);
                    String findStyleValue6 = ThemeManager.Companion.getInstance().findStyleValue("primaryButton", list);
                    if (findStyleValue5 != null) {
                        themesFragmentBinding.tvApply.setTextColor(Color.parseColor(findStyleValue5));
                    }
                    if (loadTypefaceFromStyles3 != null) {
                        Button button4 = themesFragmentBinding.tvApply;
                        Intrinsics.checkExpressionValueIsNotNull((Object) button4, "it.tvApply");
                        button4.setTypeface(loadTypefaceFromStyles3);
                    }
                    if (findStyleValue6 != null) {
                        themesFragmentBinding.tvApply.setBackgroundColor(Color.parseColor(findStyleValue6));
                    }
                    Button button5 = themesFragmentBinding.tvApply;
                    Intrinsics.checkExpressionValueIsNotNull((Object) button5, "it.tvApply");
                    button5.setText(PortfolioApp.Companion.getInstance().getString(2131820831));
                    Button button6 = themesFragmentBinding.tvApply;
                    Intrinsics.checkExpressionValueIsNotNull((Object) button6, "it.tvApply");
                    button6.setClickable(true);
                }
                // Forces a redraw after text, colour and typeface changes.
                themesFragmentBinding.tvApply.invalidate();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Does nothing if the fragment is detached from its activity.
     */
    public final void closeActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // Inflates with an inflater from getContext() rather than the given one, with no parent
        // and no attachment.
        ThemesFragmentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), 2131558592, (ViewGroup) null, false, getDataBindingComponent());
        // Starts empty and is filled through showThemes.
        this.mAdapter = new ThemeAdapter(new ArrayList(), this);
        // This injection call has to set viewModelFactory, or the check below throws.
        PortfolioApp.Companion.getInstance().getApplicationComponent().plus(new SleepSummaryRequest()).inject(this);
        ViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null) {
            // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
            // configuration changes.
            ViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(ThemesViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull((Object) viewModel, "ViewModelProviders.of(th\u2026mesViewModel::class.java)");
            ThemesViewModel themesViewModel = (ThemesViewModel) viewModel;
            this.mViewModel = themesViewModel;
            if (themesViewModel != null) {
                // LiveData delivers only while the view lifecycle is at least started, which comes
                // after mBinding is assigned below, so applyThemeStyles finds the binding.
                themesViewModel.getUiModelLiveData().observe(getViewLifecycleOwner(), new Observer<ThemesViewModel.ThemeUiModel>() {
                    @Override
                    public final void onChanged(ThemesViewModel.ThemeUiModel uiModel) {
                        if (uiModel != null) {
                            ArrayList<Theme> listTheme = uiModel.getThemes();
                            if (listTheme != null) {
                                ThemesFragment.this.showThemes(listTheme);
                            }
                            // Both ids must be present, and a null selected or current id throws
                            // NullPointerException.
                            String userSelectedThemeId = uiModel.getSelectedThemeId();
                            if (userSelectedThemeId == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            String currentThemeId = uiModel.getCurrentThemeId();
                            if (currentThemeId == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            ThemesFragment.this.applyThemeStyles(userSelectedThemeId, currentThemeId, uiModel.getStyles());
                        }
                        // Once the view model reports the theme as applied, the home screen opens
                        // and this activity closes.
                        if (uiModel.getApplied()) {
                            FragmentActivity activity = ThemesFragment.this.getActivity();
                            if (activity != null) {
                                HomeActivity.Launcher companion = HomeActivity.Companion;
                                Intrinsics.checkExpressionValueIsNotNull((Object) activity, "it");
                                companion.start(activity);
                                ThemesFragment.this.closeActivity();
                            }
                        }
                    }
                });
                ThemesViewModel themesViewModel2 = this.mViewModel;
                if (themesViewModel2 != null) {
                    // Besides this call, onResume also calls start(), so a newly shown fragment
                    // starts the view model twice.
                    themesViewModel2.start();
                    this.mBinding = new FragmentLifecycleHolder<>(this, binding);
                    Intrinsics.checkExpressionValueIsNotNull((Object) binding, "binding");
                    return binding.getRoot();
                }
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }

    @Override
    public void onDestroyView() {
        // Clears the view cache along with the view.
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        ThemesViewModel themesViewModel = this.mViewModel;
        if (themesViewModel != null) {
            themesViewModel.start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        FragmentLifecycleHolder<ThemesFragmentBinding> fragmentLifecycleHolder = this.mBinding;
        if (fragmentLifecycleHolder != null) {
            ThemesFragmentBinding themesFragmentBinding = fragmentLifecycleHolder.getValue();
            if (themesFragmentBinding != null) {
                themesFragmentBinding.ivBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        ThemesFragment.this.closeActivity();
                    }
                });
                themesFragmentBinding.tvApply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // Goes through getViewModel, which throws if the view model is unset.
                        ThemesFragment.getViewModel(ThemesFragment.this).applyTheme();
                    }
                });
                RecyclerView recyclerView = themesFragmentBinding.rvThemes;
                Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "binding.rvThemes");
                recyclerView.setAdapter(this.mAdapter);
                RecyclerView recyclerView2 = themesFragmentBinding.rvThemes;
                Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView2, "binding.rvThemes");
                // Orientation 1 is LinearLayoutManager.VERTICAL, and the false argument means the
                // list is not reversed.
                recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
                RecyclerView recyclerView3 = themesFragmentBinding.rvThemes;
                Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView3, "binding.rvThemes");
                // Turning nested scrolling off lets an enclosing scrolling parent handle the
                // gestures.
                recyclerView3.setNestedScrollingEnabled(false);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Logs the list size, then replaces the adapter's themes. If no adapter exists yet, nothing is
     * updated.
     */
    public final void showThemes(ArrayList<Theme> listTheme) {
        Intrinsics.checkParameterIsNotNull(listTheme, "listTheme");
        FLogger.INSTANCE.getLocal().d("ThemesFragment", "showListTheme size=" + listTheme.size());
        ThemeAdapter themeAdapter = this.mAdapter;
        if (themeAdapter != null) {
            themeAdapter.updateThemes(listTheme);
        }
    }
}
