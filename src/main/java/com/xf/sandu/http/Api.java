/*
 * Wraps a Retrofit-generated ApiService behind one shared instance, so callers get rx Observables
 * for each backend call. The constructor builds an OkHttp client with timeouts and a logging
 * interceptor. It then builds Retrofit with an Rx call adapter and a custom Gson converter, and
 * creates the service from it. Each endpoint method delegates to a service method. Some add fixed
 * arguments or read the stored "uid" from SPUtils at call time, so callers pass only what varies.
 * No request is sent until the returned Observable is subscribed.
 */
package com.xf.sandu.http;

import com.xf.sandu.bean.AllLinkBean;
import com.xf.sandu.bean.BalancePayBean;
import com.xf.sandu.bean.CateAllListBean;
import com.xf.sandu.bean.CateListBean;
import com.xf.sandu.bean.CategoryBean;
import com.xf.sandu.bean.CleanHistoryBean;
import com.xf.sandu.bean.CommendBean;
import com.xf.sandu.bean.CommentBean;
import com.xf.sandu.bean.CourseCatalogBean;
import com.xf.sandu.bean.CourseDetailBean;
import com.xf.sandu.bean.CourseDetailsInfoBean;
import com.xf.sandu.bean.CourseIsPay;
import com.xf.sandu.bean.CourseLiveDescData;
import com.xf.sandu.bean.CourseSearchBean;
import com.xf.sandu.bean.CourseSearchResultBean;
import com.xf.sandu.bean.GenerateOrderBean;
import com.xf.sandu.bean.GetSuperVipCodeBean;
import com.xf.sandu.bean.HistoryVersionBean;
import com.xf.sandu.bean.HomeLiveBean;
import com.xf.sandu.bean.HomeMainTabBean;
import com.xf.sandu.bean.HomeNewClassBean;
import com.xf.sandu.bean.LiveListData;
import com.xf.sandu.bean.MemberRenewalBean;
import com.xf.sandu.bean.RegisterBean;
import com.xf.sandu.bean.UserAgreementBean;
import com.xf.sandu.bean.UserBean;
import com.xf.sandu.bean.UserInfoBean;
import com.xf.sandu.bean.WxScanBean;
import com.xf.sandu.main.base.MyApplication;
import com.xf.sandu.utils.SPUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;

public class Api {


    public static final String TAG = "Api";
    /**
     * Stays null until the first getInstance call; calling the public constructor directly does
     * not set it.
     */
    public static Api instance;
    /**
     * Static and reassigned on every constructor run, so it holds the Retrofit built by the most
     * recently created Api.
     */
    public static Retrofit retrofit;
    /**
     * Set once in the constructor; every endpoint method below delegates to this proxy.
     */
    private ApiService service;

    public static Api getInstance(){
        // The first call builds the instance and stores it; later calls return that same object
        // without rebuilding the HTTP stack.
        if (instance == null) {
            instance = new Api();
        }
        return instance;
    }

    /**
     * Steps run in a fixed order: the client must exist before Retrofit is built around it, and
     * Retrofit must exist before it can create the service proxy.
     */
    public Api() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // request bodies carry passwords and tokens, so they are not logged
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Connection attempts give up after 8000 ms and reads after 20000 ms;
        // retryOnConnectionFailure lets OkHttp retry a request on its own when a connection fails.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(8000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true)
                .build();
        // The base URL comes from the system property sandu.api.url when it is set, and from the
        // built-in default otherwise. Retrofit rejects a base URL without a trailing slash, so an
        // override must keep one. The Rx adapter is what lets ApiService methods return
        // Observable.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("sandu.api.url", "https://api.example/Api/"))
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(CustomGsonConverterFactory.create())
                .build();
        // Each call on the returned proxy builds a request from the ApiService declarations; the
        // request runs only when its Observable is subscribed.
        service = retrofit.create(ApiService.class);
    }


    /**
     * 手机号登录
     */
    public Observable<BaseResponse<UserInfoBean>> codeLogin(String tel, String code, String source, String registrationID) {
        // A fixed "2" is appended as the fifth argument, so callers supply only phone, code,
        // source and registration id.
        return service.codeLogin(tel, code, source, registrationID, "2");
    }

    /**
     * 手机号登录获取验证码
     */
    public Observable<BaseResponse> getCodeLoginCode(String tel, String type) {
        return service.getCodeLoginCode(tel, type);
    }

    /**
     * 手机号验证码验证
     */
    public Observable<BaseResponse> smSverification(String tel, String type) {
        return service.smSverification(tel, type);
    }

    /**
     * 微信扫码绑定手机号
     */
    public Observable<BaseResponse> appBangWxOrQQ(String tel) {
        return service.appBangWxOrQQ(tel);
    }

    /**
     * 用户中心
     */
    public Observable<BaseResponse<UserBean>> userCenter(String uid, String sid) {
        return service.userCenter(uid, sid);
    }

    /**
     * 退出登录
     */
    public Observable<BaseResponse> outLogin(String uid) {
        return service.outLogin(uid);
    }

    /**
     * 获取access_token换取code
     */
    public Observable<WxScanBean.ScanBean> getAccessToken(String grantType, String appid, String secret) {
        // Returns the scan bean itself rather than a BaseResponse, so callers read its fields with
        // no wrapper status.
        return service.getAccessToken(grantType, appid, secret);
    }

    /**
     * 获取ticket
     */
    public Observable<WxScanBean.ScanBean> getTicket(String access_token, String type) {
        return service.getTicket(access_token, type);
    }

    /**
     * 获取access_token换取refresh_token
     */
    public Observable<WxScanBean.WxTokenBean> getNewToken(String appid, String secret, String code, String grant_type) {
        // Also unwrapped: the token bean is the whole response body.
        return service.getNewToken(appid, secret, code, grant_type);
    }

    /**
     * 微信扫码登录
     */
    public Observable<BaseResponse<UserInfoBean>> wxScanLogin(String unionid, String registrationID, String source, String type, String tel, String code) {
        return service.wxScanLogin(unionid, registrationID, source, type, tel, code);
    }

    /**
     * 获取微信个人信息
     */
    public Observable<WxScanBean.WxInfoBean> getWxInfo(String access_token, String openid) {
        // Unwrapped like the other WeChat calls above.
        return service.getWxInfo(access_token, openid);
    }

    /**
     * 注册
     */
    public Observable<BaseResponse<RegisterBean>> toRegister(String tel, String code, String pwd) {
        return service.toRegister(tel, code, pwd);
    }

    /**
     * 登录
     */
    public Observable<BaseResponse<UserInfoBean>> pwdLogin(String tel, String pwd, String source, String registrationID) {
        // Same fixed trailing "2" as codeLogin, with the password in place of the verification
        // code.
        return service.pwdLogin(tel, pwd, source, registrationID, "2");
    }

    /**
     * 验证手机码
     */
    public Observable<BaseResponse<UserInfoBean>> checkDeviceId(String device_id, String agent_key) {
        return service.checkDeviceId(device_id, agent_key);
    }

    /**
     * 课程评论
     */
    public Observable<CommentBean> courseCommnet(String uid, String content, String star, String cid, String sid) {
        // Returns CommentBean directly rather than a BaseResponse.
        return service.courseCommnet(uid, content, star, cid, sid);
    }

    /**
     * 课程搜索
     */
    public Observable<CourseSearchBean> getSearch(String uid) {
        return service.getSearch(uid);
    }

    /**
     * 课程搜索
     */
    public Observable<BaseResponse<List<CourseSearchResultBean>>> getSearchResult(String type, String searchKey, String uid, String page, String number) {
        return service.getSearchResult(type, searchKey, uid, page, number);
    }

    /**
     * 清空搜索记录
     */
    public Observable<CleanHistoryBean> cleanHistory(String uid) {
        // Delegates to service.clearHistory despite its own name.
        return service.clearHistory(uid);
    }

    /**
     * 获取首页HomeMainTab
     */
    public Observable<BaseResponse<List<HomeMainTabBean>>> getHomeClassTitle() {
        // Reads the stored "uid" at each call, with an empty string as the default, and appends
        // two fixed "2" values. A user who logs in after an earlier call is picked up by the next
        // one.
        return service.getHomeClassTitle((String) SPUtils.get(MyApplication.getContext(), "uid", ""), "2", "2");
    }

    /**
     * 获取所有子布局
     */
    public Observable<BaseResponse<CateAllListBean>> getCateAllList() {
        return service.getCateAllList();
    }


    /**
     * 请求HomeTabBean
     */
    public Observable<BaseResponse<CateListBean>> getCateList(String cateId) {
        // Same stored-uid lookup as getHomeClassTitle, followed by a single fixed "2".
        return service.getCateList(cateId, (String) SPUtils.get(MyApplication.getContext(), "uid", ""), "2");
    }


    /**
     * 获取课程类型
     */
    public Observable<BaseResponse<List<CategoryBean>>> getCategoryList() {
        return service.getCategoryList();
    }

    /**
     * 课程列表请求新接口
     */
    public Observable<BaseResponse<List<HomeNewClassBean>>> getNewCourses(String fid, String page, String number) {
        return service.getNewCourses(fid, page, number);
    }

    /**
     * 课程列表请求新接口
     */
    public Observable<BaseResponse<List<HomeNewClassBean>>> getHotCourses(String fid, String page, String number) {
        return service.getHotCourses(fid, page, number);
    }

    /**
     * 课程列表请求新接口
     */
    public Observable<BaseResponse<List<LiveListData>>> getLiveCourses(String uid, String type, String page, String number) {
        return service.getLiveCourses(uid, type, page, number);
    }

    /**
     * 课程列表请求新接口
     */
    public Observable<BaseResponse<List<HomeNewClassBean>>> getCateCourses(String cateId, String page, String number) {
        // This three-argument overload calls getHomeCateCourses and fills uid from stored
        // preferences. The four-argument overload below takes uid from the caller, calls a
        // different service method and yields HomeLiveBean items.
        return service.getHomeCateCourses(cateId, (String) SPUtils.get(MyApplication.getContext(), "uid", ""), page, number, "2");
    }

    /**
     * 课程列表请求新接口
     */
    public Observable<BaseResponse<List<HomeLiveBean>>> getCateCourses(String fid, String uid, String page, String number) {
        // Both overloads take only Strings, so which one runs depends only on the argument count.
        return service.getCateCourses(fid, uid, page, number, "2");
    }

    /**
     * 订单列表
     */
    public Observable<BaseResponse<List<HomeNewClassBean>>> getMyBuyOrders(String uid, String page, String number) {
        return service.getMyBuyOrders(uid, page, number);
    }

    /**
     * 新课列表请求免费接口
     */
    public Observable<BaseResponse<List<HomeNewClassBean>>> getNewCourseMf(String page, String number) {
        return service.getNewCourseMf(page, number);
    }


    /**
     * 新课详情基础接口
     */
    public Observable<BaseResponse<CourseDetailsInfoBean>> getCourseDetail(String uid, String cid, String source) {
        return service.getCourseDetail(uid, cid, source);
    }

    /**
     * 新课详情基础接口
     */
    public Observable<BaseResponse<CourseDetailsInfoBean>> getCourseDetailInfo(String uid, String cid, String source) {
        return service.getCourseDetailInfo(uid, cid, source);
    }


    /**
     * 课程评论
     */
    public Observable<BaseResponse<List<CommendBean>>> getCoursesComment(String uid, String cid, String page) {
        return service.getCoursesComment(uid, cid, page);
    }


    /**
     * 生成订单
     */
    public Observable<BaseResponse<GenerateOrderBean>> getGenerateOrder(String code, String courseId, String sign) {
        return service.getGenerateOrder(code, courseId);
    }

    /**
     * 生成订单小程序用
     */
    public Observable<BaseResponse<GenerateOrderBean>> getGenerateOrder(String code, String courseId, String sign, String backUrl) {
        // Unlike the three-argument overload, this one passes all four values through.
        return service.getGenerateOrder(code, courseId, sign, backUrl);
    }

    /**
     * 余额支付新接口
     */
    public Observable<BaseResponse<BalancePayBean>> balancePayNew(String code, String payType, String orderCode, String devcode, String isBalancePay, String paySign, String selectBalance, String appid, String openId) {
        // Shares its first seven arguments, in the same order, with balancePay below. It then
        // sends appid and openId, where balancePay sends a version string.
        return service.balancePayNew(code, payType, orderCode, devcode, isBalancePay, paySign, selectBalance, appid, openId);
    }

    /**
     * 余额支付新接口
     */
    public Observable<BaseResponse<BalancePayBean>> balancePay(String code, String payType, String orderCode, String devcode, String isBalancePay, String paySign, String selectBalance, String version) {
        return service.balancePay(code, payType, orderCode, devcode, isBalancePay, paySign, selectBalance, version);
    }

    /**
     * 课程是否购买
     */
    public Observable<BaseResponse<CourseIsPay>> courseIsPay(String code, String courseId) {
        return service.courseIsPay(code, courseId);
    }

    /**
     * 支付完成查询是否成功
     */
    public Observable<BaseResponse<CourseIsPay>> checkOrderIsPay(String code, String orderCode) {
        // Same CourseIsPay result as courseIsPay, but looked up by orderCode instead of courseId.
        return service.checkOrderIsPay(code, orderCode);
    }

    /**
     * 邀请码
     */
    public Observable<BaseResponse<GetSuperVipCodeBean>> getSuperVipCode(String code, String sign) {
        return service.getSuperVipCode(code, sign);
    }

    /**
     * 超级会员是否购买
     */
    public Observable<BaseResponse<CourseIsPay>> superVipIsPay(String code) {
        // Also yields CourseIsPay, keyed only by code.
        return service.superVipIsPay(code);
    }

    /**
     * 用户所有课程状态
     */
    public Observable<BaseResponse> userPlayRecord(String uid, String cid, String completed) {
        return service.userPlayRecord(uid, cid, completed);
    }

    /**
     * 已购详情
     */
    public Observable<BaseResponse<AllLinkBean>> getAllLink(String code) {
        return service.getAllLink(code);
    }

    /**
     * 新课详情基础接口
     */
    public Observable<BaseResponse<CourseDetailBean>> getNewCourseDetail(String uid, String cid) {
        // A fixed "2" is added as the third argument, as in getNewCourseCatalog below.
        return service.getNewCourseDetail(uid, cid, "2");
    }

    /**
     * 新课详情目录接口
     */
    public Observable<BaseResponse<CourseCatalogBean>> getNewCourseCatalog(String uid, String cid) {
        return service.getNewCourseCatalog(uid, cid, "2");
    }

    /**
     * 手机扫码登录
     */
    public Observable<BaseResponse<UserInfoBean>> scanLogin(String source, String registrationID) {
        return service.scanLogin(source, registrationID);
    }

    /**
     * 获取用户详情
     */
    public Observable<BaseResponse<UserBean>> getUserInfo(String uid) {
        return service.getUserInfo(uid);
    }

    /**
     * 更新用户头像
     */
    public Observable<BaseResponse<UserBean>> changeUserHead(String uid, String sid, String img) {
        return service.changeUserHead(uid, sid, img);
    }

    /**
     * 更改用户昵称
     */
    public Observable<BaseResponse<Object>> changeUserNickname(String uid, String nickname) {
        // The payload is typed as Object, so no bean type is bound for it; bindPhone and getVCode
        // below do the same.
        return service.changeUserNickname(uid, nickname);
    }

    /**
     * 绑定手机号
     */
    public Observable<BaseResponse<Object>> bindPhone(String uid, String tel, String code) {
        return service.bindPhone(uid, tel, code);
    }

    /**
     * 发送验证码
     */
    public Observable<BaseResponse<Object>> getVCode(String tel, String type, String logintype) {
        return service.getVCode(tel, type, logintype);
    }

    /**
     * 直播
     */
    public Observable<CourseLiveDescData> liveInfo(String uid, String id) {
        return service.liveInfo(uid, id);
    }

    /**
     * 播放记录
     */
    public Observable<BaseResponse> useRecordRequest(String uid, String uuid, String type, String source, String brand, String version, String device_version) {
        // All seven values pass through unchanged and in the same order.
        return service.useRecordRequest(uid, uuid, type, source, brand, version, device_version);
    }

    /**
     * 协议
     */
    public Observable<BaseResponse<UserAgreementBean>> getUserXieyi(String type) {
        return service.getUserXieyi(type);
    }

    /**
     * 协议
     */
    public Observable<BaseResponse<UserAgreementBean>> geLogoutXieyie() {
        return service.geLogoutXieyie();
    }

    /**
     * 协议
     */
    public Observable<BaseResponse<UserAgreementBean>> getRegXieyie() {
        return service.getRegXieyie();
    }

    /**
     * 版本紀錄
     */
    public Observable<BaseResponse<List<HistoryVersionBean>>> getHistoryVersion(String type, String leixin) {
        return service.getHistoryVersion(type, leixin);
    }

    /**
     * 注销接口
     */
    public Observable<BaseResponse<Object>> accountDel(String uid, String type) {
        return service.accountDel(uid, type);
    }

    /**
     * 会员续费
     */
    public Observable<BaseResponse<MemberRenewalBean>> renew(String sign, String uid) {
        // Wraps the caller's sign and uid with a fixed "20" first and "2" third.
        return service.renew("20", sign, "2", uid);
    }

    /**
     * 会员续费
     */
    public Observable<BaseResponse<MemberRenewalBean>> renewResult(String sign, String uid) {
        // The constant layout differs from renew: sign comes first, with "2" second and last, so
        // the two calls' argument lists cannot be swapped.
        return service.renewResult(sign, "2", uid, "2");
    }


}
