/*
 * Shows a list of comments, each with an avatar, name, time and text. getView inflates a comment
 * row once per recycled view, caches its child views in a ViewHolder tag, and on every bind loads
 * the avatar and fills the text fields. The comment content is URL-decoded as UTF-8 before
 * display.
 */
package com.xf.sandu.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xf.sandu.R;
import com.xf.sandu.bean.CommendBean;
import com.xf.sandu.utils.GlideHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class CommentedAdapter extends BaseAdapter {

    private List<CommendBean> list;
    private LayoutInflater lInflater;
    private Context mContext;

    public CommentedAdapter(Context mContext, List<CommendBean> list) {
        super();
        this.list = list;
        this.mContext = mContext;
        // The inflater exists only when a context is given; getView depends on it to build new
        // rows.
        if (mContext != null) {
            lInflater = LayoutInflater.from(mContext);
        }

    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = lInflater.inflate(R.layout.comment_item, null);
            holder.iv_img = convertView.findViewById(R.id.iv_comment_head);
            holder.tv_name = convertView.findViewById(R.id.tv_comment_name);
            holder.tv_time = convertView.findViewById(R.id.tv_comment_time);
            holder.tv_content = convertView.findViewById(R.id.tv_comment_contnet);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        CommendBean bean = list.get(position);
        // The avatar is loaded on every bind, so a recycled row replaces the image from its
        // previous item.
        GlideHelper.INSTANCE.load(mContext, bean.getImg(), holder.iv_img, 4, 4.0F);
        holder.tv_name.setText(bean.getName());
        holder.tv_time.setText(bean.getTime());
        // Starts empty, so the row shows no text if decoding throws UnsupportedEncodingException.
        String content = "";
        try {
            // Decoding follows form rules, so "a+b%21" becomes "a b!"; a malformed escape throws
            // IllegalArgumentException, which this catch does not handle.
            content = URLDecoder.decode(list.get(position).getContent(), "utf-8");


        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        holder.tv_content.setText(content);


        return convertView;
    }

    class ViewHolder {
        private ImageView iv_img;
        public TextView tv_name;
        public TextView tv_time;
        public TextView tv_content;
    }

}
