/*
 * Shows a row of ImageModel icons in a RecyclerView. Each icon is sized to a sixth of the screen
 * width and gets a line colour behind it when selected, white otherwise. Click and long-click
 * handlers are attached only if a listener was set before binding. They report the holder's
 * current layout position together with the whole model list.
 */
package xsimple.moduleExpression.Adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solsavan.R;

import java.util.List;

import xsimple.moduleExpression.model.ImageModel;

public class GalleryAdapter  extends RecyclerView.Adapter<GalleryAdapter.ViewHolder>
{

    private LayoutInflater mInflater;
    private List<ImageModel> mDatas;
    private OnClickItemListener onClickItemListener;
    private Context context;


    public GalleryAdapter(Context context, List<ImageModel> datats)
    {
        mInflater = LayoutInflater.from(context);
        mDatas = datats;
        this.context=context;

    }

    @Override
    public int getItemCount()
    {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {

        public ViewHolder(View itemView)
        {
            super(itemView);
        }

        ImageView mImg;
        TextView mTxt;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = mInflater.inflate(R.layout.item,
                parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.mImg = (ImageView) view
                .findViewById(R.id.id_index_gallery_item_image);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i)
    {
        ImageModel model=mDatas.get(i);
        // A listener set after rows are bound reaches only rows bound afterwards; earlier rows
        // keep no handler.
        if (onClickItemListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the layout position at click time rather than the bound index i, so
                    // the reported position follows items moved since binding.
                    int position = viewHolder.getLayoutPosition();
                    onClickItemListener.onItemClick(viewHolder.itemView, position, mDatas);
                }
            });

            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = viewHolder.getLayoutPosition();
                    onClickItemListener.onItemLongClick(viewHolder.itemView, position, mDatas);
                    // Returning false leaves the long press unconsumed, so a normal click may
                    // still follow it.
                    return false;
                }
            });
        }
        // Integer division happens before the float conversion: a 1080 px wide screen gives 180,
        // and a 1085 px screen also gives 180.
        float width=getScreenWidth(context) / 6;
        viewHolder.mImg.getLayoutParams().width= (int) width;
        viewHolder.mImg.setImageDrawable(model.icon);
        // The background is set in both branches because holders are reused; setting only the
        // selected case would leave a stale colour on recycled rows.
        if(model.isSelected)
        {
           viewHolder.mImg.setBackgroundColor(context.getResources().getColor(R.color.cor_default_line));
        }
        else
        {
            viewHolder.mImg.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

    }



    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void onItemClick(View view, int position, List<ImageModel> models);

        void onItemLongClick(View view, int position, List<ImageModel> models);
    }


    /**
     * Reads the full pixel width of the default display through WindowManager.
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

}
