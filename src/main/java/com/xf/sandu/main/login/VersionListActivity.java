/*
 * Loads a list of earlier versions from the server and shows it in a RecyclerView, and closes with
 * a slide-out-to-bottom animation. When the base class calls initUI, getHistoryVersion sends one
 * paged request through the shared mRxManager. On success, setData wraps the returned list in a
 * new VersionListAdapter and attaches it with a vertical LinearLayoutManager. The close button
 * reaches click through the ButterKnife binding.
 */
package com.xf.sandu.main.login;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.xf.sandu.R;
import com.xf.sandu.bean.HistoryVersionBean;
import com.xf.sandu.http.Api;
import com.xf.sandu.http.BaseResponse;
import com.xf.sandu.http.RxApiCallback;
import com.xf.sandu.http.RxSubscriberCallBack;
import com.xf.sandu.main.adapter.VersionListAdapter;
import com.xf.sandu.main.base.BaseActivity;

import java.util.List;

/*
历史版本
 */
public class VersionListActivity extends BaseActivity {

    /**
     * Set by VersionListActivity_ViewBinding from R.id.mRecyclerView, so the binding must run
     * before setData touches it.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView recyclerView;

    /**
     * Stays null until a load succeeds, and each successful load replaces it with a new adapter.
     */
    VersionListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_version_list;
    }

    @Override
    protected void initUI() {
        // Only page "1" with a page size of "2" is requested, passed as strings as the Api method
        // takes them.
        getHistoryVersion("1", "2");
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.iv_info_close})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_info_close:
                activityFinish();
                break;
        }
    }

    private void activityFinish() {
        finish();
        // Must follow finish so that this exit animation replaces the default one; 0 gives the
        // screen underneath no enter animation.
        overridePendingTransition(0, R.anim.login_slide_out_bottom);
    }

    private void getHistoryVersion(String pageCurrent, String pageSize) {
        // Registering with mRxManager puts the subscription under the base activity's manager
        // instead of holding it here.
        mRxManager.add(Api.getInstance().getHistoryVersion(pageCurrent, pageSize),
                new RxSubscriberCallBack<>(new RxApiCallback<BaseResponse<List<HistoryVersionBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<HistoryVersionBean>> model) {
                        setData(model.getData());
                    }

                    // Nothing is done on failure, so no adapter is set and the list stays empty.
                    @Override
                    public void onFailure(int errorCode, String errorMessage) {

                    }
                }));
    }

    private void setData(List<HistoryVersionBean> historyVersionBeans) {
        mAdapter = new VersionListAdapter(this, historyVersionBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }
}
