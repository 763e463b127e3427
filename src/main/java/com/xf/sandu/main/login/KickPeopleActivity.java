/*
 * Tells the user the session ended, with optional "title" and "content" text from the intent. When
 * an extra is present but empty, built-in default text is shown. If the extra is absent, the
 * layout's own text stays. Confirming or pressing back clears stored user data, opens
 * MainActivity, and closes this screen.
 */
package com.xf.sandu.main.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xf.sandu.R;
import com.xf.sandu.main.MainActivity;
import com.xf.sandu.main.base.BaseActivity;
import com.xf.sandu.utils.SPUtils;

public class KickPeopleActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.content_text)
    TextView contentText;

    String title = "";
    String content = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kick_people_dialog;
    }


    @Override
    protected void initUI() {
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
            // Defaults are used only when the extra exists but is null or empty.
            if (TextUtils.isEmpty(title)) {
                titleText.setText("下线通知");
            } else {
                titleText.setText(title);
            }
        }
        if (getIntent().hasExtra("content")) {
            content = getIntent().getStringExtra("content");
            if (TextUtils.isEmpty(content)) {
                contentText.setText("您的账号正在其他设备登录，如不是您本人操作，建议您重新登录并且修改登录密码！");
            } else {
                contentText.setText(content);
            }
        }
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.ensure})
    public void itemLoginClick(View view) {
        switch (view.getId()) {
            case R.id.ensure:
                activityFinish();
                break;
        }
    }

    /**
     * Clears stored preferences before MainActivity starts, so it starts with no saved user.
     */
    private void activityFinish() {
        SPUtils.clear(mActivity);
        mIntent = new Intent(mActivity, MainActivity.class);
        startActivity(mIntent);
        finish();
        overridePendingTransition(0, R.anim.login_slide_out_bottom);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        activityFinish();
    }

}
