/*
 * Shows one watch app's image with a button that closes the host activity. Companion.newInstance
 * stores the app id in the fragment arguments. onCreateView inflates the binding, injects
 * viewModelFactory, builds the view model, gives it that id, and observes its state to load the
 * image with Glide. The binding is kept in a FragmentLifecycleHolder tied to this fragment.
 * onDestroyView clears the view lookup cache.
 */
package com.solrerio;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.portfolio.platform.PortfolioApp;

import java.util.HashMap;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WatchAppDetailFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    public WatchAppDetailViewModel mViewModel;
    public FragmentLifecycleHolder<ButtonBinding> mBinding;
    /**
     * May stay null, and clearing checks for that before calling clear.
     */
    public HashMap _$_findViewCache;
    public ViewModelFactory viewModelFactory;

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown so that no cached view lookup outlives the destroyed
        // view.
        _$_clearFindViewByIdCache();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Inflated without attaching to viewGroup, because the fragment framework adds the
        // returned root itself.
        final ButtonBinding buttonBinding = (ButtonBinding) DataBindingUtil.inflate(layoutInflater, 2131558514, viewGroup, false, getDataBindingComponent());
        // Injection must run before viewModelFactory is read below. A factory still null after it
        // ends in an uninitialized-property exception.
        PortfolioApp.Companion.getInstance().getAppComponent().plus(new WatchSettingsModule()).inject(this);
        ViewModelFactory viewModelFactory2 = this.viewModelFactory;
        if (viewModelFactory2 != null) {
            // Scoped to this fragment, so the same view model instance comes back when the view is
            // recreated.
            ViewModel viewModel = ViewModelProviders.of(this, viewModelFactory2).get(WatchAppDetailViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull((Object) viewModel, "ViewModelProviders.of(th\u2026ialViewModel::class.java)");
            this.mViewModel = (WatchAppDetailViewModel) viewModel;
            Button button = buttonBinding.button;
            // The only action is finishing the activity. Nothing happens if getActivity returns
            // null because the fragment is detached.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Activity activity = WatchAppDetailFragment.this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
            Bundle arguments = getArguments();
            // Without arguments, the id is never set. With arguments, a missing EXTRA_WATCHAPP_ID
            // throws NullPointerException.
            if (arguments != null) {
                WatchAppDetailViewModel watchAppDetailViewModel = this.mViewModel;
                if (watchAppDetailViewModel != null) {
                    String string = arguments.getString("EXTRA_WATCHAPP_ID");
                    if (string != null) {
                        Intrinsics.checkExpressionValueIsNotNull((Object) string, "it.getString(EXTRA_WATCHAPP_ID)!!");
                        watchAppDetailViewModel.setWatchAppId(string);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
            }
            WatchAppDetailViewModel watchAppDetailViewModel2 = this.mViewModel;
            if (watchAppDetailViewModel2 != null) {
                // Observed with the view lifecycle owner, so updates stop when the view is
                // destroyed even if the fragment lives on.
                watchAppDetailViewModel2.getState().observe(getViewLifecycleOwner(), new Observer<WatchAppDetailViewModel.State>() {
                    @Override
                    public final void onChanged(WatchAppDetailViewModel.State state) {
                        Number imageRes = state.getImageResId();
                        // A null image id leaves the current image as it is.
                        if (imageRes != null) {
                            int intValue = imageRes.intValue();
                            // Skips both the disk cache and the memory cache, so each state change
                            // loads the resource anew.
                            com.bumptech.glide.Glide.with(WatchAppDetailFragment.this).load(Integer.valueOf(intValue)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(buttonBinding.imageView);
                        }
                    }
                });
                // The binding is kept only through this holder, and the returned root is read back
                // from it. A null value there throws NullPointerException.
                this.mBinding = new FragmentLifecycleHolder<>(this, buttonBinding);
                FragmentLifecycleHolder<ButtonBinding> fragmentLifecycleHolder = this.mBinding;
                if (fragmentLifecycleHolder != null) {
                    ButtonBinding value = fragmentLifecycleHolder.getValue();
                    if (value != null) {
                        Intrinsics.checkExpressionValueIsNotNull((Object) value, "mBinding.get()!!");
                        return value.getRoot();
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        // Reached only when injection left viewModelFactory null.
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The id must be non-null, and onCreateView reads it back under the same key.
         */
        public final WatchAppDetailFragment newInstance(String watchAppId) {
            Intrinsics.checkParameterIsNotNull(watchAppId, "watchAppId");
            WatchAppDetailFragment watchAppDetailFragment = new WatchAppDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_WATCHAPP_ID", watchAppId);
            watchAppDetailFragment.setArguments(bundle);
            return watchAppDetailFragment;
        }
    }
}
