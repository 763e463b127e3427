/*
 * Shows a RecyclerView list of HistoryVersionBean entries, binding each entry's getHao value into
 * the row's version text. Two constructors differ only in whether a CallBack is stored with the
 * context and list.
 */
package com.xf.sandu.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xf.sandu.R;
import com.xf.sandu.bean.HistoryVersionBean;

import java.util.List;

public class VersionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private CallBack mCallBack;

    /**
     * This constructor leaves mCallBack null.
     */
    public VersionListAdapter(Context context, List<HistoryVersionBean> mData) {
        mDataBeanList = mData;
        mContext = context;
    }

    public VersionListAdapter(Context context, List<HistoryVersionBean> mData, CallBack callBack) {
        mDataBeanList = mData;
        mContext = context;
        mCallBack = callBack;
    }

    public interface CallBack{
        void  ItemClick(int pos);
    }

    /**
     * Held by reference, so the caller must notify the adapter after changing it.
     */
    List<HistoryVersionBean> mDataBeanList;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the item root's layout_ attributes are not turned into layout
        // params, and RecyclerView gives the row its default ones.
        View  view = View.inflate(mContext,R.layout.version_recycle_item,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
         MyViewHolder viewHolder = (MyViewHolder)holder;

        HistoryVersionBean bean = mDataBeanList.get(position);
        // Only the version text is bound here, from getHao.
        viewHolder.tv_version.setText(bean.getHao());
    }

    @Override
    public int getItemCount() {
        return mDataBeanList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_time,tv_version;




        public MyViewHolder(View itemView) {
            super(itemView);

            tv_time = itemView.findViewById(R.id.tv_time);
            tv_version = itemView.findViewById(R.id.tv_version);




        }
    }
}
