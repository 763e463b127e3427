/*
 * Shows search keywords as rows in a RecyclerView and reports a tapped keyword through the
 * itemClickListener interface. Each row binds a HisDataBean's search key to a text view and puts a
 * click listener on the row layout. The list is read both when binding and again at click time.
 */
package com.xf.sandu.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xf.sandu.R;
import com.xf.sandu.bean.CourseSearchBean;

import java.util.List;

/**
 * Shows search keywords. A tap passes the keyword string to itemClick.
 */
public class PopularSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Held by reference; the caller changes it and then notifies the adapter.
     */
    private List<CourseSearchBean.HisDataBean> mDatas;

    /**
     * The listener may be null, in which case taps are ignored.
     */
    public PopularSearchAdapter(itemClickListener itemClickListener, List<CourseSearchBean.HisDataBean> mBeanList) {
        this.itemClickListener = itemClickListener;
        this.mDatas = mBeanList;
    }

    private itemClickListener itemClickListener;//接口回调
    public interface itemClickListener {
        void itemClick(String keyword);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        CourseSearchBean.HisDataBean bean = mDatas.get(position);

        viewHolder.keyword.setText(bean.getSearchKey());
        // A new listener is set on each bind, which replaces the one left on a recycled row.
        viewHolder.historyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                {
                    // The keyword is read from the list at tap time, using the position captured
                    // when the row was bound.
                    itemClickListener.itemClick(mDatas.get(position).getSearchKey());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        public TextView keyword;
        public LinearLayout historyLayout;
        public View underLine;

        public ViewHolder(View itemView) {
            super(itemView);


            keyword = itemView.findViewById(R.id.text1);
            historyLayout = itemView.findViewById(R.id.history_layout);
            underLine = itemView.findViewById(R.id.underLine);
        }
    }
}
