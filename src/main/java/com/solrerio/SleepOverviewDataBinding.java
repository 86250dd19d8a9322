/*
 * Keeps references to views of a sleep overview layout for data binding: a back-date image, a
 * relative layout and four tab layouts. A subclass passes every view of the layout to the
 * constructor, and the constructor keeps only those six as public final fields.
 */
package com.solrerio;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.portfolio.platform.view.FlexibleTextView;
import com.portfolio.platform.view.RTLImageView;

public abstract class SleepOverviewDataBinding extends ViewDataBinding {
  public final RTLImageView ivBackDate;
  public final RelativeLayout relativeLayout;
  public final TabLayout tabLayoutFirst;
  public final TabLayout tabLayoutSecond;
  public final TabLayout tabLayoutThird;
  public final TabLayout tabLayoutFourth;

  /**
   * Only six of the view arguments are stored; the other constraint layouts, text views, tab items
   * and the last layout are accepted but not kept. obj, view and i go unchanged to ViewDataBinding
   * as its binding component, root view and local field count.
   */
  public SleepOverviewDataBinding(Object obj, View view, int i, RTLImageView ivBackDate, ConstraintLayout layout,
                                  ConstraintLayout layout1, FlexibleTextView view1, FlexibleTextView view2,
                                  FlexibleTextView view3, FlexibleTextView view4, ConstraintLayout layout2,
                                  RelativeLayout relativeLayout, ConstraintLayout layout3, TabItem item, TabItem item1,
                                  TabItem item2, TabItem item3, TabItem item4, TabItem item5, TabItem item6,
                                  TabItem item7, TabLayout tabLayoutFirst, TabLayout tabLayoutSecond,
                                  TabLayout tabLayoutThird, TabLayout tabLayoutFourth, FlexibleTextView view5,
                                  ConstraintLayout layout4) {
    super(obj, view, i);
    this.ivBackDate = ivBackDate;
    this.relativeLayout = relativeLayout;
    this.tabLayoutFirst = tabLayoutFirst;
    this.tabLayoutSecond = tabLayoutSecond;
    this.tabLayoutThird = tabLayoutThird;
    this.tabLayoutFourth = tabLayoutFourth;
  }
}
