/*
 * Binds ModifyPwdActivity to its layout with ButterKnife: each view is found by id, cast to its
 * field type and stored straight into the activity's fields. Seven clickable views forward their
 * clicks to onViewClicked, and the header back icon forwards to back, each through a
 * DebouncingOnClickListener. The clickable views are also kept in this object's own fields, so
 * unbind can detach their listeners after clearing the activity's view fields. unbind may run only
 * once.
 */
package com.dravevel.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.mlsx.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; unbind uses that to reject a second call.
   */
  private ModifyPwdActivity target;

  /**
   * Views that carry click listeners, kept so unbind can remove them; backView has no matching
   * field in the activity.
   */
  private View pwdCloseView;
  private View pwdVisibleView;
  private View newPwdCloseView;
  private View newPwdVisibleView;
  private View renewPwdCloseView;
  private View renewPwdVisibleView;
  private View submitView;
  private View backView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.modifyPwdEtPwd = Utils.findRequiredViewAsType(source, R.id.modify_pwd_et_pwd, "field 'modifyPwdEtPwd'", EditText.class);
    // findRequiredView throws when the id is absent, naming the field and method in the message,
    // so a layout missing any of these ids stops binding at once.
    view = Utils.findRequiredView(source, R.id.modify_pwd_iv_pwd_close, "field 'modifyPwdIvPwdClose' and method 'onViewClicked'");
    target.modifyPwdIvPwdClose = Utils.castView(view, R.id.modify_pwd_iv_pwd_close, "field 'modifyPwdIvPwdClose'", ImageView.class);
    pwdCloseView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself, which keeps a
    // quick double tap from running onViewClicked twice, for example two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_pwd_iv_pwd_visible, "field 'modifyPwdIvPwdVisible' and method 'onViewClicked'");
    target.modifyPwdIvPwdVisible = Utils.castView(view, R.id.modify_pwd_iv_pwd_visible, "field 'modifyPwdIvPwdVisible'", ImageView.class);
    pwdVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit fields are only looked up and get no listener here; the activity adds their text
    // watchers itself.
    target.modifyPwdEtNewPwd = Utils.findRequiredViewAsType(source, R.id.modify_pwd_et_new_pwd, "field 'modifyPwdEtNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.modify_pwd_iv_pwd_new_close, "field 'modifyPwdIvPwdNewClose' and method 'onViewClicked'");
    target.modifyPwdIvPwdNewClose = Utils.castView(view, R.id.modify_pwd_iv_pwd_new_close, "field 'modifyPwdIvPwdNewClose'", ImageView.class);
    newPwdCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_pwd_iv_pwd_new_visible, "field 'modifyPwdIvPwdNewVisible' and method 'onViewClicked'");
    target.modifyPwdIvPwdNewVisible = Utils.castView(view, R.id.modify_pwd_iv_pwd_new_visible, "field 'modifyPwdIvPwdNewVisible'", ImageView.class);
    newPwdVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.modifyPwdEtRenewPwd = Utils.findRequiredViewAsType(source, R.id.modify_pwd_et_renew_pwd, "field 'modifyPwdEtRenewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.modify_pwd_iv_renew_pwd_close, "field 'modifyPwdIvRenewPwdClose' and method 'onViewClicked'");
    target.modifyPwdIvRenewPwdClose = Utils.castView(view, R.id.modify_pwd_iv_renew_pwd_close, "field 'modifyPwdIvRenewPwdClose'", ImageView.class);
    renewPwdCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_pwd_iv_renew_pwd_visible, "field 'modifyPwdIvRenewPwdVisible' and method 'onViewClicked'");
    target.modifyPwdIvRenewPwdVisible = Utils.castView(view, R.id.modify_pwd_iv_renew_pwd_visible, "field 'modifyPwdIvRenewPwdVisible'", ImageView.class);
    renewPwdVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_pwd_btn_submit, "field 'modifyPwdBtnSubmit' and method 'onViewClicked'");
    target.modifyPwdBtnSubmit = Utils.castView(view, R.id.modify_pwd_btn_submit, "field 'modifyPwdBtnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is only wired to back and is not stored in any field of the activity.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code must not touch them once
    // unbind has run.
    target.headerTitleTV = null;
    target.modifyPwdEtPwd = null;
    target.modifyPwdIvPwdClose = null;
    target.modifyPwdIvPwdVisible = null;
    target.modifyPwdEtNewPwd = null;
    target.modifyPwdIvPwdNewClose = null;
    target.modifyPwdIvPwdNewVisible = null;
    target.modifyPwdEtRenewPwd = null;
    target.modifyPwdIvRenewPwdClose = null;
    target.modifyPwdIvRenewPwdVisible = null;
    target.modifyPwdBtnSubmit = null;

    // Removing each listener stops these views from calling back into the activity after
    // unbinding.
    pwdCloseView.setOnClickListener(null);
    pwdCloseView = null;
    pwdVisibleView.setOnClickListener(null);
    pwdVisibleView = null;
    newPwdCloseView.setOnClickListener(null);
    newPwdCloseView = null;
    newPwdVisibleView.setOnClickListener(null);
    newPwdVisibleView = null;
    renewPwdCloseView.setOnClickListener(null);
    renewPwdCloseView = null;
    renewPwdVisibleView.setOnClickListener(null);
    renewPwdVisibleView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
