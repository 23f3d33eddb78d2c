/*
 * Connects the views of ElectronicPatrolActivity to its fields and routes clicks on five views to
 * its onViewClicked; unbind undoes both. The constructor looks up each view by id under the source
 * view and fails if one is missing or of the wrong type. It keeps the clickable views in fields so
 * unbind can remove their listeners. unbind may run only once, and afterwards the activity's view
 * fields are null.
 */
package com.dravevel.activity.ele;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.mlsx.R;
import com.dravevel.view.web.ProgressWebView;
import com.flyco.tablayout.SegmentTabLayout;

public class ElectronicPatrolActivity_ViewBinding implements Unbinder {
  private ElectronicPatrolActivity target;

  private View tvOnePoliceView;
  private View tvDateView;
  private View tvColectView;
  private View tvElelistView;
  private View headerBackView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public ElectronicPatrolActivity_ViewBinding(ElectronicPatrolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicPatrolActivity_ViewBinding(final ElectronicPatrolActivity target, View source) {
    this.target = target;

    // Reused slot for each clickable view while its listener is attached and its reference is
    // stored.
    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another type.
    target.mSegTabLayout = Utils.findRequiredViewAsType(source, R.id.ele_tl_1, "field 'mSegTabLayout'", SegmentTabLayout.class);
    target.webViewEleAn = Utils.findRequiredViewAsType(source, R.id.webView_ele_an, "field 'webViewEleAn'", ProgressWebView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.ac_electron_an_rv, "field 'mRv'", RecyclerView.class);
    target.mll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mll_bottom'", LinearLayout.class);
    target.mll_top = Utils.findRequiredViewAsType(source, R.id.ll_ele_top, "field 'mll_top'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_ele_an, "field 'scrollView'", ScrollView.class);
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_onepolice, "field 'mTvOnePolice' and method 'onViewClicked'");
    target.mTvOnePolice = Utils.castView(view, R.id.tv_onepolice, "field 'mTvOnePolice'", TextView.class);
    tvOnePoliceView = view;
    // Debouncing listener: clicks arriving before the earlier click has finished dispatching are
    // dropped, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ele_event_toptime, "field 'mTvDate' and method 'onViewClicked'");
    target.mTvDate = Utils.castView(view, R.id.tv_ele_event_toptime, "field 'mTvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEleVa = Utils.findRequiredViewAsType(source, R.id.ele_va, "field 'mEleVa'", ViewAnimator.class);
    // These three views have no field on the activity; only their click handling is bound, and the
    // fields here keep them for unbind.
    view = Utils.findRequiredView(source, R.id.tv_colect, "method 'onViewClicked'");
    tvColectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_elelist, "method 'onViewClicked'");
    tvElelistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElectronicPatrolActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSegTabLayout = null;
    target.webViewEleAn = null;
    target.mRv = null;
    target.mll_bottom = null;
    target.mll_top = null;
    target.scrollView = null;
    target.headerTitleTV = null;
    target.mTvOnePolice = null;
    target.mTvDate = null;
    target.mEleVa = null;

    // Listeners are removed so these views no longer call into the activity after unbinding.
    tvOnePoliceView.setOnClickListener(null);
    tvOnePoliceView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvColectView.setOnClickListener(null);
    tvColectView = null;
    tvElelistView.setOnClickListener(null);
    tvElelistView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
