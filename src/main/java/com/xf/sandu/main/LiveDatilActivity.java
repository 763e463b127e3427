/*
 * Shows one live's detail. initUI binds the five views and then requests the detail with the "id"
 * extra and the stored uid. The success callback, delivered on the main thread by mRxManager,
 * fills the texts and cover, and a failure only shows a toast. The close button and back both
 * finish the screen with a slide-out to the bottom.
 */
package com.xf.sandu.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xf.sandu.R;
import com.xf.sandu.bean.CourseLiveDescData;
import com.xf.sandu.bean.LiveDescData;
import com.xf.sandu.http.Api;
import com.xf.sandu.http.RxApiCallback;
import com.xf.sandu.http.RxSubscriberCallBack;
import com.xf.sandu.main.base.BaseActivity;
import com.xf.sandu.utils.GlideHelper;

/**
 * 直播详情: opened from the live list with the String extra "id"; shows the cover, title,
 * publisher, start time and intro of that live.
 */
public class LiveDatilActivity extends BaseActivity {

    ImageView coverImg;
    TextView titleText;
    TextView publisherText;
    TextView timeText;
    TextView contentText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_detail;
    }

    @Override
    protected void initUI() {
        coverImg = findViewById(R.id.iv_live_cover);
        titleText = findViewById(R.id.tv_live_title);
        publisherText = findViewById(R.id.tv_live_publisher);
        timeText = findViewById(R.id.tv_live_time);
        contentText = findViewById(R.id.tv_live_content);
        // Must come after the findViewById calls, because the callback writes to these fields; a
        // missing extra sends null as the id.
        getLiveInfo(getIntent().getStringExtra("id"));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_info_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_info_close) {
            activityFinish();
        }
    }

    /**
     * The reply is not wrapped in BaseResponse; the converter has already refused any result other
     * than "1".
     */
    private void getLiveInfo(String id) {
        mRxManager.add(Api.getInstance().liveInfo(GetData("uid"), id),
                new RxSubscriberCallBack<>(new RxApiCallback<CourseLiveDescData>() {
                    @Override
                    public void onSuccess(CourseLiveDescData model) {
                        LiveDescData data = model.getData();
                        titleText.setText(data.getTitle());
                        publisherText.setText(data.getPublisher());
                        // For example, day "D" and start_time "T" show as 开播时间：D T.
                        timeText.setText("开播时间：" + data.getDay() + " " + data.getStart_time());
                        contentText.setText(data.getContent());
                        GlideHelper.INSTANCE.load(getApplicationContext(), data.getImg(), coverImg, 16, 4);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        ShowToast(message);
                    }
                }));
    }

    private void activityFinish() {
        finish();
        // Runs right after finish(): 0 gives no enter animation and the closing screen slides out
        // to the bottom.
        overridePendingTransition(0, R.anim.login_slide_out_bottom);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling so the slide-out transition is still applied.
        activityFinish();
    }
}
