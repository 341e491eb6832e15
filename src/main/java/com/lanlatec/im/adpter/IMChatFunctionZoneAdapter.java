/*
 * Shows a fixed set of chat function entries, each cell pairing an icon from ITEM_ICON with a
 * label from ITEM_TEXT at the same index. The item count comes from mItemList, which the
 * constructor fills with one index per icon. A click reports the adapter position to the listener
 * set through setOnItemClickListener. The isFileManage flag passed in at construction is used only
 * when deciding the visibility of a bound item.
 */
package com.lanlatec.im.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatec.im.R;

import cor.com.module.CoracleSdk;

import java.util.ArrayList;
import java.util.List;

public class IMChatFunctionZoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * ITEM_ICON and ITEM_TEXT are parallel arrays read with the same position, so an entry added
     * to one must be added to the other at the same index.
     */
    private static final int[] ITEM_ICON = {R.drawable.ic_liaotian_t_zhao,
            R.drawable.ic_liaotian_t_tupian, R.drawable.ic_liaotian_t_wenjian,
            R.drawable.ic_location,R.drawable.ic_favorite_t};

    /**
     * The labels are resolved once, when the class is loaded, through the SDK's context, so they
     * keep the texts that were current at that moment.
     */
    private static final String ITEM_TEXT[] = {CoracleSdk.getSelvonoSdk().getContext().getString(R.string.im_shooting),
            CoracleSdk.getSelvonoSdk().getContext().getString(R.string.im_picture),
            CoracleSdk.getSelvonoSdk().getContext().getString(R.string.im_document),
            CoracleSdk.getSelvonoSdk().getContext().getString(R.string.im_place),
            CoracleSdk.getSelvonoSdk().getContext().getString(R.string.im_collection)};

    /**
     * Only the size of this list is used: it holds 0..n-1, where n is ITEM_ICON.length, and it
     * sets how many cells are shown.
     */
    private List<Integer> mItemList ;
    private Boolean mIsFileManage;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public IMChatFunctionZoneAdapter(Context context,boolean isFileManage) {
        mContext = context;
        mIsFileManage = isFileManage;
        mItemList = new ArrayList<>();
        for (int i =0;i < ITEM_ICON.length ; i++){
            mItemList.add(i);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the root layout_* attributes of the inflated item layout are not
        // turned into layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.kim_base_chat_more,null,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.imageView.setImageResource(ITEM_ICON[position]);
        viewHolder.textView.setText(ITEM_TEXT[position]);
        // The position is captured when the item is bound; it stays right because the item set
        // never changes after construction.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null){
                    mOnItemClickListener.omItemClik(position);
                }
            }
        });
        holder.itemView.setVisibility((mIsFileManage && position == 5) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }


    /**
     * Callback for cell taps; it receives the adapter position, which is also the index into
     * ITEM_ICON and ITEM_TEXT.
     */
    public interface OnItemClickListener{
        void omItemClik(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private ImageView imageView;
        private TextView textView;

        public MyViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.base_chat_more_item_icon);
            textView = itemView.findViewById(R.id.base_chat_more_item_text);
        }
    }
}
