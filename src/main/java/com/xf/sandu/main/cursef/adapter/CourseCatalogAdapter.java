/*
 * Fills one catalog row per CourseListBean with a cover image, a numbered title, a duration, an
 * access tag and a payment status mark. The tag depends on two string flags. An isSee of "1" shows
 * the free text on a red background. Otherwise a looktime of "0" shows a lock icon on the plain
 * background, and any other looktime shows the trial text in red.
 */
package com.xf.sandu.main.cursef.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xf.sandu.R;
import com.xf.sandu.bean.CourseCatalogBean;
import com.xf.sandu.utils.GlideHelper;

import java.util.List;

public class CourseCatalogAdapter extends BaseQuickAdapter<CourseCatalogBean.CourseListBean, BaseViewHolder> {

    /**
     * These hold the views of the row bound last; convert reassigns them on every call, so they
     * match the current item only inside that call.
     */
    private TextView statusText;
    private TextView tagText;
    private ImageView lockImg;
    private RelativeLayout tagLayout;

    public CourseCatalogAdapter(int layoutResId, List<CourseCatalogBean.CourseListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseCatalogBean.CourseListBean item) {
        GlideHelper.INSTANCE.load(mContext, item.getMinimg(), baseViewHolder.getView(R.id.cover_img), 14, 4.0F);
        // Layout position starts at zero, so the third row reads "3、" followed by the name.
        baseViewHolder.setText(R.id.title_text, (baseViewHolder.getLayoutPosition() + 1) + "、" + item.getName());
        baseViewHolder.setText(R.id.time_text, item.getLong_time());
        statusText = baseViewHolder.getView(R.id.status_text);
        tagText = baseViewHolder.getView(R.id.tag_text);
        lockImg = baseViewHolder.getView(R.id.lock_img);
        tagLayout = baseViewHolder.getView(R.id.tag_layout);
        // equals is called on the item's value, so a null isSee, or a null looktime in the else
        // branch, throws here.
        if (item.getIsSee().equals("1")) {
            // Each branch sets tagText, lockImg and tagLayout, because a recycled row keeps
            // whatever the previous item set.
            tagText.setVisibility(View.VISIBLE);
            lockImg.setVisibility(View.GONE);
            tagText.setText("免费");
            tagLayout.setBackground(mContext.getResources().getDrawable(R.drawable.catalog_tag_style_red));
        } else {
            if (item.getLooktime().equals("0")) {
                tagText.setVisibility(View.GONE);
                lockImg.setVisibility(View.VISIBLE);
                tagLayout.setBackground(mContext.getResources().getDrawable(R.drawable.catalog_tag_style));
            } else {
                tagText.setVisibility(View.VISIBLE);
                tagText.setText("试看");
                lockImg.setVisibility(View.GONE);
                tagLayout.setBackground(mContext.getResources().getDrawable(R.drawable.catalog_tag_style_red));
            }
        }
        if (item.isPaying()) {
            statusText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE still takes its space in the row, unlike GONE.
            statusText.setVisibility(View.INVISIBLE);
        }
    }
}
