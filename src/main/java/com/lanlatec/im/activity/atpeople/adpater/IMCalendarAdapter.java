/*
 * Feeds a list of IMCalendarBean items into a RecyclerView, one IMCalendarViewHolder per row
 * inflated from the month item layout; each bind hands the holder its bean and whatever listener
 * is stored at that moment.
 */
package com.lanlatec.im.activity.atpeople.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlatec.im.R;
import com.lanlatec.im.activity.holder.IMCalendarViewHolder;
import com.lanlatec.im.bean.IMCalendarBean;
import com.lanlatec.im.listener.IMCalendarListener;

import java.util.List;

public class IMCalendarAdapter extends RecyclerView.Adapter<IMCalendarViewHolder> {

    private Context mContext;

    private List<IMCalendarBean> mData;

    private IMCalendarListener mListener;

    public IMCalendarAdapter(Context mContext, List<IMCalendarBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public IMCalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IMCalendarViewHolder(mContext, View.inflate(mContext, R.layout.item_im_calendar_month, null));
    }

    @Override
    public void onBindViewHolder(IMCalendarViewHolder holder, int position) {
        holder.setData(mData.get(position));
        // The listener is passed again on every bind, so one set through setListener after rows
        // are shown reaches only rows bound or rebound later.
        holder.setListener(mListener);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so onBindViewHolder never calls mData.get on it.
        return mData == null ? 0 : mData.size();
    }

    public void setListener(IMCalendarListener mListener) {
        this.mListener = mListener;
    }
}
