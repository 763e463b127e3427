/*
 * Wires UserCenterActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required id, casts nine of the views into the activity's fields and
 * attaches a debouncing listener to twelve ids, each of which forwards to target.click. unbind
 * reverses this: it clears the fields, detaches every listener and drops the target, and it may
 * run only once.
 */
package com.xf.sandu.main.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xf.sandu.R;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks bindings that are already cleared.
   */
  private UserCenterActivity target;

  /**
   * Each view that gets a listener is kept here so unbind can detach it; iv_info_head is both a
   * bound field and a click source.
   */
  private View viewInfoHead;

  private View viewInfoClose;

  private View viewOutLogin;

  private View viewInfoParent;

  private View viewPrivacy;

  private View viewMyAccount;

  private View viewAboutUs;

  private View viewEnsure;

  private View viewEditClose;

  private View viewEdit;

  private View viewRenew;

  private View viewRenewClose;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Binds against the window's decor view, so each id is searched for in the activity's whole
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in the message, when the layout lacks the id,
    // so a missing view fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_info_head, "field 'headImageView' and method 'click'");
    // castView checks that the found view is an ImageView before storing it in the activity's
    // field.
    target.headImageView = Utils.castView(view, R.id.iv_info_head, "field 'headImageView'", ImageView.class);
    viewInfoHead = view;
    // Butterknife's debouncing listeners share one enabled flag, so a second click during the same
    // frame, on this view or any other bound one, is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // These ids only fill fields; no listener is attached to them.
    target.nicknameText = Utils.findRequiredViewAsType(source, R.id.tv_info_nickname, "field 'nicknameText'", TextView.class);
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vip_img, "field 'vipImg'", ImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.editLayout, "field 'editLayout'", LinearLayout.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", LinearLayout.class);
    target.nickNameEdt = Utils.findRequiredViewAsType(source, R.id.nickNameEdt, "field 'nickNameEdt'", EditText.class);
    target.renewLayout = Utils.findRequiredViewAsType(source, R.id.renewLayout, "field 'renewLayout'", LinearLayout.class);
    target.renewIv = Utils.findRequiredViewAsType(source, R.id.renewIv, "field 'renewIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_info_close, "method 'click'");
    viewInfoClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_outLogin, "method 'click'");
    viewOutLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info_parent, "method 'click'");
    viewInfoParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_layout, "method 'click'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_account_layout, "method 'click'");
    viewMyAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_layout, "method 'click'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ensureBtn, "method 'click'");
    viewEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.editCloseBtn, "method 'click'");
    viewEditClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.editBtn, "method 'click'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.renewBtn, "method 'click'");
    viewRenew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.renewCloseBtn, "method 'click'");
    viewRenewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, and the local copy is used to clear its fields below.
    this.target = null;

    // The activity's fields are nulled so it no longer holds the views after unbinding.
    target.headImageView = null;
    target.nicknameText = null;
    target.vipImg = null;
    target.timeText = null;
    target.editLayout = null;
    target.infoLayout = null;
    target.nickNameEdt = null;
    target.renewLayout = null;
    target.renewIv = null;

    // Removing each listener breaks the link from the view back to the activity through click.
    viewInfoHead.setOnClickListener(null);
    viewInfoHead = null;
    viewInfoClose.setOnClickListener(null);
    viewInfoClose = null;
    viewOutLogin.setOnClickListener(null);
    viewOutLogin = null;
    viewInfoParent.setOnClickListener(null);
    viewInfoParent = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewMyAccount.setOnClickListener(null);
    viewMyAccount = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewEnsure.setOnClickListener(null);
    viewEnsure = null;
    viewEditClose.setOnClickListener(null);
    viewEditClose = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewRenew.setOnClickListener(null);
    viewRenew = null;
    viewRenewClose.setOnClickListener(null);
    viewRenewClose = null;
  }
}
