/*
 * Shows the about screen with the current version name and routes four clickable views: the outer
 * area and close button finish it with a slide-out to the bottom, the version row opens
 * VersionListActivity and the licence row opens PrivacyActivity with type 3.
 */
package com.xf.sandu.main.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.xf.sandu.BuildConfig;
import com.xf.sandu.R;
import com.xf.sandu.main.base.BaseActivity;

/**
 * 关于我们: 当前版本, 历史版本和证照信息. Views are looked up here (no checked-in binding).
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initUI() {
        ((TextView) findViewById(R.id.tv_version)).setText("当前版本 v" + BuildConfig.VERSION_NAME);
    }

    @Override
    protected void initListener() {
        // Each listed id must exist in the layout; this activity is the listener, so every click
        // goes to onClick.
        for (int id : new int[]{R.id.ll_about_parent, R.id.iv_info_close, R.id.version_layout, R.id.licence_layout}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_about_parent:
            case R.id.iv_info_close:
                activityFinish();
                break;
            case R.id.version_layout:
                startActivity(new Intent(mActivity, VersionListActivity.class));
                break;
            case R.id.licence_layout:
                mIntent = new Intent(mActivity, PrivacyActivity.class);
                // type 3 here; the login screen passes 1 and 2 and AccountActivity 4 to the same
                // screen.
                mIntent.putExtra("type", 3);
                startActivity(mIntent);
                break;
        }
    }

    private void activityFinish() {
        finish();
        overridePendingTransition(0, R.anim.login_slide_out_bottom);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        activityFinish();
    }
}
