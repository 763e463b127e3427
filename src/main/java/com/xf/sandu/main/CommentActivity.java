/*
 * Lets the user write a short text and give a 1–5 star rating, then posts both to the server as
 * either a check-in or a course comment, chosen by the intent's "flag" extra. initUI picks the
 * mode and target id, initListener wires the click, rating and text listeners and loads the preset
 * phrases, onClick validates and encodes the text, and courseCommnet sends it. The fields flag,
 * cid, id, star and comments are shared by these methods. A successful post returns result code
 * 4321 to the caller and closes the screen.
 */
package com.xf.sandu.main;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ccr.loadingindicator.AVLoadingIndicatorView;
import com.ccr.ratingbarlibrary.AchengRatingBar;
import com.xf.sandu.R;
import com.xf.sandu.bean.CommentBean;
import com.xf.sandu.http.Api;
import com.xf.sandu.http.RxApiCallback;
import com.xf.sandu.http.RxSubscriberCallBack;
import com.xf.sandu.main.base.BaseActivity;
import com.xf.sandu.utils.MyUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CommentActivity extends BaseActivity implements AchengRatingBar.OnRatingChangedListener{
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_set_back)
//    返回按钮
            LinearLayout llSetBack;
    @BindView(R.id.tv_set_titleName)
//    标题/名称
            TextView tvSetTitleName;
    @BindView(R.id.tv_set_submit)
//    发布/发送
            TextView tvSetSubmit;
    @BindView(R.id.submit_img_button)
    ImageView submitImgButton;
    @BindView(R.id.rl_set_submit)
//    发布/发送
            RelativeLayout rlSetSubmit;
    @BindView(R.id.ll_course_title)
//     公用设置表头
            LinearLayout llCourseTitle;
    @BindView(R.id.comment_et)
    EditText commentEt;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.pingfen_text)
    TextView pingfenText;
    @BindView(R.id.ratingBar)
    AchengRatingBar ratingBar;
    @BindView(R.id.comment_Text)
    TextView commentText;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.loading_layout)
    LinearLayout loadingLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_layout;
    }

    @Override
    protected void initUI() {
        // Flag "1" means check-in mode, which reads the target id from the "cid" extra; any other
        // value reads "id" instead, and courseCommnet later picks between the two by the same
        // test.
        flag = getIntent().getStringExtra("flag");
        if (flag.equals("1")) {
            tvSetTitleName.setText("我要打卡");
            tvSetSubmit.setText("发送");
            cid = getIntent().getStringExtra("cid");
        } else {
            tvSetTitleName.setText("发表评论");
            tvSetSubmit.setText("发布");
            id = getIntent().getStringExtra("id");

        }
        rlSetSubmit.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {

        llSetBack.setOnClickListener(this);
        rlSetSubmit.setOnClickListener(this);
        ratingBar.setOnRatingChangedListener(this);
        // The phrase array needs at least five entries because ratingChanged reads indexes 0 to 4;
        // its last entry is shown first to match the default star of 5.0.
        comments = getResources().getStringArray(R.array.comments);
        commentText.setText(comments[comments.length - 1]);
        commentEt.addTextChangedListener(watcher);

    }

    String cid = "";
    String content = "";
    String id = "";
    String flag = "1";
    /**
     * Defaults to a full rating so the user can submit without touching the bar; ratingChanged
     * overwrites it with the raw bar value.
     */
    float star = 5.0F;
    String[] comments;

    /**
     * 课程评论（打卡）
     *
     * @param content ：评论内容
     *
     * @param score ：评分
     * */
    private void courseCommnet(String content, String score) {
        // The loading overlay is hidden again in both callbacks; on failure the user gets no
        // toast, only a log line.
        loadingLayout.setVisibility(View.VISIBLE);
        String uid=GetData("uid");
        String sid=GetData("sid");
        mRxManager.add(Api.getInstance().courseCommnet(uid, content, score, "1".equals(flag) ? cid : id, sid), new RxSubscriberCallBack<>(new RxApiCallback<CommentBean>() {
            @Override
            public void onSuccess(CommentBean model) {
                loadingLayout.setVisibility(View.GONE);
                Log.i("---courseCommnet---","success:" + model.toString());
                if(model.getResult().equals("1")){
                    MyUtils.hiddenSoftInput(CommentActivity.this,llSetBack);
                    ShowToast("评论成功");
                    Intent intent = getIntent();
                    // Result code 4321 with the launching intent tells the caller the post
                    // succeeded; any result other than "1" keeps the screen open and shows the
                    // server's message.
                    setResult(4321, intent);
                    finish();
                }else {
                    ShowToast(model.getMessage());
                }
            }
            @Override
            public void onFailure(int code, String msg) {
                loadingLayout.setVisibility(View.GONE);
                Log.i("---courseCommnet---","failure:" + msg);
            }
        }));
    }


    @Override
    public void ratingChanged(float RatingCount) {
        // The shown score doubles the bar value, so 3 stars reads "课程评分: 6.0分", while star keeps
        // the undoubled 3.0 that is sent.
        pingfenText.setText("课程评分: " + 2 * RatingCount + "分");
        star = RatingCount;
        // Only the whole values 1 to 5 change the phrase; a value such as 3.5 or 0 leaves the
        // previous phrase on screen.
        if (RatingCount == 1F) {
            commentText.setText(comments[0]);
        } else if (RatingCount == 2F) {
            commentText.setText(comments[1]);
        } else if (RatingCount == 3F) {
            commentText.setText(comments[2]);
        } else if (RatingCount == 4F) {
            commentText.setText(comments[3]);
        } else if (RatingCount == 5F) {
            commentText.setText(comments[4]);
        }
    }

    private long exitTime = 0;
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_set_back:
                MyUtils.hiddenSoftInput(CommentActivity.this,llSetBack);
                finish();
                break;
            case R.id.rl_set_submit:
                // ignore repeated taps within 1.5 seconds
                if ((System.currentTimeMillis() - exitTime) > 1500) {
                    // The timestamp is taken before validation, so even a tap rejected for empty
                    // or long text blocks the next tap for 1.5 seconds.
                    exitTime = System.currentTimeMillis();
                } else {
                    return;
                }
                content = commentEt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ShowToast("请输入评论内容");
                } else {
                    // The 100-character limit applies to the trimmed plain text and is checked
                    // before URL encoding, so the encoded string sent may be much longer than 100
                    // characters.
                    if(content.length() > 100){
                        ShowToast("当前长度为"+content.length()+"，最大长度100");
                        return;
                    }
                    try {
                        // Encoding turns spaces into '+' and non-ASCII characters into %XX bytes;
                        // if it threw, content would stay the unencoded text.
                        content= URLEncoder.encode(content,"utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (star == 0) {
                        ShowToast("请对课程进行评分");
                    } else {
                       // The score goes out as the float's string form, for example "5.0".
                       courseCommnet(content,star+"");
                    }
                }
                break;
        }

    }


    /**
     * Registered on the input in initListener; only afterTextChanged does any work.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Counts the trimmed text against the 100 characters that submit allows, so " ab "
            // shows "2/100" and empty text "0/100".
            long len = s.toString().trim().length();
            tvNumber.setText(len+"/"+"100");
        }
    };
}
