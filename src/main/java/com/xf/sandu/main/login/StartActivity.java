/*
 * Shows the launch screen. It either shows a privacy-consent panel or, when consent is already
 * stored, waits and then opens the main screen. On create, it reads the stored consent flag from
 * SPUtils. Without consent, it builds styled text with a tappable policy link, puts it into
 * tv_yinsi_content and shows cl_yinsi. With consent, it hides the panel and schedules the delayed
 * jump at once. Agreeing leads to the same delayed jump, and declining ends the process.
 */
package com.xf.sandu.main.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.xf.sandu.R;
import com.xf.sandu.main.MainActivity;
import com.xf.sandu.main.event.ApplicationEvent;
import com.xf.sandu.utils.SPUtils;
import com.xf.sandu.utils.TvUtils;
import com.xf.sandu.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 启动页
 */

public class StartActivity extends Activity {

    TextView tv_yinsi_content, tv_i_know, tv_i_donot;
    ConstraintLayout cl_yinsi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        tv_yinsi_content = findViewById(R.id.tv_yinsi_content);
        tv_i_know = findViewById(R.id.tv_i_know);
        tv_i_donot = findViewById(R.id.tv_i_donot);
        cl_yinsi = findViewById(R.id.cl_yinsi);
        // The stored flag picks one of two paths, and both reach handleWelcome: at once here, or
        // after the user taps agree.
        if (!SPUtils.getAgreeYinSi()) {
            TvUtils.create()
                    .addSsb("亲爱的用户，感谢您一直以来的支持！为了更好地保护您的权益，同时遵守相关监管要求，我们更新的")
                    .addSsbColorClick("《隐私政策》", getResources().getColor(R.color.m_red_one), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(StartActivity.this, PrivacyActivity.class);
                            // The "type" extra set to 1 is the same value UserCenterActivity sends
                            // when it opens PrivacyActivity.
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }
                    })
                    .addSsb(",特向您说明如下：\n\n")
                    .addSsb("1.为向您提供基本服务，我们会遵循正当、合法、必要的原则收集和使用必要的信息。\n\n")
                    .addSsb("2.基于您的授权我们可能会收集 使用您的位置和设备信息以便为您推荐周边的活动，您有权拒绝或取消授权。\n\n")
                    .addSsb("3.未经您的授权同意，我们不会将您的信息共享给第三方或用于您未授权的其他用途。\n\n")
                    .addSsb("4.您可以对上述信息进行访问、更正、删除、以及注销账户。\n\n")
                    .addSsb("5.为了提供分享功能，我们的产品集成友盟+SDK，SDK将采集您的设备标识和您需要分享的社交账号。\n\n")
                    .showIn(tv_yinsi_content);
            ViewUtils.INSTANCE.visibility(cl_yinsi, true);
        } else {
            ViewUtils.INSTANCE.visibility(cl_yinsi, false);
            handleWelcome();
        }

        // Agreeing posts an ApplicationEvent(true) and then stores the flag, so later launches
        // take the else branch above. It then hides the panel and starts the same 3000 ms jump.
        tv_i_know.setOnClickListener((View view) -> {
            EventBus.getDefault().post(new ApplicationEvent(true));
            SPUtils.setAgreeYinSi(true);
            ViewUtils.INSTANCE.visibility(cl_yinsi, false);
            handleWelcome();
        });
        // Declining ends the whole process without storing the flag, so the consent panel appears
        // again on the next launch.
        tv_i_donot.setOnClickListener(view -> System.exit(0));

    }

    /**
     * Created on the main thread, so the jump runs there; onDestroy drops a jump still queued.
     */
    private final Handler handler = new Handler();

    // 跳转到主界面
    private void handleWelcome() {
        // After 3000 ms it opens MainActivity with a slide animation and finishes this screen, so
        // Back does not return here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 跳转首页
                Intent intent = new Intent(StartActivity.this, MainActivity.class);
                StartActivity.this.startActivity(intent);
                StartActivity.this.overridePendingTransition(R.anim.slide_left_in,
                        R.anim.slide_left_out);
                StartActivity.this.finish();


            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token matches every callback and message on this handler, so the pending
        // MainActivity jump is removed along with anything else posted.
        handler.removeCallbacksAndMessages(null);
    }
}
