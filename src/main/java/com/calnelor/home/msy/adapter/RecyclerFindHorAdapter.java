/*
 * Shows the find categories as a row of names, marks one of them as selected, and reports a tapped
 * category's position and id. mSelected holds the marked position. Each bind sets the name's
 * selected state from it, and a tap moves the mark and redraws every row before calling the
 * listener.
 */
package com.calnelor.home.msy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelor.home.msy.R;
import com.calnelor.home.msy.entity.FindCategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The find categories in a row; the tapped one is marked and reported with its id.
 */
public class RecyclerFindHorAdapter extends RecyclerView.Adapter<RecyclerFindHorAdapter.ViewHolder> {
    private final Context mContext;
    private final List<FindCategoryBean> mDataList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Position of the marked row. It starts at the first row and returns there on each
     * setDataList.
     */
    private int mSelected = 0;

    public interface OnItemClickListener {
        void OnClick(int position, String categoryId);
    }

    public RecyclerFindHorAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setDataList(List<FindCategoryBean> list) {
        mDataList.clear();
        addAll(list);
        // New data always starts with the first category marked, whatever was marked before.
        mSelected = 0;
    }

    public void addAll(List<FindCategoryBean> list) {
        if (list != null) {
            mDataList.addAll(list);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_find_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final FindCategoryBean bean = mDataList.get(position);
        holder.tvName.setText(bean.getName());
        // Set on every bind, to true or false, because a recycled view keeps the state of the row
        // it showed last.
        holder.tvName.setSelected(position == mSelected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                mSelected = pos;
                // Rebinds all rows, so both the old and the new marked row redraw.
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnClick(pos, bean.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_find_category_name);
        }
    }
}
