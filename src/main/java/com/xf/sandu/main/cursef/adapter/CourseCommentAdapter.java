/*
 * Fills a comment row with the name, time and content. The content arrives URL-encoded and is
 * decoded as UTF-8, so "a%20b" or "a+b" shows as "a b".
 */
package com.xf.sandu.main.cursef.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xf.sandu.R;
import com.xf.sandu.bean.CommendBean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class CourseCommentAdapter extends BaseQuickAdapter<CommendBean, BaseViewHolder> {

    public CourseCommentAdapter(int layoutResId, List<CommendBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommendBean item) {
        try {
            baseViewHolder.setText(R.id.title_text, item.getName())
                    .setText(R.id.time_text, item.getTime())
                    .setText(R.id.content_text, URLDecoder.decode(item.getContent(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
