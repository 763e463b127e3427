/*
 * Shows a title, a message and one or two buttons, and reports button taps and the back key to a
 * ClickListenerInterface given through setClicklistener. The constructor only stores the texts and
 * the type; the view is built in onCreate through init. Neither button dismisses the dialog, so
 * the listener has to do it.
 */
package com.xf.sandu.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.xf.sandu.R;

/**
 * 带标题、内容以及确认/取消按钮的提示弹框
 */
public class EnterDialog extends Dialog {

    private String ctt_1;
    private String tt;
    private String cpri;
    private String cple;

    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {

        void doCancel();

        void doConfirm();
    }

    private Context ctl_1;

    private int type = 0;

    /**
     * cpri becomes the confirm view's text and cple the cancel view's text, in that argument
     * order.
     */
    public EnterDialog(Context context, String tt, String ctt, String cpri, String cple, int type) {
        super(context, R.style.buydialog);
        this.ctl_1 = context;
        this.tt = tt;
        this.ctt_1 = ctt;
        this.cpri = cpri;
        this.cple = cple;
        this.type = type;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside taps do not close the dialog, but the back key still does, through
        // onBackPressed.
        this.setCanceledOnTouchOutside(false);
        init();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed cancels the dialog first, then doCancel runs. setClicklistener must
        // have been called before the user can press back or tap a button, or a
        // NullPointerException follows.
        clickListenerInterface.doCancel();
    }

    public void init() {
        LayoutInflater inflater = LayoutInflater.from(ctl_1);
        View mView = inflater.inflate(R.layout.enter_popup, null);
        setContentView(mView);
        TextView mTvTITLE = mView.findViewById(R.id.tv_title);
        TextView mTvCONTENT = mView.findViewById(R.id.tv_content);
        TextView mTvCancel = mView.findViewById(R.id.tv_buycourse_cancel);
        TextView mTvSaPsave = mView.findViewById(R.id.tv_buycourse_buy);
        View mViewcl = mView.findViewById(R.id.v_view);
        // Type 0 shows the cancel button and its divider; type 1 hides both for a single-button
        // dialog; any other value leaves the layout's own visibility.
        switch (type) {
            case 0:
                mTvCancel.setVisibility(View.VISIBLE);
                mViewcl.setVisibility(View.VISIBLE);
                break;
            case 1:
                mTvCancel.setVisibility(View.GONE);
                mViewcl.setVisibility(View.GONE);
                break;
        }
        mTvTITLE.setText(tt);
        mTvCONTENT.setText(ctt_1);
        mTvSaPsave.setText(cpri);
        mTvCancel.setText(cple);
        mTvSaPsave.setOnClickListener(new clickListener());
        mTvCancel.setOnClickListener(new clickListener());

        Window dialogWindow = this.getWindow();  //得到dialog的窗口
        WindowManager.LayoutParams params = dialogWindow.getAttributes();  //取得给窗口对应的布局参数
        // Width is 70% of the display width, truncated by the cast, e.g. 1080 px gives 756; this
        // path needs no Activity context, unlike CustomDialog.
        params.width = (int) (ctl_1.getResources().getDisplayMetrics().widthPixels * 0.70);
        dialogWindow.setAttributes(params);
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Both buttons share one listener class and are told apart by view id.
            switch (v.getId()) {
                case R.id.tv_buycourse_buy:
                    clickListenerInterface.doConfirm();
                    break;
                case R.id.tv_buycourse_cancel:
                    clickListenerInterface.doCancel();
                    break;
                default:
                    break;
            }
        }

    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
