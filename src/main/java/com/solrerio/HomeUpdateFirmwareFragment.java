/*
 * Shows a firmware update's progress bar beside a horizontal pager of explore cards, both filled
 * by an UpdateFirmwareBasePresenter through the view interface. onCreateView inflates the binding
 * and wraps it in an AutoClearedValue tied to the fragment. onViewCreated then builds the adapter,
 * sets the bar's scale and links the pager to its page indicator. showExploreList and
 * updateOTAProgress read what those two steps set up, so they belong after onViewCreated. The
 * presenter comes in through setPresenter and is started and stopped with resume and pause.
 */
package com.solrerio;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.DataBindingUtil;
/**
 * Shows firmware update progress beside a horizontal tutorial list. The presenter is started in
 * onResume and stopped in onPause, but only once setPresenter has run.
 */
public final class HomeUpdateFirmwareFragment extends com.solrerio.BaseFragment implements com.solrerio.HomeUpdateFirmwareView {
    /**
     * Static holder whose newInstance returns a fresh fragment with no arguments; the marker
     * constructor only delegates to the no-argument one.
     */
    public static final com.solrerio.HomeUpdateFirmwareFragment.Companion Companion = new com.solrerio.HomeUpdateFirmwareFragment.Companion(null);
    /**
     * Set in onCreateView; until then any method that needs it ends in an exception. Its value can
     * still be null, and callers then skip their work quietly.
     */
    public com.solrerio.AutoClearedValue<com.solrerio.HomeUpdateFirmwareBinding> binding;
    /**
     * Created once per view in onViewCreated and reused; showExploreList only swaps its data.
     */
    public com.solrerio.ExploreTutorialAdapter mAdapterUpdateFirmware;
    /**
     * Null until setPresenter runs; both lifecycle callbacks check it before use.
     */
    public com.solrerio.UpdateFirmwareBasePresenter mPresenter;
    /**
     * Only cleared, in clearViewCache; a null map is skipped there.
     */
    public java.util.HashMap viewCache;

    public static final class Companion {
        public Companion() {
        }

        public Companion(com.solrerio.ConstructorMarker marker) {
            this();
        }

        public final com.solrerio.HomeUpdateFirmwareFragment newInstance() {
            return new com.solrerio.HomeUpdateFirmwareFragment();
        }
    }

    @Override
    public void clearViewCache() {
        java.util.HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void setPresenter(com.solrerio.UpdateFirmwareBasePresenter updateFirmwareBasePresenter) {
        Intrinsics.checkParameterIsNotNull(updateFirmwareBasePresenter, "presenter");
        // Only stores the presenter: starting waits for the next onResume, so a presenter set
        // while the fragment is already resumed is not started here.
        this.mPresenter = updateFirmwareBasePresenter;
    }

    @Override
    public void updateOTAProgress(int i) {
        // Logs every call, even when the fragment is inactive and the bar is left unchanged.
        com.evlaria.frameworks.buttonservice.log.FLogger.INSTANCE.getLocal().d("UpdateFirmwareFragment", "updateOTAProgress progress=" + i);
        // When isActive() is false nothing else happens, not even the binding check below.
        if (isActive()) {
            com.solrerio.AutoClearedValue<com.solrerio.HomeUpdateFirmwareBinding> autoClearedValue = this.binding;
            if (autoClearedValue != null) {
                com.solrerio.HomeUpdateFirmwareBinding currentBinding = autoClearedValue.get();
                if (currentBinding != null) {
                    android.widget.ProgressBar progressBar = currentBinding.progressUpdate;
                    if (progressBar != null) {
                        // Values use the 0 to 1000 scale set in onViewCreated; for example, 500
                        // shows the bar half full.
                        progressBar.setProgress(i);
                        return;
                    }
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public void showExploreList(java.util.List<? extends com.portfolio.platform.data.model.Explore> list) {
        Intrinsics.checkParameterIsNotNull(list, "data");
        com.solrerio.AutoClearedValue<com.solrerio.HomeUpdateFirmwareBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            com.solrerio.HomeUpdateFirmwareBinding currentBinding = autoClearedValue.get();
            if (currentBinding != null) {
                // Picks one of two label strings, depending on whether the active serial matches a
                // Diana device.
                if (com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil.isDianaDevice(com.portfolio.platform.PortfolioApp.Companion.getInstance().getActiveSerial())) {
                    android.widget.TextView textView = currentBinding.ftvUpdate;
                    Intrinsics.checkExpressionValueIsNotNull((java.lang.Object) textView, "it.ftvUpdate");
                    textView.setText(com.solrerio.LanguageHelper.getString(com.portfolio.platform.PortfolioApp.Companion.getInstance(), 2131821132));
                } else {
                    android.widget.TextView textView2 = currentBinding.ftvUpdate;
                    Intrinsics.checkExpressionValueIsNotNull((java.lang.Object) textView2, "it.ftvUpdate");
                    textView2.setText(com.solrerio.LanguageHelper.getString(com.portfolio.platform.PortfolioApp.Companion.getInstance(), 2131821137));
                }
            }
            // Runs even when the binding's value is null, so the adapter still gets the list while
            // the label stays as it was.
            com.solrerio.ExploreTutorialAdapter exploreTutorialAdapter = this.mAdapterUpdateFirmware;
            if (exploreTutorialAdapter != null) {
                exploreTutorialAdapter.replaceData(list);
            } else {
                // Either throwUninitialized throws or throw null raises a NullPointerException, so
                // this branch never returns normally.
                Intrinsics.throwUninitializedPropertyAccessException("mAdapterUpdateFirmware");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup, android.os.Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        com.solrerio.HomeUpdateFirmwareBinding updateFirmwareBinding2 = (com.solrerio.HomeUpdateFirmwareBinding) DataBindingUtil.inflate(layoutInflater, 2131558548, viewGroup, false, getBindingComponent());
        // Wrapped before the null check below, so the field is set even if inflation returned
        // null.
        this.binding = new com.solrerio.AutoClearedValue<>(this, updateFirmwareBinding2);
        Intrinsics.checkExpressionValueIsNotNull((java.lang.Object) updateFirmwareBinding2, "binding");
        return updateFirmwareBinding2.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached view lookups once the view is gone.
        clearViewCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        com.solrerio.UpdateFirmwareBasePresenter updateFirmwareBasePresenter = this.mPresenter;
        // Before setPresenter has run, pausing does nothing rather than failing.
        if (updateFirmwareBasePresenter != null) {
            if (updateFirmwareBasePresenter != null) {
                // Stops on every pause once a presenter is set, pairing with the start in
                // onResume.
                updateFirmwareBasePresenter.stop();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        com.solrerio.UpdateFirmwareBasePresenter updateFirmwareBasePresenter = this.mPresenter;
        if (updateFirmwareBasePresenter != null) {
            if (updateFirmwareBasePresenter != null) {
                // Starts on each resume; with no presenter yet, resuming does nothing.
                updateFirmwareBasePresenter.start();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }
        }
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Created here with an empty list; a showExploreList call before this point throws on its
        // adapter check.
        this.mAdapterUpdateFirmware = new com.solrerio.ExploreTutorialAdapter(new java.util.ArrayList<>());
        com.solrerio.AutoClearedValue<com.solrerio.HomeUpdateFirmwareBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            com.solrerio.HomeUpdateFirmwareBinding currentBinding = autoClearedValue.get();
            // A null value skips all the view setup here, but the adapter field was already set
            // above.
            if (currentBinding != null) {
                android.widget.ProgressBar progressBar = currentBinding.progressUpdate;
                Intrinsics.checkExpressionValueIsNotNull((java.lang.Object) progressBar, "binding.progressUpdate");
                // Scale for updateOTAProgress values: 1000 means complete.
                progressBar.setMax(1000);
                android.widget.TextView textView = currentBinding.ftvUpdateWarning;
                Intrinsics.checkExpressionValueIsNotNull((java.lang.Object) textView, "binding.ftvUpdateWarning");
                // The warning is made visible every time the view is built, whatever the device.
                textView.setVisibility(View.VISIBLE);
                androidx.recyclerview.widget.RecyclerView recyclerView = currentBinding.rvpTutorial;
                Intrinsics.checkExpressionValueIsNotNull((java.lang.Object) recyclerView, "binding.rvpTutorial");
                // 0 is horizontal orientation; false keeps items in normal, not reversed, order.
                recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getActivity(), 0, false));
                androidx.recyclerview.widget.RecyclerView recyclerView2 = currentBinding.rvpTutorial;
                Intrinsics.checkExpressionValueIsNotNull((java.lang.Object) recyclerView2, "binding.rvpTutorial");
                com.solrerio.ExploreTutorialAdapter exploreTutorialAdapter = this.mAdapterUpdateFirmware;
                if (exploreTutorialAdapter != null) {
                    // Attaches the adapter created above; its list stays empty until
                    // showExploreList replaces the data.
                    recyclerView2.setAdapter(exploreTutorialAdapter);
                    // Links the indicator to the same pager that the adapter fills, then gives it
                    // a page listener.
                    currentBinding.pageIndicator.setRecyclerView(currentBinding.rvpTutorial, 0);
                    // The listener ignores every callback, so page changes trigger no extra work
                    // here.
                    currentBinding.pageIndicator.setOnPageChangeListener(new com.solrerio.UpdateFirmwarePageListener());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapterUpdateFirmware");
                    throw null;
                }
            }
        } else {
            // Reached only when onCreateView never set the binding field.
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
