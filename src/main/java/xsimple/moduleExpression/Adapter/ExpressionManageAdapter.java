/*
 * Lists expression image paths, with each row showing a small image loaded from its path and a
 * button. A click on the button hands that row's path and position to the listener registered
 * through setsubClickListener. The listener field is read when the click happens, so the listener
 * can be set after rows are bound.
 */
package xsimple.moduleExpression.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.selvono.xsimple.ImageDisplayUtil;
import com.solsavan.R;

import java.util.ArrayList;

public class ExpressionManageAdapter extends BaseAdapter {
    private Context mContext;
    private ImageView img;
    private Button button;
    private SubClickListener subClickListener;
    private ArrayList<String> paths;

    public ExpressionManageAdapter(Context mContext, ArrayList<String> paths) {
        this.mContext = mContext;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position rather than the path, so callers that need the path must read it
        // from the list passed to the constructor.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // Rows are reused, so a recycled view is looked up by id again each time. img and button
        // are shared fields overwritten on every call, so they only point at the row currently
        // being bound.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);

            convertView = inflater.inflate(R.layout.manage_listview_item, null);

            img = (ImageView) convertView.findViewById(R.id.listview_manage_image);
            button = (Button) convertView.findViewById(R.id.listview_manage_button);

        } else {
            img = (ImageView) convertView.findViewById(R.id.listview_manage_image);
            button = (Button) convertView.findViewById(R.id.listview_manage_button);
        }
        img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ImageDisplayUtil.setImgByUrl(img, paths.get(position), null, ImageDisplayUtil.IMAGE_SIZE.S, R.drawable.smile, null);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clickedView) {
                if (subClickListener != null) {

                    subClickListener.OntopicClickListener(clickedView, paths.get(position), position);

                }
            }
        });
        return convertView;
    }

    public interface SubClickListener {
        void OntopicClickListener(View view, String type, int position);
    }

    public void setsubClickListener(SubClickListener listener) {

        subClickListener = listener;
    }

}
