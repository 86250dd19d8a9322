/*
 * Shows the user's hybrid-watch presets as a horizontally paged list and hands user actions to
 * HomeHybridCustomizePresenter, which updates the screen through the view methods here.
 * onCreateView inflates the binding and runs initUi, which builds the adapter, the pager and the
 * page indicator; most later methods throw if those fields are unset. currentPosition is the
 * shared page index: settling on a page, updatePosition and showDeleteSuccessfully write it, while
 * initUi, showPresets and showCreateNewSuccessfully scroll back to it. onResume starts the
 * presenter and tracer, and onPause stops them.
 */
package com.solrerio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.manager.ThemeManager;
import com.portfolio.platform.uirenew.home.customize.hybrid.HomeHybridCustomizePresenter;
import com.portfolio.platform.uirenew.home.customize.hybrid.edit.HybridCustomizeEditActivity;
import com.portfolio.platform.uirenew.pairing.instructions.PairingInstructionsActivity;
import com.portfolio.platform.uirenew.troubleshooting.TroubleshootingActivity;
import com.portfolio.platform.view.CustomizeWidget;
import com.portfolio.platform.view.indicator.CustomPageIndicator;
import com.portfolio.platform.view.recyclerview.RecyclerViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Serves as the presenter's view, the preset adapter's action listener, the listener for dialog
 * results arriving through forwardActivityResult, and an EnableCallback whose setEnabled toggles
 * only tracing.
 */
public final class HomeHybridCustomizeFragment extends BasePermissionFragment implements HomeHybridCustomizeView, View.OnClickListener, PresetAdapter.OnPresetActionListener, AlertDialogFragment.DialogListener, EnableCallback {
    public static final Companion Companion = new Companion(null);
    /**
     * Wraps the binding so it follows the fragment's lifecycle. It is assigned in onCreateView
     * only after initUi has run, and setTvTapIconVisible reads it.
     */
    public FragmentLifecycleHolder<FragmentHomeHybridCustomizeBinding> binding;
    /**
     * Index of the preset page in focus, 0 by default. It can be stored out of range, because
     * updatePosition and showDeleteSuccessfully save it before their bounds check.
     */
    public int currentPosition;
    public ConstraintLayout noDeviceLayout;
    public CustomPageIndicator pageIndicator;
    public PresetAdapter presetAdapter;
    public RecyclerViewPager presetRecyclerView;
    public HomeHybridCustomizePresenter presenter;
    public HashMap viewCache;

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Creates a fragment with no arguments; the presenter arrives later through setPresenter.
         */
        public final HomeHybridCustomizeFragment newInstance() {
            return new HomeHybridCustomizeFragment();
        }
    }

    /**
     * Adapter callback for the add-preset action. It forwards to the presenter and throws if no
     * presenter was set.
     */
    @Override
    public void onAddPreset() {
        FLogger.INSTANCE.getLocal().d("HomeHybridCustomizeFragment", "onAddPresetClick");
        HomeHybridCustomizePresenter homeHybridCustomizePresenter = this.presenter;
        if (homeHybridCustomizePresenter != null) {
            homeHybridCustomizePresenter.createNewPreset();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    /**
     * Wires the views of a freshly inflated binding. The empty PresetAdapter must exist before the
     * pager gets it, and showPresets later fills it. The pair-device button routes to onClick. The
     * pager restores currentPosition and gets a page indicator. Each null branch ends in an
     * uninitialized-property exception, so the method either finishes all steps or throws.
     */
    public final void initUi(FragmentHomeHybridCustomizeBinding fragmentBinding) {
        this.presetAdapter = new PresetAdapter(new ArrayList(), this);
        ConstraintLayout constraintLayout = fragmentBinding.clNoDevice;
        Intrinsics.checkExpressionValueIsNotNull((Object) constraintLayout, "binding.clNoDevice");
        this.noDeviceLayout = constraintLayout;
        ((Button) fragmentBinding.btnPairDevice).setOnClickListener(this);
        ((AppCompatImageView) fragmentBinding.ivDevice).setImageResource(2131230974);
        RecyclerViewPager recyclerViewPager = fragmentBinding.rvPreset;
        Intrinsics.checkExpressionValueIsNotNull((Object) recyclerViewPager, "binding.rvPreset");
        this.presetRecyclerView = recyclerViewPager;
        RecyclerViewPager recyclerViewPager2 = this.presetRecyclerView;
        if (recyclerViewPager2 != null) {
            // Orientation 0 is horizontal, and false keeps items in their normal order, so presets
            // page left to right.
            recyclerViewPager2.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
            RecyclerViewPager recyclerViewPager3 = this.presetRecyclerView;
            if (recyclerViewPager3 != null) {
                PresetAdapter adapter = this.presetAdapter;
                if (adapter != null) {
                    recyclerViewPager3.setAdapter(adapter);
                    RecyclerViewPager recyclerViewPager4 = this.presetRecyclerView;
                    if (recyclerViewPager4 != null) {
                        recyclerViewPager4.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
                                super.onScrolled(recyclerView, dx, dy);
                                // The first attached child's measured width serves as the page
                                // width, so the division below treats every page as that wide.
                                View childAt = recyclerView.getChildAt(0);
                                Intrinsics.checkExpressionValueIsNotNull((Object) childAt, "recyclerView.getChildAt(0)");
                                int measuredWidth = childAt.getMeasuredWidth();
                                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                                // Only react once the scroll rests exactly on a page boundary.
                                if (computeHorizontalScrollOffset % measuredWidth == 0) {
                                    // For example, with pages 1080 px wide, an offset of 2160
                                    // gives position 2, while an offset of 2000 is mid-swipe and
                                    // was skipped above.
                                    int position = computeHorizontalScrollOffset / measuredWidth;
                                    FLogger.INSTANCE.getLocal().d("HomeHybridCustomizeFragment", "initUi - position=" + position);
                                    if (position != -1) {
                                        // Records the page before notifying the presenter, so
                                        // later rebuilds and scroll-backs return to the preset the
                                        // user settled on.
                                        HomeHybridCustomizeFragment.this.setCurrentPosition(position);
                                        HomeHybridCustomizeFragment.this.getPresenter().onPresetSelected(position);
                                    }
                                }
                            }
                        });
                        RecyclerViewPager recyclerViewPager5 = this.presetRecyclerView;
                        if (recyclerViewPager5 != null) {
                            // Restores the saved page when the view is rebuilt, since
                            // currentPosition lives on the fragment instance rather than the view.
                            recyclerViewPager5.scrollToPosition(this.currentPosition);
                            CustomPageIndicator customPageIndicator = fragmentBinding.cpiPreset;
                            Intrinsics.checkExpressionValueIsNotNull((Object) customPageIndicator, "binding.cpiPreset");
                            this.pageIndicator = customPageIndicator;
                            // Three indicator types are handed to the indicator together with the
                            // pager and starting page; how each type code is drawn is up to
                            // CustomPageIndicator.
                            ArrayList arrayList = new ArrayList();
                            arrayList.add(new CustomPageIndicator.IndicatorType(2, 2131230972));
                            arrayList.add(new CustomPageIndicator.IndicatorType(1, 0));
                            arrayList.add(new CustomPageIndicator.IndicatorType(0, 2131230819));
                            CustomPageIndicator customPageIndicator2 = this.pageIndicator;
                            if (customPageIndicator2 != null) {
                                RecyclerViewPager recyclerViewPager6 = this.presetRecyclerView;
                                if (recyclerViewPager6 != null) {
                                    customPageIndicator2.setRecyclerViewWithTypes(recyclerViewPager6, this.currentPosition, arrayList);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("rvCustomize");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("indicator");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("rvCustomize");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("rvCustomize");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mHybridPresetDetailAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rvCustomize");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rvCustomize");
            throw null;
        }
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public String getFragmentTag() {
        return "HomeHybridCustomizeFragment";
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void forwardActivityResult(String str, int i, Intent intent) {
        String stringExtra;
        Intrinsics.checkParameterIsNotNull(str, "tag");
        // Acts only for the DIALOG_DELETE_PRESET tag, and only when the reported id is the first
        // clickable view registered in onSwitchPreset. The hashCode test is a quick pre-check, and
        // equals makes the final decision.
        if (str.hashCode() == -1353443012 && str.equals("DIALOG_DELETE_PRESET") && i == 2131363047) {
            if (intent != null) {
                // The id comes from the bundle given to the dialog in onSwitchPreset. If the
                // intent lacks that extra, the not-null check throws; with no intent at all, an
                // empty id goes to deletePreset.
                stringExtra = intent.getStringExtra("NEXT_ACTIVE_PRESET_ID");
                Intrinsics.checkExpressionValueIsNotNull((Object) stringExtra, "it.getStringExtra(NEXT_ACTIVE_PRESET_ID)");
            } else {
                stringExtra = "";
            }
            HomeHybridCustomizePresenter homeHybridCustomizePresenter = this.presenter;
            if (homeHybridCustomizePresenter != null) {
                homeHybridCustomizePresenter.deletePreset(stringExtra);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }
        }
    }

    /**
     * Counts items through whatever adapter the pager currently holds and returns 0 when it has
     * none. It throws if initUi has not set the pager.
     */
    @Override
    public int getItemCount() {
        RecyclerViewPager recyclerViewPager = this.presetRecyclerView;
        if (recyclerViewPager != null) {
            RecyclerView.Adapter adapter = recyclerViewPager.getAdapter();
            if (adapter != null) {
                return adapter.getItemCount();
            }
            return 0;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rvCustomize");
        throw null;
    }

    /**
     * Non-null accessor used by the scroll and rename listeners; it throws instead of returning
     * null.
     */
    public final HomeHybridCustomizePresenter getPresenter() {
        HomeHybridCustomizePresenter homeHybridCustomizePresenter = this.presenter;
        if (homeHybridCustomizePresenter != null) {
            return homeHybridCustomizePresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void onApplyPreset() {
        HomeHybridCustomizePresenter homeHybridCustomizePresenter = this.presenter;
        if (homeHybridCustomizePresenter != null) {
            homeHybridCustomizePresenter.setPresetToWatch();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onMicroAppClick(String str) {
        // The request is skipped while isActive() is false. When active, a null context throws
        // instead of being passed on.
        Intrinsics.checkParameterIsNotNull(str, "microAppId");
        if (isActive()) {
            PermissionManager permissionManager = PermissionManager.instance;
            Context context = getContext();
            if (context != null) {
                permissionManager.requestMicroAppPermissions(context, str);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    @Override
    public void onPresetWidgetClick(MicroAppPreset microAppPreset, List<? extends Pair<View, String>> list, List<? extends Pair<CustomizeWidget, String>> list2, String str, int i) {
        Intrinsics.checkParameterIsNotNull(list, "views");
        Intrinsics.checkParameterIsNotNull(list2, "customizeWidgetViews");
        Intrinsics.checkParameterIsNotNull(str, "microAppPos");
        FLogger.INSTANCE.getLocal().d("HomeHybridCustomizeFragment", "onPresetWatchClick preset=" + (microAppPreset != null ? microAppPreset.getMicroApps() : null) + " microAppPos=" + str + " position=" + i);
        // A null preset is only logged. Otherwise the edit screen opens with an animated
        // transition, receiving the preset id, a copy of the view/name pairs, the widget pairs and
        // the tapped slot string.
        if (microAppPreset != null) {
            HybridCustomizeEditActivity.Companion hybridCustomizeEditLauncher = HybridCustomizeEditActivity.Companion;
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Intrinsics.checkExpressionValueIsNotNull((Object) activity, "activity!!");
                hybridCustomizeEditLauncher.startForResultAnimation(activity, microAppPreset.getPresetId(), new ArrayList<Pair<View, String>>(list), list2, str);
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // initTracer runs only when a presenter was set before the view was created. Later tracer
        // calls all null-check getTracer().
        if (this.presenter != null) {
            initTracer("customize_view");
        }
    }

    /**
     * Scrolls only when i is below the adapter's item count and does nothing if initUi has not
     * created the adapter. Unlike updatePosition, it leaves currentPosition unchanged.
     */
    @Override
    public void scrollToPosition(int i) {
        PresetAdapter adapter = this.presetAdapter;
        if (adapter != null) {
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mHybridPresetDetailAdapter");
                throw null;
            } else if (adapter.getItemCount() > i) {
                RecyclerViewPager recyclerViewPager = this.presetRecyclerView;
                if (recyclerViewPager != null) {
                    recyclerViewPager.scrollToPosition(i);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rvCustomize");
                    throw null;
                }
            }
        }
    }

    @Override
    public void setNoDeviceVisible(boolean z) {
        // Showing uses VISIBLE and hiding uses GONE, so the hidden layout takes no space.
        if (z) {
            // A non-empty theme background goes through Color.parseColor, so it must be a colour
            // string such as #RRGGBB; an unparsable value throws IllegalArgumentException. An
            // empty value keeps the layout's own background.
            String styleValue = ThemeManager.Companion.getInstance().getStyleValue("background");
            if (!TextUtils.isEmpty(styleValue)) {
                ConstraintLayout constraintLayout = this.noDeviceLayout;
                if (constraintLayout != null) {
                    constraintLayout.setBackgroundColor(Color.parseColor(styleValue));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("clNoDevice");
                    throw null;
                }
            }
            ConstraintLayout constraintLayout2 = this.noDeviceLayout;
            if (constraintLayout2 != null) {
                constraintLayout2.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("clNoDevice");
                throw null;
            }
        } else {
            ConstraintLayout constraintLayout3 = this.noDeviceLayout;
            if (constraintLayout3 != null) {
                constraintLayout3.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("clNoDevice");
                throw null;
            }
        }
    }

    @Override
    public void setPresenter(HomeHybridCustomizePresenter homeHybridCustomizePresenter) {
        Intrinsics.checkParameterIsNotNull(homeHybridCustomizePresenter, "presenter");
        this.presenter = homeHybridCustomizePresenter;
    }

    @Override
    public void setTvTapIconVisible(boolean z) {
        // Hiding uses INVISIBLE, which keeps the text's space in the layout. If the holder
        // yields no binding, nothing changes; an unset holder throws.
        if (z) {
            FragmentLifecycleHolder<FragmentHomeHybridCustomizeBinding> fragmentLifecycleHolder = this.binding;
            if (fragmentLifecycleHolder != null) {
                FragmentHomeHybridCustomizeBinding value = fragmentLifecycleHolder.getValue();
                if (value != null) {
                    TextView textView = value.tvTapIconToCustomize;
                    Intrinsics.checkExpressionValueIsNotNull((Object) textView, "tvTapIconToCustomize");
                    textView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        FragmentLifecycleHolder<FragmentHomeHybridCustomizeBinding> fragmentLifecycleHolder2 = this.binding;
        if (fragmentLifecycleHolder2 != null) {
            FragmentHomeHybridCustomizeBinding value2 = fragmentLifecycleHolder2.getValue();
            if (value2 != null) {
                TextView textView2 = value2.tvTapIconToCustomize;
                Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "tvTapIconToCustomize");
                textView2.setVisibility(View.INVISIBLE);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void showApplyingToWatch() {
        // Opens a progress dialog with the applying-to-watch text; hideLoading dismisses it
        // through hideProgressDialog.
        String string = getString(2131821031);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "getString(R.string.Desig\u2026on_Text__ApplyingToWatch)");
        showProgressDialog(string);
    }

    @Override
    public void showCreateNewSuccessfully() {
        FLogger.INSTANCE.getLocal().d("HomeHybridCustomizeFragment", "showCreateNewSuccessfully");
        PresetAdapter adapter = this.presetAdapter;
        if (adapter != null) {
            // Returns to the stored page without changing currentPosition. For example, position 3
            // with 3 items is out of range, so no scroll happens.
            int itemCount = adapter.getItemCount();
            int i = this.currentPosition;
            if (itemCount > i) {
                RecyclerViewPager recyclerViewPager = this.presetRecyclerView;
                if (recyclerViewPager != null) {
                    recyclerViewPager.scrollToPosition(i);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rvCustomize");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mHybridPresetDetailAdapter");
            throw null;
        }
    }

    @Override
    public void showDeleteSuccessfully(int i) {
        FLogger.INSTANCE.getLocal().d("HomeHybridCustomizeFragment", "showDeleteSuccessfully - position=" + i);
        // Stored before the bounds check, so an out-of-range i is kept and reused by the next
        // showPresets, which scrolls without checking.
        this.currentPosition = i;
        PresetAdapter adapter = this.presetAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHybridPresetDetailAdapter");
            throw null;
        } else if (adapter.getItemCount() > i) {
            RecyclerViewPager recyclerViewPager = this.presetRecyclerView;
            if (recyclerViewPager != null) {
                recyclerViewPager.scrollToPosition(i);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rvCustomize");
                throw null;
            }
        }
    }

    @Override
    public void showPresets(List<MicroAppPreset> list) {
        Intrinsics.checkParameterIsNotNull(list, "data");
        FLogger.INSTANCE.getLocal().d("HomeHybridCustomizeFragment", "showPresets - data=" + list.size());
        PresetAdapter adapter = this.presetAdapter;
        if (adapter != null) {
            // The adapter gets a copy, so later changes to the caller's list do not reach it.
            // Setting the adapter again makes the pager rebind every page before it returns to
            // currentPosition.
            adapter.setData(new ArrayList<MicroAppPreset>(list));
            RecyclerViewPager recyclerViewPager = this.presetRecyclerView;
            if (recyclerViewPager != null) {
                PresetAdapter adapter2 = this.presetAdapter;
                if (adapter2 != null) {
                    recyclerViewPager.setAdapter(adapter2);
                    RecyclerViewPager recyclerViewPager2 = this.presetRecyclerView;
                    if (recyclerViewPager2 != null) {
                        recyclerViewPager2.scrollToPosition(this.currentPosition);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("rvCustomize");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mHybridPresetDetailAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rvCustomize");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mHybridPresetDetailAdapter");
            throw null;
        }
    }

    @Override
    public void showTroubleshooting() {
        FragmentActivity activity = getActivity();
        // Does nothing when the fragment has no activity; otherwise it opens troubleshooting for
        // the active device's serial.
        if (activity != null) {
            TroubleshootingActivity.Companion companion = TroubleshootingActivity.Companion;
            Intrinsics.checkExpressionValueIsNotNull((Object) activity, "it");
            companion.startWithSerial(activity, PortfolioApp.Companion.getInstance().getActiveDeviceSerial(), false);
        }
    }

    @Override
    public void onSwitchPreset(boolean z, String str, String str2, String str3) {
        Intrinsics.checkParameterIsNotNull(str, "currentPresetName");
        Intrinsics.checkParameterIsNotNull(str2, "nextPresetName");
        Intrinsics.checkParameterIsNotNull(str3, "nextPresetId");
        // Builds the delete-preset confirmation only while active. The title names the current
        // preset, and z chooses the message naming the next preset instead of the plain one. Only
        // two views are made clickable, and the first of them is the id that forwardActivityResult
        // acts on.
        if (isActive()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                String string = activity.getString(2131820836);
                Intrinsics.checkExpressionValueIsNotNull((Object) string, "activity!!.getString(R.s\u2026ingAPresetIsPermanentAnd)");
                if (z) {
                    FragmentActivity activity2 = getActivity();
                    if (activity2 != null) {
                        String string2 = activity2.getString(2131820837);
                        Intrinsics.checkExpressionValueIsNotNull((Object) string2, "activity!!.getString(R.s\u2026ingAPresetIsPermanentAnd)");
                        Object[] objArr = {StringsKt.capitalize(str2)};
                        // The next preset's name is capitalized before formatting, so "work"
                        // becomes "Work" in the message.
                        string = String.format(string2, Arrays.copyOf(objArr, objArr.length));
                        Intrinsics.checkExpressionValueIsNotNull((Object) string, "java.lang.String.format(format, *args)");
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                Bundle bundle = new Bundle();
                // Carries the next active preset id, which forwardActivityResult reads back from
                // the result intent.
                bundle.putString("NEXT_ACTIVE_PRESET_ID", str3);
                AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(2131558477);
                String titleFormat = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820838);
                Intrinsics.checkExpressionValueIsNotNull((Object) titleFormat, "LanguageHelper.getString\u2026_Title__DeletePresetName)");
                Object[] titleArgs = {str};
                String title = String.format(titleFormat, Arrays.copyOf(titleArgs, titleArgs.length));
                Intrinsics.checkExpressionValueIsNotNull((Object) title, "java.lang.String.format(format, *args)");
                builder.setText(2131363070, title);
                builder.setText(2131362990, string);
                builder.setText(2131363047, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820835));
                builder.setText(2131362969, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820834));
                builder.addClickableView(2131363047);
                builder.addClickableView(2131362969);
                // This tag must match the one forwardActivityResult checks, or the confirmation
                // will not trigger deletePreset.
                builder.show(getChildFragmentManager(), "DIALOG_DELETE_PRESET", bundle);
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void onRenamePreset(String str, final String str2) {
        Intrinsics.checkParameterIsNotNull(str, "presetName");
        Intrinsics.checkParameterIsNotNull(str2, "presetId");
        // Skipped when a dialog with this tag is already attached, so repeated taps do not stack
        // rename dialogs.
        if (getChildFragmentManager().findFragmentByTag("RenamePresetDialogFragment") == null) {
            BaseDialogFragment renameDialogFragment = RenameDialogFragment.Companion.newInstance(str, new RenameDialogFragment.RenameListener() {
                @Override
                public void onConfirm(String presetName) {
                    Intrinsics.checkParameterIsNotNull(presetName, "presetName");
                    FLogger.INSTANCE.getLocal().d("HomeHybridCustomizeFragment", "showRenamePresetDialog - presetName=" + presetName);
                    // An empty confirmed name is ignored. Otherwise the presetId captured from the
                    // outer call goes to the presenter along with the new name.
                    if (!TextUtils.isEmpty(presetName)) {
                        HomeHybridCustomizeFragment.this.getPresenter().renameCurrentPreset(presetName, str2);
                    }
                }

                @Override
                public void onCancel() {
                    FLogger.INSTANCE.getLocal().d("HomeHybridCustomizeFragment", "showRenamePresetDialog - onCancel");
                }
            });
            // The dialog is always built, but it is only shown while the fragment is active.
            if (isActive()) {
                renameDialogFragment.show(getChildFragmentManager(), "RenamePresetDialogFragment");
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "v");
        // Only the pair-device button is handled, and only while the fragment has an activity.
        if (view.getId() == 2131362346) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                PairingInstructionsActivity.Companion companion = PairingInstructionsActivity.Companion;
                Intrinsics.checkExpressionValueIsNotNull((Object) activity, "it");
                // Mask 6 sets bits 1 and 2, which tells start$default to use the declared defaults
                // for both boolean arguments rather than the false values passed.
                PairingInstructionsActivity.Companion.start$default(companion, activity, false, false, 6, null);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        FragmentHomeHybridCustomizeBinding fragmentBinding = (FragmentHomeHybridCustomizeBinding) DataBindingUtil.inflate(layoutInflater, 2131558546, viewGroup, false, getBindingComponent());
        Intrinsics.checkExpressionValueIsNotNull((Object) fragmentBinding, "binding");
        // initUi runs on the new binding before it is wrapped in the holder, so initUi must take
        // the binding as a parameter and cannot read this.binding.
        initUi(fragmentBinding);
        this.binding = new FragmentLifecycleHolder<>(this, fragmentBinding);
        FragmentLifecycleHolder<FragmentHomeHybridCustomizeBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            FragmentHomeHybridCustomizeBinding value = fragmentLifecycleHolder.getValue();
            if (value != null) {
                return value.getRoot();
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        FLogger.INSTANCE.getLocal().d("HomeHybridCustomizeFragment", "onPause");
        // Stops the presenter, then the tracer. With no presenter set, nothing is stopped, not
        // even the tracer.
        BasePresenter basePresenter = this.presenter;
        if (basePresenter != null) {
            if (basePresenter != null) {
                basePresenter.stop();
                Tracer tracer = getTracer();
                if (tracer != null) {
                    tracer.stop("");
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FLogger.INSTANCE.getLocal().d("HomeHybridCustomizeFragment", "onResume");
        // Mirrors onPause: the presenter starts and then the tracer, and both are skipped when no
        // presenter has been set.
        BasePresenter basePresenter = this.presenter;
        if (basePresenter != null) {
            if (basePresenter != null) {
                basePresenter.start();
                Tracer tracer = getTracer();
                if (tracer != null) {
                    tracer.start();
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    public final void setCurrentPosition(int i) {
        this.currentPosition = i;
    }

    /**
     * Toggles only the tracer and leaves the presenter running; a missing tracer is ignored.
     */
    @Override
    public void setEnabled(boolean z) {
        if (z) {
            Tracer tracer = getTracer();
            if (tracer != null) {
                tracer.start();
                return;
            }
            return;
        }
        Tracer tracer2 = getTracer();
        if (tracer2 != null) {
            tracer2.stop("");
        }
    }

    @Override
    public void updatePosition(int i) {
        // Stores i even when it is out of range, then scrolls only if i is below the item count.
        // For example, i = 5 with 3 presets saves 5 without scrolling.
        this.currentPosition = i;
        PresetAdapter adapter = this.presetAdapter;
        if (adapter != null) {
            if (adapter.getItemCount() > i) {
                RecyclerViewPager recyclerViewPager = this.presetRecyclerView;
                if (recyclerViewPager != null) {
                    recyclerViewPager.scrollToPosition(i);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rvCustomize");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mHybridPresetDetailAdapter");
            throw null;
        }
    }
}
