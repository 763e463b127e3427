/*
 * Search screen: on start it fetches data for the stored uid, then shows getHisData() in a
 * RecyclerView and getData() as tags in a TagFlowLayout. A search starts from the typed keyword, a
 * tapped tag or a tapped history row. Each path hides the keyboard and opens
 * SearchCourseResultActivity with the term. Coming back from any started activity refetches the
 * lists. Clearing history asks for confirmation and calls the server, and only on its reply
 * empties hisDataBeanList and rebinds the list. Any failed request shows a toast and reveals
 * networkLayout.
 */
package com.xf.sandu.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.luck.picture.lib.R;
import com.xf.sandu.bean.CleanHistoryBean;
import com.xf.sandu.bean.CourseSearchBean;
import com.xf.sandu.http.Api;
import com.xf.sandu.main.adapter.PopularSearchAdapter;
import com.xf.sandu.main.base.BaseActivity;
import com.xf.sandu.utils.UtilHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Implements PopularSearchAdapter.itemClickListener because each history adapter is created with
 * this activity as its listener, so row taps come back through itemClick.
 */
public class SearchCourseActivity extends BaseActivity implements PopularSearchAdapter.itemClickListener {

    /**
     * initUI and the callbacks use these views directly, with no null checks.
     */
    ImageView back;
    TextView searchBtn;
    LinearLayout searchLayout;
    EditText searchEditText;
    TagFlowLayout mTagFlowLayout;
    RecyclerView mRecyclerView;
    LinearLayout navigationLayout;
    LinearLayout networkLayout;
    TextView clearButton;
    LinearLayout nodataLayout;
    LinearLayout reloadButton;

    /**
     * Holds the last typed or tag-picked term; itemClick passes its name on without storing it
     * here.
     */
    String keyword = "";
    AlertDialog.Builder builder;
    /**
     * Starts as an empty list, so cleanData can clear it even if history never loaded; setData
     * later replaces it with the list from the response.
     */
    List<CourseSearchBean.HisDataBean> hisDataBeanList = new ArrayList<>();
    PopularSearchAdapter mSearchAdapter;

    @Override
    protected int getLayoutId() {
        return com.xf.sandu.R.layout.activity_search_course_layout;
    }

    @Override
    protected void initUI() {
        searchLayout.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        // The first fetch runs only when mActivity is set. Otherwise the lists stay empty until
        // onActivityResult triggers a fetch.
        if (mActivity != null) {
            getSearch(GetData("uid"));
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    public void getSearch(String uid) {
        // mRxManager runs the request on the io scheduler and delivers on the main thread, because
        // setData and showMsg touch views; onDestroy cancels it.
        mRxManager.add(Api.getInstance().getSearch(uid), new Subscriber<CourseSearchBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any error lands here, not only a lost connection; showMsg also makes
                // networkLayout visible.
                showMsg("无法连接到服务器，请检查你的网络或稍后重试!");
            }

            @Override
            public void onNext(CourseSearchBean result) {
                setData(result);
            }
        });
    }

    public void cleanHistory(String uid) {
        mRxManager.add(Api.getInstance().cleanHistory(uid), new Subscriber<CleanHistoryBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showMsg("无法连接到服务器，请检查你的网络或稍后重试!");
            }

            @Override
            public void onNext(CleanHistoryBean result) {
                // The reply's contents are not inspected: any delivered result empties the local
                // history.
                cleanData(result);
            }
        });
    }

    @Override
    protected void getPagedData(int pageNo) {
        // Keeps the requested page in the inherited pageNo field after the base call.
        super.getPagedData(pageNo);
        this.pageNo = pageNo;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case com.xf.sandu.R.id.search_btn:
                // trim turns "  java " into "java", and a field of only spaces becomes empty, so
                // it shows the toast instead of starting a blank search.
                keyword = searchEditText.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ShowCustomToast("请输入搜索关键字");
                    return;
                }
                UtilHelper.hiddenSoftInput(mActivity, mRecyclerView);
                toResult(keyword);
                break;
            case com.xf.sandu.R.id.clear_button:
                UtilHelper.hiddenSoftInput(mActivity, mRecyclerView);
                showClearDialog();
                break;
        }
    }

    private void showClearDialog() {
        // The builder is created once and reused. Each call sets the message and both buttons
        // again, replacing the earlier listeners, and create() builds a new dialog.
        if (builder == null) {
            builder = new AlertDialog.Builder(this);
        }
        builder.setMessage("是否要清空搜索历史?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The dialog closes before the server call, and the list is emptied only once the
                // server replies in cleanData.
                cleanHistory(GetData("uid"));
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    public void showMsg(String msg) {
        ShowCustomToast(msg);
        networkLayout.setVisibility(View.VISIBLE);
    }

    public void setData(CourseSearchBean courseSearchBean) {
        // The history list is kept so cleanData can clear it later. Each fetch builds a new
        // adapter in place of the old one.
        hisDataBeanList = courseSearchBean.getHisData();
        mSearchAdapter = new PopularSearchAdapter(this, courseSearchBean.getHisData());
        mRecyclerView.setAdapter(mSearchAdapter);
        initFlowViews(courseSearchBean.getData());
    }

    public void cleanData(CleanHistoryBean cleanHistoryBean) {
        // Clears the list in place and builds a new adapter on the now-empty list, so the
        // RecyclerView shows no rows.
        hisDataBeanList.clear();
        mSearchAdapter = new PopularSearchAdapter(this, hisDataBeanList);
        mRecyclerView.setAdapter(mSearchAdapter);
        mSearchAdapter.notifyDataSetChanged();
    }

    private void initFlowViews(List<CourseSearchBean.DataBean> beans) {
        mTagFlowLayout.setAdapter(new TagAdapter<CourseSearchBean.DataBean>(beans) {
            @Override
            public View getView(FlowLayout parent, int position, CourseSearchBean.DataBean bean) {
                TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(com.xf.sandu.R.layout.item_flag_layout, mTagFlowLayout, false);
                tv.setText(bean.getName());
                return tv;
            }
        });
        // position indexes the beans list captured here, the same list given to the TagAdapter, so
        // tapping tag 2 searches with beans.get(2).getName(). Returning true marks the click as
        // handled.
        mTagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            UtilHelper.hiddenSoftInput(mActivity, mRecyclerView);
            keyword = beans.get(position).getName();
            toResult(keyword);
            return true;
        });
    }

    @Override
    public void itemClick(String name) {
        UtilHelper.hiddenSoftInput(mActivity, mRecyclerView);
        // History taps leave the keyword field unchanged and go straight to the result screen.
        toResult(name);
    }

    private void toResult(String name) {
        mIntent = new Intent(mActivity, SearchCourseResultActivity.class);
        mIntent.putExtra("keyword", name);
        // Request code 100 is not checked on return; onActivityResult refetches for any result.
        startActivityForResult(mIntent, 100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRxManager.clear();
        if (mSearchAdapter != null) {
            mSearchAdapter = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores requestCode and resultCode, so returning from the result screen, or from any
        // other activity started for a result, reloads both lists and shows a search that was just
        // made.
        getSearch(GetData("uid"));
    }
}
