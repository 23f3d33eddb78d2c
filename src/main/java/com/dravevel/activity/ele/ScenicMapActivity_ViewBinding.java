/*
 * Binds ScenicMapActivity's view fields to views found in a source view and sends the patrol
 * icon's clicks to the activity's onViewClicked. It must be constructed after the layout is set,
 * since every lookup is required and throws when an id is missing or has the wrong type. unbind
 * undoes this once, clearing the fields and the click listener; a second call throws.
 */
package com.dravevel.activity.ele;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.mlsx.R;
import com.dravevel.view.SuperTextView;

public class ScenicMapActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private ScenicMapActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View ivScenicPlgzView;

  @UiThread
  public ScenicMapActivity_ViewBinding(ScenicMapActivity target) {
    // Uses the window's decor view as the source, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenicMapActivity_ViewBinding(final ScenicMapActivity target, View source) {
    this.target = target;

    View view;
    target.headerBackIV = Utils.findRequiredViewAsType(source, R.id.headerBackIV, "field 'headerBackIV'", ImageView.class);
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.headerRightTV = Utils.findRequiredViewAsType(source, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
    target.stvWaiteTask = Utils.findRequiredViewAsType(source, R.id.stv_waite_task, "field 'stvWaiteTask'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_scenic_plgz, "field 'ivScenicPlgz' and method 'onViewClicked'");
    target.ivScenicPlgz = Utils.castView(view, R.id.iv_scenic_plgz, "field 'ivScenicPlgz'", ImageView.class);
    ivScenicPlgzView = view;
    // The debouncing listener drops a click that comes right after one it has just handled, then
    // forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.acElectronAnRv = Utils.findRequiredViewAsType(source, R.id.ac_electron_an_rv, "field 'acElectronAnRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicMapActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBackIV = null;
    target.headerTitleTV = null;
    target.headerRightTV = null;
    target.stvWaiteTask = null;
    target.ivScenicPlgz = null;
    target.acElectronAnRv = null;

    ivScenicPlgzView.setOnClickListener(null);
    ivScenicPlgzView = null;
  }
}
