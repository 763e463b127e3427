/*
 * Binds LoginActivity's login and registration views to its layout. The two-argument constructor
 * finds each required view in the source tree by resource id and stores it into the activity's
 * fields. Clickable views get listeners that forward to itemLoginClick or itemRegisterClick. Every
 * view that gets a listener is also kept in one of this object's own View fields, so that unbind
 * can detach those listeners later. unbind must follow the constructor and may run only once: it
 * nulls the activity's view fields, removes every listener, and throws IllegalStateException on a
 * second call.
 */
package com.xf.sandu.main.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xf.sandu.R;
import com.xf.sandu.view.CountDownTimerHelper;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * Each of these View fields keeps one clickable view found in the constructor so unbind can
   * later remove its listener; they are written only in the constructor and cleared only in
   * unbind.
   */
  private View view2131297505;

  private View view2131296685;

  private View view2131296686;

  private View view2131297503;

  private View view2131296684;

  private View view2131297234;

  private View view2131296674;

  private View view2131297531;

  private View view2131297233;

  private View view2131296354;

  private View view2131296663;

  private View view2131296578;

  private View view2131296739;

  private View view2131297490;

  private View view2131297555;

  private View view2131297491;

  private View view2131297556;

  private View view2131297472;

  private View view2131296680;

  private View view2131296353;

  private View view2131296673;

  private View view2131296675;

  /**
   * Looks views up under the window's decor view, so the layout must already be in the window;
   * otherwise the required lookups throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and each throws IllegalStateException, naming the quoted field or
   * method, when the id is absent from source or the view is not the requested class; a missing
   * view stops binding and leaves the activity only partly filled.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.lTitleText = Utils.findRequiredViewAsType(source, R.id.tv_login_title_text, "field 'lTitleText'", TextView.class);
    // view is reused for each view that also needs a listener: it is looked up once, cast into the
    // activity field, remembered here, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'typeText' and method 'itemLoginClick'");
    target.typeText = Utils.castView(view, R.id.tv_login_type, "field 'typeText'", TextView.class);
    view2131297505 = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view on, so
    // itemLoginClick can tell which of its many sources fired by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemLoginClick(clicked);
      }
    });
    // These inputs get no listener, so they need only a field assignment and have no entry in
    // unbind's listener list.
    target.lmobileEditText = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'lmobileEditText'", EditText.class);
    target.lpwdEditText = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'lpwdEditText'", EditText.class);
    target.lcodeEditText = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'lcodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.l_hide_btn, "field 'lhideBtn' and method 'itemLoginClick'");
    target.lhideBtn = Utils.castView(view, R.id.l_hide_btn, "field 'lhideBtn'", ImageView.class);
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemLoginClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_iv_clear, "field 'ldeleteBtn' and method 'itemLoginClick'");
    target.ldeleteBtn = Utils.castView(view, R.id.l_iv_clear, "field 'ldeleteBtn'", ImageView.class);
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemLoginClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'loginButton' and method 'itemLoginClick'");
    target.loginButton = Utils.castView(view, R.id.tv_login, "field 'loginButton'", TextView.class);
    view2131297503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemLoginClick(clicked);
      }
    });
    target.loginpwdLayout = Utils.findRequiredViewAsType(source, R.id.ll_login_pwd, "field 'loginpwdLayout'", LinearLayout.class);
    target.logincodeLayout = Utils.findRequiredViewAsType(source, R.id.ll_login_code, "field 'logincodeLayout'", LinearLayout.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", LinearLayout.class);
    // CountDownTimerHelper is cast like any other view type; the cast throws if the view with this
    // id in the layout is not that class.
    view = Utils.findRequiredView(source, R.id.l_count_down_button, "field 'mLDownTimerHelper' and method 'itemLoginClick'");
    target.mLDownTimerHelper = Utils.castView(view, R.id.l_count_down_button, "field 'mLDownTimerHelper'", CountDownTimerHelper.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemLoginClick(clicked);
      }
    });
    target.rmobileEditText = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'rmobileEditText'", EditText.class);
    target.rpwdEditText = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'rpwdEditText'", EditText.class);
    target.rcodeEditText = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'rcodeEditText'", EditText.class);
    // From here the register views route clicks to itemRegisterClick; which handler a view uses
    // depends only on the method its listener calls.
    view = Utils.findRequiredView(source, R.id.r_hide_btn, "field 'rhideBtn' and method 'itemRegisterClick'");
    target.rhideBtn = Utils.castView(view, R.id.r_hide_btn, "field 'rhideBtn'", ImageView.class);
    view2131297234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemRegisterClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_clear, "field 'rdeleteBtn' and method 'itemRegisterClick'");
    target.rdeleteBtn = Utils.castView(view, R.id.iv_register_clear, "field 'rdeleteBtn'", ImageView.class);
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemRegisterClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'registerButton' and method 'itemRegisterClick'");
    target.registerButton = Utils.castView(view, R.id.tv_register, "field 'registerButton'", TextView.class);
    view2131297531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemRegisterClick(clicked);
      }
    });
    target.registerLayout = Utils.findRequiredViewAsType(source, R.id.register_layout, "field 'registerLayout'", LinearLayout.class);
    target.scanImg = Utils.findRequiredViewAsType(source, R.id.scan_img, "field 'scanImg'", ImageView.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.desc_text, "field 'descText'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.r_count_down_button, "field 'mRDownTimerHelper' and method 'itemRegisterClick'");
    target.mRDownTimerHelper = Utils.castView(view, R.id.r_count_down_button, "field 'mRDownTimerHelper'", CountDownTimerHelper.class);
    view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemRegisterClick(clicked);
      }
    });
    target.mCheckBox_login = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox_login'", CheckBox.class);
    target.mCheckBox_regist = Utils.findRequiredViewAsType(source, R.id.checkbox_two, "field 'mCheckBox_regist'", CheckBox.class);
    target.activate_layout = Utils.findRequiredViewAsType(source, R.id.activate_layout, "field 'activate_layout'", LinearLayout.class);
    target.binding_layout = Utils.findRequiredViewAsType(source, R.id.binding_layout, "field 'binding_layout'", LinearLayout.class);
    target.phoneNumberEdt = Utils.findRequiredViewAsType(source, R.id.phoneNumberEdt, "field 'phoneNumberEdt'", EditText.class);
    target.codeNumberEdt = Utils.findRequiredViewAsType(source, R.id.codeNumberEdt, "field 'codeNumberEdt'", EditText.class);
    // bindingCountBtn forwards to itemLoginClick, not itemRegisterClick, so that handler must also
    // recognise this id.
    view = Utils.findRequiredView(source, R.id.bindingCountBtn, "field 'bindingCountBtn' and method 'itemLoginClick'");
    target.bindingCountBtn = Utils.castView(view, R.id.bindingCountBtn, "field 'bindingCountBtn'", CountDownTimerHelper.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemLoginClick(clicked);
      }
    });
    // Views from here on have a click handler but no activity field; the View field here is their
    // only reference, and unbind uses it to remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_login_close, "method 'itemLoginClick'");
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemLoginClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_register, "method 'itemLoginClick'");
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemLoginClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_parent, "method 'itemLoginClick'");
    view2131296739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemLoginClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuwu, "method 'itemLoginClick'");
    view2131297490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemLoginClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi_one, "method 'itemLoginClick'");
    view2131297555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemLoginClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuwu_two, "method 'itemLoginClick'");
    view2131297491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemLoginClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi_two, "method 'itemLoginClick'");
    view2131297556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemLoginClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activate, "method 'itemLoginClick'");
    view2131297472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemLoginClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jumpBtn, "method 'itemLoginClick'");
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemLoginClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindingBtn, "method 'itemLoginClick'");
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemLoginClick(clicked);
      }
    });
    // The register back and close controls are handler-only views that route to itemRegisterClick.
    view = Utils.findRequiredView(source, R.id.iv_register_back, "method 'itemRegisterClick'");
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemRegisterClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_close, "method 'itemRegisterClick'");
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemRegisterClick(clicked);
      }
    });
  }

  /**
   * Removing the listeners stops the views from calling into the activity after its fields have
   * been nulled.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else is cleared, so a second call fails at the check above
    // instead of repeating the work.
    this.target = null;

    // Drops the activity's references to the bound views; code in the activity that reads these
    // fields after unbind gets null.
    target.lTitleText = null;
    target.typeText = null;
    target.lmobileEditText = null;
    target.lpwdEditText = null;
    target.lcodeEditText = null;
    target.lhideBtn = null;
    target.ldeleteBtn = null;
    target.loginButton = null;
    target.loginpwdLayout = null;
    target.logincodeLayout = null;
    target.loginLayout = null;
    target.mLDownTimerHelper = null;
    target.rmobileEditText = null;
    target.rpwdEditText = null;
    target.rcodeEditText = null;
    target.rhideBtn = null;
    target.rdeleteBtn = null;
    target.registerButton = null;
    target.registerLayout = null;
    target.scanImg = null;
    target.descText = null;
    target.mProgressBar = null;
    target.mRDownTimerHelper = null;
    target.mCheckBox_login = null;
    target.mCheckBox_regist = null;
    target.activate_layout = null;
    target.binding_layout = null;
    target.phoneNumberEdt = null;
    target.codeNumberEdt = null;
    target.bindingCountBtn = null;

    // Each listener captured target, so clearing it cuts the link from the view back to the
    // activity; the field is then nulled so this object no longer holds the view.
    view2131297505.setOnClickListener(null);
    view2131297505 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131297503.setOnClickListener(null);
    view2131297503 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131297234.setOnClickListener(null);
    view2131297234 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131297531.setOnClickListener(null);
    view2131297531 = null;
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
    view2131297491.setOnClickListener(null);
    view2131297491 = null;
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
    view2131297472.setOnClickListener(null);
    view2131297472 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
  }
}
