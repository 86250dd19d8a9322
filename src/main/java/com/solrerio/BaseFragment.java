package com.solrerio;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.helper.AnalyticsHelper;
import com.portfolio.platform.ui.BaseActivity;

/**
 * Base of the app's screens' fragments: its tag, whether it is still on screen, the back key,
 * the view trace of the screen, the loading dialog of its activity, and the results of the
 * AlertDialogFragments it shows, which reach forwardActivityResult.
 */
public abstract class BaseFragment extends Fragment implements AlertDialogFragment.DialogListener {
    private ViewAppearanceTrace tracer;

    public String getFragmentTag() {
        return getClass().getSimpleName();
    }

    public String getFragmentName() {
        return getFragmentTag();
    }

    public String getTAG() {
        return getFragmentTag();
    }

    public String getLogTag() {
        return getFragmentTag();
    }

    /**
     * True while the fragment is added to a live activity, so results may still touch its views.
     */
    public boolean isActive() {
        FragmentActivity activity = getActivity();
        return isAdded() && !isRemoving() && activity != null && !activity.isFinishing();
    }

    /**
     * Returns true when the fragment handled the back key itself.
     */
    public boolean onActivityBackPressed() {
        return handleBackPressed();
    }

    /**
     * The fragment's own handling of the back key; true when it consumed it.
     */
    public boolean handleBackPressed() {
        return false;
    }

    public DataBindingComponent getDataBindingComponent() {
        return DataBindingUtil.getDefaultComponent();
    }

    public DataBindingComponent getBindingComponent() {
        return getDataBindingComponent();
    }

    /**
     * Starts a view-appearance trace for this screen under the given view name; the screen starts
     * and stops it from onResume and onPause.
     */
    public void initTracer(String viewName) {
        tracer = AnalyticsHelper.Companion.createViewAppearanceTrace().setViewName(viewName);
    }

    public ViewAppearanceTrace getTracer() {
        return tracer;
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    public void showLoadingDialog(String title) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog(title);
        }
    }

    /**
     * Shows a short message over the screen, while the fragment is attached.
     */
    public void showMessage(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the activity the intent names; when no app can handle it, logs that under tag
     * instead of crashing.
     */
    public void launchActivity(Intent intent, String tag) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            FLogger.INSTANCE.getLocal().e(tag, "launchActivity - no activity found for " + intent);
        }
    }

    public void hideLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingDialog();
        }
    }

    public void showProgressDialog() {
        showLoadingDialog("");
    }

    public void showProgressDialog(String title) {
        showLoadingDialog(title);
    }

    public void hideProgressDialog() {
        hideLoadingDialog();
    }

    public void showLoading() {
        showLoadingDialog();
    }

    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Shows the fragment in the container of this fragment's own view, in place of the one there.
     */
    public void showChildFragment(Fragment fragment, String tag, int containerViewId) {
        getChildFragmentManager().beginTransaction().replace(containerViewId, fragment, tag).commitAllowingStateLoss();
    }

    /**
     * Drops the views a fragment keeps looked up; fragments that keep some override it.
     */
    public void clearViewCache() {
    }

    @Override
    public void onDialogFragmentResult(String tag, int actionId, Intent data) {
        forwardActivityResult(tag, actionId, data);
    }

    /**
     * Receives the button that closed one of this fragment's dialogs; fragments override it for
     * their tags.
     */
    public void forwardActivityResult(String tag, int actionId, Intent data) {
    }
}
