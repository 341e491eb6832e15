/*
 * Fills a grid with GIF-capable image cells for a list of local file paths, sizing each cell as a
 * square whose side is the parent's height divided by 2.5. The reserved entry "COLLECT" shows a
 * settings drawable instead of a file.
 */
package xsimple.moduleExpression.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.solsavan.R;

import cor.com.module.util.FilePathUtils;

import java.io.File;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ExpressionsGifAdapter extends BaseAdapter {
    private List<String> listItems;
    private Context ct;
    private GifImageView img;

    public ExpressionsGifAdapter(Context ct, List<String> items) {
        super();
        this.ct = ct;
        listItems = items;
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View contentView, final ViewGroup parent) {
        if (contentView == null) {
            LayoutInflater _LayoutInflater = LayoutInflater.from(ct);
            contentView = _LayoutInflater.inflate(R.layout.gif_gridview_item, null);
        }

        img = (GifImageView) contentView.findViewById(R.id.image);
        // The path is stored as the view's tag, so the load below is tied to the path bound at
        // this position.
        img.setTag(listItems.get(position));
        // For example, a 500 px tall parent gives 200 by 200 cells. Before layout the parent's
        // height is 0, which gives zero-sized cells.
        img.setLayoutParams(new AbsListView.LayoutParams((int) (parent.getHeight() / 2.5), (int) (parent.getHeight() / 2.5)));

        if (listItems.get(position).equals("COLLECT")) {
            img.setImageResource(R.drawable.setting);
        } else {
            if (img.getTag() != null && img.getTag().equals(listItems.get(position))) {

                img.setImageURI(FilePathUtils.getUri(ct, new File(listItems.get(position))));
            }
        }

        return img;
    }
}
