/*
 * Binds the environmental monitoring layout's views to fields of EnvironmentalMonitoringActivity
 * and wires its click handling, as a Butter Knife view binding. The constructor looks up each view
 * by id under the source view and assigns it to the activity's field. For seven clickable views it
 * also installs a debouncing listener that forwards to the activity's single click(View) method.
 * Those seven views are also kept in fields here, so unbind can detach their listeners after
 * nulling every activity field, and unbind may run only once per binding.
 */
package com.dravevel.activity;

import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.mlsx.R;
import com.github.mikephil.charting.charts.LineChart;

public class EnvironmentalMonitoringActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private EnvironmentalMonitoringActivity target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove the listener it was given;
   * the names follow the clicked view, not the activity field.
   */
  private View mWeatherStationTvView;
  private View mWaterStationTvView;
  private View headerBackView;
  private View mNextTvView;
  private View tvHoursView;
  private View tvDayView;
  private View tvMonthView;

  /**
   * Uses the window's decor view as the lookup root, so every id must be findable anywhere in the
   * activity's content.
   */
  public EnvironmentalMonitoringActivity_ViewBinding(EnvironmentalMonitoringActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup below throws if its id is absent from source, with the quoted description
   * naming the missing field and method, so a layout lacking any of these views fails here rather
   * than at first use.
   */
  public EnvironmentalMonitoringActivity_ViewBinding(final EnvironmentalMonitoringActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mWeatherStationTv, "field 'mWeatherStationTv' and method 'click'");
    target.mWeatherStationTv = Utils.castView(view, R.id.mWeatherStationTv, "field 'mWeatherStationTv'", TextView.class);
    mWeatherStationTvView = view;
    // Debouncing collapses rapid repeated taps into one call, and the tapped view is passed on so
    // click can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views without a click handler are fetched and cast in one step and need no teardown beyond
    // nulling the field.
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.mWaterStationTv, "field 'mWaterStationTv' and method 'click'");
    target.mWaterStationTv = Utils.castView(view, R.id.mWaterStationTv, "field 'mWaterStationTv'", TextView.class);
    mWaterStationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mDivideLine1 = Utils.findRequiredView(source, R.id.mDivideLine1, "field 'mDivideLine1'");
    target.mWeatherRealTimeTv = Utils.findRequiredViewAsType(source, R.id.mWeatherRealTimeTv, "field 'mWeatherRealTimeTv'", TextView.class);
    target.mDivideLine2 = Utils.findRequiredView(source, R.id.mDivideLine2, "field 'mDivideLine2'");
    target.mDivideLine10 = Utils.findRequiredView(source, R.id.mDivideLine10, "field 'mDivideLine10'");
    target.mPMTextTv = Utils.findRequiredViewAsType(source, R.id.mPMTextTv, "field 'mPMTextTv'", TextView.class);
    target.mDivideLine11 = Utils.findRequiredView(source, R.id.mDivideLine11, "field 'mDivideLine11'");
    target.mTimeSelectedLl = Utils.findRequiredViewAsType(source, R.id.mTimeSelectedLl, "field 'mTimeSelectedLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.headerBackIV, "field 'headerBackIV' and method 'click'");
    target.headerBackIV = Utils.castView(view, R.id.headerBackIV, "field 'headerBackIV'", ImageView.class);
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.headerRightTV = Utils.findRequiredViewAsType(source, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mNextTv, "field 'mNextTv' and method 'click'");
    target.mNextTv = Utils.castView(view, R.id.mNextTv, "field 'mNextTv'", TextView.class);
    mNextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The hours, day and month tabs route to the same click method as the header and station
    // views, so click must distinguish them by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_hours, "field 'tvHours' and method 'click'");
    target.tvHours = Utils.castView(view, R.id.tv_hours, "field 'tvHours'", TextView.class);
    tvHoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'click'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    tvDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'click'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.mDayTv = Utils.findRequiredViewAsType(source, R.id.mDayTv, "field 'mDayTv'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
  }

  /**
   * Clears the binding; after this the activity's view fields are null, so code touching them
   * afterwards would throw a NullPointerException.
   */
  @Override
  public void unbind() {
    EnvironmentalMonitoringActivity target = this.target;
    // A second call finds target already null and throws, so each binding allows exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeatherStationTv = null;
    target.guideline = null;
    target.mWaterStationTv = null;
    target.mDivideLine1 = null;
    target.mWeatherRealTimeTv = null;
    target.mDivideLine2 = null;
    target.mDivideLine10 = null;
    target.mPMTextTv = null;
    target.mDivideLine11 = null;
    target.mTimeSelectedLl = null;
    target.headerBackIV = null;
    target.headerTitleTV = null;
    target.headerRightTV = null;
    target.mNextTv = null;
    target.tvHours = null;
    target.tvDay = null;
    target.tvMonth = null;
    target.rvData = null;
    target.mDayTv = null;
    target.lineChart = null;
    target.tvUnit = null;

    // The stored views are still referenced here, and clearing their listeners releases the
    // anonymous listeners, which hold the activity.
    mWeatherStationTvView.setOnClickListener(null);
    mWeatherStationTvView = null;
    mWaterStationTvView.setOnClickListener(null);
    mWaterStationTvView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    mNextTvView.setOnClickListener(null);
    mNextTvView = null;
    tvHoursView.setOnClickListener(null);
    tvHoursView = null;
    tvDayView.setOnClickListener(null);
    tvDayView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
  }
}
