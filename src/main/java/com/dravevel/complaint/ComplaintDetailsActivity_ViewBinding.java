/*
 * Connects a ComplaintDetailsActivity to the views of its layout. The constructor looks up each
 * required view by id, casts it and stores it in a field of the activity. It gives nine clickable
 * views a debounced listener that forwards to the activity's onViewClicked, passing along the
 * clicked view. Views that carry a listener are also kept in this binder's own fields so unbind
 * can detach them later. The constructor must run after the layout is in place, and unbind works
 * only once; afterwards the activity's view fields are null again.
 */
package com.dravevel.complaint;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.mlsx.R;
import com.dravevel.view.stateload.MultipleStatusView;

public class ComplaintDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private ComplaintDetailsActivity target;

  /**
   * Each View field below holds a clicked view only so unbind can remove its listener; the
   * activity's field for the same id, where one exists, is cleared separately.
   */
  private View compalintDetailRvView;

  private View tvComplaintTypeView;

  private View llPhoneView;

  private View llZhipersionView;

  private View tvPhoneHeadView;

  private View headerBackIVView;

  private View tvCommitView;

  private View tvDfkNoView;

  private View tvDfkHaveView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; calling it before the activity has set its content view makes the required lookups
   * fail.
   */
  public ComplaintDetailsActivity_ViewBinding(ComplaintDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter lets the lookups be rooted at any view that contains the layout, not only
   * the window.
   */
  public ComplaintDetailsActivity_ViewBinding(final ComplaintDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException whose message includes the quoted
    // field text when the id is absent from source, and it also fails when the view is not a
    // TextView, so a layout change surfaces here instead of as a later null.
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    // Views that are both a field and a click target are fetched once with findRequiredView and
    // then cast, so one instance serves as the activity field, the listener host and the entry
    // kept in this binder.
    view = Utils.findRequiredView(source, R.id.compalint_detail_rv, "field 'mImgRv' and method 'onViewClicked'");
    target.mImgRv = Utils.castView(view, R.id.compalint_detail_rv, "field 'mImgRv'", RecyclerView.class);
    compalintDetailRvView = view;
    // A DebouncingOnClickListener drops a click that arrives before the reset of an earlier
    // debounced click has run on the main thread, so rapid taps reach onViewClicked once; the
    // handler tells the nine sources apart only by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complaint_type, "field 'mTvComplatiType' and method 'onViewClicked'");
    target.mTvComplatiType = Utils.castView(view, R.id.tv_complaint_type, "field 'mTvComplatiType'", TextView.class);
    tvComplaintTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvComplatiPerson = Utils.findRequiredViewAsType(source, R.id.tv_persopn, "field 'mTvComplatiPerson'", TextView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStateView'", MultipleStatusView.class);
    target.mTopType = Utils.findRequiredViewAsType(source, R.id.tv_detail_type, "field 'mTopType'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
    target.mComplantUser = Utils.findRequiredViewAsType(source, R.id.tv_complantuser, "field 'mComplantUser'", TextView.class);
    target.mComplantUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_complaintuserphone, "field 'mComplantUserPhone'", TextView.class);
    target.mComplaintcode = Utils.findRequiredViewAsType(source, R.id.tv_complaintcode, "field 'mComplaintcode'", TextView.class);
    target.mComplainttime = Utils.findRequiredViewAsType(source, R.id.tv_complainttime, "field 'mComplainttime'", TextView.class);
    target.mCome = Utils.findRequiredViewAsType(source, R.id.tv_come, "field 'mCome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onViewClicked'");
    target.ll_phone = Utils.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.ll_et_content = Utils.findRequiredViewAsType(source, R.id.ll_et_content, "field 'll_et_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_zhipersion, "field 'll_zhipersion' and method 'onViewClicked'");
    target.ll_zhipersion = Utils.castView(view, R.id.ll_zhipersion, "field 'll_zhipersion'", LinearLayout.class);
    llZhipersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_person_head = Utils.findRequiredViewAsType(source, R.id.ll_person_head, "field 'll_person_head'", LinearLayout.class);
    target.mTvProcessUser = Utils.findRequiredViewAsType(source, R.id.tv_process_username, "field 'mTvProcessUser'", TextView.class);
    target.mTvGai = Utils.findRequiredViewAsType(source, R.id.tv_gai, "field 'mTvGai'", TextView.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    target.tv_clz_type = Utils.findRequiredViewAsType(source, R.id.tv_clz_type, "field 'tv_clz_type'", TextView.class);
    target.ll_clz_type = Utils.findRequiredViewAsType(source, R.id.ll_clz_type, "field 'll_clz_type'", LinearLayout.class);
    target.mImgProcessHead = Utils.findRequiredViewAsType(source, R.id.compalint_detail_img_head, "field 'mImgProcessHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_head, "field 'mTvProcessPhone' and method 'onViewClicked'");
    target.mTvProcessPhone = Utils.castView(view, R.id.tv_phone_head, "field 'mTvProcessPhone'", TextView.class);
    tvPhoneHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A ViewAnimator shows one child at a time; the binding only stores the reference and attaches
    // nothing to it.
    target.mVaBottomType = Utils.findRequiredViewAsType(source, R.id.va_commit_type, "field 'mVaBottomType'", ViewAnimator.class);
    target.tv_bei_people = Utils.findRequiredViewAsType(source, R.id.tv_bei_people, "field 'tv_bei_people'", TextView.class);
    target.mOperatorRv = Utils.findRequiredViewAsType(source, R.id.operator_result_rv, "field 'mOperatorRv'", RecyclerView.class);
    target.img_gai_head = Utils.findRequiredViewAsType(source, R.id.img_gai_head, "field 'img_gai_head'", ImageView.class);
    target.tv_num_result = Utils.findRequiredViewAsType(source, R.id.tv_num_result, "field 'tv_num_result'", TextView.class);
    target.ll_num_result = Utils.findRequiredViewAsType(source, R.id.ll_num_result, "field 'll_num_result'", LinearLayout.class);
    // The back header, commit and the two tv_dfk views get a listener but no activity field, so
    // the activity reaches them only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dfk_no, "method 'onViewClicked'");
    tvDfkNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dfk_have, "method 'onViewClicked'");
    tvDfkHaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: the target reference is taken and cleared first, then every field
   * set on the activity is nulled and every listener removed.
   */
  @Override
  public void unbind() {
    ComplaintDetailsActivity target = this.target;
    // A second call finds target already null and throws, so unbind must not be called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps it from holding views of a layout that is being torn
    // down; activity code that reads them after this point sees null.
    target.headerTitleTV = null;
    target.mImgRv = null;
    target.mTvComplatiType = null;
    target.mTvComplatiPerson = null;
    target.mStateView = null;
    target.mTopType = null;
    target.mTitle = null;
    target.mContent = null;
    target.mComplantUser = null;
    target.mComplantUserPhone = null;
    target.mComplaintcode = null;
    target.mComplainttime = null;
    target.mCome = null;
    target.ll_phone = null;
    target.mEtContent = null;
    target.ll_et_content = null;
    target.ll_zhipersion = null;
    target.ll_person_head = null;
    target.mTvProcessUser = null;
    target.mTvGai = null;
    target.ll_type = null;
    target.tv_clz_type = null;
    target.ll_clz_type = null;
    target.mImgProcessHead = null;
    target.mTvProcessPhone = null;
    target.mVaBottomType = null;
    target.tv_bei_people = null;
    target.mOperatorRv = null;
    target.img_gai_head = null;
    target.tv_num_result = null;
    target.ll_num_result = null;

    // Removing listeners breaks the link from each view to its anonymous listener, which captures
    // the activity; the binder's own copies are then dropped.
    compalintDetailRvView.setOnClickListener(null);
    compalintDetailRvView = null;
    tvComplaintTypeView.setOnClickListener(null);
    tvComplaintTypeView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llZhipersionView.setOnClickListener(null);
    llZhipersionView = null;
    tvPhoneHeadView.setOnClickListener(null);
    tvPhoneHeadView = null;
    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvDfkNoView.setOnClickListener(null);
    tvDfkNoView = null;
    tvDfkHaveView.setOnClickListener(null);
    tvDfkHaveView = null;
  }
}
