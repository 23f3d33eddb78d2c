/*
 * Binds MonitorSearchActivity's annotated fields to views in its layout and routes clicks on four
 * of them to its methods. Each lookup uses a required-view helper, and the string passed with it
 * names the field or method for the error message when the id is missing. The four clickable views
 * are also kept here so unbind can detach their listeners. Once unbind has run, the activity's
 * view fields are null.
 */
package com.dravevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.mlsx.R;

public class MonitorSearchActivity_ViewBinding implements Unbinder {
  private MonitorSearchActivity target;

  private View cancelTVView;

  private View backIVView;

  private View searchIVView;

  private View clearAllTVView;

  @UiThread
  public MonitorSearchActivity_ViewBinding(MonitorSearchActivity target) {
    // With no source given, views are looked up in the window's decor view, so the content view
    // has to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorSearchActivity_ViewBinding(final MonitorSearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchET = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'searchET'", EditText.class);
    target.searchHistoryLL = Utils.findRequiredViewAsType(source, R.id.searchHistoryLL, "field 'searchHistoryLL'", LinearLayout.class);
    target.videoMonitorRV = Utils.findRequiredViewAsType(source, R.id.videoMonitorRV, "field 'videoMonitorRV'", RecyclerView.class);
    // cancelTV is both a bound field and a click target, so it is found as a plain View and then
    // cast, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.cancelTV, "field 'cancelTV' and method 'back'");
    target.cancelTV = Utils.castView(view, R.id.cancelTV, "field 'cancelTV'", TextView.class);
    cancelTVView = view;
    // DebouncingOnClickListener forwards a click to the activity's method; rapid repeat clicks are
    // debounced before reaching it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'backIV'");
    target.backIV = Utils.castView(view, R.id.backIV, "field 'backIV'", ImageView.class);
    backIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backIV();
      }
    });
    target.searchHistoryLV = Utils.findRequiredViewAsType(source, R.id.searchHistoryLV, "field 'searchHistoryLV'", ListView.class);
    // searchIV and clearAllTV only trigger methods and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.searchIV, "method 'search'");
    searchIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearAllTV, "method 'clearAll'");
    clearAllTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorSearchActivity target = this.target;
    // A second unbind throws here, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchET = null;
    target.searchHistoryLL = null;
    target.videoMonitorRV = null;
    target.cancelTV = null;
    target.backIV = null;
    target.searchHistoryLV = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    cancelTVView.setOnClickListener(null);
    cancelTVView = null;
    backIVView.setOnClickListener(null);
    backIVView = null;
    searchIVView.setOnClickListener(null);
    searchIVView = null;
    clearAllTVView.setOnClickListener(null);
    clearAllTVView = null;
  }
}
