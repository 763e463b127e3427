/*
 * Sets up process-wide state at startup. It keeps static references to the application and the
 * screen width, binds toasts to the application context and registers on EventBus. The crash
 * reporting, push and live-video SDKs start right away only when SPUtils.getAgreeYinSi() is true.
 * Otherwise they start when an ApplicationEvent is posted.
 */
package com.xf.sandu.main.base;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.easefun.polyv.livecommon.module.config.PLVLiveSDKConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.xf.sandu.main.event.ApplicationEvent;
import com.xf.sandu.utils.SPUtils;
import com.xf.sandu.utils.ToastUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyApplication extends MultiDexApplication {
	  /**
	   * Built once when the class loads, from the external storage root. The directory itself is
	   * not created here.
	   */
	  public static File takePhotoDir = new File(Environment.getExternalStorageDirectory(),
			  "示例应用");

	@Override
	public void onCreate() {
		super.onCreate();
		// getContext and getPhoneWidth return these statics. Before onCreate runs, they are null
		// and 0.
		context = this;
		width = getWidth();
		ToastUtils.bindContext(this);
		EventBus.getDefault().register(this);
		if (SPUtils.getAgreeYinSi()){
			initSdk();
		}
	}

	public static Application getContext(){
		return context;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ApplicationEvent event) {
		// Called on the main thread for each ApplicationEvent posted to the default bus.
		initSdk();
	}

	private void initSdk(){
		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
		JPushInterface.setDebugMode(false);
		JPushInterface.init(this);
		PLVLiveSDKConfig.init(new PLVLiveSDKConfig.Parameter(this)
				.isOpenDebugLog(false)
				.isEnableHttpDns(false));
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		EventBus.getDefault().unregister(this);
	}

	public static int getPhoneWidth(){
		return width;
	}

	private static Application context;
	private static int width;

	private int getWidth(){
		DisplayMetrics dm = new DisplayMetrics();// 获取手机屏幕宽度
		( (WindowManager) getSystemService( Context. WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
		return  dm.widthPixels;// 屏幕宽度（像素）
	}
    
}
