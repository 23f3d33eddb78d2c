/*
 * Binds twelve view fields of EleFollowListActivity to their layout ids and sets no click
 * handlers. Several ids differ from the field names; for example, mapcontainer1 fills mapcontainer
 * and tl_1 fills mSegTabLayout, so renaming an id means changing it here as well. unbind nulls
 * every field and throws if the bindings were already cleared.
 */
package com.dravevel.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.mlsx.R;
import com.dravevel.view.map.MapContainer;
import com.dravevel.view.web.ProgressWebView;
import com.flyco.tablayout.SegmentTabLayout;

public class EleFollowListActivity_ViewBinding implements Unbinder {
  private EleFollowListActivity target;

  /**
   * Searches the activity's decor view, so every id must be present in its window.
   */
  @UiThread
  public EleFollowListActivity_ViewBinding(EleFollowListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EleFollowListActivity_ViewBinding(EleFollowListActivity target, View source) {
    this.target = target;

    // Each lookup is required: an id absent from the layout, or a view of another type, stops
    // binding with an exception that names the field.
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.mapcontainer = Utils.findRequiredViewAsType(source, R.id.mapcontainer1, "field 'mapcontainer'", MapContainer.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_ele_an, "field 'scrollView'", ScrollView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.ac_electron_an_rv, "field 'mRv'", RecyclerView.class);
    target.mTvcollectList = Utils.findRequiredViewAsType(source, R.id.tv_collect_list, "field 'mTvcollectList'", TextView.class);
    target.mTvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian_list, "field 'mTvShijian'", TextView.class);
    target.mTvJinj = Utils.findRequiredViewAsType(source, R.id.tv_shijian_jjbj, "field 'mTvJinj'", TextView.class);
    target.mImgBtnJoinBigMap = Utils.findRequiredViewAsType(source, R.id.activity_electron_an_imgbtn_JoinBigMap, "field 'mImgBtnJoinBigMap'", ImageView.class);
    target.webViewEleAn = Utils.findRequiredViewAsType(source, R.id.webView_ele_an, "field 'webViewEleAn'", ProgressWebView.class);
    target.mSegTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'mSegTabLayout'", SegmentTabLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_ele_top, "field 'llTop'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_ele_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // No listeners were set, so unbind only has to clear target and the fields.
    EleFollowListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as used, so a second call fails at the check above.
    this.target = null;

    target.headerTitleTV = null;
    target.mapcontainer = null;
    target.scrollView = null;
    target.mRv = null;
    target.mTvcollectList = null;
    target.mTvShijian = null;
    target.mTvJinj = null;
    target.mImgBtnJoinBigMap = null;
    target.webViewEleAn = null;
    target.mSegTabLayout = null;
    target.llTop = null;
    target.llBottom = null;
  }
}
