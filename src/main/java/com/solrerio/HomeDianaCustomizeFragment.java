/*
 * Fragment that lists presets as pages in a horizontal RecyclerViewPager and hands preset actions
 * to a HomeDianaCustomizePresenter, which calls back through the view methods here to update the
 * screen. onCreateView inflates the layout and initUI wires the pager, adapter, page indicator and
 * no-device panel; the presenter is started in onResume and stopped in onPause. The
 * currentPosition field is shared state: the scroll listener, presenter callbacks and showPresets
 * read or write it so the chosen page survives data reloads and view rebuilds. Deleting a preset
 * goes through a confirmation dialog built in onPresetsSwap, whose result returns through
 * forwardActivityResult.
 */
package com.solrerio;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.R;
import com.portfolio.platform.data.model.diana.preset.DianaComplicationRingStyle;
import com.portfolio.platform.uirenew.home.customize.diana.DianaCustomizeEditActivity;
import com.portfolio.platform.uirenew.home.customize.diana.HomeDianaCustomizePresenter;
import com.portfolio.platform.uirenew.pairing.instructions.PairingInstructionsActivity;
import com.portfolio.platform.uirenew.troubleshooting.TroubleshootingActivity;
import com.portfolio.platform.view.CustomizeWidget;
import com.portfolio.platform.view.indicator.CustomPageIndicator;
import com.portfolio.platform.view.recyclerview.RecyclerViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serves as the presenter's view, the adapter's listener and the dialog listener at once. The
 * presenter must be injected with setPresenter before any callback that reads mPresenter;
 * otherwise the Kotlin Intrinsics check throws UninitializedPropertyAccessException.
 */
public final class HomeDianaCustomizeFragment extends BasePermissionFragment implements HomeDianaCustomizeView, View.OnClickListener, CustomizeAdapter.CustomizeListener, AlertDialogFragment.DialogListener, EnableCallback {
    public static final Factory FACTORY = new Factory(null);
    public HomeDianaCustomizePresenter mPresenter;
    /**
     * Wraps the binding created in onCreateView; its get() can return null, and the hint code
     * treats that case as a no-op.
     */
    public FragmentLifecycleHolder<FragmentDianaCustomizeBinding> mBinding;
    public ConstraintLayout clNoDevice;
    public RecyclerViewPager rvCustomize;
    public CustomPageIndicator indicator;
    public CustomizeAdapter mAdapterDiana;
    /**
     * Index of the preset page the pager should show, starting at 0. The scroll listener,
     * updateCurrentPosition and showDeleteSuccessfully write it; showPresets and initUI read it to
     * restore the page.
     */
    public int currentPosition;
    public HashMap mHashMap;

    @Override
    public void clearViewCache() {
        // Empties the cache map only if one exists; onDestroyView calls this after
        // super.onDestroyView.
        HashMap hashMap = this.mHashMap;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * Ignores the marker and delegates to the no-arg constructor; FACTORY passes null here.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns a bare fragment with no presenter; the caller must still call setPresenter.
         */
        public final HomeDianaCustomizeFragment newInstance() {
            return new HomeDianaCustomizeFragment();
        }
    }

    @Override
    public void onAddPreset() {
        FLogger.INSTANCE.getLocal().d("HomeDianaCustomizeFragment", "onAddPresetClick");
        HomeDianaCustomizePresenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.createNewPreset();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onApply() {
        HomeDianaCustomizePresenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.setPresetToWatch();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            Tracer tracer = getTracer();
            if (tracer != null) {
                tracer.start();
            }
            return;
        }
        Tracer tracer = getTracer();
        if (tracer != null) {
            tracer.stop("");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        HomeDianaCustomizePresenter presenter = this.mPresenter;
        if (presenter != null) {
            if (presenter != null) {
                presenter.stop();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }
        }
        Tracer tracer = getTracer();
        if (tracer != null) {
            tracer.stop("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        HomeDianaCustomizePresenter presenter = this.mPresenter;
        if (presenter != null) {
            if (presenter != null) {
                presenter.start();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }
        }
        Tracer tracer = getTracer();
        if (tracer != null) {
            tracer.start();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        initTracer("customize_view");
    }

    @Override
    public void setNoDeviceVisible(boolean visible) {
        if (visible) {
            ViewGroup viewGroup = this.clNoDevice;
            if (viewGroup != null) {
                viewGroup.setVisibility(View.VISIBLE);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("clNoDevice");
                throw null;
            }
        } else {
            ViewGroup viewGroup2 = this.clNoDevice;
            if (viewGroup2 != null) {
                viewGroup2.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("clNoDevice");
                throw null;
            }
        }
    }

    @Override
    public void forwardActivityResult(String tag, int viewId, Intent intent) {
        String nextPresetId;
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        // compiled string switch on the dialog tag
        if (tag.hashCode() == -1353443012 && tag.equals("DIALOG_DELETE_PRESET") && viewId == R.id.tv_ok) {
            if (intent != null) {
                nextPresetId = intent.getStringExtra("NEXT_ACTIVE_PRESET_ID");
                Intrinsics.checkExpressionValueIsNotNull(nextPresetId, "it.getStringExtra(NEXT_ACTIVE_PRESET_ID)");
            } else {
                nextPresetId = "";
            }
            HomeDianaCustomizePresenter presenter = this.mPresenter;
            if (presenter != null) {
                presenter.deletePreset(nextPresetId);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }
        }
    }

    @Override
    public void setPresenter(HomeDianaCustomizePresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        this.mPresenter = presenter;
    }

    @Override
    public void showDeleteSuccessfully(int position) {
        FLogger.INSTANCE.getLocal().d("HomeDianaCustomizeFragment", "showDeleteSuccessfully - position=" + position);
        this.currentPosition = position;
        CustomizeAdapter customizeAdapter = this.mAdapterDiana;
        if (customizeAdapter != null) {
            if (customizeAdapter.getItemCount() > position) {
                RecyclerViewPager recyclerViewPager = this.rvCustomize;
                if (recyclerViewPager != null) {
                    recyclerViewPager.scrollToPosition(position);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rvCustomize");
                    throw null;
                }
            }
            CustomPageIndicator customPageIndicator = this.indicator;
            if (customPageIndicator != null) {
                customPageIndicator.invalidate();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("indicator");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapterDiana");
            throw null;
        }
    }

    @Override
    public void showPresets(List<CustomizeEditData> list, DianaComplicationRingStyle dianaComplicationRingStyle) {
        Intrinsics.checkParameterIsNotNull(list, "data");
        FLogger.INSTANCE.getLocal().d("HomeDianaCustomizeFragment", "showPresets - data=" + list.size() + " ringStyleDefault " + dianaComplicationRingStyle);
        CustomizeAdapter customizeAdapter = this.mAdapterDiana;
        if (customizeAdapter != null) {
            customizeAdapter.setData(list, dianaComplicationRingStyle);
            RecyclerViewPager recyclerViewPager = this.rvCustomize;
            if (recyclerViewPager != null) {
                recyclerViewPager.scrollToPosition(this.currentPosition);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rvCustomize");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapterDiana");
            throw null;
        }
    }

    @Override
    public void onRenamePreset(String presetName, final String presetId) {
        Intrinsics.checkParameterIsNotNull(presetName, "presetName");
        Intrinsics.checkParameterIsNotNull(presetId, "presetId");
        if (getChildFragmentManager().findFragmentByTag("RenamePresetDialogFragment") == null) {
            BaseDialogFragment dialogFragment = RenameDialogFragment.Companion.newInstance(presetName, new RenameDialogFragment.RenameListener() {
                @Override
                public void onConfirm(String newName) {
                    Intrinsics.checkParameterIsNotNull(newName, "presetName");
                    ILocalFLogger local = FLogger.INSTANCE.getLocal();
                    local.d("HomeDianaCustomizeFragment", "showRenamePresetDialog - presetName=" + newName);
                    // TextUtils.isEmpty rejects only null and "", so a name made of spaces still
                    // reaches renameCurrentPreset.
                    if (!TextUtils.isEmpty(newName)) {
                        HomeDianaCustomizeFragment.this.getPresenter().renameCurrentPreset(newName, presetId);
                    }
                }

                @Override
                public void onCancel() {
                    FLogger.INSTANCE.getLocal().d("HomeDianaCustomizeFragment", "showRenamePresetDialog - onCancel");
                }
            });
            if (isActive()) {
                dialogFragment.show(getChildFragmentManager(), "RenamePresetDialogFragment");
            }
        }
    }

    @Override
    public void showTapToCustomizeHint(boolean showAlternateHint, boolean hideHint) {
        if (showAlternateHint) {
            FragmentLifecycleHolder<FragmentDianaCustomizeBinding> fragmentLifecycleHolder = this.mBinding;
            if (fragmentLifecycleHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            FragmentDianaCustomizeBinding fragmentDianaCustomizeBinding = fragmentLifecycleHolder.get();
            if (fragmentDianaCustomizeBinding != null) {
                TextView textView = fragmentDianaCustomizeBinding.tvTapIconToCustomize;
                Intrinsics.checkExpressionValueIsNotNull(textView, "tvTapIconToCustomize");
                textView.setText(LanguageHelper.getString(getContext(), 2131820846));
                TextView textView2 = fragmentDianaCustomizeBinding.tvTapIconToCustomize;
                Intrinsics.checkExpressionValueIsNotNull(textView2, "tvTapIconToCustomize");
                textView2.setVisibility(View.VISIBLE);
            }
        } else {
            FragmentLifecycleHolder<FragmentDianaCustomizeBinding> fragmentLifecycleHolder2 = this.mBinding;
            if (fragmentLifecycleHolder2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            FragmentDianaCustomizeBinding fragmentDianaCustomizeBinding2 = fragmentLifecycleHolder2.get();
            if (fragmentDianaCustomizeBinding2 != null) {
                if (!hideHint) {
                    TextView textView3 = fragmentDianaCustomizeBinding2.tvTapIconToCustomize;
                    Intrinsics.checkExpressionValueIsNotNull(textView3, "tvTapIconToCustomize");
                    textView3.setText(LanguageHelper.getString(getContext(), 2131820833));
                    TextView textView4 = fragmentDianaCustomizeBinding2.tvTapIconToCustomize;
                    Intrinsics.checkExpressionValueIsNotNull(textView4, "tvTapIconToCustomize");
                    textView4.setVisibility(View.VISIBLE);
                    return;
                }
                TextView textView5 = fragmentDianaCustomizeBinding2.tvTapIconToCustomize;
                Intrinsics.checkExpressionValueIsNotNull(textView5, "tvTapIconToCustomize");
                textView5.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void showApplyingToWatch() {
        String string = getString(2131821031);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.Desig\u2026on_Text__ApplyingToWatch)");
        showLoadingDialog(string);
    }

    @Override
    public void onCreateNewSuccess() {
        FLogger.INSTANCE.getLocal().d("HomeDianaCustomizeFragment", "showCreateNewSuccessfully");
        CustomPageIndicator customPageIndicator = this.indicator;
        if (customPageIndicator != null) {
            customPageIndicator.invalidate();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("indicator");
            throw null;
        }
    }

    @Override
    public String getFragmentTag() {
        return "HomeDianaCustomizeFragment";
    }

    @Override
    public void scrollToPosition(int position) {
        if (isActive()) {
            CustomizeAdapter customizeAdapter = this.mAdapterDiana;
            if (customizeAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapterDiana");
                throw null;
            } else if (customizeAdapter.getItemCount() > position) {
                RecyclerViewPager recyclerViewPager = this.rvCustomize;
                if (recyclerViewPager != null) {
                    recyclerViewPager.scrollToPosition(position);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rvCustomize");
                    throw null;
                }
            }
        }
    }

    @Override
    public void updateCurrentPosition(int position) {
        this.currentPosition = position;
        CustomizeAdapter customizeAdapter = this.mAdapterDiana;
        if (customizeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapterDiana");
            throw null;
        } else if (customizeAdapter.getItemCount() > position) {
            RecyclerViewPager recyclerViewPager = this.rvCustomize;
            if (recyclerViewPager != null) {
                recyclerViewPager.scrollToPosition(position);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rvCustomize");
                throw null;
            }
        }
    }

    @Override
    public int getItemCount() {
        RecyclerViewPager recyclerViewPager = this.rvCustomize;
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

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public boolean isPresetSwipeEnabled() {
        return false;
    }

    @Override
    public void onComplicationClick(CustomizeEditData customizeEditData, List<? extends TypedPair<View, String>> views, List<? extends TypedPair<CustomizeWidget, String>> customizeWidgetViews, String complicationPos, int position) {
        Intrinsics.checkParameterIsNotNull(views, "views");
        Intrinsics.checkParameterIsNotNull(customizeWidgetViews, "customizeWidgetViews");
        Intrinsics.checkParameterIsNotNull(complicationPos, "complicationPos");
        FLogger.INSTANCE.getLocal().d("HomeDianaCustomizeFragment", "onPresetComplicationClick preset=" + (customizeEditData != null ? customizeEditData.getComplications() : null) + " complicationPos=" + complicationPos + " position=" + position);
        if (customizeEditData != null) {
            DianaCustomizeEditActivity.Companion companion = DianaCustomizeEditActivity.Companion;
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                String presetId = customizeEditData.getId();
                ArrayList arrayList = new ArrayList(views);
                HomeDianaCustomizePresenter homeDianaCustomizePresenter = this.mPresenter;
                if (homeDianaCustomizePresenter != null) {
                    companion.startForResultAnimation(activity, presetId, arrayList, customizeWidgetViews, homeDianaCustomizePresenter.getRealData(), 1, complicationPos, "top");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    @Override
    public void onPresetsSwap(boolean hasNextPreset, String currentPresetName, String nextPresetName, String nextPresetId) {
        Intrinsics.checkParameterIsNotNull(currentPresetName, "currentPresetName");
        Intrinsics.checkParameterIsNotNull(nextPresetName, "nextPresetName");
        Intrinsics.checkParameterIsNotNull(nextPresetId, "nextPresetId");
        isActive();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            String string = activity.getString(2131820836);
            Intrinsics.checkExpressionValueIsNotNull(string, "activity!!.getString(R.s\u2026ingAPresetIsPermanentAnd)");
            if (hasNextPreset) {
                FragmentActivity activity2 = getActivity();
                if (activity2 != null) {
                    String string2 = activity2.getString(2131820837);
                    Intrinsics.checkExpressionValueIsNotNull(string2, "activity!!.getString(R.s\u2026ingAPresetIsPermanentAnd)");
                    Object[] objArr = {kotlin.text.StringsKt.capitalize(nextPresetName)};
                    string = String.format(string2, Arrays.copyOf(objArr, objArr.length));
                    Intrinsics.checkExpressionValueIsNotNull(string, "java.lang.String.format(format, *args)");
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            Bundle bundle = new Bundle();
            // This id is what forwardActivityResult reads back under the same key once OK is
            // pressed.
            bundle.putString("NEXT_ACTIVE_PRESET_ID", nextPresetId);
            AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(2131558477);
            String title = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820838);
            Intrinsics.checkExpressionValueIsNotNull(title, "LanguageHelper.getString\u2026_Title__DeletePresetName)");
            Object[] objArr2 = {currentPresetName};
            String format = String.format(title, Arrays.copyOf(objArr2, objArr2.length));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
            builder.setText(R.id.tv_title, format);
            builder.setText(R.id.tv_description, string);
            builder.setText(R.id.tv_ok, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820835));
            builder.setText(R.id.tv_cancel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820834));
            // Both buttons report clicks to the listener; only tv_ok leads to a deletion.
            builder.addClickableView(R.id.tv_ok);
            builder.addClickableView(R.id.tv_cancel);
            // This tag must equal the one forwardActivityResult compares, or the confirmation
            // would be ignored.
            builder.show(getChildFragmentManager(), "DIALOG_DELETE_PRESET", bundle);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onPresetClick(CustomizeEditData customizeEditData, List<? extends TypedPair<View, String>> views, List<? extends TypedPair<CustomizeWidget, String>> customizeWidgetViews) {
        Intrinsics.checkParameterIsNotNull(views, "views");
        Intrinsics.checkParameterIsNotNull(customizeWidgetViews, "customizeWidgetViews");
        if (customizeEditData != null) {
            DianaCustomizeEditActivity.Companion companion = DianaCustomizeEditActivity.Companion;
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                String presetId = customizeEditData.getId();
                ArrayList arrayList = new ArrayList(views);
                HomeDianaCustomizePresenter homeDianaCustomizePresenter = this.mPresenter;
                if (homeDianaCustomizePresenter != null) {
                    companion.startForResultAnimation(activity, presetId, arrayList, customizeWidgetViews, homeDianaCustomizePresenter.getRealData(), 0, "top", "top");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    @Override
    public void onWatchAppClick(CustomizeEditData customizeEditData, List<? extends TypedPair<View, String>> views, List<? extends TypedPair<CustomizeWidget, String>> customizeWidgetViews, String watchAppPos, int position) {
        Intrinsics.checkParameterIsNotNull(views, "views");
        Intrinsics.checkParameterIsNotNull(customizeWidgetViews, "customizeWidgetViews");
        Intrinsics.checkParameterIsNotNull(watchAppPos, "watchAppPos");
        FLogger.INSTANCE.getLocal().d("HomeDianaCustomizeFragment", "onPresetWatchClick preset=" + (customizeEditData != null ? customizeEditData.getComplications() : null) + " watchAppPos=" + watchAppPos + " position=" + position);
        if (customizeEditData != null) {
            DianaCustomizeEditActivity.Companion companion = DianaCustomizeEditActivity.Companion;
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                String presetId = customizeEditData.getId();
                ArrayList arrayList = new ArrayList(views);
                HomeDianaCustomizePresenter homeDianaCustomizePresenter = this.mPresenter;
                if (homeDianaCustomizePresenter != null) {
                    companion.startForResultAnimation(activity, presetId, arrayList, customizeWidgetViews, homeDianaCustomizePresenter.getRealData(), 2, "top", watchAppPos);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    @Override
    public void onEditTheme(CustomizeEditData customizeEditData, List<? extends TypedPair<View, String>> views, List<? extends TypedPair<CustomizeWidget, String>> customizeWidgetViews) {
        Intrinsics.checkParameterIsNotNull(views, "views");
        Intrinsics.checkParameterIsNotNull(customizeWidgetViews, "customizeWidgetViews");
        FLogger.INSTANCE.getLocal().d("HomeDianaCustomizeFragment", "onEditThemeClick preset=" + (customizeEditData != null ? customizeEditData.getComplications() : null));
        HomeDianaCustomizePresenter presenter = this.mPresenter;
        if (presenter != null) {
            // The presenter opens the editor for this preset; its showPreset takes no null preset.
            presenter.showPreset(customizeEditData, views, customizeWidgetViews);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void openTroubleshooting() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            TroubleshootingActivity.Companion companion = TroubleshootingActivity.Companion;
            Intrinsics.checkExpressionValueIsNotNull(activity, "it");
            companion.startWithSerial(activity, PortfolioApp.Companion.getInstance().getActiveSerial(), false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        FragmentDianaCustomizeBinding fragmentDianaCustomizeBinding = (FragmentDianaCustomizeBinding) DataBindingUtil.inflate(layoutInflater, 2131558545, viewGroup, false, getDataBindingComponent());
        Intrinsics.checkExpressionValueIsNotNull(fragmentDianaCustomizeBinding, "binding");
        initUI(fragmentDianaCustomizeBinding);
        this.mBinding = new FragmentLifecycleHolder<>(this, fragmentDianaCustomizeBinding);
        FragmentLifecycleHolder<FragmentDianaCustomizeBinding> fragmentLifecycleHolder = this.mBinding;
        if (fragmentLifecycleHolder != null) {
            FragmentDianaCustomizeBinding fragmentDianaCustomizeBinding2 = fragmentLifecycleHolder.get();
            if (fragmentDianaCustomizeBinding2 != null) {
                Intrinsics.checkExpressionValueIsNotNull(fragmentDianaCustomizeBinding2, "mBinding.get()!!");
                return fragmentDianaCustomizeBinding2.getRoot();
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "v");
        if (view.getId() == R.id.tvCancel) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                PairingInstructionsActivity.Companion companion = PairingInstructionsActivity.Companion;
                Intrinsics.checkExpressionValueIsNotNull(activity, "it");
                PairingInstructionsActivity.Companion.start$default(companion, activity, false, false, 6, null);
            }
        }
    }

    /**
     * Non-null accessor used by the anonymous listeners. It throws
     * UninitializedPropertyAccessException rather than returning null.
     */
    public final HomeDianaCustomizePresenter getPresenter() {
        HomeDianaCustomizePresenter homeDianaCustomizePresenter = this.mPresenter;
        if (homeDianaCustomizePresenter != null) {
            return homeDianaCustomizePresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    /**
     * The order matters: the adapter is created before it is attached, rvCustomize is stored
     * before it is configured, and clNoDevice is stored here for setNoDeviceVisible. The adapter
     * starts with an empty list and no ring style until showPresets supplies data.
     */
    public final void initUI(FragmentDianaCustomizeBinding fragmentDianaCustomizeBinding) {
        this.mAdapterDiana = new CustomizeAdapter(new ArrayList(), null, this);
        ConstraintLayout constraintLayout = fragmentDianaCustomizeBinding.clNoDevice;
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "binding.clNoDevice");
        this.clNoDevice = constraintLayout;
        ((AppCompatImageView) fragmentDianaCustomizeBinding.ivNoDevice).setImageResource(2131230974);
        // The fragment is the click listener, so taps land in onClick.
        fragmentDianaCustomizeBinding.btnPairDevice.setOnClickListener(this);
        RecyclerViewPager recyclerViewPager = fragmentDianaCustomizeBinding.rvPreset;
        Intrinsics.checkExpressionValueIsNotNull(recyclerViewPager, "binding.rvPreset");
        this.rvCustomize = recyclerViewPager;
        RecyclerViewPager recyclerViewPager2 = this.rvCustomize;
        if (recyclerViewPager2 != null) {
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, and reverse layout is false, so
            // pages sit side by side from left to right.
            recyclerViewPager2.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
            RecyclerViewPager recyclerViewPager3 = this.rvCustomize;
            if (recyclerViewPager3 != null) {
                CustomizeAdapter customizeAdapter = this.mAdapterDiana;
                if (customizeAdapter != null) {
                    recyclerViewPager3.setAdapter(customizeAdapter);
                    RecyclerViewPager recyclerViewPager4 = this.rvCustomize;
                    if (recyclerViewPager4 != null) {
                        recyclerViewPager4.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
                                super.onScrolled(recyclerView, dx, dy);
                                View childAt = recyclerView.getChildAt(0);
                                Intrinsics.checkExpressionValueIsNotNull(childAt, "recyclerView.getChildAt(0)");
                                int measuredWidth = childAt.getMeasuredWidth();
                                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                                local.d("HomeDianaCustomizeFragment", "initUI - offset=" + computeHorizontalScrollOffset);
                                // only react once the pager has settled exactly on a page
                                if (computeHorizontalScrollOffset % measuredWidth == 0) {
                                    int position = computeHorizontalScrollOffset / measuredWidth;
                                    ILocalFLogger local2 = FLogger.INSTANCE.getLocal();
                                    local2.d("HomeDianaCustomizeFragment", "initUI - position=" + position);
                                    if (position != -1) {
                                        // Updating both the field and the presenter keeps later
                                        // reloads and the presenter on the same page.
                                        HomeDianaCustomizeFragment.this.setCurrentPosition(position);
                                        HomeDianaCustomizeFragment.this.getPresenter().onPositionChanged(position);
                                    }
                                }
                            }
                        });
                        RecyclerViewPager recyclerViewPager5 = this.rvCustomize;
                        if (recyclerViewPager5 != null) {
                            // Restores the remembered page when the view is rebuilt; the indicator
                            // below is attached with the same index.
                            recyclerViewPager5.scrollToPosition(this.currentPosition);
                            CustomPageIndicator customPageIndicator = fragmentDianaCustomizeBinding.cpiPreset;
                            Intrinsics.checkExpressionValueIsNotNull(customPageIndicator, "binding.cpiPreset");
                            this.indicator = customPageIndicator;
                            // Type list passed to the indicator with the pager and the starting
                            // page; each entry pairs a type number with a drawable id.
                            ArrayList arrayList = new ArrayList();
                            arrayList.add(new CustomPageIndicator.IndicatorType(2, 2131230972));
                            arrayList.add(new CustomPageIndicator.IndicatorType(1, 0));
                            arrayList.add(new CustomPageIndicator.IndicatorType(0, 2131230819));
                            CustomPageIndicator customPageIndicator2 = this.indicator;
                            if (customPageIndicator2 != null) {
                                RecyclerViewPager recyclerViewPager6 = this.rvCustomize;
                                if (recyclerViewPager6 != null) {
                                    customPageIndicator2.setRecyclerViewWithTypes(recyclerViewPager6, this.currentPosition, arrayList);
                                    // btnSecondary shares the fragment's onClick handler.
                                    fragmentDianaCustomizeBinding.btnSecondary.setOnClickListener(this);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("rvCustomize");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("indicator");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("rvCustomize");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("rvCustomize");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mAdapterDiana");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("rvCustomize");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rvCustomize");
        throw null;
    }

    /**
     * Only stores the index and does not scroll; the scroll listener calls it once the pager
     * settles on a page.
     */
    public final void setCurrentPosition(int position) {
        this.currentPosition = position;
    }
}
