/*
 * Shows a horizontally paged list of Explore items with a page indicator, a dash bar and a button
 * that leads home. onCreateView inflates the binding into a FragmentLifecycleHolder, and
 * onViewCreated builds the adapter, wires the list, indicator and button, and passes the
 * IS_ONBOARDING_FLOW argument from Factory.newInstance to the presenter. The presenter must be
 * injected through setPresenter before onViewCreated and onResume run, or they throw. onResume
 * starts the presenter and onPause pauses the adapter then stops the presenter, while the
 * presenter calls back into showExplores, animateDashBar and navigateHome.
 */
package com.solrerio;

import androidx.databinding.DataBindingUtil;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.portfolio.platform.data.model.Explore;
import com.portfolio.platform.ui.view.DashBar;
import com.portfolio.platform.uirenew.home.HomeActivity;

import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ExploreWatchFragment extends BaseFragment implements ExploreFragmentView {
    public static final Factory FACTORY = new Factory(null);
    /**
     * Set only through setPresenter; every read goes through a null check that throws
     * UninitializedPropertyAccessException when it was never set.
     */
    public ExplorePresenter mPresenter;
    /**
     * Created in onViewCreated, so showExplores or onPause before that point throw
     * UninitializedPropertyAccessException.
     */
    public ExploreAdapter mAdapter;
    public FragmentLifecycleHolder<ExploreBinding> mBinding;
    /**
     * Stays false unless onViewCreated finds fragment arguments.
     */
    public boolean isOnboardingFlow;
    /**
     * Nothing in this class fills the map; it is only cleared, in onDestroyView.
     */
    public HashMap viewCache;

    /**
     * Static accessor used by the button listener; throws instead of returning null when no
     * presenter was injected.
     */
    public static final ExplorePresenter requirePresenter(ExploreWatchFragment fragment) {
        ExplorePresenter explorePresenter = fragment.mPresenter;
        if (explorePresenter != null) {
            return explorePresenter;
        }
        // throwUninitializedPropertyAccessException always throws, so the throw null after it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    @Override
    public boolean onActivityBackPressed() {
        return false;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void setPresenter(ExplorePresenter explorePresenter) {
        Intrinsics.checkParameterIsNotNull(explorePresenter, "presenter");
        this.mPresenter = explorePresenter;
    }

    @Override
    public void animateDashBar() {
        DashBar dashBar;
        FragmentLifecycleHolder<ExploreBinding> fragmentLifecycleHolder = this.mBinding;
        if (fragmentLifecycleHolder != null) {
            ExploreBinding binding = fragmentLifecycleHolder.get();
            // If the holder no longer yields a binding or the dash bar is null, the call returns
            // quietly; only a never-set holder throws.
            if (binding != null && (dashBar = binding.dashBar) != null) {
                Intrinsics.checkExpressionValueIsNotNull(dashBar, "this");
                // Passes the onboarding flag and 500L to the animator.
                DashBarAnimator.Companion.animateByState(dashBar, this.isOnboardingFlow, 500L);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Inflates with attachToRoot false because the fragment framework attaches the returned
        // root itself.
        this.mBinding = new FragmentLifecycleHolder<>(this, (ExploreBinding) DataBindingUtil.inflate(layoutInflater, 2131558526, viewGroup, false, getBindingComponent()));
        FragmentLifecycleHolder<ExploreBinding> fragmentLifecycleHolder = this.mBinding;
        if (fragmentLifecycleHolder != null) {
            ExploreBinding exploreBinding = fragmentLifecycleHolder.get();
            if (exploreBinding != null) {
                Intrinsics.checkExpressionValueIsNotNull(exploreBinding, "mBinding.get()!!");
                return exploreBinding.getRoot();
            }
            // A null binding at this point throws NullPointerException instead of returning a null
            // view.
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class has torn down its view.
        clearViewCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        ExploreAdapter exploreAdapter = this.mAdapter;
        if (exploreAdapter != null) {
            // The adapter is paused before the presenter is stopped, and both must already exist
            // or this throws.
            exploreAdapter.pause();
            ExplorePresenter explorePresenter = this.mPresenter;
            if (explorePresenter != null) {
                explorePresenter.stop();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ExplorePresenter explorePresenter = this.mPresenter;
        if (explorePresenter != null) {
            explorePresenter.start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        this.mAdapter = new ExploreAdapter();
        FragmentLifecycleHolder<ExploreBinding> fragmentLifecycleHolder = this.mBinding;
        if (fragmentLifecycleHolder != null) {
            ExploreBinding binding = fragmentLifecycleHolder.get();
            if (binding != null) {
                RecyclerView recyclerView = binding.vpExplore;
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.vpExplore");
                // Orientation 0 is LinearLayoutManager's horizontal value, with no reverse layout.
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
                RecyclerView recyclerView2 = binding.vpExplore;
                Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "binding.vpExplore");
                ExploreAdapter exploreAdapter = this.mAdapter;
                if (exploreAdapter != null) {
                    recyclerView2.setAdapter(exploreAdapter);
                    binding.indicator.setRecyclerView(binding.vpExplore, 0);
                    // This listener is built with no binding, so its onPageSelected returns at
                    // once and page changes have no effect here.
                    binding.indicator.setOnPageChangeListener(new PageChangeListener());
                    ((Button) binding.actionButton).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            // Goes through requirePresenter, so a click with no presenter set
                            // throws.
                            ExploreWatchFragment.requirePresenter(ExploreWatchFragment.this).navigateToHome();
                        }
                    });
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
            }
            // Runs even when the binding was null and the list was never wired. With no arguments
            // the flag stays false and the presenter is not told.
            Bundle arguments = getArguments();
            if (arguments != null) {
                // getBoolean returns false when the key is missing.
                this.isOnboardingFlow = arguments.getBoolean("IS_ONBOARDING_FLOW");
                ExplorePresenter explorePresenter = this.mPresenter;
                if (explorePresenter != null) {
                    explorePresenter.setOnboardingFlow(this.isOnboardingFlow);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public void showExplores(List<? extends Explore> list) {
        Intrinsics.checkParameterIsNotNull(list, "data");
        ExploreAdapter exploreAdapter = this.mAdapter;
        if (exploreAdapter != null) {
            exploreAdapter.setData(list);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }

    @Override
    public String getFragmentTag() {
        return "ExploreWatchFragment";
    }

    @Override
    public void navigateHome() {
        // Does nothing once the fragment is detached and getActivity returns null.
        Activity activity = getActivity();
        if (activity != null) {
            HomeActivity.Launcher companion = HomeActivity.Companion;
            Intrinsics.checkExpressionValueIsNotNull(activity, "");
            companion.start(activity);
            // Finishing the current activity after starting HomeActivity removes this screen from
            // the back stack.
            activity.finish();
        }
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * Stores the flag under IS_ONBOARDING_FLOW, the key onViewCreated reads back.
         */
        public final ExploreWatchFragment newInstance(boolean z) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_ONBOARDING_FLOW", z);
            ExploreWatchFragment exploreWatchFragment = new ExploreWatchFragment();
            exploreWatchFragment.setArguments(bundle);
            return exploreWatchFragment;
        }

        public Factory(ConstructorMarker marker) {
            this();
        }
    }
}
