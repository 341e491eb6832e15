/*
 * Shows a list of articles, each as a cover picture and a title, and hands the tapped article's
 * position and id to a listener. Callers fill it with setDataList, which replaces the items, or
 * addAll, which appends them; either way the items are copied into the adapter's own list. Each
 * bind loads the cover through Glide, using one drawable both while loading and on failure.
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
import com.calnelor.home.msy.entity.FindListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles of a find category: cover and title; a tap reports the article's id.
 */
public class RecyclerFindAdapter extends RecyclerView.Adapter<RecyclerFindAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Owned by the adapter: the caller's lists are copied into it, so later changes to those lists
     * do not reach it.
     */
    private final List<FindListBean.SpecialList> mDataList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void OnClick(int position, String id);
    }

    public RecyclerFindAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setDataList(List<FindListBean.SpecialList> list) {
        mDataList.clear();
        // A null list leaves the adapter empty, because addAll skips null.
        addAll(list);
    }

    public void addAll(List<FindListBean.SpecialList> list) {
        if (list != null) {
            mDataList.addAll(list);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_find_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final FindListBean.SpecialList bean = mDataList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // The same drawable shows while the cover loads and when the load fails, so a missing or
        // bad cover path still shows a picture.
        Glide.with(mContext).load(bean.getCover()).placeholder(R.drawable.pic_banner).error(R.drawable.pic_banner).into(holder.ivCover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // follows rows that moved since binding. The id comes from the bean captured
                    // at bind time.
                    mOnItemClickListener.OnClick(holder.getAdapterPosition(), bean.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Looks up the two views once per inflated row, so binds do not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivCover;
        final TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_find_cover);
            tvTitle = itemView.findViewById(R.id.tv_find_title);
        }
    }
}
