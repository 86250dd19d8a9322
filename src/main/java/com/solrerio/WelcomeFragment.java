/*
 * Shows the welcome screen. It inflates its layout by hand, sends taps on the get-started button
 * and the back arrow to a WelcomePresenter, and runs a shimmer animation while in the foreground.
 * The presenter answers through showContent, which opens SignUpActivity, and showEmptyState, which
 * opens CompatibleModelsActivity. onCreateView must set the shimmer container and setPresenter
 * must supply the presenter before onResume, because onResume and onPause throw when either is
 * missing.
 */
package com.solrerio;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solrerio.wearables.fossil.R;
import com.portfolio.platform.uirenew.signup.SignUpActivity;
import com.portfolio.platform.uirenew.welcome.CompatibleModelsActivity;
import com.portfolio.platform.view.FlexibleButton;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WelcomeFragment extends BaseFragment implements ExploreWatchView, View.OnClickListener {
    /**
     * Injected through setPresenter. The click handler and both lifecycle callbacks throw while it
     * is unset.
     */
    public WelcomePresenter presenter;
    /**
     * Set in onCreateView from the shm_note view. Its animation runs only between onResume and
     * onPause.
     */
    public ShimmerFrameLayout shimmerContainer;
    public HashMap viewCache;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public boolean isToolbarShown() {
        return false;
    }

    @Override
    public void setPresenter(WelcomePresenter welcomePresenter) {
        Intrinsics.checkParameterIsNotNull(welcomePresenter, "presenter");
        this.presenter = welcomePresenter;
    }

    @Override
    public void showContent() {
        // Starts sign-up from the host activity. When the fragment has no activity nothing
        // happens.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            SignUpActivity.Companion companion = SignUpActivity.Companion;
            Intrinsics.checkExpressionValueIsNotNull((Object) activity, "");
            companion.start(activity);
        }
    }

    @Override
    public void showEmptyState() {
        // Unlike showContent, a missing context here throws NullPointerException rather than being
        // skipped.
        CompatibleModelsActivity.Companion companion = CompatibleModelsActivity.companion;
        Context context = getContext();
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull((Object) context, "context!!");
            companion.start(context);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onClick(View view) {
        // A null view or any other id is ignored. Get-started calls the presenter's onNext and the
        // back arrow calls onBack.
        if (view != null) {
            switch (view.getId()) {
                case R.id.tv_get_started:
                    WelcomePresenter welcomePresenter = this.presenter;
                    if (welcomePresenter != null) {
                        welcomePresenter.onNext();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                        throw null;
                    }
                case R.id.iv_back:
                    WelcomePresenter welcomePresenter2 = this.presenter;
                    if (welcomePresenter2 != null) {
                        welcomePresenter2.onBack();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                        throw null;
                    }
                default:
                    return;
            }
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
        // The shimmer is stopped first, then the presenter, then the tracer. A missing shimmer
        // container throws before the presenter is stopped, and a missing tracer is skipped.
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerContainer;
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.stopShimmerAnimation();
            BasePresenter basePresenter = this.presenter;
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
        Intrinsics.throwUninitializedPropertyAccessException("shimmerContainer");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause in the same order, starting the shimmer, the presenter and then the
        // tracer if there is one.
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerContainer;
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.startShimmerAnimation();
            BasePresenter basePresenter = this.presenter;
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
        Intrinsics.throwUninitializedPropertyAccessException("shimmerContainer");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // The fragment itself is the click listener for both buttons, and onClick tells them apart
        // by view id.
        View inflate = layoutInflater.inflate(2131558602, viewGroup, false);
        ((FlexibleButton) inflate.findViewById(R.id.tv_get_started)).setOnClickListener(this);
        ((ImageView) inflate.findViewById(R.id.iv_back)).setOnClickListener(this);
        View findViewById = inflate.findViewById(R.id.shm_note);
        Intrinsics.checkExpressionValueIsNotNull((Object) findViewById, "view.findViewById(R.id.shm_note)");
        this.shimmerContainer = (ShimmerFrameLayout) findViewById;
        // The tracer is set up here with the name tutorial_view, before any onResume reaches
        // getTracer.
        initTracer("tutorial_view");
        return inflate;
    }
}
