/*
 * Binds MoreVideoActivity's RecyclerView field and sends clicks on the back image to
 * onViewClicked. The back view is kept here so unbind can remove its listener, and unbind also
 * sets the activity's rv field back to null.
 */
package com.dravevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.mlsx.R;

public class MoreVideoActivity_ViewBinding implements Unbinder {
  private MoreVideoActivity target;

  private View imgBackView;

  @UiThread
  public MoreVideoActivity_ViewBinding(MoreVideoActivity target) {
    // Views are looked up in the window's decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreVideoActivity_ViewBinding(final MoreVideoActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreVideoActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    // The back image's listener is removed before the reference is dropped, so it no longer calls
    // into the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
