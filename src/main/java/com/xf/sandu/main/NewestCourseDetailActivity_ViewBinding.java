/*
 * Binds the views of NewestCourseDetailActivity to its fields and wires their clicks, implementing
 * ButterKnife's Unbinder. The constructor looks up each view under one root view and, where the
 * activity has a field for it, casts the view into that field. Clicks go to target.onClick, or to
 * target.onTestClick for six buttons. Each view that gets a listener is also kept in a field of
 * this object, which is how unbind can later remove every listener. unbind may run only once: it
 * nulls the activity's view fields, detaches the listeners and drops its own references, and a
 * second call throws.
 */
package com.xf.sandu.main;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccr.switchbuttonlibrary.ASwitchButton;
import com.xf.sandu.R;
import com.xf.sandu.view.LandLayoutVideo;

/**
 * Holds the activity only between construction and unbind; a null target is also the sign that
 * unbind has already run.
 */
public class NewestCourseDetailActivity_ViewBinding implements Unbinder {
  private NewestCourseDetailActivity target;

  /**
   * Each View field from here down holds a view that got a click listener, so unbind can clear
   * that listener later. Views bound only into an activity field need no reference here, because
   * unbind just nulls the activity's field.
   */
  private View speedLayoutView;

  private View speedTextView;

  private View leftArrowView;

  private View rightArrowView;

  private View openVipLeftView;

  private View openVipRightView;

  private View ivPayCloseView;

  private View tvEnterView;

  private View backView;

  private View titleView;

  private View speedOneView;

  private View speedTwoView;

  private View speedThreeView;

  private View speedFourView;

  private View speedFiveView;

  private View openVipView;

  private View lookAgainView;

  private View backButtonView;

  private View vipPayCloseView;

  private View kjBtnView;

  private View ktBtnView;

  private View ztBtnView;

  private View bfBtnView;

  private View syjBtnView;

  private View xyjBtnView;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole activity
   * window. Binding therefore belongs after the content view is set, or the required lookups below
   * fail.
   */
  public NewestCourseDetailActivity_ViewBinding(NewestCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException quoting its description string when the
   * id is not under source. castView throws when the view is not of the expected class. A layout
   * missing any of these ids therefore fails here at bind time, rather than later through a null
   * field.
   */
  public NewestCourseDetailActivity_ViewBinding(final NewestCourseDetailActivity target,
      View source) {
    this.target = target;

    // view is reused for each click-bound id: the view is found once, cast into the activity field
    // if there is one, stored here for unbind, and then given its listener.
    View view;
    target.player = Utils.findRequiredViewAsType(source, R.id.m_player, "field 'player'", LandLayoutVideo.class);
    view = Utils.findRequiredView(source, R.id.speed_layout, "field 'speedLayout' and method 'onClick'");
    target.speedLayout = Utils.castView(view, R.id.speed_layout, "field 'speedLayout'", ConstraintLayout.class);
    speedLayoutView = view;
    // DebouncingOnClickListener calls doClick only while ButterKnife's shared click gate is open,
    // then closes the gate until the next main-thread post. Two quick taps, even on different
    // bound views, therefore reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_text, "field 'speedText' and method 'onClick'");
    target.speedText = Utils.castView(view, R.id.speed_text, "field 'speedText'", TextView.class);
    speedTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener are found and cast in one call, and this object keeps no
    // reference to them.
    target.LeftConstraintLayout = Utils.findRequiredViewAsType(source, R.id.left_ConstraintLayout, "field 'LeftConstraintLayout'", ConstraintLayout.class);
    target.RightConstraintLayout = Utils.findRequiredViewAsType(source, R.id.right_ConstraintLayout, "field 'RightConstraintLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.left_arrow, "field 'leftArrow' and method 'onClick'");
    // leftArrow and rightArrow are CheckBoxes. A click listener does not stop the CheckBox from
    // toggling its own checked state before onClick runs.
    target.leftArrow = Utils.castView(view, R.id.left_arrow, "field 'leftArrow'", CheckBox.class);
    leftArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_arrow, "field 'rightArrow' and method 'onClick'");
    target.rightArrow = Utils.castView(view, R.id.right_arrow, "field 'rightArrow'", CheckBox.class);
    rightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.leftContainer = Utils.findRequiredViewAsType(source, R.id.left_container, "field 'leftContainer'", FrameLayout.class);
    target.leftVipContainer = Utils.findRequiredViewAsType(source, R.id.left_vip_container, "field 'leftVipContainer'", FrameLayout.class);
    target.rightContainer = Utils.findRequiredViewAsType(source, R.id.right_container, "field 'rightContainer'", FrameLayout.class);
    target.rightVipContainer = Utils.findRequiredViewAsType(source, R.id.right_vip_container, "field 'rightVipContainer'", FrameLayout.class);
    target.buyLayout = Utils.findRequiredViewAsType(source, R.id.vip_Layout, "field 'buyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.open_vip_left, "field 'openVipLeftText' and method 'onClick'");
    target.openVipLeftText = Utils.castView(view, R.id.open_vip_left, "field 'openVipLeftText'", TextView.class);
    openVipLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip_right, "field 'openVipRightText' and method 'onClick'");
    target.openVipRightText = Utils.castView(view, R.id.open_vip_right, "field 'openVipRightText'", TextView.class);
    openVipRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_close, "field 'ivPayClose' and method 'onClick'");
    target.ivPayClose = Utils.castView(view, R.id.iv_pay_close, "field 'ivPayClose'", ImageView.class);
    ivPayCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pay_code = Utils.findRequiredViewAsType(source, R.id.pay_code, "field 'pay_code'", ImageView.class);
    target.llPayPparent = Utils.findRequiredViewAsType(source, R.id.ll_pay_parent, "field 'llPayPparent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnterPay' and method 'onClick'");
    target.tvEnterPay = Utils.castView(view, R.id.tv_enter, "field 'tvEnterPay'", TextView.class);
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'tvPayMoney'", TextView.class);
    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tvBalanceMoney, "field 'tvBalanceMoney'", TextView.class);
    target.tvGiveMoney = Utils.findRequiredViewAsType(source, R.id.tvGiveMoney, "field 'tvGiveMoney'", TextView.class);
    target.aSwitchButton = Utils.findRequiredViewAsType(source, R.id.m_set_watch, "field 'aSwitchButton'", ASwitchButton.class);
    target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'tvValidTime'", TextView.class);
    target.zLayout = Utils.findRequiredViewAsType(source, R.id.z_layout, "field 'zLayout'", LinearLayout.class);
    target.vip_priceText = Utils.findRequiredViewAsType(source, R.id.vip_price_text, "field 'vip_priceText'", TextView.class);
    target.vipPayCode = Utils.findRequiredViewAsType(source, R.id.vip_pay_code, "field 'vipPayCode'", ImageView.class);
    target.vipPayParent = Utils.findRequiredViewAsType(source, R.id.vip_pay_parent, "field 'vipPayParent'", LinearLayout.class);
    // The id for back comes from the com.luck.picture.lib R class, not the app's R. The view is
    // bound only for clicks and has no activity field, so unbind only detaches its listener.
    view = Utils.findRequiredView(source, com.luck.picture.lib.R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "method 'onClick'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // None of the five speed views has an activity field. Each passes the clicked view as p0, so
    // target.onClick has to tell the five apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.speed_one, "method 'onClick'");
    speedOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_two, "method 'onClick'");
    speedTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_three, "method 'onClick'");
    speedThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_four, "method 'onClick'");
    speedFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_five, "method 'onClick'");
    speedFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip, "method 'onClick'");
    openVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_again, "method 'onClick'");
    lookAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_pay_close, "method 'onClick'");
    vipPayCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last six buttons send clicks to onTestClick instead of onClick, using the same debounced
    // listener pattern.
    view = Utils.findRequiredView(source, R.id.kj_btn, "method 'onTestClick'");
    kjBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kt_btn, "method 'onTestClick'");
    ktBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zt_btn, "method 'onTestClick'");
    ztBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bf_btn, "method 'onTestClick'");
    bfBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.syj_btn, "method 'onTestClick'");
    syjBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xyj_btn, "method 'onTestClick'");
    xyjBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestClick(p0);
      }
    });
  }

  /**
   * The order here matters. The target is read and cleared first, so a repeated call reaches the
   * throw. Next the activity's fields are nulled, and then the listeners are removed. Each
   * anonymous listener holds the activity, so clearing the listeners breaks that link.
   */
  @Override
  public void unbind() {
    NewestCourseDetailActivity target = this.target;
    // A second call finds target null and throws here, instead of failing with a
    // NullPointerException on the view fields that the first call already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields that this binding assigned are cleared; views bound purely for clicks have
    // no field on the activity.
    target.player = null;
    target.speedLayout = null;
    target.speedText = null;
    target.LeftConstraintLayout = null;
    target.RightConstraintLayout = null;
    target.leftArrow = null;
    target.rightArrow = null;
    target.leftContainer = null;
    target.leftVipContainer = null;
    target.rightContainer = null;
    target.rightVipContainer = null;
    target.buyLayout = null;
    target.openVipLeftText = null;
    target.openVipRightText = null;
    target.ivPayClose = null;
    target.pay_code = null;
    target.llPayPparent = null;
    target.tvEnterPay = null;
    target.tvPayMoney = null;
    target.tvBalanceMoney = null;
    target.tvGiveMoney = null;
    target.aSwitchButton = null;
    target.tvValidTime = null;
    target.zLayout = null;
    target.vip_priceText = null;
    target.vipPayCode = null;
    target.vipPayParent = null;

    // Each pair removes the listener from the view and then drops the view reference, so neither
    // side keeps the other reachable through this object.
    speedLayoutView.setOnClickListener(null);
    speedLayoutView = null;
    speedTextView.setOnClickListener(null);
    speedTextView = null;
    leftArrowView.setOnClickListener(null);
    leftArrowView = null;
    rightArrowView.setOnClickListener(null);
    rightArrowView = null;
    openVipLeftView.setOnClickListener(null);
    openVipLeftView = null;
    openVipRightView.setOnClickListener(null);
    openVipRightView = null;
    ivPayCloseView.setOnClickListener(null);
    ivPayCloseView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
    backView.setOnClickListener(null);
    backView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    speedOneView.setOnClickListener(null);
    speedOneView = null;
    speedTwoView.setOnClickListener(null);
    speedTwoView = null;
    speedThreeView.setOnClickListener(null);
    speedThreeView = null;
    speedFourView.setOnClickListener(null);
    speedFourView = null;
    speedFiveView.setOnClickListener(null);
    speedFiveView = null;
    openVipView.setOnClickListener(null);
    openVipView = null;
    lookAgainView.setOnClickListener(null);
    lookAgainView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    vipPayCloseView.setOnClickListener(null);
    vipPayCloseView = null;
    kjBtnView.setOnClickListener(null);
    kjBtnView = null;
    ktBtnView.setOnClickListener(null);
    ktBtnView = null;
    ztBtnView.setOnClickListener(null);
    ztBtnView = null;
    bfBtnView.setOnClickListener(null);
    bfBtnView = null;
    syjBtnView.setOnClickListener(null);
    syjBtnView = null;
    xyjBtnView.setOnClickListener(null);
    xyjBtnView = null;
  }
}
