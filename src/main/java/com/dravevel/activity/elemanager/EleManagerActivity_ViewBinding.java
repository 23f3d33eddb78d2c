/*
 * Connects an EleManagerActivity to its inflated layout through ButterKnife. The two-argument
 * constructor looks up each required view by resource id, casts it to the declared field type and
 * writes it into one of 23 fields on the activity. It also gives 15 views a debouncing click
 * listener that forwards to the activity's single onViewClicked(View) method. unbind() reverses
 * both steps and may run only once per binding. Every lookup must succeed, so the layout has to
 * contain each id listed here.
 */
package com.dravevel.activity.elemanager;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.mlsx.R;
import com.dravevel.view.map.MapContainer;
import com.dravevel.view.web.ProgressWebView;

/**
 * Holds the target and every view that received a listener, so that unbind() can clear exactly
 * what the constructor set up.
 */
public class EleManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() runs. unbind() uses null here to recognise a second
   * call.
   */
  private EleManagerActivity target;

  /**
   * Each of these view fields exists only to keep a clickable view until unbind() detaches its
   * listener. Views that are bound only to activity fields need no entry here.
   */
  private View tvEleEventTimeView;

  private View tvEleEventToptimeView;

  private View tvEleTaskTimeView;

  private View activityElectronManageImgbtnJoinBigMapView;

  private View activityElectronLlPeopleView;

  private View activityElectronLlLuxianView;

  private View activityElectronLlWeiView;

  private View activityElectronLlCollectView;

  private View headerBackIVView;

  private View acElectronStvView;

  private View llManagerView;

  private View llBaoanView;

  private View llBaojieView;

  private View tvCollectListView;

  private View tvShijianListView;

  /**
   * Uses the window's decor view as the search root, so it must be called after the activity has
   * set its content view. Otherwise the first lookup finds nothing and throws.
   */
  public EleManagerActivity_ViewBinding(EleManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup follows the same two steps. findRequiredView throws IllegalStateException if the
   * id is absent under source, and castView throws IllegalStateException if the view is not of the
   * field's type. The quoted text only feeds those error messages. One failure stops the
   * constructor, leaving earlier fields assigned and later ones untouched.
   */
  public EleManagerActivity_ViewBinding(final EleManagerActivity target, View source) {
    this.target = target;

    // Reused as scratch for each lookup. Only views that get a listener are copied into a field of
    // this class.
    View view;
    view = Utils.findRequiredView(source, R.id.headerTitleTV, "field 'mTitle'");
    target.mTitle = Utils.castView(view, R.id.headerTitleTV, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_Electron_tv_people, "field 'mPeople'");
    target.mPeople = Utils.castView(view, R.id.ac_Electron_tv_people, "field 'mPeople'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_Electron_tv_luxian, "field 'mLuxian'");
    target.mLuxian = Utils.castView(view, R.id.ac_Electron_tv_luxian, "field 'mLuxian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_Electron_tv_wei, "field 'mWei'");
    target.mWei = Utils.castView(view, R.id.ac_Electron_tv_wei, "field 'mWei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_Electron_tv_collect, "field 'mCollect'");
    target.mCollect = Utils.castView(view, R.id.ac_Electron_tv_collect, "field 'mCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mapcontainer2, "field 'mContainer'");
    target.mContainer = Utils.castView(view, R.id.mapcontainer2, "field 'mContainer'", MapContainer.class);
    view = Utils.findRequiredView(source, R.id.scroll_ele, "field 'scrollView'");
    target.scrollView = Utils.castView(view, R.id.scroll_ele, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.webView_ele_event, "field 'eventWebView'");
    target.eventWebView = Utils.castView(view, R.id.webView_ele_event, "field 'eventWebView'", ProgressWebView.class);
    // The description names both the field and the method because this view serves both roles: it
    // is stored on the activity and it also gets a listener.
    view = Utils.findRequiredView(source, R.id.tv_ele_event_time, "field 'eventTime' and method 'onViewClicked'");
    target.eventTime = Utils.castView(view, R.id.tv_ele_event_time, "field 'eventTime'", TextView.class);
    // Kept before the listener is attached, because unbind() must later reach this same view to
    // remove the listener.
    tvEleEventTimeView = view;
    // DebouncingOnClickListener disables all such listeners after a click until the main thread
    // re-enables them on its next pass. A burst of taps, even across different views, therefore
    // reaches onViewClicked once. The view is passed through, so the handler can tell sources
    // apart only by the view itself, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ele_event_toptime, "field 'eventTopTime' and method 'onViewClicked'");
    target.eventTopTime = Utils.castView(view, R.id.tv_ele_event_toptime, "field 'eventTopTime'", TextView.class);
    tvEleEventToptimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.webView_ele_task, "field 'taskWebView'");
    target.taskWebView = Utils.castView(view, R.id.webView_ele_task, "field 'taskWebView'", ProgressWebView.class);
    view = Utils.findRequiredView(source, R.id.tv_ele_task_time, "field 'taskTime' and method 'onViewClicked'");
    target.taskTime = Utils.castView(view, R.id.tv_ele_task_time, "field 'taskTime'", TextView.class);
    tvEleTaskTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = Utils.castView(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The JoinBigMap image is both stored as mImgBtnJoinBigMap and made clickable, like the three
    // time text views above it.
    view = Utils.findRequiredView(source, R.id.activity_electron_manage_imgbtn_JoinBigMap, "field 'mImgBtnJoinBigMap' and method 'onViewClicked'");
    target.mImgBtnJoinBigMap = Utils.castView(view, R.id.activity_electron_manage_imgbtn_JoinBigMap, "field 'mImgBtnJoinBigMap'", ImageView.class);
    activityElectronManageImgbtnJoinBigMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refresh layout is only stored here; any refresh listener has to be attached by the
    // activity itself.
    view = Utils.findRequiredView(source, R.id.swrefresh, "field 'mSwp'");
    target.mSwp = Utils.castView(view, R.id.swrefresh, "field 'mSwp'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_line_clean, "field 'tv_line_clean'");
    target.tv_line_clean = Utils.castView(view, R.id.tv_line_clean, "field 'tv_line_clean'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_line_an, "field 'tv_line_an'");
    target.tv_line_an = Utils.castView(view, R.id.tv_line_an, "field 'tv_line_an'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_line_manage, "field 'tv_line_manage'");
    target.tv_line_manage = Utils.castView(view, R.id.tv_line_manage, "field 'tv_line_manage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_line_total, "field 'tv_line_total'");
    target.tv_line_total = Utils.castView(view, R.id.tv_line_total, "field 'tv_line_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_map_type, "field 'll_map_type'");
    target.ll_map_type = Utils.castView(view, R.id.ll_map_type, "field 'll_map_type'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_jrzl, "field 'll_jrzl'");
    target.ll_jrzl = Utils.castView(view, R.id.ll_jrzl, "field 'll_jrzl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_sjsb, "field 'll_sjsb'");
    target.ll_sjsb = Utils.castView(view, R.id.ll_sjsb, "field 'll_sjsb'", LinearLayout.class);
    // From here on, views are bound only for clicks and are never exposed as activity fields. The
    // class keeps them so their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.activity_electron_ll_people, "method 'onViewClicked'");
    activityElectronLlPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_electron_ll_luxian, "method 'onViewClicked'");
    activityElectronLlLuxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_electron_ll_wei, "method 'onViewClicked'");
    activityElectronLlWeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_electron_ll_collect, "method 'onViewClicked'");
    activityElectronLlCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The header back button shares the same onViewClicked entry point as every other clickable
    // view. A separate back handler would need its own method binding.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // As with the other method-only views, this id must still exist in the layout, because
    // findRequiredView throws when it is missing.
    view = Utils.findRequiredView(source, R.id.ac_electron_stv, "method 'onViewClicked'");
    acElectronStvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manager, "method 'onViewClicked'");
    llManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baoan, "method 'onViewClicked'");
    llBaoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baojie, "method 'onViewClicked'");
    llBaojieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_list, "method 'onViewClicked'");
    tvCollectListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shijian_list, "method 'onViewClicked'");
    tvShijianListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the activity's view references and detaches all listeners, so the activity no longer
   * holds the views and the views no longer call into the activity.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is nulled. The rest of the method keeps working on the
    // activity, while any later call is rejected.
    EleManagerActivity target = this.target;
    // A second unbind() call fails fast here instead of hitting null view fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, in the same order. A field added to the
    // constructor must also be added here, or the activity keeps a stale view.
    target.mTitle = null;
    target.mPeople = null;
    target.mLuxian = null;
    target.mWei = null;
    target.mCollect = null;
    target.mContainer = null;
    target.scrollView = null;
    target.eventWebView = null;
    target.eventTime = null;
    target.eventTopTime = null;
    target.taskWebView = null;
    target.taskTime = null;
    target.llTop = null;
    target.llBottom = null;
    target.mImgBtnJoinBigMap = null;
    target.mSwp = null;
    target.tv_line_clean = null;
    target.tv_line_an = null;
    target.tv_line_manage = null;
    target.tv_line_total = null;
    target.ll_map_type = null;
    target.ll_jrzl = null;
    target.ll_sjsb = null;

    // Each listener is removed before its view reference is dropped. The anonymous listeners
    // capture target, so leaving them attached would keep the activity reachable through the
    // views.
    tvEleEventTimeView.setOnClickListener(null);
    tvEleEventTimeView = null;
    tvEleEventToptimeView.setOnClickListener(null);
    tvEleEventToptimeView = null;
    tvEleTaskTimeView.setOnClickListener(null);
    tvEleTaskTimeView = null;
    activityElectronManageImgbtnJoinBigMapView.setOnClickListener(null);
    activityElectronManageImgbtnJoinBigMapView = null;
    activityElectronLlPeopleView.setOnClickListener(null);
    activityElectronLlPeopleView = null;
    activityElectronLlLuxianView.setOnClickListener(null);
    activityElectronLlLuxianView = null;
    activityElectronLlWeiView.setOnClickListener(null);
    activityElectronLlWeiView = null;
    activityElectronLlCollectView.setOnClickListener(null);
    activityElectronLlCollectView = null;
    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
    acElectronStvView.setOnClickListener(null);
    acElectronStvView = null;
    llManagerView.setOnClickListener(null);
    llManagerView = null;
    llBaoanView.setOnClickListener(null);
    llBaoanView = null;
    llBaojieView.setOnClickListener(null);
    llBaojieView = null;
    tvCollectListView.setOnClickListener(null);
    tvCollectListView = null;
    tvShijianListView.setOnClickListener(null);
    tvShijianListView = null;
  }
}
