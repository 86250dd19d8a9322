/*
 * Splash screen fragment that acts as the view for a SplashPresenter. The presenter must be set
 * through setPresenter before the fragment resumes: onResume starts it, onPause stops it, and a
 * missing presenter throws in either. Inflation tints the logo from the theme's primaryText style.
 * Each navigate method starts its target activity and then finishes the host.
 */
package com.solrerio;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.portfolio.platform.manager.ThemeManager;
import com.portfolio.platform.uirenew.splash.SplashPresenter;
import com.portfolio.platform.uirenew.home.HomeActivity;
import com.portfolio.platform.uirenew.onboarding.profilesetup.ProfileSetupActivity;
import com.portfolio.platform.uirenew.welcome.WelcomeActivity;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SplashFragment extends BaseFragment implements SplashView {
    /**
     * Shared factory; the marker constructor only delegates to the no-argument one.
     */
    public static final Factory2 factory = new Factory2((DefaultConstructorMarker) null);
    public SplashPresenter presenter;
    public HashMap viewCache;

    public static final class Factory2 {
        public Factory2() {
        }

        public Factory2(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final SplashFragment create() {
            return new SplashFragment();
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public boolean onActivityBackPressed() {
        // Returning false reports the back press as not handled by this fragment.
        return false;
    }

    @Override
    public void navigateToProfileSetup() {
        // Navigation is skipped when getActivity returns null because the fragment is detached.
        // Otherwise the host is finished after the next screen starts, so back does not return to
        // the splash.
        Activity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "it");
            ProfileSetupActivity.Companion.startUpdateProfile(activity);
            activity.finish();
        }
    }

    @Override
    public void navigateToHome() {
        Activity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "it");
            HomeActivity.Companion.start(activity);
            activity.finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false: the container supplies only layout params, and the caller
        // attaches the returned view.
        View inflate = layoutInflater.inflate(2131558591, viewGroup, false);
        ImageView imageView = (ImageView) inflate.findViewById(2131362525);
        String styleValue = ThemeManager.Companion.getInstance().getStyleValue("primaryText");
        // Without a primaryText style, the logo keeps its default tint. Color.parseColor throws
        // IllegalArgumentException for a value it cannot parse.
        if (styleValue != null) {
            Intrinsics.checkExpressionValueIsNotNull((Object) imageView, "ivLogo");
            imageView.setImageTintList(ColorStateList.valueOf(Color.parseColor(styleValue)));
        }
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        // presenter is a late-set field. If setPresenter was never called, this throws an
        // uninitialized-property exception instead of calling stop.
        SplashPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.stop();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SplashPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void navigateToWelcome() {
        Activity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "it");
            WelcomeActivity.companion.start(activity);
            activity.finish();
        }
    }

    @Override
    public void setPresenter(SplashPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        this.presenter = presenter;
    }
}
