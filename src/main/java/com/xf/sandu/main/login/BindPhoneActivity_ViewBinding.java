/*
 * Wires BindPhoneActivity's views and click handling to the inflated layout using ButterKnife's
 * Utils. The constructor looks up each required view, assigns the annotated fields, and sends
 * clicks from six views to itemLoginClick. It keeps each clicked view in a field so that unbind
 * can remove the listeners. unbind clears everything and may be called only once.
 */
package com.xf.sandu.main.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xf.sandu.R;
import com.xf.sandu.view.CountDownTimerHelper;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null check there is what rejects a second call.
     */
    private BindPhoneActivity target;

    /**
     * Clicked views kept only so unbind can remove their listeners.
     */
    private View view2131296686;
    private View view2131297503;
    private View view2131296684;
    private View view2131296335;
    private View view2131296663;
    private View view2131296739;

    /**
     * Uses the window's decor view as the search root, so the content view must be set before this
     * runs.
     */
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so
        // layout and fields must stay in step.
        target.lmobileEditText = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'lmobileEditText'", EditText.class);
        target.lcodeEditText = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'lcodeEditText'", EditText.class);
        // The clear icon is both a field and a click source, so it is looked up once, cast, and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.l_iv_clear, "field 'ldeleteBtn' and method 'itemLoginClick'");
        target.ldeleteBtn = Utils.castView(view, R.id.l_iv_clear, "field 'ldeleteBtn'", ImageView.class);
        view2131296686 = view;
        // DebouncingOnClickListener drops clicks that arrive right after another, which limits
        // repeat taps on login or code.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemLoginClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'loginButton' and method 'itemLoginClick'");
        target.loginButton = Utils.castView(view, R.id.tv_login, "field 'loginButton'", TextView.class);
        view2131297503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemLoginClick(p0);
            }
        });
        target.logincodeLayout = Utils.findRequiredViewAsType(source, R.id.ll_login_code, "field 'logincodeLayout'", LinearLayout.class);
        target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.l_count_down_button, "field 'mLDownTimerHelper' and method 'itemLoginClick'");
        target.mLDownTimerHelper = Utils.castView(view, R.id.l_count_down_button, "field 'mLDownTimerHelper'", CountDownTimerHelper.class);
        view2131296684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemLoginClick(p0);
            }
        });
        // The back, close and parent views are click sources only, with no matching field.
        view = Utils.findRequiredView(source, com.luck.picture.lib.R.id.back, "method 'itemLoginClick'");
        view2131296335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemLoginClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_close, "method 'itemLoginClick'");
        view2131296663 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemLoginClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_parent, "method 'itemLoginClick'");
        view2131296739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemLoginClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the view fields so the activity holds no references to the views.
        target.lmobileEditText = null;
        target.lcodeEditText = null;
        target.ldeleteBtn = null;
        target.loginButton = null;
        target.logincodeLayout = null;
        target.loginLayout = null;
        target.mLDownTimerHelper = null;

        // Removes each listener before dropping the view, so a later click cannot reach the
        // activity.
        view2131296686.setOnClickListener(null);
        view2131296686 = null;
        view2131297503.setOnClickListener(null);
        view2131297503 = null;
        view2131296684.setOnClickListener(null);
        view2131296684 = null;
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
        view2131296663.setOnClickListener(null);
        view2131296663 = null;
        view2131296739.setOnClickListener(null);
        view2131296739 = null;
    }
}
