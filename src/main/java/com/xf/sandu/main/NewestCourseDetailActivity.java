/*
 * Plays one lesson of a course in a video player and lets the user step through the course
 * catalog, buy the course, or buy a VIP order, all from one screen. initUI sets up the player and
 * fires two requests: the detail response refreshes the static resume and isBuy values and the
 * open-VIP labels and starts playback through playCourse, while the catalog response builds the
 * left and right catalog fragments. Catalog picks, pay requests, voice commands and the end of a
 * lesson change cid and then call getCourseDetail again, which replays the new lesson. Buying goes
 * through getGenerateOrder and balancePay, or through a one-second polling runnable that asks the
 * server about the course or VIP order until it reports success. cid, autoPosition and
 * currentPayPosition are shared by all of these paths, and each path must keep them in step.
 */
package com.xf.sandu.main;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ccr.switchbuttonlibrary.ASwitchButton;
import com.luck.picture.lib.R;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.xf.sandu.bean.BalancePayBean;
import com.xf.sandu.bean.CourseCatalogBean;
import com.xf.sandu.bean.CourseDetailBean;
import com.xf.sandu.bean.CourseIsPay;
import com.xf.sandu.bean.GenerateOrderBean;
import com.xf.sandu.bean.GetSuperVipCodeBean;
import com.xf.sandu.bean.event.ResumeAndBuyEvent;
import com.xf.sandu.http.Api;
import com.xf.sandu.http.BaseResponse;
import com.xf.sandu.http.RxApiCallback;
import com.xf.sandu.http.RxSubscriberCallBack;
import com.xf.sandu.main.base.BaseActivity;
import com.xf.sandu.main.cursef.CourseMainFrag;
import com.xf.sandu.main.cursef.CourseMainFragRight;
import com.xf.sandu.main.cursef.OpenPrivilegeFrag;
import com.xf.sandu.main.event.CourseBuyEvent;
import com.xf.sandu.main.event.CourseCatalogEvent;
import com.xf.sandu.main.event.CourseDetailEvent;
import com.xf.sandu.main.event.CourseDetailVoiceControlEvent;
import com.xf.sandu.main.event.OpenPrivilegeEvent;
import com.xf.sandu.main.listener.SampleListener;
import com.xf.sandu.utils.Base64Util;
import com.xf.sandu.utils.GlideHelper;
import com.xf.sandu.utils.MyToastLog;
import com.xf.sandu.utils.ToastUtils;
import com.xf.sandu.utils.UtilHelper;
import com.xf.sandu.utils.VoiceBroadcast;
import com.xf.sandu.view.LandLayoutVideo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * mRxManager, mActivity, GetData, SaveData and ShowToast are not declared here and come from the
 * superclass chain; getLayoutId, initUI and initListener override its methods.
 */
public class NewestCourseDetailActivity extends BaseActivity {

    /*********************基本主体元素*********************/
    FrameLayout leftContainer;//左边课程目录容器
    FrameLayout rightContainer;//右边课程目录容器
    /**
     * The VIP containers stay empty until open_vip_left or open_vip_right is first tapped, and
     * each side hides together with its catalog panel.
     */
    FrameLayout leftVipContainer;//左边vip权益容器
    FrameLayout rightVipContainer;//右边vip权益容器

    /*********************权益相关*********************/
    private OpenPrivilegeFrag leftOpenPrivilegeFrag = null;// 左侧权益Frag
    /**
     * Both stay null until their first tap; the null check in onClick keeps later taps from adding
     * a second fragment to the same container.
     */
    private OpenPrivilegeFrag rightOpenPrivilegeFrag = null;//右侧权益

    /*********************FrameLayout相关*********************/
    FragmentManager leftManager = getSupportFragmentManager();
    /**
     * All four managers are the same support FragmentManager, and each transaction is begun once
     * when the activity object is built. A transaction can be committed only once, so each of
     * these serves a single add.
     */
    FragmentTransaction leftTransaction = leftManager.beginTransaction();
    FragmentManager leftVipManager = getSupportFragmentManager();
    FragmentTransaction leftVipTransaction = leftVipManager.beginTransaction();
    FragmentManager rightManager = getSupportFragmentManager();
    FragmentTransaction rightTransaction = rightManager.beginTransaction();
    FragmentManager rightVipManager = getSupportFragmentManager();
    FragmentTransaction rightVipTransaction = rightVipManager.beginTransaction();

    /*********************布局相关*********************/
    //权益布局控件
    TextView openVipLeftText;
    TextView openVipRightText;

    //视频相关
    private OrientationUtils orientationUtils = null;
    private GSYVideoOptionBuilder gsyVideoOption = null;
    //更新课程数据实体类
    private CourseDetailBean courseBean;
    //课程目录数据实体类
    private List<CourseCatalogBean.CourseListBean> catalog = new ArrayList<>();
    /**
     * Static, so the values outlive this activity instance; every course-detail response
     * overwrites both, and initFragment passes whatever they hold when the catalog arrives.
     */
    public static String resume = "";
    public static String isBuy = "";
    /**
     * speed is the start speed that playCourse parses from the stored "speed" label; playSpeed is
     * the last value picked in setSpeed.
     */
    float speed = 1;
    float playSpeed = 1;

    TextView speedText;

    ConstraintLayout speedLayout;
    LandLayoutVideo player;
    private ImageView coverImageView = null;
    CheckBox rightArrow;
    CheckBox leftArrow;
    private String cid = "";

    /**
     * isPlay turns true once the player first reports prepared, and onPause then submits progress.
     */
    private boolean isPlay = false;
    private boolean isPause = false;
    /**
     * currentPayPosition is the catalog index on screen and the bound used by payLastComplete;
     * autoPosition is the index payComplete advances from; currentPlayPosition is the playback
     * position in whole seconds.
     */
    private int currentPayPosition = 0;
    private int autoPosition = 0;
    private int currentPlayPosition = 0;
    ConstraintLayout LeftConstraintLayout;
    ConstraintLayout RightConstraintLayout;
    /**
     * Filled in initUI in a fixed order (left catalog, right catalog, left VIP, right VIP) and
     * handed to the player.
     */
    List<View> mViews = new ArrayList<>();
    List<CheckBox> mCheckBoxs = new ArrayList<>();
    private VoiceBroadcast voiceBroadcast;
    /**
     * Static course order number set by getGenerateOrder and sent by tv_enter; the VIP order
     * number below is set by getSuperVipCode and polled by superVipIsPay.
     */
    private static String  orderNum;
    //会员充值订单编号
    private String ordernum;

    LinearLayout buyLayout;
    LinearLayout llPayPparent, vipPayParent;

    ImageView ivPayClose, vipPayCode;
    ImageView pay_code;

    //Switch开关
    ASwitchButton aSwitchButton;
    //有效期时间
    TextView tvValidTime;
    /****************************支付********************************/
    LinearLayout zLayout;//赠送余额布局
    TextView tvPayMoney, tvBalanceMoney, tvGiveMoney, tvEnterPay;

    @Override
    protected int getLayoutId() {

        // Qualified with the app's own R, because the imported R belongs to the picture library.
        return com.xf.sandu.R.layout.activity_new_course_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so the subscriber is in place before any base-class
        // setup runs; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initUI() {

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Without the extra, both the detail and the catalog requests go out with the initial
        // empty cid.
        if (getIntent().hasExtra("cid")) {
            cid = getIntent().getStringExtra("cid");
        }

        // Builds the cover view, orientation helper and option builder that playCourse needs when
        // the detail response arrives.
        initVideo();
        //是否用余额支付
        setIsOpen();

        // The two requests run in parallel and their replies can come back in either order;
        // playback and the fragments do not wait for each other.
        getCourseDetail();
        getCourseCatalog();
        mViews.add(LeftConstraintLayout);
        mViews.add(RightConstraintLayout);
        mViews.add(leftVipContainer);
        mViews.add(rightVipContainer);
        mCheckBoxs.add(leftArrow);
        mCheckBoxs.add(rightArrow);
        // The player receives both lists after they are filled, so it sees all four panels and
        // both arrows.
        player.setmViews(mViews);
        player.setmCheckBoxs(mCheckBoxs);

        // Listens for the same action that onTestClick sends; the receiver is unregistered at the
        // end of onDestroy.
        voiceBroadcast = new VoiceBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.gsk.xirivoice.play.control");
        registerReceiver(voiceBroadcast, intentFilter);
    }

    @Override
    protected void initListener() {

    }

    private void initFragment() {
        // The fragments receive catalog, cid and the static resume/isBuy values as they are at the
        // moment the catalog arrives.
        // The catalog may arrive after the screen saved its state (app in the background), so the
        // commits allow that.
        leftTransaction.add(leftContainer.getId(), CourseMainFrag.getInstance(catalog, resume, cid, isBuy)).commitAllowingStateLoss();
        rightTransaction.add(rightContainer.getId(), CourseMainFragRight.getInstance(catalog, resume, cid, isBuy)).commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseDetailEvent event) {
        Log.i("mCourseCatalogAdapterO", event.getPosition() + "\t");
        // Negative positions are commands, not catalog indexes: -1 opens the course pay panel, -2
        // hides both VIP panels, -3 opens the VIP pay panel, and anything else is used as an index
        // into catalog.
        if (event.getPosition() == -1) {
            // The GONE check keeps a repeated -1 event from starting a second polling loop while
            // the panel is already open.
            if (llPayPparent.getVisibility() == View.GONE) {
                UtilHelper.isShow(mActivity, llPayPparent, true);
                // flag 1 makes the runnable poll the course order; the first poll runs one second
                // later, while getGenerateOrder fills the panel.
                flag = 1;
                mHandler.postDelayed(runnable, 1000);
                getCurPlay().onVideoPause();
                getGenerateOrder();
            }
        } else if (event.getPosition() == -2) {
            if (leftVipContainer.getVisibility() == View.VISIBLE) {
                UtilHelper.isShow(mActivity, leftVipContainer, false);
            }
            if (rightVipContainer.getVisibility() == View.VISIBLE) {
                UtilHelper.isShow(mActivity, rightVipContainer, false);
            }
        } else if (event.getPosition() == -3) {
            vip_priceText.setText("需付金额 ¥ " + event.getPrice());
            // flag 2 makes the runnable poll the VIP order; polling itself starts only when
            // getSuperVipCode gets a successful result.
            flag = 2;
            if (vipPayParent.getVisibility() == View.GONE) {
                UtilHelper.isShow(mActivity, vipPayParent, true);
            }
            getCurPlay().onVideoPause();
            getSuperVipCode();
        } else {
            // Progress is sent before cid changes, because submitPlayRecord reads cid when it is
            // called.
            submitPlayRecord(currentPlayPosition);
            // The position must lie within catalog; position 2 selects catalog.get(2) and makes it
            // both the auto and the pay position.
            cid = catalog.get(event.getPosition()).getCid();
            autoPosition = event.getPosition();
            currentPayPosition = event.getPosition();
            // Hides the trial-end overlay left over from the previous lesson before the new one
            // loads.
            if (buyLayout != null) {
                buyLayout.setVisibility(View.GONE);
            }
            getCourseDetail();
        }
    }

    /*****************************
     * 初始化课程详情数据
     ********************************/
    public void getCourseDetail() {
        mRxManager.add(Api.getInstance().getNewCourseDetail(GetData("uid"), cid),
                new RxSubscriberCallBack(new RxApiCallback<BaseResponse<CourseDetailBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CourseDetailBean> model) {
                        courseBean = model.getData();
                        // Subscribers to ResumeAndBuyEvent get the same values that the static
                        // fields now hold.
                        resume = courseBean.getIntro_url();
                        isBuy = courseBean.getIsBuy();
                        EventBus.getDefault().post(new ResumeAndBuyEvent(resume, isBuy));
                        // The open-VIP labels show only when isBuy is "0" and isIsPurchase is
                        // false; a bought course or a purchasable one hides both.
                        if (isBuy.equals("0")) {
                            if (courseBean.isIsPurchase()) {
                                openVipLeftText.setVisibility(View.GONE);
                                openVipRightText.setVisibility(View.GONE);
                            } else {
                                openVipLeftText.setVisibility(View.VISIBLE);
                                openVipRightText.setVisibility(View.VISIBLE);
                            }
                        } else {
                            openVipLeftText.setVisibility(View.GONE);
                            openVipRightText.setVisibility(View.GONE);
                        }
                        GlideHelper.INSTANCE.load(getApplication(), courseBean.getImg(), coverImageView, -1, 4);
                        // course_url is passed through Base64Util.getUrl before playing, and
                        // getCompleted is the resume point in seconds that playCourse turns into
                        // milliseconds.
                        String url = Base64Util.getUrl(courseBean.getCourse_url(), mActivity);
                        playCourse(url, model.getData().getCompleted());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // On failure only a toast appears, and cid already points at the requested
                        // lesson while the old one stays loaded.
                        ShowToast(msg);
                    }
                }));
    }

    /**
     * 获取课程目录数据
     ********************************/
    public void getCourseCatalog() {
        mRxManager.add(Api.getInstance().getNewCourseCatalog(GetData("uid"), cid),
                new RxSubscriberCallBack(new RxApiCallback<BaseResponse<CourseCatalogBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CourseCatalogBean> model) {
                        // The server list replaces catalog, and the first item is flagged as the
                        // one playing. If this request fails, catalog stays empty, no fragment is
                        // added, and payComplete and payLastComplete do nothing.
                        catalog = model.getData().getCourseList();
                        if (catalog.size() > 0) {
                            catalog.get(0).setPaying(true);
                        }
                        initFragment();
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                }));
    }

    /**************************
     * 获取订单信息
     ***********************************/
    TextView vip_priceText;//会员价格
    /**
     * Stays "0.00" until an order arrives, so tv_enter and the switch listener compare against
     * zero before that.
     */
    private String priceCourse = "0.00";//课程价格

    public void getGenerateOrder() {
        // The order is created for whatever cid is current, so it follows the lesson last loaded.
        mRxManager.add(Api.getInstance().getGenerateOrder(GetData("uid"), cid, GetData("sid")),
                new RxSubscriberCallBack(new RxApiCallback<BaseResponse<GenerateOrderBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<GenerateOrderBean> model) {
                        GenerateOrderBean orderBean = model.getData();
                        //获得订单编号orderNum
                        orderNum = orderBean.getOrdernum();
                        //课程余额
                        SaveData("yue", orderBean.getBalance());
                        //课程金额价格
                        priceCourse = orderBean.getPrice().trim();
                        //赠送余额（给于赠送余额零时不用于支付）
                        if (orderBean.getGiveYue().trim().equals("") || orderBean.getGiveYue().trim().equals("0")) {
                            SaveData("giveYue", "0.00");
                        } else {
                            SaveData("giveYue", orderBean.getGiveYue());
                        }
                        SaveData("validTime", orderBean.getVipTime());
                        tvPayMoney.setText("需付金额 ¥ " + orderBean.getPrice());
                        tvBalanceMoney.setText("¥ " + orderBean.getBalance());
                        // The label shows the raw server value, not the normalised stored one.
                        tvGiveMoney.setText("¥ " + orderBean.getGiveYue());
                        tvValidTime.setText("*有效期至：" + orderBean.getVipTime());
                        GlideHelper.INSTANCE.load(mActivity, orderBean.getWxUrl(), pay_code,7,4);

                        // A non-zero stored giveYue enables the switch and turns it on unless the
                        // course has isIsPurchase set, in which case it is forced off and
                        // disabled. A zero value also forces it off and disabled, but leaves
                        // zLayout as it was.
                        if (!GetData("giveYue").equals("0.00") && !GetData("giveYue").equals("0.0") && !GetData("giveYue").equals("0")) {
                            if (courseBean.isIsPurchase()) {
                                flagUseGive = false;
                                aSwitchButton.setChecked(flagUseGive);
                                aSwitchButton.setEnabled(false);
                                zLayout.setVisibility(View.GONE);
                                tvValidTime.setVisibility(View.GONE);
                            } else {
                                flagUseGive = true;
                                tvValidTime.setVisibility(View.VISIBLE);
                                zLayout.setVisibility(View.VISIBLE);
                                aSwitchButton.setEnabled(true);
                                aSwitchButton.setChecked(flagUseGive);
                            }

                        } else {
                            flagUseGive = false;
                            tvValidTime.setVisibility(View.GONE);
                            aSwitchButton.setChecked(flagUseGive);
                            aSwitchButton.setEnabled(false);
                        }
                        // BigDecimal keeps the decimal difference exact: price "9.90" minus
                        // giveYue "3.00" gives "6.90", and price "1.00" minus "3.00" gives
                        // "-2.00". A non-numeric price throws here.
                        BigDecimal priceDecimal = new BigDecimal(orderBean.getPrice());
                        BigDecimal giveYueDecimal = new BigDecimal(GetData("giveYue"));
                        BigDecimal subtract = priceDecimal.subtract(giveYueDecimal);
                        useGiveMoney = subtract + "";
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showCustomToast(msg);
                    }
                }));
    }

    //课程价格减去赠送余额后的差额，以及使用赠送余额付款标记
    private String useGiveMoney = "";
    private boolean flagUseGive = true;

    /*****************************
     * 是否使用赠送余额
     ********************************/
    private void setIsOpen() {
        // Turning the switch on only sets flagUseGive. Turning it off clears the flag and, once an
        // order has loaded, warns when priceCourse exceeds the stored "yue".
        aSwitchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //是否使用赠送余額
                flagUseGive = true;
                double coursePrice = Double.parseDouble(priceCourse);
                double giveMoney = Double.parseDouble(GetData("giveYue"));
                int result = coursePrice < giveMoney ? -1 : (coursePrice == giveMoney ? 0 : 1);
            } else {
                flagUseGive = false;
                if (!useGiveMoney.equals("")) {
                    if (!flagUseGive) {
                        if (Double.parseDouble(priceCourse) > Double.parseDouble(GetData("yue"))) {
                            ShowToast("余额不足,请用微信支付");
                        }
                    }
                }

            }
        });
    }

    /*****************************
     * 使用余额支付
     ********************************/
    public void balancePay(String id, String order, String type, String price, String flagUse, String giveMoney) {
        // Sends the caller's order, type, price, flag and give amount with the stored uid and sid.
        // On success it stores the returned balances, closes the pay panel, stops polling and
        // reloads the lesson.
        mRxManager.add(Api.getInstance().balancePayNew(GetData("uid"), id, "2", order, GetData("sid"), type, price, flagUse, giveMoney),
                new RxSubscriberCallBack(new RxApiCallback<BaseResponse<BalancePayBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<BalancePayBean> model) {
                        ShowToast(model.getMessage());
                        SaveData("yue", model.getData().getYue());
                        SaveData("giveYue", model.getData().getGiveYue());
                        EventBus.getDefault().post(new CourseBuyEvent());
                        UtilHelper.isShow(mActivity, llPayPparent, false);
                        getCourseDetail();
                        mHandler.removeCallbacks(runnable);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ShowToast(msg);
                    }
                }));
    }

    public void courseIsPay(String cid) {
        // Polled every second by the runnable; a reply whose is_success is not "1" does nothing,
        // so polling continues.
        mRxManager.add(Api.getInstance().courseIsPay(GetData("uid"), cid),
                new RxSubscriberCallBack(new RxApiCallback<BaseResponse<CourseIsPay>>() {
                    @Override
                    public void onSuccess(BaseResponse<CourseIsPay> model) {
                        if (model.getData().getIs_success().equals("1")) {
                            getCourseDetail();
                            ShowToast("购买成功");
                            EventBus.getDefault().post(new CourseBuyEvent());
                            UtilHelper.isShow(mActivity, llPayPparent, false);
                            mHandler.removeCallbacks(runnable);
                        }


                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ShowToast(msg);
                    }
                }));
    }


    private void initVideo() {
        UtilHelper.frameDropProcess();

        // Sets the player manager for the whole library before any player is built in playCourse.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);

        // The same cover view is reused as the thumb for every lesson and gets the new course
        // image on each detail response.
        coverImageView = new ImageView(this);
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        getCurPlay().setThumbImageView(coverImageView);

        //外部辅助的旋转，帮助全屏
        if (orientationUtils == null) {
            orientationUtils = new OrientationUtils(this, getCurPlay());
            // Rotation stays off at first; the lock listener in playCourse switches it on and off
            // opposite to the lock state.
            orientationUtils.setEnable(false);
        }

        // Created once and reused; playCourse sets every option again before each build, so
        // nothing from the previous lesson is carried over.
        if (gsyVideoOption == null) {
            gsyVideoOption = new GSYVideoOptionBuilder();
        }

    }

    @Override
    public void onClick(View view) {


        switch (view.getId()) {
            case com.xf.sandu.R.id.back_button:
            case com.xf.sandu.R.id.title:
            // This id comes from the picture library's R, not the app's.
            case R.id.back:
                finish();
                break;
            // Opening one side closes the other side and unchecks its arrow, so at most one
            // catalog panel shows at a time; each VIP panel closes with its own side.
            case com.xf.sandu.R.id.left_arrow:
                //目录容器要不要显示
                if (LeftConstraintLayout.getVisibility() == View.VISIBLE) {
                    UtilHelper.isShowFromLeft(mActivity, LeftConstraintLayout, false);
                    //存在vip权益布局则一起隐藏
                    if (leftVipContainer.getVisibility() == View.VISIBLE) {
                        UtilHelper.isShow(mActivity, leftVipContainer, false);
                    }
                } else {
                    UtilHelper.isShowFromLeft(mActivity, LeftConstraintLayout, true);

                    if (RightConstraintLayout.getVisibility() == View.VISIBLE) {
                        rightArrow.setChecked(false);
                        UtilHelper.isShowFromRight(mActivity, RightConstraintLayout, false);
                        //存在vip权益布局则一起隐藏
                        if (rightVipContainer.getVisibility() == View.VISIBLE) {
                            UtilHelper.isShow(mActivity, rightVipContainer, false);
                        }
                    }
                }
                break;
            case com.xf.sandu.R.id.right_arrow:
                //目录容器要不要显示
                if (RightConstraintLayout.getVisibility() == View.VISIBLE) {
                    UtilHelper.isShowFromRight(mActivity, RightConstraintLayout, false);
                    //存在vip权益布局则一起隐藏
                    if (rightVipContainer.getVisibility() == View.VISIBLE) {
                        UtilHelper.isShow(mActivity, rightVipContainer, false);
                    }
                } else {
                    UtilHelper.isShowFromRight(mActivity, RightConstraintLayout, true);

                    if (LeftConstraintLayout.getVisibility() == View.VISIBLE) {
                        leftArrow.setChecked(false);
                        UtilHelper.isShowFromLeft(mActivity, LeftConstraintLayout, false);
                        //存在vip权益布局则一起隐藏
                        if (leftVipContainer.getVisibility() == View.VISIBLE) {
                            UtilHelper.isShow(mActivity, leftVipContainer, false);
                        }
                    }
                }
                break;
            case com.xf.sandu.R.id.speed_text:
                //显示屏幕播放速度
                if (speedLayout.getVisibility() == View.GONE)
                    UtilHelper.isShow(mActivity, speedLayout, true);
                break;
            // The five buttons map to 2x, 1.5x, 1.25x, 1x and 0.75x; setSpeed stores the label and
            // applies it at once.
            case com.xf.sandu.R.id.speed_one:
                //设置播放速度
                setSpeed(2);
                break;
            case com.xf.sandu.R.id.speed_two:
                setSpeed(1.5f);
                break;
            case com.xf.sandu.R.id.speed_three:
                setSpeed(1.25f);
                break;
            case com.xf.sandu.R.id.speed_four:
                setSpeed(1f);
                break;
            case com.xf.sandu.R.id.speed_five:
                setSpeed(0.75f);
                break;
            case com.xf.sandu.R.id.speed_layout:
                if (speedLayout.getVisibility() == View.VISIBLE)
                    UtilHelper.isShow(mActivity, speedLayout, false);
                break;
            case com.xf.sandu.R.id.look_again:
                // Restarts the current lesson; for an unbought course the progress listener shows
                // the overlay again once the trial time has passed.
                getCurPlay().startPlayLogic();
                buyLayout.setVisibility(View.GONE);
                break;
            case com.xf.sandu.R.id.open_vip:
                //展示支付布局
                if (llPayPparent.getVisibility() == View.GONE) {
                    UtilHelper.isShow(mActivity, llPayPparent, true);
                    flag = 1;
                    mHandler.postDelayed(runnable, 1000);
                    getGenerateOrder();
                }
                break;
            case com.xf.sandu.R.id.open_vip_left:
                if (leftOpenPrivilegeFrag == null) {
                    // Needs courseBean from a finished detail request, since the privilege page
                    // URL comes from it.
                    leftOpenPrivilegeFrag = OpenPrivilegeFrag.getInstance(courseBean.getTequan_url());
                    leftVipTransaction.add(leftVipContainer.getId(), leftOpenPrivilegeFrag).commit();
                }
                if (leftVipContainer.getVisibility() == View.GONE) {
                    UtilHelper.isShow(mActivity, leftVipContainer, true);
                }
                break;
            case com.xf.sandu.R.id.open_vip_right:
                if (rightOpenPrivilegeFrag == null) {
                    rightOpenPrivilegeFrag = OpenPrivilegeFrag.getInstance(courseBean.getTequan_url());
                    rightVipTransaction.add(rightVipContainer.getId(), rightOpenPrivilegeFrag).commit();
                }
                if (rightVipContainer.getVisibility() == View.GONE) {
                    UtilHelper.isShow(mActivity, rightVipContainer, true);
                }
                break;
            case com.xf.sandu.R.id.iv_pay_close:
                //关闭支付布局
                UtilHelper.isShow(mActivity, llPayPparent, false);
                mHandler.removeCallbacks(runnable);
                break;
            case com.xf.sandu.R.id.tv_enter:
                // With price 5.00 and giveYue 8.00 the full price is paid from giveYue (type "2",
                // flag "1"). With price 9.90, giveYue 3.00 and useGiveMoney 6.90, the 6.90 is paid
                // when the stored "yue" covers it (flag "0"), and a toast appears otherwise. With
                // the switch off, the full price is sent as type "1" unless it exceeds "yue".
                if (flagUseGive) {

                    if (Double.parseDouble(priceCourse) <= Double.parseDouble(GetData("giveYue"))) {
                        balancePay(cid, orderNum, "2", priceCourse, "1", GetData("giveYue"));
                        MyToastLog.showLog("balancePay", "111");

                    } else {
                        if (!useGiveMoney.equals("")) {
                            if (Double.parseDouble(useGiveMoney) > Double.parseDouble(GetData("yue"))) {
                                ShowToast("总金额不足,请用微信支付");
                                return;
                            }
                            MyToastLog.showLog("balancePay", "222");
                            balancePay(cid, orderNum, "2", useGiveMoney, "0", GetData("giveYue"));
                        }
                    }
                } else {
                    if (Double.parseDouble(priceCourse) > Double.parseDouble(GetData("yue"))) {
                        if (!flagUseGive) {
                            ShowToast("余额不足,请用微信支付");
                            return;
                        }
                    }
                    balancePay(cid, orderNum, "1", priceCourse, "1", "0");
                }
                break;
            case com.xf.sandu.R.id.vip_pay_close:
                // Stops the VIP polling started by getSuperVipCode.
                UtilHelper.isShow(mActivity, vipPayParent, false);
                mHandler.removeCallbacks(runnable);
                break;
        }

    }

    /**
     * 语音控制播放
     ***/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceBroadEvent(CourseDetailVoiceControlEvent event) {

        long currenPostion = 0;
        // 缓存视频总长度
        long duration = getCurPlay().getDuration();

        String cmd = event.getCmd();
        // Each known command maps to a case from 0 to 5; an unknown command keeps -1, matches no
        // case and is ignored.
        int pos = -1;
        if (cmd.equals("FAST_FORWARD")) {
            pos = 0;
        } else if (cmd.equals("REWIND")) {
            pos = 1;
        } else if (cmd.equals("RESUME_PLAY")) {
            pos = 2;
        } else if (cmd.equals("PAUSE")) {
            pos = 3;
        } else if (cmd.equals("CHOOSE_NEXT")) {
            pos = 4;
        } else if (cmd.equals("CHOOSE_PREVIOUS")) {
            pos = 5;
        }

        switch (pos) {
            case 0:
                //快进
                currenPostion = currentPlayPosition * 1000 + event.getIndex() * 1000;
                if (currenPostion > duration) {
                    ToastUtils.showCustomToast("播放时长不得超过视频时长");
                } else {
                    getCurPlay().seekTo(currenPostion);
                }
                break;
            case 1:
                //快退
                currenPostion = currentPlayPosition * 1000 - event.getIndex() * 1000;
                if (currenPostion <= 0) {
                    currenPostion = 1;
                }
                getCurPlay().seekTo(currenPostion);
                break;
            case 2:
                //播放
                getCurPlay().onVideoResume();
                break;
            case 3:
                //暂停
                onPause();
                break;
            case 4:
                //下一个视频
                payComplete();
                break;
            case 5:
                //上一个视频
                payLastComplete();
                break;
        }
    }

    public void onTestClick(View view) {

        // Sends the same action the receiver in initUI listens for; for seeking commands
        // onVoiceBroadEvent uses the index as seconds, so 60 rewinds one minute and 120 skips two.
        Intent newIntent = new Intent("com.gsk.xirivoice.play.control");
        switch (view.getId()) {
            case com.xf.sandu.R.id.bf_btn:
                //播放
                newIntent.putExtra("cmd", "RESUME_PLAY");
                newIntent.putExtra("index", 10);
                sendBroadcast(newIntent);
                break;
            case com.xf.sandu.R.id.zt_btn:
                //暂停
                newIntent.putExtra("cmd", "PAUSE");
                newIntent.putExtra("index", 10);
                sendBroadcast(newIntent);
                break;
            case com.xf.sandu.R.id.syj_btn:
                //上一个视频
                newIntent.putExtra("cmd", "CHOOSE_PREVIOUS");
                newIntent.putExtra("index", 10);
                sendBroadcast(newIntent);
                break;
            case com.xf.sandu.R.id.xyj_btn:
                //下一个视频
                newIntent.putExtra("cmd", "CHOOSE_NEXT");
                newIntent.putExtra("index", 10);
                sendBroadcast(newIntent);
                break;
            case com.xf.sandu.R.id.kt_btn:
                //快退
                newIntent.putExtra("cmd", "REWIND");
                newIntent.putExtra("index", 60);
                sendBroadcast(newIntent);
                break;
            case com.xf.sandu.R.id.kj_btn:
                //快进
                newIntent.putExtra("cmd", "FAST_FORWARD");
                newIntent.putExtra("index", 120);
                sendBroadcast(newIntent);
                break;
            default:
                break;
        }
    }

    private void setSpeed(float f) {

        // The label stored is "倍速" for 1x and otherwise the float plus "x", so 1.5f becomes "1.5x"
        // and 2 becomes "2.0x"; speedText then reads it back.
        if (f == 1.0f) {
            SaveData("speed", "倍速");
        } else {
            SaveData("speed", f + "x");
        }
        playSpeed = f;
        speedText.setText(GetData("speed"));
        getCurPlay().setSpeed(f);
    }

    private void playCourse(String url, int lookTime) {
        // The catalog index being played is saved under "curPayPosition" each time a lesson
        // starts.
        SaveData("curPayPosition", currentPayPosition);

        // Parses the labels that setSpeed writes; "倍速", the "1.0f" written by onDestroy, or any
        // other value falls to 1x.
        if (GetData("speed").equals("0.75x")) {
            speed = 0.75f;
        } else if (GetData("speed").equals("1.0x")) {
            speed = 1f;
        } else if (GetData("speed").equals("1.25x")) {
            speed = 1.25f;
        } else if (GetData("speed").equals("1.5x")) {
            speed = 1.5f;
        } else if (GetData("speed").equals("2.0x")) {
            speed = 2f;
        } else {
            speed = 1f;
        }

        // Rebuilds the player for the new URL and starts at the saved point: a completed value of
        // 90 seeks to 90000 ms. The play tag is the lesson's cid.
        gsyVideoOption.setThumbImageView(coverImageView)
                .setUrl(url)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setSoundTouch(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setAutoFullWithSize(true)
                .setSeekOnStart(lookTime * 1000)
                .setSeekRatio(1f)
                .setSpeed(speed)
                .setCacheWithPlay(false)
                .setReleaseWhenLossAudio(false)
                .setPlayTag(cid)
                .setVideoTitle(courseBean.getName())
                .setLockClickListener((view, lock) -> {
                    if (orientationUtils != null) {
                        orientationUtils.setEnable(!lock);
                    }

                }).setGSYVideoProgressListener((progress, secProgress, currentPosition, duration) -> {
            // The position arrives in milliseconds and is truncated to seconds: 65400 becomes 65,
            // which is also saved under "errorPosition".
            currentPlayPosition = (int) (currentPosition / 1000);
            SaveData("errorPosition", "" + currentPlayPosition);
            //试看缓存播放时长
            if (courseBean.getIsBuy().equals("0")) {
                long looBuy = Long.valueOf(courseBean.getLooktime());
                if (currentPlayPosition > looBuy) {
                    buyLayout.setVisibility(View.VISIBLE);
                    getCurPlay().release();
                }
            } else {
                if (buyLayout != null) {
                    buyLayout.setVisibility(View.GONE);
                }
            }
        }).setVideoAllCallBack(sampleListener).build(player);

        player.startPlayLogic();
    }

    /**
     * onPrepared marks that playback has started, onClickStop sends the current progress, and
     * onAutoComplete moves to the next catalog item.
     */
    private SampleListener sampleListener = new SampleListener() {
        @Override
        public void onPrepared(String s, Object... objects) {
            super.onPrepared(s, objects);
            isPlay = true;

        }

        @Override
        public void onClickStop(String s, Object... objects) {
            super.onClickStop(s, objects);
            submitPlayRecord(currentPlayPosition);

        }

        @Override
        public void onTouchScreenSeekVolume(String url, Object... objects) {
            super.onTouchScreenSeekVolume(url, objects);
        }

        @Override
        public void onAutoComplete(String s, Object... objects) {
            super.onAutoComplete(s, objects);
            payComplete();
        }
    };


    /**
     * The task re-posts itself before doing any work, so it polls once a second whatever the
     * answer is. It stops only through removeCallbacks, on a confirmed payment, when a pay panel
     * is closed or when the screen is destroyed. flag picks the check: 1 polls the course order,
     * anything else polls the VIP order.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mHandler.postDelayed(this, 1000);
            if (flag == 1) {
                courseIsPay(cid);
            } else {
                superVipIsPay();
            }

        }
    };

    /**
     * Runs on the thread that created the activity; the runnable's posts, and every
     * removeCallbacks on them, go through this one handler.
     */
    private Handler mHandler = new Handler();//获取Handler对象
    private int flag = 1;//代表选择课程1，选择VIP权益2

    /*************************
     * 获取会员充值二维码
     ******************************/
    public void getSuperVipCode() {
        // Only a result of "1" stores the order number, shows the QR image and starts polling; any
        // other result leaves the panel without a code and without polling.
        mRxManager.add(Api.getInstance().getSuperVipCode(GetData("uid"), "1"),
                new RxSubscriberCallBack(new RxApiCallback<BaseResponse<GetSuperVipCodeBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<GetSuperVipCodeBean> model) {
                        if (model.getResult().equals("1")) {
                            ordernum = model.getData().getOrderSn();
                            GlideHelper.INSTANCE.load(getApplicationContext(), model.getData().getCode_url(), vipPayCode,7,4);
                            mHandler.postDelayed(runnable, 1000);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ShowToast(msg);
                    }
                })
        );
    }

    /**
     * 获取当前播放器
     */
    private GSYVideoPlayer getCurPlay() {
        // The full-window player takes precedence when it exists, so pause, seek and speed reach
        // the player the user actually sees.
        if (player.getFullWindowPlayer() != null) {
            return player.getFullWindowPlayer();
        }
        return player;
    }

    /*********************************** 判断会员是否支付成功 ***************************/

    public void superVipIsPay() {
        // Polls with the order number from getSuperVipCode; success hides the VIP labels, posts
        // both events, reloads the lesson and stops polling.
        mRxManager.add(Api.getInstance().superVipIsPay(ordernum),
                new RxSubscriberCallBack(new RxApiCallback<BaseResponse<CourseIsPay>>() {
                    @Override
                    public void onSuccess(BaseResponse<CourseIsPay> model) {
                        //1是购买成功
                        if (model.getData().getIs_success().equals("1")) {
                            ShowToast("购买成功");
                            getCourseDetail();
                            UtilHelper.isShow(mActivity, vipPayParent, false);
                            openVipLeftText.setVisibility(View.GONE);
                            openVipRightText.setVisibility(View.GONE);
                            EventBus.getDefault().post(new OpenPrivilegeEvent());
                            EventBus.getDefault().post(new CourseBuyEvent());
                            mHandler.removeCallbacks(runnable);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ShowToast(msg);
                    }
                })
        );
    }


    /**
     * 记录视频播放进度
     */
    public void submitPlayRecord(long position) {
        // Sends whole seconds as a string for the cid current at call time; the reply is ignored
        // either way.
        mRxManager.add(Api.getInstance().userPlayRecord(GetData("uid"), cid, position + ""),
                new RxSubscriberCallBack(new RxApiCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse model) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                })
        );
    }

    /**
     * This moves to the next catalog item and is also used for the voice "next" command. Position
     * 0 is stored for the finished lesson before cid changes. With 5 items and autoPosition 2,
     * temp becomes 3 and autoPosition becomes 3, so item 3 plays. On the last item autoPosition
     * stays, in step with currentPayPosition. With one item or none, nothing happens.
     */
    private void payComplete() {
        submitPlayRecord(0);
        if (catalog.size() > 1) {
            int temp = autoPosition + 1;
            // This clamp applies only when autoPosition is below -1, and playback then restarts
            // from item 0.
            if (temp < 0) {
                temp = 0;
                autoPosition = -1;
            }
            if (temp < catalog.size()) {
                autoPosition = temp;
                ToastUtils.showCustomToast("即将为您播放下一个视频");
                cid = catalog.get(temp).getCid();
                currentPayPosition = temp;
                getCourseDetail();
                // Subscribers get the new index so the catalog can show which lesson is playing.
                EventBus.getDefault().post(new CourseCatalogEvent(currentPayPosition));

            } else {
                ToastUtils.showCustomToast("当前已是最后一节");

            }
        }
    }

    /**
     * Bounded by currentPayPosition rather than autoPosition, and it decrements both; from index 3
     * it plays item 2, and at index 0 it only shows a toast. Unlike payComplete it sends no
     * progress first.
     */
    private void payLastComplete() {
        if (catalog.size() > 1) {
            Log.d("Acheng", "currentPayPosition：" + currentPayPosition);
            if (currentPayPosition > 0) {
                autoPosition--;
                currentPayPosition--;
                ToastUtils.showCustomToast("即将为您播放上一个视频");
                cid = catalog.get(currentPayPosition).getCid();
                getCourseDetail();
                EventBus.getDefault().post(new CourseCatalogEvent(currentPayPosition));
            } else {
                ToastUtils.showCustomToast("当前已是第一节");
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the player and listeners, then stops polling, so no order check runs on a
        // closing screen. Storing "1.0f" makes the next screen start at 1x through the fallback in
        // playCourse.
        isPause = true;
        if (getCurPlay() != null) {
            getCurPlay().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacks(runnable);
        SaveData("speed", "1.0f");

        super.onDestroy();
        unregisterReceiver(voiceBroadcast);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes whichever player getCurPlay returns, including the full-window one.
        getCurPlay().onVideoResume();
        isPause = false;
    }

    @Override
    protected void onPause() {
        getCurPlay().onVideoPause();
        // Progress is sent only if playback has been prepared or the screen was paused before, and
        // only when past the first second.
        if (isPlay || isPause) {
            if (currentPlayPosition > 0) {
                submitPlayRecord(currentPlayPosition);
            }
        }
        super.onPause();
        isPause = true;

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks the screen paused, so a later onPause still sends progress even if playback was
        // never prepared.
        isPause = true;
    }

}
