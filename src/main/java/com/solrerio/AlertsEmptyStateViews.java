package com.solrerio;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.portfolio.platform.R;
import com.portfolio.platform.view.FlexibleButton;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * The views of the alerts screen's empty state (layout fragment_home_alerts, bg_empty_list): a
 * picture, a description and a learn-more button.
 */
public final class AlertsEmptyStateViews {
    public final ConstraintLayout clRoot;
    public final ImageView ivEmptyImage;
    public final FlexibleTextView ftvDescription;
    public final FlexibleButton btLearnMore;

    public AlertsEmptyStateViews(ConstraintLayout root) {
        this.clRoot = root;
        this.ivEmptyImage = root.findViewById(R.id.iv_empty_image);
        this.ftvDescription = root.findViewById(R.id.ftv_description);
        this.btLearnMore = root.findViewById(R.id.bt_learn_more);
    }
}
