/*
 * Connects EleColoctActivity to its layout by id. Nineteen view fields are looked up under a root
 * view and assigned to the activity, and eight views get click listeners that all call the same
 * onViewClicked(View), passing the clicked view. Each clickable view is also kept in a field here
 * so unbind can detach its listener. unbind nulls the activity's fields and the kept views and may
 * be called only once.
 */
package com.dravevel.activity.ele;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.mlsx.R;

public class EleColoctActivity_ViewBinding implements Unbinder {
  private EleColoctActivity target;

  /**
   * One field per clickable view, from the header back arrow down to the confirm button; each
   * holds its view only until unbind.
   */
  private View headerBackView;

  private View typeBtnView;

  private View videoPlayView;

  private View videoDelView;

  private View addVideoView;

  private View audioPlayView;

  private View audioDelView;

  /**
   * The confirm button has no activity field, so this reference is the only one kept, and it
   * exists just to clear the button's listener.
   */
  private View confirmView;

  @UiThread
  public EleColoctActivity_ViewBinding(EleColoctActivity target) {
    // Uses the window's decor view as the root, so every id must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EleColoctActivity_ViewBinding(final EleColoctActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description text only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "field 'headerBackIV' and method 'onViewClicked'");
    target.headerBackIV = Utils.castView(view, R.id.headerBackIV, "field 'headerBackIV'", ImageView.class);
    headerBackView = view;
    // Every listener here forwards the clicked view itself, so the activity's handler must tell
    // the eight views apart by the view it receives. ButterKnife's debouncing drops a click that
    // comes while another debounced click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'mTitle'", TextView.class);
    // findRequiredViewAsType casts the found view to the given class, and a view of another class
    // makes the lookup throw.
    target.uploadGridView = Utils.findRequiredViewAsType(source, R.id.grid_upload_pictures, "field 'uploadGridView'", GridView.class);
    target.mEtLocation = Utils.findRequiredViewAsType(source, R.id.collect_di, "field 'mEtLocation'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.y_et_content_collect, "field 'mEtContent'", EditText.class);
    target.mEtTopName = Utils.findRequiredViewAsType(source, R.id.tv_content_yan, "field 'mEtTopName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_typeshijian, "field 'mTypeBtn' and method 'onViewClicked'");
    target.mTypeBtn = Utils.castView(view, R.id.btn_typeshijian, "field 'mTypeBtn'", Button.class);
    typeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The play, delete and add icons for video are three separate clickable views; imgShowVideo,
    // bound between them, gets no listener.
    view = Utils.findRequiredView(source, R.id.fiv_play, "field 'imgVideoPlay' and method 'onViewClicked'");
    target.imgVideoPlay = Utils.castView(view, R.id.fiv_play, "field 'imgVideoPlay'", ImageView.class);
    videoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgShowVideo = Utils.findRequiredViewAsType(source, R.id.fiv_show2, "field 'imgShowVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_video_del, "field 'mImgVideoDel' and method 'onViewClicked'");
    target.mImgVideoDel = Utils.castView(view, R.id.img_video_del, "field 'mImgVideoDel'", ImageView.class);
    videoDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiv_show, "field 'imgAddVideo' and method 'onViewClicked'");
    target.imgAddVideo = Utils.castView(view, R.id.fiv_show, "field 'imgAddVideo'", ImageView.class);
    addVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chronometer and the audio views from here to mImgAudioTag are bound without listeners;
    // only the audio play and delete icons below are clickable.
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.time_display, "field 'chronometer'", Chronometer.class);
    target.mImgAudio = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'mImgAudio'", ImageView.class);
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'audioLayout'", RelativeLayout.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", TextView.class);
    target.micIcon = Utils.findRequiredViewAsType(source, R.id.mic_icon, "field 'micIcon'", ImageView.class);
    target.mImgAudioTag = Utils.findRequiredViewAsType(source, R.id.img_audio_tag, "field 'mImgAudioTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.audio_play, "field 'mImgAudioPlay' and method 'onViewClicked'");
    target.mImgAudioPlay = Utils.castView(view, R.id.audio_play, "field 'mImgAudioPlay'", ImageView.class);
    audioPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_audio_del, "field 'mImgAudioDel' and method 'onViewClicked'");
    target.mImgAudioDel = Utils.castView(view, R.id.img_audio_del, "field 'mImgAudioDel'", ImageView.class);
    audioDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only: the description names no field because the activity keeps none for
    // this button.
    view = Utils.findRequiredView(source, R.id.ac_electron_tv_queding, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EleColoctActivity target = this.target;
    // Calling unbind twice fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbind.
    target.headerBackIV = null;
    target.mTitle = null;
    target.uploadGridView = null;
    target.mEtLocation = null;
    target.mEtContent = null;
    target.mEtTopName = null;
    target.mTypeBtn = null;
    target.imgVideoPlay = null;
    target.imgShowVideo = null;
    target.mImgVideoDel = null;
    target.imgAddVideo = null;
    target.chronometer = null;
    target.mImgAudio = null;
    target.audioLayout = null;
    target.info = null;
    target.micIcon = null;
    target.mImgAudioTag = null;
    target.mImgAudioPlay = null;
    target.mImgAudioDel = null;

    // Listeners are removed from the kept views so those views no longer hold the activity through
    // the forwarding listeners, which capture target.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    typeBtnView.setOnClickListener(null);
    typeBtnView = null;
    videoPlayView.setOnClickListener(null);
    videoPlayView = null;
    videoDelView.setOnClickListener(null);
    videoDelView = null;
    addVideoView.setOnClickListener(null);
    addVideoView = null;
    audioPlayView.setOnClickListener(null);
    audioPlayView = null;
    audioDelView.setOnClickListener(null);
    audioDelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
