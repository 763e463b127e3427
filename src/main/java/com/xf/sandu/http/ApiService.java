/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method names a relative POST
 * path, sends its String arguments as form fields, and returns an RxJava Observable whose element
 * type tells the converter how to map the JSON reply. Most replies are declared as a BaseResponse
 * wrapping a bean or a list, while some map the whole body straight into a bean. Nothing is sent
 * until Retrofit.create builds a proxy and a caller subscribes; WxApi builds one against its own
 * base URL and uses only the cgi-bin and sns methods. Several paths are declared more than once
 * with different fields or reply types, so the method chosen decides both the body sent and how
 * the reply is parsed.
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
import com.xf.sandu.bean.HomeClassBean;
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

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiService {

    //验证码
    @FormUrlEncoded
    @POST("verifycode_unifysend")
    Observable<BaseResponse<Object>> getVCode(@Field("tel") String tel, @Field("type") String type, @Field("logintype") String logintype);

    //注册
    @FormUrlEncoded
    @POST("registerPingBan")
    Observable<BaseResponse<RegisterBean>> toRegister(@Field("tel") String tel, @Field("checkCode") String code, @Field("pwd") String pwd);

    //密码登录
    @FormUrlEncoded
    @POST("login")
    Observable<BaseResponse<UserInfoBean>> pwdLogin(@Field("tel") String tel, @Field("pwd") String pwd,
                                                    @Field("source") String source, @Field("registrationID") String registrationID,
                                                    @Field("type") String type);

    //验证码登录
    @FormUrlEncoded
    @POST("codeLogin")
    Observable<BaseResponse<UserInfoBean>> codeLogin(@Field("tel") String tel, @Field("code") String code,
                                                     @Field("source") String source,
                                                     @Field("registrationID") String registrationID,
                                                     @Field("type") String type);

    //获取登录验证码
    @FormUrlEncoded
    @POST("getCodeLoginCode")
    Observable<BaseResponse> getCodeLoginCode(@Field("tel") String tel, @Field("type") String type);

    //获取首页直播课
    @FormUrlEncoded
    @POST("liveList")
    Observable<BaseResponse<List<LiveListData>>> getLiveCourses(@Field("uid") String uid, @Field("type") String type,
                                                                @Field("page") String page, @Field("number") String number);

    //获取直播详情
    @FormUrlEncoded
    @POST("liveInfo")
    Observable<CourseLiveDescData> liveInfo(@Field("uid") String uid,
                                            @Field("id") String id);

    //微信登陆
    @FormUrlEncoded
    @POST("ipadWxCodeLogin")
    Observable<BaseResponse<UserInfoBean>> wxScanLogin(@Field("unionid") String unionid,
                                                       @Field("registrationID") String registrationID,
                                                       @Field("source") String source,
                                                       @Field("type") String type,
                                                       @Field("tel") String tel,
                                                       @Field("code") String code);

    //二维码登录不需要密码,验证时间是否过期
    @FormUrlEncoded
    @POST("ipadCheckStatus")
    Observable<BaseResponse<UserInfoBean>> scanLogin(@Field("source") String source, @Field("registrationID") String registrationID);

    //记录此次是否成功登陆
    @FormUrlEncoded
    @POST("useRecordRequest")
    Observable<BaseResponse> useRecordRequest(@Field("uid") String uid, @Field("uuid") String uuid, @Field("type") String type,
                                              @Field("source") String source, @Field("brand") String brand,
                                              @Field("version") String version,
                                              @Field("device_version") String device_version);

    //退出登录
    @FormUrlEncoded
    @POST("userout")
    Observable<BaseResponse> outLogin(@Field("uid") String uid);

    //获取用户信息
    @FormUrlEncoded
    @POST("newnewUserCenter")
    Observable<BaseResponse<UserBean>> getUserInfo(@Field("uid") String uid);

    //获取主页分类
    @POST("category")
    Observable<BaseResponse<List<CategoryBean>>> getCategoryList();

    /**
     * Sends fid, uid and agent_key and expects a single CateListBean inside the envelope, unlike
     * the list-returning category calls around it.
     */
    @FormUrlEncoded
    @POST("cateList")
    Observable<BaseResponse<CateListBean>> getCateList(@Field("fid") String fid, @Field("uid") String uid, @Field("agent_key") String agent_key);

    /**
     * Posts to the same cateCourses path with the same five fields as getHomeCateCourses. The two
     * differ only in element type, HomeLiveBean here, so the same JSON array is mapped into
     * whichever bean the caller chose.
     */
    @FormUrlEncoded
    @POST("cateCourses")
    Observable<BaseResponse<List<HomeLiveBean>>> getCateCourses(@Field("fid") String fid, @Field("uid") String uid,
                                                                    @Field("page") String page, @Field("number") String number,
                                                                    @Field("agent_key") String agent_key);

    /**
     * Shares the cateNewLCourse path and fields with getNewCourses, but declares HomeClassBean as
     * the whole reply rather than a BaseResponse, so Gson maps the top-level JSON object directly
     * into that bean.
     */
    @FormUrlEncoded
    @POST("cateNewLCourse")
    Observable<HomeClassBean> getCateNewLCourse(@Field("fid") String fid, @Field("page") String page, @Field("number") String number);

    @POST("getAllCateList")
    Observable<BaseResponse<CateAllListBean>> getCateAllList();

    /**
     * page and number are Strings, so callers convert paging values themselves; for example, page
     * 2 of 10 items is sent as page=2&number=10.
     */
    @FormUrlEncoded
    @POST("studyCourseSort")
    Observable<BaseResponse<List<HomeNewClassBean>>> getHotCourses(@Field("fid") String fid, @Field("page") String page, @Field("number") String number);

    /**
     * Same path and fields as getCateNewLCourse; here the reply is read as the standard envelope
     * holding a list of HomeNewClassBean.
     */
    @FormUrlEncoded
    @POST("cateNewLCourse")
    Observable<BaseResponse<List<HomeNewClassBean>>> getNewCourses(@Field("fid") String fid, @Field("page") String page, @Field("number") String number);

    /**
     * Reads its list with the same HomeNewClassBean element type and page/number paging as
     * getHotCourses and getNewCourses, but identifies the request by uid rather than fid.
     */
    @FormUrlEncoded
    @POST("myBuyOrders")
    Observable<BaseResponse<List<HomeNewClassBean>>> getMyBuyOrders(@Field("uid") String uid, @Field("page") String page, @Field("number") String number);

    //修改头像
    @FormUrlEncoded
    @POST("newupdateimg")
    Observable<BaseResponse<UserBean>> changeUserHead(@Field("uid") String uid, @Field("sid") String sid, @Field("img") String img);

    //修改昵称
    @FormUrlEncoded
    @POST("deviceNickname")
    Observable<BaseResponse<Object>> changeUserNickname(@Field("uid") String uid, @Field("nickname") String nickname);

    //绑定手机
    @FormUrlEncoded
    @POST("deviceTel")
    Observable<BaseResponse<Object>> bindPhone(@Field("uid") String uid, @Field("tel") String tel, @Field("code") String code);

    //根据cid获取课程目录
    @FormUrlEncoded
    @POST("newsecondClassVideo")
    Observable<BaseResponse<CourseCatalogBean>> getNewCourseCatalog(@Field("uid") String uid, @Field("cid") String cid, @Field("agent_key") String agent_key);

    /**
     * Identical path, fields and reply type to getCourseDetailInfo below, so either name issues
     * the same request.
     */
    @FormUrlEncoded
    @POST("ipadSecondCourseDetails")
    Observable<BaseResponse<CourseDetailsInfoBean>> getCourseDetail(@Field("uid") String uid, @Field("cid") String cid,
                                                              @Field("source") String source);
    //课程介绍
    @FormUrlEncoded
    @POST("ipadSecondCourseDetails")
    Observable<BaseResponse<CourseDetailsInfoBean>> getCourseDetailInfo(@Field("uid") String uid, @Field("cid") String cid,
                                                              @Field("source") String source);

    //获取课程评论
    @FormUrlEncoded
    @POST("threeCourseDetailsComments")
    Observable<BaseResponse<List<CommendBean>>> getCoursesComment(@Field("uid") String uid,
                                                                  @Field("cid") String cid,
                                                                  @Field("page") String page);

    //生成订单(学习卡)
    @FormUrlEncoded
    @POST("spendcourseSecond")
    Observable<BaseResponse<GenerateOrderBean>> getGenerateOrder(@Field("uid") String uid, @Field("type") String type, @Field("poid") String poid, @Field("purpose") String purpose);

    //生成订单
    @FormUrlEncoded
    @POST("spendcourseSecond")
    Observable<BaseResponse<GenerateOrderBean>> getGenerateOrder(@Field("uid") String uid,@Field("cid") String cid);

    //检验订单支付状态
    @FormUrlEncoded
    @POST("checkOrderIsPay")
    Observable<BaseResponse<CourseIsPay>> checkOrderIsPay(@Field("uid") String uid, @Field("orderSn") String orderSn);

    //订单支付
    @FormUrlEncoded
    @POST("balancepay")
    Observable<BalancePayBean> balancePay(@Field("uid") String uid, @Field("cid") String cid, @Field("vid") String vid,
                                                        @Field("type") String type, @Field("source") String source,
                                                        @Field("ordernum") String ordernum, @Field("sid") String sid,
                                                        @Field("payway") String payway, @Field("price") String price,
                                                        @Field("isFull") String isFull, @Field("givePrice") String givePrice);

    //订单支付
    @FormUrlEncoded
    @POST("balancepayThree")
    Observable<BaseResponse<BalancePayBean>> balancePayNew(@Field("uid") String uid, @Field("cid") String cid,
                                                        @Field("source") String source,
                                                        @Field("ordernum") String ordernum, @Field("sid") String sid,
                                                        @Field("payway") String payway,
                                                        @Field("price") String price,
                                                        @Field("isFull") String isFull, @Field("givePrice") String givePrice);

    //订单支付（学习卡）
    @FormUrlEncoded
    @POST("balancepay")
    Observable<BaseResponse<BalancePayBean>> balancePay(@Field("uid") String uid, @Field("poid") String poid, @Field("type") String type,
                                                        @Field("source") String source, @Field("purpose") String purpose,
                                                        @Field("ordernum") String ordernum, @Field("price") String price,
                                                        @Field("givePrice") String givePrice);

    //检测版本更新
    @FormUrlEncoded
    @POST("versions_history")
    Observable<BaseResponse<List<HistoryVersionBean>>> getHistoryVersion(@Field("type") String type,
                                                                         @Field("leixin") String leixin);

    //播放课程记录
    @FormUrlEncoded
    @POST("userplaying")
    Observable<BaseResponse> userPlayRecord(@Field("uid") String uid, @Field("cid") String cid,
                                            @Field("completed") String completed);

    //搜索课程
    @FormUrlEncoded
    @POST("search")
    Observable<CourseSearchBean> getSearch(@Field("uid") String uid);

    //删除搜索记录
    @FormUrlEncoded
    @POST("delUserSearch")
    Observable<CleanHistoryBean> clearHistory(@Field("uid") String uid);

    /**
     * Form values are percent-encoded, so spaces and non-ASCII characters in searchKey are escaped
     * before sending. The body lists fields in parameter order, starting with type.
     */
    @FormUrlEncoded
    @POST("searchCourse")
    Observable<BaseResponse<List<CourseSearchResultBean>>> getSearchResult(@Field("type") String type, @Field("searchKey") String searchKey,
                                                                           @Field("uid") String uid, @Field("page") String page,@Field("number") String number);

    /**
     * Same request as getCateCourses; this variant maps each array element into HomeNewClassBean
     * instead of HomeLiveBean.
     */
    @FormUrlEncoded
    @POST("cateCourses")
    Observable<BaseResponse<List<HomeNewClassBean>>> getHomeCateCourses(@Field("fid") String fid, @Field("uid") String uid,
                                                                    @Field("page") String page, @Field("number") String number,
                                                                    @Field("agent_key") String agent_key);

    /**
     * Sends uid, classify and agent_key unchanged and reads the reply as a list of HomeMainTabBean
     * entries inside the envelope.
     */
    @FormUrlEncoded
    @POST("titleTable")
    Observable<BaseResponse<List<HomeMainTabBean>>> getHomeClassTitle(@Field("uid") String uid,
                                                                      @Field("classify") String classify, @Field("agent_key") String agent_key);

    /**
     * Declares CommentBean as the entire reply, with no BaseResponse wrapper. star is sent as
     * text, so a rating of 5 goes out as star=5.
     */
    @FormUrlEncoded
    @POST("courseCommnet")
    Observable<CommentBean> courseCommnet(@Field("uid") String uid, @Field("content") String content, @Field("star") String star,
                                          @Field("cid") String cid, @Field("sid") String sid);

    @FormUrlEncoded
    @POST("userxieyiData")
    Observable<BaseResponse<UserAgreementBean>> getUserXieyi(@Field("type") String type);

    /**
     * Takes no arguments, so the request body is empty.
     */
    @POST("regxieyiData")
    Observable<BaseResponse<UserAgreementBean>> getRegXieyie();

    /**
     * Same shape as getRegXieyie: no fields, an empty body, and the reply read as
     * UserAgreementBean inside the envelope.
     */
    @POST("offxieyiData")
    Observable<BaseResponse<UserAgreementBean>> geLogoutXieyie();

    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's own path, and WxApi
     * supplies that base URL. The reply is mapped directly into WxScanBean.ScanBean, with no
     * BaseResponse envelope.
     */
    @FormUrlEncoded
    @POST("cgi-bin/token")
    Observable<WxScanBean.ScanBean> getAccessToken(@Field("grant_type") String grantType,
                                                   @Field("appid") String appid,
                                                   @Field("secret") String secret);

    /**
     * The reply reuses ScanBean.
     */
    @FormUrlEncoded
    @POST("cgi-bin/ticket/getticket")
    Observable<WxScanBean.ScanBean> getTicket(@Field("access_token") String access_token,
                                              @Field("type") String type);

    //新版获取个人中心接口
    @FormUrlEncoded
    @POST("newUserCenter")
    Observable<BaseResponse<UserBean>> userCenter(@Field("uid") String uid, @Field("sid") String sid);

    /**
     * Shares the CourseIsPay reply type with checkOrderIsPay and superVipIsPay, but looks the
     * status up by uid and cid instead of by an order number.
     */
    @FormUrlEncoded
    @POST("ipadCourseIsPaySecond")
    Observable<BaseResponse<CourseIsPay>> courseIsPay(@Field("uid") String uid, @Field("cid") String cid);

    //续费
    @FormUrlEncoded
    @POST("V2WxCodePay")
    Observable<BaseResponse<MemberRenewalBean>> renew(@Field("purpose") String purpose, @Field("uid") String uid,
                                                      @Field("source") String source,
                                                      @Field("agent_key") String agent_key);

    //续费支付结果
    @FormUrlEncoded
    @POST("V2PayRes")
    Observable<BaseResponse<MemberRenewalBean>> renewResult(@Field("uid") String uid, @Field("type") String type,
                                                            @Field("orderSn") String orderSn,
                                                            @Field("source") String source);

    //注销账户
    @FormUrlEncoded
    @POST("userOff")
    Observable<BaseResponse<Object>> accountDel(@Field("uid") String uid, @Field("type") String type);

    //领取首次登陆成功之后的兑换码 type mc
    @FormUrlEncoded
    @POST("pingBanSaoMaBuy")
    Observable<BaseResponse<GetSuperVipCodeBean>> getSuperVipCode(@Field("uid") String uid, @Field("type") String type);


    //通过兑换码来获取课程的学习权限
    @FormUrlEncoded
    @POST("ipadSelectUserTeQuanSecond")
    Observable<BaseResponse<CourseIsPay>> superVipIsPay(@Field("ordernum") String ordernum);

    //关联微信，支付宝，QQ等账号接口
    @FormUrlEncoded
    @POST("appBangWxOrQQ")
    Observable<BaseResponse> appBangWxOrQQ(@Field("tel") String tel);

    //返回网盘链接接口
    @FormUrlEncoded
    @POST("backUrlList")
    Observable<BaseResponse<AllLinkBean>> getAllLink(@Field("uid") String uid);

    /**
     * Sends appid, secret, code and grant_type as form fields, and WxApi.getNewToken passes its
     * arguments here in that same order. The reply maps straight into WxScanBean.WxTokenBean.
     */
    @FormUrlEncoded
    @POST("sns/oauth2/access_token")
    Observable<WxScanBean.WxTokenBean> getNewToken(@Field("appid") String appid,
                                                   @Field("secret") String secret,
                                                   @Field("code") String code,
                                                   @Field("grant_type") String grant_type);
    /**
     * The reply is unwrapped and mapped into WxScanBean.WxInfoBean; access_token and openid are
     * sent exactly as passed.
     */
    @FormUrlEncoded
    @POST("sns/userinfo")
    Observable<WxScanBean.WxInfoBean> getWxInfo(@Field("access_token") String access_token,
                                                @Field("openid") String openid);

    //关联微信，支付宝，QQ手机号获取验证码接口
    @FormUrlEncoded
    @POST("smsverification")
    Observable<BaseResponse> smSverification(@Field("tel") String tel, @Field("type") String type);

    //检验手机登陆的 设备号和密钥  是否有权限
    @FormUrlEncoded
    @POST("deviceActive")
    Observable<BaseResponse<UserInfoBean>> checkDeviceId(@Field("device_id") String device_id, @Field("agent_key") String agent_key);

    //获取新课程
    @FormUrlEncoded
    @POST("newCourseMf")
    Observable<BaseResponse<List<HomeNewClassBean>>> getNewCourseMf(@Field("page") String page, @Field("number") String number);

    //获取课程详情
    @FormUrlEncoded
    @POST("videoInfo")
    Observable<BaseResponse<CourseDetailBean>> getNewCourseDetail(@Field("uid") String uid
                    , @Field("cid") String cid, @Field("agent_key") String agent_key);

}
