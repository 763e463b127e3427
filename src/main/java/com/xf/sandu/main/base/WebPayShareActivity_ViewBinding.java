/*
 * Fills the activity's view fields with views found by id under a root view. It attaches
 * debouncing click listeners that send the close icon and the panel container to onViewClicked,
 * and unbind reverses all of it. Every lookup is required, so a missing id or wrong view type
 * throws during construction rather than leaving a null field.
 */
package com.xf.sandu.main.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xf.sandu.R;

public class WebPayShareActivity_ViewBinding implements Unbinder {
  private WebPayShareActivity target;
  private View ivPayCloseView;
  private View llPayParentView;

  public WebPayShareActivity_ViewBinding(WebPayShareActivity target) {
    // Views are found under the window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WebPayShareActivity_ViewBinding(WebPayShareActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_set_back, "field 'll_back'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_set_titleName, "field 'tv_title'", TextView.class);
    target.tvSetSubmit = Utils.findRequiredViewAsType(source, R.id.tv_set_submit, "field 'tvSetSubmit'", TextView.class);
    target.llCourseTitle = Utils.findRequiredViewAsType(source, R.id.ll_course_title, "field 'llCourseTitle'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_main, "field 'mWebView'", WebView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'tvPayMoney'", TextView.class);
    // The raw View is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.iv_pay_close, "field 'ivPayClose' and method 'onViewClicked'");
    target.ivPayClose = Utils.castView(view, R.id.iv_pay_close, "field 'ivPayClose'", ImageView.class);
    ivPayCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payCode = Utils.findRequiredViewAsType(source, R.id.pay_code, "field 'payCode'", ImageView.class);
    // Setting a listener makes the container clickable, so taps on it do not reach views beneath.
    // onViewClicked has no case for this id, so those taps do nothing.
    view = Utils.findRequiredView(source, R.id.ll_pay_parent, "field 'llPayParent' and method 'onViewClicked'");
    target.llPayParent = Utils.castView(view, R.id.ll_pay_parent, "field 'llPayParent'", LinearLayout.class);
    llPayParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebPayShareActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.ll_back = null;
    target.tv_title = null;
    target.tvSetSubmit = null;
    target.llCourseTitle = null;
    target.mWebView = null;
    target.tvPayMoney = null;
    target.ivPayClose = null;
    target.payCode = null;
    target.llPayParent = null;

    // Clearing the listeners drops their references to the activity.
    ivPayCloseView.setOnClickListener(null);
    ivPayCloseView = null;
    llPayParentView.setOnClickListener(null);
    llPayParentView = null;
  }
}
