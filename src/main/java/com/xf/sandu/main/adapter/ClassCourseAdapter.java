/*
 * Supplies course rows to a list widget from a list of HomeNewClassBean, showing the name, cover
 * image, price, learner count and score with a rating bar. The mID string picks one of two display
 * modes: "-2" shows the wide image and always labels the course free, while any other value shows
 * the normal image and the real price. Rows are recycled through a ViewHolder stored as the row
 * view's tag. The image size is recomputed on every bind from the screen size held in
 * BaseActivity.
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
import com.xf.sandu.bean.HomeNewClassBean;
import com.xf.sandu.main.base.BaseActivity;
import com.xf.sandu.utils.GlideHelper;
import com.xf.sandu.utils.UtilHelper;

import java.util.List;

/**
 * 课程适配器
 */
public class ClassCourseAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied; the caller changes the list and then notifies the adapter.
     */
    private List<HomeNewClassBean> mDatas;
    private Context mContext;
    /**
     * Mode selector compared with "-2" in getView; it must not be null, since equals is called on
     * it.
     */
    private String mID;

    public ClassCourseAdapter(Context mContext, List<HomeNewClassBean> mDatas, String mID) {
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
        // take the holder back from the tag, which skips the findViewById calls.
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

        HomeNewClassBean course = mDatas.get(position);
        holder.tv_className.setText(course.getName());

        if (!mID.equals("-2")) {
            if (mContext.getApplicationContext() != null) {
                // trim is called before the empty check, so getImg must not return null; a blank
                // or whitespace-only address skips the load.
                if (!TextUtils.isEmpty(course.getImg().trim())) {

                    GlideHelper.INSTANCE.load(mContext, course.getImg(), holder.iv_img, 1, 4.0F);
                }
            }
            // Any of the three zero spellings shows "免费"; every other value is prefixed, for
            // example "12.5" becomes "¥ 12.5", and "0.000" would show "¥ 0.000".
            if (course.getPrice().equals("0.00") || course.getPrice().equals("0") || course.getPrice().equals("0.0")) {
                holder.tv_classPrice.setText("免费");
            } else {
                holder.tv_classPrice.setText("¥ " + course.getPrice());
            }

        } else {
            // In "-2" mode the wide image is used and the price is never read.
            if (mContext.getApplicationContext() != null) {
                if (!TextUtils.isEmpty(course.getWidthimg().trim())) {
                    GlideHelper.INSTANCE.load(mContext, course.getWidthimg(), holder.iv_img, 1, 4.0F);
                }
            }

            holder.tv_classPrice.setText("免费");
        }

        // getNumber and getPoint are shown as text; a point of "4.5" shows "4.5分" and fills 4.5 on
        // the rating bar.
        holder.class_study_num.setText(course.getNumber() + "人学过");
        holder.class_number.setText(course.getPoint() + "分");
        // getPoint must parse as a float, or parseFloat throws NumberFormatException while the row
        // is being bound.
        holder.ratingBar.setRating(Float.parseFloat(course.getPoint()));

        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);

        ViewGroup.LayoutParams params = holder.iv_img.getLayoutParams();
        // The shorter screen side is used, so the image fits in either orientation.
        if (BaseActivity.phonesreenheight > BaseActivity.phonesreenwidth) {// 竖屏
            // For example, a 1080x1920 screen where dip2px returns 60 gives a width of 1080 - 60 =
            // 1020.
            params.width = BaseActivity.phonesreenwidth - UtilHelper.dip2px(mContext, 20);
        } else {
            params.width = BaseActivity.phonesreenheight - UtilHelper.dip2px(mContext, 20);
        }
        // Integer math gives a 3:2 box and truncates, so 1020 gives 680, and 1021 gives 2042 / 3 =
        // 680.
        params.height = params.width * 2 / 3;// 重新设置控件的宽高
        holder.iv_img.setLayoutParams(params);

        return convertView;
    }

    /**
     * The holder is static, so it keeps no reference to the adapter.
     */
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
