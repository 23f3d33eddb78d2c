/*
 * Connects an EleTodayCollectXqActivity to its inflated layout through ButterKnife. The
 * two-argument constructor fetches 42 required views by id, casts each one to the declared type
 * and stores it on the activity. Eight views also get a debouncing click listener that forwards to
 * the activity's onViewClicked(View). Of those eight, seven are also activity fields; the header
 * back button is kept only here. unbind() nulls all 42 fields and detaches the eight listeners,
 * and it throws if called a second time.
 */
package com.dravevel.activity.elemanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.mlsx.R;
import com.dravevel.view.stateload.MultipleStatusView;

/**
 * Tracks the target plus the eight click-bound views, which is all the state unbind() needs to
 * reverse the constructor's work.
 */
public class EleTodayCollectXqActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by the first unbind() call. Null afterwards means the
   * binding is spent.
   */
  private EleTodayCollectXqActivity target;

  /**
   * These fields never serve as activity fields through this class. They exist so that listeners
   * can be cleared on the exact views that received them.
   */
  private View acEleTotalCollectXqTv8View;

  private View acEleTotalCollectXqTv10View;

  private View acEleTotalCollectXqTv11View;

  private View acEleTotalCollectXqTvquedingView;

  private View fivPlayView;

  private View imgVideoDelView;

  private View fivShowView;

  private View headerBackIVView;

  /**
   * Resolves views from the window's decor view. The content view must already be set, or the
   * first required lookup throws IllegalStateException.
   */
  public EleTodayCollectXqActivity_ViewBinding(EleTodayCollectXqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed sequence. A missing id or a wrong type throws IllegalStateException at
   * that step, and activity fields after that point stay unassigned.
   */
  public EleTodayCollectXqActivity_ViewBinding(final EleTodayCollectXqActivity target, View source) {
    this.target = target;

    View view;
    // headerTitleTV is looked up within this activity's own view tree, so the same id in another
    // layout does not conflict.
    view = Utils.findRequiredView(source, R.id.headerTitleTV, "field 'mTvTitle'");
    target.mTvTitle = Utils.castView(view, R.id.headerTitleTV, "field 'mTvTitle'", TextView.class);
    // This text view serves both as mTvPersion and as a click source. Its description mentions
    // both roles, so a lookup failure names the field and the method.
    view = Utils.findRequiredView(source, R.id.ac_ele_total_collect_xq_tv8, "field 'mTvPersion' and method 'onViewClicked'");
    target.mTvPersion = Utils.castView(view, R.id.ac_ele_total_collect_xq_tv8, "field 'mTvPersion'", TextView.class);
    // Stored before the listener is attached, so unbind() can later detach the listener from this
    // exact view.
    acEleTotalCollectXqTv8View = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its re-enable step. A quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_ele_total_collect_xq_tv9, "field 'mTvPerPhone'");
    target.mTvPerPhone = Utils.castView(view, R.id.ac_ele_total_collect_xq_tv9, "field 'mTvPerPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_ele_total_collect_xq_img, "field 'mImgTop'");
    target.mImgTop = Utils.castView(view, R.id.ac_ele_total_collect_xq_img, "field 'mImgTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ac_ele_total_collect_xq_tv1, "field 'mTop'");
    target.mTop = Utils.castView(view, R.id.ac_ele_total_collect_xq_tv1, "field 'mTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_ele_total_collect_xq_tv2, "field 'mTopName'");
    target.mTopName = Utils.castView(view, R.id.ac_ele_total_collect_xq_tv2, "field 'mTopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_rv, "field 'mRv'");
    target.mRv = Utils.castView(view, R.id.item_rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ac_ele_total_collect_xq_tv3, "field 'mTvLocation'");
    target.mTvLocation = Utils.castView(view, R.id.ac_ele_total_collect_xq_tv3, "field 'mTvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_ele_total_collect_xq_tv4, "field 'mTvColectPeople'");
    target.mTvColectPeople = Utils.castView(view, R.id.ac_ele_total_collect_xq_tv4, "field 'mTvColectPeople'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_ele_total_collect_xq_tv5, "field 'mTvType'");
    target.mTvType = Utils.castView(view, R.id.ac_ele_total_collect_xq_tv5, "field 'mTvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_ele_total_collect_xq_tv6, "field 'mTvPhone'");
    target.mTvPhone = Utils.castView(view, R.id.ac_ele_total_collect_xq_tv6, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_ele_total_collect_xq_tv7, "field 'mTvRoute'");
    target.mTvRoute = Utils.castView(view, R.id.ac_ele_total_collect_xq_tv7, "field 'mTvRoute'", TextView.class);
    // The two time text views, tv10 and tv11, both route into onViewClicked. The handler can tell
    // them apart only through the View argument it receives.
    view = Utils.findRequiredView(source, R.id.ac_ele_total_collect_xq_tv10, "field 'mTvTimeLeft' and method 'onViewClicked'");
    target.mTvTimeLeft = Utils.castView(view, R.id.ac_ele_total_collect_xq_tv10, "field 'mTvTimeLeft'", TextView.class);
    acEleTotalCollectXqTv10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_ele_total_collect_xq_tv11, "field 'mTvTimeRight' and method 'onViewClicked'");
    target.mTvTimeRight = Utils.castView(view, R.id.ac_ele_total_collect_xq_tv11, "field 'mTvTimeRight'", TextView.class);
    acEleTotalCollectXqTv11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_ele_total_collect_xq_et, "field 'mEtContent'");
    target.mEtContent = Utils.castView(view, R.id.ac_ele_total_collect_xq_et, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ele_ll_nobianji, "field 'mLlNoBianji'");
    target.mLlNoBianji = Utils.castView(view, R.id.ele_ll_nobianji, "field 'mLlNoBianji'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_electron_total_collect_xq_fenpei, "field 'mLlCanSected'");
    target.mLlCanSected = Utils.castView(view, R.id.activity_electron_total_collect_xq_fenpei, "field 'mLlCanSected'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ele_tv_chuliname, "field 'mTvName'");
    target.mTvName = Utils.castView(view, R.id.ele_tv_chuliname, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ele_ll_nobianji_jieguo, "field 'mLlYichuli'");
    target.mLlYichuli = Utils.castView(view, R.id.ele_ll_nobianji_jieguo, "field 'mLlYichuli'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_etest, "field 'mLlEditext'");
    target.mLlEditext = Utils.castView(view, R.id.ll_etest, "field 'mLlEditext'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ac_ele_chuliname, "field 'mTvDelayName'");
    target.mTvDelayName = Utils.castView(view, R.id.ac_ele_chuliname, "field 'mTvDelayName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_ele_total_dataline, "field 'mTvqi'");
    target.mTvqi = Utils.castView(view, R.id.ac_ele_total_dataline, "field 'mTvqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_ele_total_content, "field 'mTvtaskContent'");
    target.mTvtaskContent = Utils.castView(view, R.id.ac_ele_total_content, "field 'mTvtaskContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_ele_total_datatime, "field 'mTvdettime'");
    target.mTvdettime = Utils.castView(view, R.id.ac_ele_total_datatime, "field 'mTvdettime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_ele_chulitime, "field 'mTvFinish'");
    target.mTvFinish = Utils.castView(view, R.id.ac_ele_chulitime, "field 'mTvFinish'", TextView.class);
    // The field is named mLlBottom, but castView requires a TextView here. Changing the layout
    // element to a LinearLayout would make this cast throw.
    view = Utils.findRequiredView(source, R.id.ac_ele_total_collect_xq_tvqueding, "field 'mLlBottom' and method 'onViewClicked'");
    target.mLlBottom = Utils.castView(view, R.id.ac_ele_total_collect_xq_tvqueding, "field 'mLlBottom'", TextView.class);
    acEleTotalCollectXqTvquedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The grid, the preview images and the recycler views that follow are only stored. Any
    // adapters or item listeners are left to the activity.
    view = Utils.findRequiredView(source, R.id.grid_upload_pictures, "field 'uploadGridView'");
    target.uploadGridView = Utils.castView(view, R.id.grid_upload_pictures, "field 'uploadGridView'", GridView.class);
    // fiv_play, img_video_del and fiv_show, the video controls, are bound both as fields and as
    // click sources.
    view = Utils.findRequiredView(source, R.id.fiv_play, "field 'imgVideoPlay' and method 'onViewClicked'");
    target.imgVideoPlay = Utils.castView(view, R.id.fiv_play, "field 'imgVideoPlay'", ImageView.class);
    fivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiv_show2, "field 'imgShowVideo'");
    target.imgShowVideo = Utils.castView(view, R.id.fiv_show2, "field 'imgShowVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_video_del, "field 'mImgVideoDel' and method 'onViewClicked'");
    target.mImgVideoDel = Utils.castView(view, R.id.img_video_del, "field 'mImgVideoDel'", ImageView.class);
    imgVideoDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiv_show, "field 'imgAddVideo' and method 'onViewClicked'");
    target.imgAddVideo = Utils.castView(view, R.id.fiv_show, "field 'imgAddVideo'", ImageView.class);
    fivShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_showimg, "field 'mShowRv'");
    target.mShowRv = Utils.castView(view, R.id.rv_showimg, "field 'mShowRv'", RecyclerView.class);
    // The audio widgets from here on are stored as fields only. None gets a listener in this
    // class, including mImgAudioPlay and mImgAudioDel, so clicks on them reach code only if the
    // activity registers handlers itself.
    view = Utils.findRequiredView(source, R.id.ll_imgup, "field 'mll_img'");
    target.mll_img = Utils.castView(view, R.id.ll_imgup, "field 'mll_img'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.multipleStatusView, "field 'mStateView'");
    target.mStateView = Utils.castView(view, R.id.multipleStatusView, "field 'mStateView'", MultipleStatusView.class);
    // Bound as a Chronometer: castView throws if the element with id time_display is any other
    // view type.
    view = Utils.findRequiredView(source, R.id.time_display, "field 'chronometer'");
    target.chronometer = Utils.castView(view, R.id.time_display, "field 'chronometer'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.img_audio, "field 'mImgAudio'");
    target.mImgAudio = Utils.castView(view, R.id.img_audio, "field 'mImgAudio'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.audio_layout, "field 'audioLayout'");
    target.audioLayout = Utils.castView(view, R.id.audio_layout, "field 'audioLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'info'");
    target.info = Utils.castView(view, R.id.tv_info, "field 'info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mic_icon, "field 'micIcon'");
    target.micIcon = Utils.castView(view, R.id.mic_icon, "field 'micIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_audio_tag, "field 'mImgAudioTag'");
    target.mImgAudioTag = Utils.castView(view, R.id.img_audio_tag, "field 'mImgAudioTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.audio_play, "field 'mImgAudioPlay'");
    target.mImgAudioPlay = Utils.castView(view, R.id.audio_play, "field 'mImgAudioPlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_audio_del, "field 'mImgAudioDel'");
    target.mImgAudioDel = Utils.castView(view, R.id.img_audio_del, "field 'mImgAudioDel'", ImageView.class);
    // The back button is the only view bound purely for its click. Because it is not an activity
    // field, this class's headerBackIVView is its sole reference.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the activity's 42 view references and detaches the eight listeners that point back at
   * the activity.
   */
  @Override
  public void unbind() {
    // A local copy lets the method clear this.target first and still null the activity's fields
    // afterwards.
    EleTodayCollectXqActivity target = this.target;
    // Rejects a repeated call before any view field is touched. The click-view fields are already
    // null at that point, and using them would raise a NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Must mirror the constructor's assignments one for one. A field bound above but missed here
    // keeps its view alive after unbinding.
    target.mTvTitle = null;
    target.mTvPersion = null;
    target.mTvPerPhone = null;
    target.mImgTop = null;
    target.mTop = null;
    target.mTopName = null;
    target.mRv = null;
    target.mTvLocation = null;
    target.mTvColectPeople = null;
    target.mTvType = null;
    target.mTvPhone = null;
    target.mTvRoute = null;
    target.mTvTimeLeft = null;
    target.mTvTimeRight = null;
    target.mEtContent = null;
    target.mLlNoBianji = null;
    target.mLlCanSected = null;
    target.mTvName = null;
    target.mLlYichuli = null;
    target.mLlEditext = null;
    target.mTvDelayName = null;
    target.mTvqi = null;
    target.mTvtaskContent = null;
    target.mTvdettime = null;
    target.mTvFinish = null;
    target.mLlBottom = null;
    target.uploadGridView = null;
    target.imgVideoPlay = null;
    target.imgShowVideo = null;
    target.mImgVideoDel = null;
    target.imgAddVideo = null;
    target.mShowRv = null;
    target.mll_img = null;
    target.mStateView = null;
    target.chronometer = null;
    target.mImgAudio = null;
    target.audioLayout = null;
    target.info = null;
    target.micIcon = null;
    target.mImgAudioTag = null;
    target.mImgAudioPlay = null;
    target.mImgAudioDel = null;

    // Each click view first loses its listener and then its reference. The listeners capture
    // target, so an attached listener would still reach the activity after unbind.
    acEleTotalCollectXqTv8View.setOnClickListener(null);
    acEleTotalCollectXqTv8View = null;
    acEleTotalCollectXqTv10View.setOnClickListener(null);
    acEleTotalCollectXqTv10View = null;
    acEleTotalCollectXqTv11View.setOnClickListener(null);
    acEleTotalCollectXqTv11View = null;
    acEleTotalCollectXqTvquedingView.setOnClickListener(null);
    acEleTotalCollectXqTvquedingView = null;
    fivPlayView.setOnClickListener(null);
    fivPlayView = null;
    imgVideoDelView.setOnClickListener(null);
    imgVideoDelView = null;
    fivShowView.setOnClickListener(null);
    fivShowView = null;
    // The back button is detached last. As with the other seven, this relies on the constructor
    // having completed, since a lookup failure leaves later click-view fields null.
    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
  }
}
