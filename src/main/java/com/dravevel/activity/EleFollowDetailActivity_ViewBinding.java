/*
 * Binds EleFollowDetailActivity's title and map fields and routes clicks on the back icon and the
 * map controller to back and controllerClick. The clickable views are kept so that unbind can
 * remove their listeners, and unbind throws if it is called a second time.
 */
package com.dravevel.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dravevel.scenic.mlsx.R;

public class EleFollowDetailActivity_ViewBinding implements Unbinder {
  private EleFollowDetailActivity target;

  private View headerBackIVView;
  private View controllerLLView;

  @UiThread
  public EleFollowDetailActivity_ViewBinding(EleFollowDetailActivity target) {
    // Looks up every id within the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EleFollowDetailActivity_ViewBinding(final EleFollowDetailActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.mapMV = Utils.findRequiredViewAsType(source, R.id.mapMV, "field 'mapMV'", MapView.class);
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
    headerBackIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The controller view has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.controllerLL, "method 'controllerClick'");
    controllerLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.controllerClick();
      }
    });
  }

  @Override
  public void unbind() {
    EleFollowDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleTV = null;
    target.mapMV = null;

    // Listeners are removed before the held views are dropped, so these views no longer call into
    // the activity.
    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
    controllerLLView.setOnClickListener(null);
    controllerLLView = null;
  }
}
