/*
 * Screen asking the user to grant notification listener access. It shows a description with the
 * app's name filled in, a close button that hands off to the presenter, and a button that opens
 * the system notification listener settings. The presenter must be set through setPresenter before
 * the view is created or resumed, because every use of it throws while it is unset. onResume
 * starts it, onPause stops it, and a back press asks it to close.
 */
package com.solrerio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.PortfolioApp;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationAccessFragment extends BaseFragment implements PermissionView {
    /**
     * Static holder whose newInstance builds this fragment.
     */
    public static final com.solrerio.NotificationAccessFragment.Companion Companion = new com.solrerio.NotificationAccessFragment.Companion(null);
    /**
     * Holds the inflated binding, wrapped in an AutoClearedValue tied to this fragment.
     */
    public AutoClearedValue<NotificationAccessBinding> binding;
    /**
     * Emptied in onDestroyView through _$_clearFindViewByIdCache.
     */
    public HashMap _$_findViewCache;
    public AbstractSyncTask presenter;

    /**
     * Lets the anonymous click listeners read the presenter; throws
     * UninitializedPropertyAccessException if setPresenter has not run.
     */
    public static final AbstractSyncTask access$getPresenter$p(NotificationAccessFragment fragment) {
        AbstractSyncTask presenter = fragment.presenter;
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        // Not reached, since the call above always throws; it lets the method end without a
        // return.
        throw null;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void setPresenter(AbstractSyncTask presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        this.presenter = presenter;
    }

    @Override
    public void close() {
        // getActivity is null once the fragment is detached, so finish is skipped then.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public boolean onActivityBackPressed() {
        AbstractSyncTask presenter = this.presenter;
        if (presenter != null) {
            // Returning true marks the back press as consumed; the presenter decides what closing
            // does.
            presenter.onClose();
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        NotificationAccessBinding viewBinding = (NotificationAccessBinding) DataBindingUtil.inflate(inflater, 2131558496, group, false, getDataBindingComponent());
        TextView description = viewBinding.ftvDescription;
        Intrinsics.checkExpressionValueIsNotNull(description, "binding.ftvDescription");
        // The localized text is a format pattern, filled with the one argument built below.
        String format = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821023);
        Intrinsics.checkExpressionValueIsNotNull((Object) format, "LanguageHelper.getString\u2026AccessToYourNotification)");
        Object[] args = new Object[1];
        args[0] = PortfolioApp.Companion.getInstance().getAppName();
        String text = String.format(format, Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull((Object) text, "java.lang.String.format(format, *args)");
        description.setText(text);
        // Close goes through the presenter rather than finishing directly, the same path as a back
        // press.
        viewBinding.closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                NotificationAccessFragment.access$getPresenter$p(NotificationAccessFragment.this).onClose();
            }
        });
        ((TextView) viewBinding.openSettingsButton).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens the system screen that lists notification listeners; access is granted
                // there, outside this app.
                NotificationAccessFragment.this
                        .startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
            }
        });
        // The root is read back from the stored wrapper, so if its get returns null this throws a
        // NullPointerException.
        this.binding = new AutoClearedValue<>(this, viewBinding);
        AutoClearedValue<NotificationAccessBinding> binding = this.binding;
        if (binding != null) {
            Object value = binding.get();
            if (value != null) {
                Intrinsics.checkExpressionValueIsNotNull(value, "mBinding.get()!!");
                return ((NotificationAccessBinding) value).getRoot();
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void onDestroyView() {
        // Clears the view cache only after the base class has torn the view down.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onPause() {
        BasePresenter presenter = this.presenter;
        if (presenter != null) {
            // The presenter stops before super.onPause, the reverse of onResume, where it starts
            // after super.onResume.
            presenter.stop();
            super.onPause();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        BasePresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.start();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Notification access is granted in the system settings screen, not through a runtime
        // permission request, so this only logs.
        FLogger.INSTANCE.getLocal().d("AllowNotificationServiceFragment", "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Logs under the same tag as onPermissionsGranted and takes no other action.
        FLogger.INSTANCE.getLocal().d("AllowNotificationServiceFragment", "onPermissionsDenied:" + requestCode + ":" + perms.size());
    }

    @Override
    public void showPermissionModels(List<PermissionModel> listPermissionModel) {
        // Only checks the list for null; the models are not displayed on this screen.
        Intrinsics.checkParameterIsNotNull(listPermissionModel, "listPermissionModel");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Creates the fragment with no arguments; setPresenter must still be called before it is
         * shown.
         */
        public final com.solrerio.NotificationAccessFragment newInstance() {
            return new com.solrerio.NotificationAccessFragment();
        }
    }
}
