/*
 * Connects MeFragment to its layout: it fills ten view fields and attaches click handlers that
 * call the fragment's jump methods. The handlers cover seven views: the task row, sign-in, duty,
 * report, query, user info and settings. The task row is both a field and a click target. The
 * other six click views are kept only here, so unbind can detach their listeners. unbind clears
 * fields and listeners together and throws if called a second time.
 */
package com.dravevel.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.mlsx.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * Each view that gets a listener is held so unbind can remove that listener later; these
   * references become null there.
   */
  private View llTaskView;
  private View signinLLView;
  private View dutyLLView;
  private View reportView;
  private View queryView;
  private View userInfoLLView;
  private View settingLLView;

  /**
   * Every lookup throws, naming the field or method in its message, when the id is missing from
   * source. Each click goes through DebouncingOnClickListener, which ignores a repeat click while
   * the previous one is still pending.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.departmentTV = Utils.findRequiredViewAsType(source, R.id.departmentTV, "field 'departmentTV'", TextView.class);
    target.typeTV = Utils.findRequiredViewAsType(source, R.id.typeTV, "field 'typeTV'", TextView.class);
    target.headerBackIV = Utils.findRequiredViewAsType(source, R.id.headerBackIV, "field 'headerBackIV'", ImageView.class);
    target.headIV = Utils.findRequiredViewAsType(source, R.id.headIV, "field 'headIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.mTvTask = Utils.findRequiredViewAsType(source, R.id.me_tv_task, "field 'mTvTask'", TextView.class);
    target.mImgTask = Utils.findRequiredViewAsType(source, R.id.me_img_task, "field 'mImgTask'", ImageView.class);
    // A plain lookup is used first so the same view can both receive the click listener and be
    // cast into the mLL_task field. The cast throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_task, "field 'mLL_task' and method 'jumpToTask'");
    target.mLL_task = Utils.castView(view, R.id.ll_task, "field 'mLL_task'", LinearLayout.class);
    llTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToTask();
      }
    });
    target.ll_report = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'll_report'", LinearLayout.class);
    // These views only trigger methods; the fragment has no field for them, so only this class
    // references them.
    view = Utils.findRequiredView(source, R.id.signinLL, "method 'jumpToSignin'");
    signinLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToSignin();
      }
    });
    view = Utils.findRequiredView(source, R.id.dutyLL, "method 'jumpToDuty'");
    dutyLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToDuty();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report, "method 'jumpToReport'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_query, "method 'jumpToReportCha'");
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToReportCha();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfoLL, "method 'jumpToUserInfo'");
    userInfoLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.settingLL, "method 'jumpToSetting'");
    settingLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToSetting();
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleTV = null;
    target.departmentTV = null;
    target.typeTV = null;
    target.headerBackIV = null;
    target.headIV = null;
    target.nameTV = null;
    target.mTvTask = null;
    target.mImgTask = null;
    target.mLL_task = null;
    target.ll_report = null;

    // Removing each listener breaks the link from the view to the anonymous handler, which holds
    // the fragment as target. Afterwards, clicks on a view that is still attached no longer reach
    // the fragment.
    llTaskView.setOnClickListener(null);
    llTaskView = null;
    signinLLView.setOnClickListener(null);
    signinLLView = null;
    dutyLLView.setOnClickListener(null);
    dutyLLView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    queryView.setOnClickListener(null);
    queryView = null;
    userInfoLLView.setOnClickListener(null);
    userInfoLLView = null;
    settingLLView.setOnClickListener(null);
    settingLLView = null;
  }
}
