/*
 * Supplies live-course rows to a list widget from a list of HomeLiveBean, reusing the same row
 * layout as the class course list. Each bind sets the title, loads the cover image through the
 * application context and sizes it from the screen size held in BaseActivity. The mID string
 * changes only the price label: just in the "-2" mode is it set, to "免费". Rows are recycled
 * through a ViewHolder stored as the row view's tag.
 */
package com.xf.sandu.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ccr.ratingbarlibrary.AchengRatingBar;
import com.xf.sandu.R;
import com.xf.sandu.bean.HomeLiveBean;
import com.xf.sandu.main.base.BaseActivity;
import com.xf.sandu.utils.GlideHelper;
import com.xf.sandu.utils.UtilHelper;

import java.util.List;

public class LiveCourseAdapter extends BaseAdapter {

    private List<HomeLiveBean> mDatas;
    private Context mContext;
    /**
     * Mode selector compared with "-2"; it must not be null, since equals is called on it.
     */
    private String mID;

    public LiveCourseAdapter(Context mContext, List<HomeLiveBean> mDatas, String mID) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.mID = mID;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated and its views are looked up once into the holder; recycled rows
        // reuse the holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.fragment_home_class_item, null);
            holder.mLayout = convertView.findViewById(R.id.mLayout);
            holder.tv_className = convertView.findViewById(R.id.class_name);
            holder.tv_classPrice = convertView.findViewById(R.id.class_price);
            holder.class_number = convertView.findViewById(R.id.class_number);
            holder.class_study_num = convertView.findViewById(R.id.class_study_num);
            holder.iv_img = convertView.findViewById(R.id.class_img);
            holder.ratingBar = convertView.findViewById(R.id.ratingBar);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        HomeLiveBean course = mDatas.get(position);

        holder.tv_className.setText(course.getTitle());

        // Both branches load the same getImg address; they differ only in whether the price label
        // is set.
        if (!mID.equals("-2")) {
            if (mContext.getApplicationContext() != null){
                // trim runs before the empty check, so getImg must not return null; a blank
                // address skips the load.
                if (!TextUtils.isEmpty(course.getImg().trim())){
                    // Loading with the application context ties the request to the app rather than
                    // to the hosting screen.
                    GlideHelper.INSTANCE.load(mContext.getApplicationContext(), course.getImg(), holder.iv_img, 1, 4.0F);
                }
            }
        } else {
            if (mContext.getApplicationContext() != null){
                if (!TextUtils.isEmpty(course.getImg().trim())){
                    GlideHelper.INSTANCE.load(mContext.getApplicationContext(), course.getImg(), holder.iv_img, 1, 4.0F);
                }
            }

            holder.tv_classPrice.setText("免费");
        }

        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);

        ViewGroup.LayoutParams params = holder.iv_img.getLayoutParams();

        // The shorter screen side is used, so in landscape a 1920x1080 screen bases the width on
        // 1080.
        if (BaseActivity.phonesreenheight > BaseActivity.phonesreenwidth) {// 竖屏
            // For example, a portrait width of 1080 with dip2px returning 60 gives 1020.
            params.width = BaseActivity.phonesreenwidth - UtilHelper.dip2px(mContext, 20);
        } else {
            params.width = BaseActivity.phonesreenheight - UtilHelper.dip2px(mContext, 20);
        }
        // Integer math gives a 3:2 box, for example 1020 wide by 680 high, truncating any
        // remainder.
        params.height = params.width * 2 / 3;// 重新设置控件的宽高
        holder.iv_img.setLayoutParams(params);

        return convertView;
    }

    static class ViewHolder {
        public LinearLayout mLayout;
        public TextView tv_className;
        public TextView tv_classPrice;
        public ImageView iv_img;
        public TextView class_study_num;
        public AchengRatingBar ratingBar;
        public TextView class_number;
    }
}
