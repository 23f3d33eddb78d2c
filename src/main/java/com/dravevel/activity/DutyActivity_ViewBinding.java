/*
 * Binds DutyActivity's fields to views in its layout and wires seven clickable views to its
 * methods, in the manner of ButterKnife's binders. The constructor looks up each view by id,
 * assigns the activity's fields and keeps the clickable views in its own fields. unbind later
 * clears both, and it may run only once.
 */
package com.dravevel.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.mlsx.R;
import com.dravevel.view.CustomCalendar;
import com.dravevel.view.PickTimeView;

public class DutyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private DutyActivity target;

  /**
   * These references are held only so unbind can remove the listeners set on these views.
   */
  private View headerTitleTV2View;
  private View dropDownIVView;
  private View headerRightIV2View;
  private View cancelTVView;
  private View okTVView;
  private View headerBackIVView;
  private View headerBackIV2View;

  @UiThread
  public DutyActivity_ViewBinding(DutyActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DutyActivity_ViewBinding(final DutyActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the layout lacks the id or the
    // view has another type.
    target.headerNormalRL = Utils.findRequiredViewAsType(source, R.id.normalRL, "field 'headerNormalRL'", RelativeLayout.class);
    target.headerLeaderRL = Utils.findRequiredViewAsType(source, R.id.leaderRL, "field 'headerLeaderRL'", RelativeLayout.class);
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.dropDownLV = Utils.findRequiredViewAsType(source, R.id.dropDownLV, "field 'dropDownLV'", ListView.class);
    target.dutyList = Utils.findRequiredViewAsType(source, R.id.duty_list, "field 'dutyList'", ListView.class);
    target.llDutyList = Utils.findRequiredViewAsType(source, R.id.ll_duty_list, "field 'llDutyList'", LinearLayout.class);
    // The header title text and the arrow icon beside it both toggle the drop-down through
    // showOrHideList.
    view = Utils.findRequiredView(source, R.id.headerTitleTV2, "field 'headerTitleTV2' and method 'showOrHideList'");
    target.headerTitleTV2 = Utils.castView(view, R.id.headerTitleTV2, "field 'headerTitleTV2'", TextView.class);
    headerTitleTV2View = view;
    // DebouncingOnClickListener ignores a click that follows too soon after the previous one, so a
    // quick double tap cannot toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHideList();
      }
    });
    view = Utils.findRequiredView(source, R.id.dropDownIV, "field 'dropDownIV' and method 'showOrHideList'");
    target.dropDownIV = Utils.castView(view, R.id.dropDownIV, "field 'dropDownIV'", ImageView.class);
    dropDownIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHideList();
      }
    });
    target.calendarLL = Utils.findRequiredViewAsType(source, R.id.calendarLL, "field 'calendarLL'", LinearLayout.class);
    target.pickDatePV = Utils.findRequiredViewAsType(source, R.id.pickDatePV, "field 'pickDatePV'", PickTimeView.class);
    target.dutyCC = Utils.findRequiredViewAsType(source, R.id.dutyCC, "field 'dutyCC'", CustomCalendar.class);
    // The picker's open, cancel and OK views are bound only for their clicks and have no matching
    // field in the activity.
    view = Utils.findRequiredView(source, R.id.headerRightIV2, "method 'showOrHideDatepicker'");
    headerRightIV2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHideDatepicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTV, "method 'cancelDatepicker'");
    cancelTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDatepicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.okTV, "method 'saveDatepicker'");
    okTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveDatepicker();
      }
    });
    // Each header variant has its own back icon, and both call back.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
    headerBackIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.headerBackIV2, "method 'back'");
    headerBackIV2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    DutyActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.headerNormalRL = null;
    target.headerLeaderRL = null;
    target.headerTitleTV = null;
    target.dropDownLV = null;
    target.dutyList = null;
    target.llDutyList = null;
    target.headerTitleTV2 = null;
    target.dropDownIV = null;
    target.calendarLL = null;
    target.pickDatePV = null;
    target.dutyCC = null;

    // Each listener is removed before the reference to its view is dropped.
    headerTitleTV2View.setOnClickListener(null);
    headerTitleTV2View = null;
    dropDownIVView.setOnClickListener(null);
    dropDownIVView = null;
    headerRightIV2View.setOnClickListener(null);
    headerRightIV2View = null;
    cancelTVView.setOnClickListener(null);
    cancelTVView = null;
    okTVView.setOnClickListener(null);
    okTVView = null;
    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
    headerBackIV2View.setOnClickListener(null);
    headerBackIV2View = null;
  }
}
