/*
 * Wires the calibration screen's buttons to the presenter and shows whatever it reports: title,
 * subtitle, progress and whether the hand controls are visible. The presenter must be set through
 * setPresenter before the view is created and resumed, because every click handler and lifecycle
 * method calls it directly. The screen closes itself by finishing the host activity when back
 * reports there is no earlier hand or next reports the last hand is done.
 */
package com.solrerio;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.portfolio.platform.R;
import com.portfolio.platform.ui.view.DashBar;

/**
 * Watch-hand calibration screen. The arrows move the current hand counter-clockwise or clockwise,
 * next goes on to the following hand and, after the last one, closes the screen; back returns to
 * the previous hand or, on the first, closes the screen.
 */
public final class CalibrationFragment extends BaseFragment implements CalibrationView {
    public static final Companion Companion = new Companion();
    /**
     * Set through setPresenter; it is null until then, and a click, onResume or onPause before
     * that would throw.
     */
    private ActivityUseCase presenter;
    private View handControls;
    private TextView titleView;
    private TextView subtitleView;
    private DashBar dashBar;

    public static final class Companion {
        private Companion() {
        }

        public final CalibrationFragment newInstance() {
            return new CalibrationFragment();
        }
    }

    @Override
    public void setPresenter(ActivityUseCase presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calibration, container, false);
        this.handControls = view.findViewById(R.id.delete_account_cl1);
        this.titleView = view.findViewById(R.id.birthday_ftv2);
        this.subtitleView = view.findViewById(R.id.permission_ftv1);
        this.dashBar = view.findViewById(R.id.profile_setup_db2);
        view.findViewById(R.id.delete_account_rtliv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false result means there is no previous hand to return to.
                if (!CalibrationFragment.this.presenter.back()) {
                    closeScreen();
                }
            }
        });
        view.findViewById(R.id.calibration_fb5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result means the last hand is finished.
                if (CalibrationFragment.this.presenter.next()) {
                    closeScreen();
                }
            }
        });
        view.findViewById(R.id.calibration_fib8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false moves the hand counter-clockwise; the clockwise arrow below passes true.
                CalibrationFragment.this.presenter.moveHand(false);
            }
        });
        view.findViewById(R.id.calibration_fib10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalibrationFragment.this.presenter.moveHand(true);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // start and stop are paired with resume and pause, so the presenter runs only while the
        // screen is in the foreground.
        this.presenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.presenter.stop();
    }

    private void closeScreen() {
        Activity activity = getActivity();
        // getActivity is null once the fragment is detached, and the close is then skipped.
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void showContent() {
        this.handControls.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        this.handControls.setVisibility(View.GONE);
    }

    @Override
    public void showProgress(int current, int total) {
        this.dashBar.setLength(total);
        // The progress is a whole-number percentage, so current 1 of total 3 gives 33. A total of
        // 0 throws ArithmeticException.
        this.dashBar.setProgress(current * 100 / total);
    }

    /**
     * The hand controls are hidden; next stays, and tapping it tries again.
     */
    @Override
    public void showRetry() {
        showEmpty();
    }

    @Override
    public void showSubtitle(String subtitle) {
        this.subtitleView.setText(subtitle);
    }

    @Override
    public void showTitle(String title) {
        this.titleView.setText(title);
    }
}
