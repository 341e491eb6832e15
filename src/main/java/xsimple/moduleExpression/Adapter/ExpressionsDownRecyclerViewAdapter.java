/*
 * Binds a grid of downloadable expression packages for a RecyclerView. Each item is a relative
 * path string. Its image is fetched from the server address built by LogicEngine, and its label
 * shows whether a matching folder already exists under the user's local express download
 * directory. Item clicks are forwarded to a listener typed by DownExpressionFragment, carrying
 * only the position.
 */
package xsimple.moduleExpression.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.xsimple.ImageDisplayUtil;
import com.solsavan.R;
import com.solsavan.engine.LogicEngine;

import cor.com.module.util.FilePathUtils;

import java.io.File;
import java.util.List;

import xsimple.moduleExpression.Fragment.DownExpressionFragment;

public class ExpressionsDownRecyclerViewAdapter extends RecyclerView.Adapter<ExpressionsDownRecyclerViewAdapter.VH> {
    private List<String> listItems;
    private Context ct;
    private DownExpressionFragment.mFaceViewItemlistenner mOnItemClickListener;


    public ExpressionsDownRecyclerViewAdapter(Context ct, List<String> listItems) {
        super();
        this.ct = ct;
        this.listItems = listItems;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = View.inflate(ct, R.layout.down_gridview_item, null);
        return new VH(itemView);
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.setData(position);

    }

    public void setOnItemClickListener(DownExpressionFragment.mFaceViewItemlistenner onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    class VH extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView text_imag;
        private final View mItemView;

        public VH(View mItemView) {
            super(mItemView);
            this.mItemView = mItemView;
            img = (ImageView) this.mItemView.findViewById(R.id.image);
            text_imag = (TextView) mItemView.findViewById(R.id.text_imag);

        }

        public void setData(final int position) {
            String path = listItems.get(position);
            mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Only the position is meaningful here; the parent and view arguments are
                        // passed as null and the id as 0.
                        mOnItemClickListener.onItemClick(null, null, position, 0);
                    }
                }
            });
            // An empty path shows a fixed placeholder instead of a network load.
            if (!TextUtils.isEmpty(path)) {
                String mPath = LogicEngine.getMxmUrl() + LogicEngine.getAttachmentUrl() + path;
                ImageDisplayUtil.setImgByUrl(img, mPath, null, ImageDisplayUtil.IMAGE_SIZE.S, R.drawable.smile, null);
            } else {
                img.setImageResource(R.drawable.k_n_d_f000);
            }

            // The folder name is the last path segment without .png. For example, packs/42/cat.png
            // gives cat, which is checked at basePath/<userId>/down/cat. An empty path yields an
            // empty name, so the check then falls on the down folder itself.
            String[] userIds = listItems.get(position).split("/");
            String curuseid = userIds[userIds.length - 1];
            String basePath = FilePathUtils.getSDIntance().mkdirsSubFile("/express");
            String folderPaths = String.format("%s/%s/down/%s", basePath, LogicEngine.getInstance().getUser().getId(), curuseid.replace(".png", ""));
            File expressDir = new File(folderPaths);
            // A missing folder marks the package as not downloaded, with the unselected
            // background. Any existing folder, even an empty one, counts as downloaded.
            if (!expressDir.exists()) {
                text_imag.setText(ct.getString(R.string.business_not_download));
                text_imag.setBackgroundResource(R.drawable.shape_expression_bg_unselect);
            } else {
                text_imag.setText(ct.getString(R.string.business_str_download));
                text_imag.setBackgroundResource(R.drawable.shape_expression_bg_select);
            }
        }

    }

}
