/*
 * Holds four workout-row views as final fields so screen code can read them without lookups: three
 * FlexibleTextViews for time, title and value, and an AppCompatImageView. A subclass finds these
 * views and passes them in.
 */
package com.solrerio;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.portfolio.platform.view.FlexibleTextView;

/**
 * Views of the layout that FlexibleTextBinding binds; FlexibleTextBinding fills them.
 */
public abstract class FlexibleTextBindingBase extends ViewDataBinding {
    public final FlexibleTextView ftvWorkoutTime;
    public final FlexibleTextView ftvWorkoutTitle;
    public final FlexibleTextView ftvWorkoutValue;
    public final AppCompatImageView ivWorkout;

    /**
     * The first three arguments go to ViewDataBinding unchanged, and the views follow in field
     * order.
     */
    protected FlexibleTextBindingBase(Object bindingComponent, View _root, int localFieldCount, FlexibleTextView ftvWorkoutTime, FlexibleTextView ftvWorkoutTitle, FlexibleTextView ftvWorkoutValue, AppCompatImageView ivWorkout) {
        super(bindingComponent, _root, localFieldCount);
        this.ftvWorkoutTime = ftvWorkoutTime;
        this.ftvWorkoutTitle = ftvWorkoutTitle;
        this.ftvWorkoutValue = ftvWorkoutValue;
        this.ivWorkout = ivWorkout;
    }
}
