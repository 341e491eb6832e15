/*
 * Shows products in a grid, each as a cover picture, a name and a style line, and passes the
 * tapped product's position and id to a listener. Items are copied into the adapter's own list by
 * setDataList, which replaces them, or by addAll, which appends them. A null list adds nothing.
 * Covers load through Glide, with one drawable standing in while loading and on failure.
 */
package com.calnelor.home.msy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnelor.home.msy.R;
import com.calnelor.home.msy.entity.FavoriteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Products in a grid: cover, name and style; a tap reports the product's id.
 */
public class RecyclerItemAdapter extends RecyclerView.Adapter<RecyclerItemAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Owned by the adapter. It is cleared and refilled in place, never swapped for the caller's
     * list.
     */
    private final List<FavoriteBean> mDataList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void OnClick(int pos, String appDetailId);
    }

    public RecyclerItemAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setDataList(List<FavoriteBean> list) {
        mDataList.clear();
        // Clearing first makes this a replace. A null argument leaves the grid empty.
        addAll(list);
    }

    public void addAll(List<FavoriteBean> list) {
        if (list != null) {
            mDataList.addAll(list);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final FavoriteBean bean = mDataList.get(position);
        holder.tvName.setText(bean.getProductName());
        holder.tvStyle.setText(bean.getProductStyle());
        Glide.with(mContext).load(bean.getCoverPath()).placeholder(R.drawable.pic_banner).error(R.drawable.pic_banner).into(holder.ivCover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Reports the product id, which the interface names appDetailId. The position
                    // is read at tap time, so it follows rows that moved since they were bound.
                    mOnItemClickListener.OnClick(holder.getAdapterPosition(), bean.getProductId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Finds the cover, name and style views once per inflated cell, so later binds reuse them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivCover;
        final TextView tvName;
        final TextView tvStyle;

        ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_product_cover);
            tvName = itemView.findViewById(R.id.tv_product_name);
            tvStyle = itemView.findViewById(R.id.tv_product_style);
        }
    }
}
