/*
 * Holds one lazily created Retrofit client for the WeChat API and forwards four calls to the
 * ApiService proxy built in the constructor. Construction configures OkHttp, picks the base URL
 * and creates the proxy. Each public method just returns that proxy's Observable, so a request is
 * sent only when the caller subscribes.
 */
package com.xf.sandu.http;

import com.xf.sandu.bean.WxScanBean;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class WxApi {
    public static final String TAG = "WxApi";
    public static WxApi instance;
    private ApiService service;
    /**
     * Static, so each construction overwrites it, and it holds the Retrofit of the most recently
     * built WxApi.
     */
    public static Retrofit retrofit;


    public WxApi() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        //Log信息拦截器
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // The later connectTimeout replaces the earlier one, so the connect and read timeouts are
        // both 20 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)  //设置超时时间
                .connectTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .addInterceptor(loggingInterceptor)
                //错误重连
                .retryOnConnectionFailure(true)
                .build();
        // The sandu.wx.url system property overrides the default base URL, which Retrofit requires
        // to end in a slash. The plain GsonConverterFactory maps replies straight into the Wx
        // beans with no result-code check. The Rx adapter runs each call on the subscribing
        // thread.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("sandu.wx.url", "https://api.weixin.qq.com/"))
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        service = retrofit.create(ApiService.class);

    }


    /**
     * Creates the instance on first use and returns that same object afterwards.
     */
    public static WxApi getInstance() {
        if (instance == null) {
            instance = new WxApi();
        }
        return instance;
    }


    /**
     * 获取微信token
     *
     * @return
     */
    public Observable<WxScanBean.ScanBean> getAccessToken(
                                                                 String grantType,
                                                                 String appid,
                                                                 String secret) {

        return service.getAccessToken(grantType, appid, secret);
    }

    /**
     * 获取微信ticket
     *
     * @return
     */
    public Observable<WxScanBean.ScanBean> getTicket(
                                                                 String grantType,
                                                                 String type) {

        return service.getTicket(grantType, type);
    }

    public Observable<WxScanBean.WxTokenBean> getNewToken(String appid,
                                                           String secret,
                                                           String code,
                                                           String grant_type) {
        return service.getNewToken(appid, secret, code, grant_type);
    }

    public Observable<WxScanBean.WxInfoBean> getWxInfo(String access_token,
                                                        String openid) {
        return service.getWxInfo(access_token, openid);
    }

}
