/*
 * Finds twenty-one views of the first-page layout by resource id and stores each one in a matching
 * field of FirstPageFragment, then clears those fields again. The constructor does all the lookups
 * at once from the inflated root view. unbind reverses the constructor and may run only once per
 * instance. Between the two calls the fragment can use its header, refresh, notice-flipper, menu
 * and weather-forecast views directly.
 */
package com.dravevel.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.mlsx.R;

public class FirstPageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is held until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private FirstPageFragment target;

  /**
   * Each lookup searches source for the id and casts the result to the given class. It throws if
   * the id is absent or the view has another type, and the quoted text names the field in that
   * error. So a layout change that drops or retypes any of these views fails here, not later in
   * the fragment.
   */
  public FirstPageFragment_ViewBinding(FirstPageFragment target, View source) {
    this.target = target;

    target.headerBackIV = Utils.findRequiredViewAsType(source, R.id.headerBackIV, "field 'headerBackIV'", ImageView.class);
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.headerRightTV = Utils.findRequiredViewAsType(source, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
    target.sl_refresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'sl_refresh'", SwipeRefreshLayout.class);
    target.noticeVF = Utils.findRequiredViewAsType(source, R.id.noticeVF, "field 'noticeVF'", ViewFlipper.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
    target.cityNameTV = Utils.findRequiredViewAsType(source, R.id.cityNameTV, "field 'cityNameTV'", TextView.class);
    target.bgRL = Utils.findRequiredViewAsType(source, R.id.bgRL, "field 'bgRL'", LinearLayout.class);
    target.menuRV = Utils.findRequiredViewAsType(source, R.id.menuRV, "field 'menuRV'", RecyclerView.class);
    // The field name and the id differ: scrollView is bound to R.id.first_scroll, so renaming the
    // layout id must follow this line, not the field name.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.first_scroll, "field 'scrollView'", ScrollView.class);
    target.head_tv_qlty = Utils.findRequiredViewAsType(source, R.id.head_tv_qlty, "field 'head_tv_qlty'", TextView.class);
    target.head_tv_hum = Utils.findRequiredViewAsType(source, R.id.head_tv_hum, "field 'head_tv_hum'", TextView.class);
    target.head_tvweather_first = Utils.findRequiredViewAsType(source, R.id.head_tvweather_first, "field 'head_tvweather_first'", TextView.class);
    target.head_tvweather_second = Utils.findRequiredViewAsType(source, R.id.head_tvweather_second, "field 'head_tvweather_second'", TextView.class);
    target.head_tvweather_thread = Utils.findRequiredViewAsType(source, R.id.head_tvweather_thread, "field 'head_tvweather_thread'", TextView.class);
    target.head_tv_tmp_second = Utils.findRequiredViewAsType(source, R.id.head_tv_tmp_second, "field 'head_tv_tmp_second'", TextView.class);
    target.head_tv_tmp_thread = Utils.findRequiredViewAsType(source, R.id.head_tv_tmp_thread, "field 'head_tv_tmp_thread'", TextView.class);
    target.head_tv_tmp_first = Utils.findRequiredViewAsType(source, R.id.head_tv_tmp_first, "field 'head_tv_tmp_first'", TextView.class);
    target.head_img_first = Utils.findRequiredViewAsType(source, R.id.head_img_first, "field 'head_img_first'", ImageView.class);
    target.head_img_second = Utils.findRequiredViewAsType(source, R.id.head_img_second, "field 'head_img_second'", ImageView.class);
    target.head_img_thread = Utils.findRequiredViewAsType(source, R.id.head_img_thread, "field 'head_img_thread'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local lets the field be nulled first, so a second unbind call fails
    // the check below instead of writing to the fragment again.
    FirstPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the fragment from keeping references to views of a layout that
    // has been torn down. Any code in the fragment that reads these fields after unbind sees null.
    target.headerBackIV = null;
    target.headerTitleTV = null;
    target.headerRightTV = null;
    target.sl_refresh = null;
    target.noticeVF = null;
    target.dateTV = null;
    target.cityNameTV = null;
    target.bgRL = null;
    target.menuRV = null;
    target.scrollView = null;
    target.head_tv_qlty = null;
    target.head_tv_hum = null;
    target.head_tvweather_first = null;
    target.head_tvweather_second = null;
    target.head_tvweather_thread = null;
    target.head_tv_tmp_second = null;
    target.head_tv_tmp_thread = null;
    target.head_tv_tmp_first = null;
    target.head_img_first = null;
    target.head_img_second = null;
    target.head_img_thread = null;
  }
}
