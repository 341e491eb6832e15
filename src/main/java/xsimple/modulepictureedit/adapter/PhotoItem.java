/*
 * One cell of the photo grid, bound to a picture by setImageDrawable and to a grid position by its
 * own setOnClickListener overload. A tick on the box updates the bound model and then the check
 * listener. A tap on the picture hands the stored position to the item click listener. setSelected
 * sets the box from code without reaching either listener.
 */
package xsimple.modulepictureedit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvono.xsimple.ImageDisplayUtil;
import com.solsavan.R;

import xsimple.modulepictureedit.model.PhotoModel;

/**
 * One cell of the photo grid: the picture and its check box. Checking it tells the listener (which
 * may refuse it by setting the box back); tapping the picture tells the item click listener.
 */
public class PhotoItem extends LinearLayout implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private ImageView ivPhoto;
    private CheckBox cbPhoto;
    private onPhotoItemCheckedListener listener;
    private onItemClickListener l;
    private PhotoModel photo;
    private int position;

    public PhotoItem(Context context, onPhotoItemCheckedListener listener) {
        super(context);
        this.listener = listener;
        LayoutInflater.from(context).inflate(R.layout.layout_photoitem, this, true);
        ivPhoto = (ImageView) findViewById(R.id.iv_photo_lpsi);
        cbPhoto = (CheckBox) findViewById(R.id.cb_photo_lpsi);
        cbPhoto.setOnCheckedChangeListener(this);
        ivPhoto.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The model is updated before the listener runs. If the listener unticks the box, this
        // method runs again with false and the model ends unchecked.
        photo.setChecked(isChecked);
        listener.onCheckedChanged(photo, buttonView, isChecked);
    }

    public void setImageDrawable(final PhotoModel photo) {
        this.photo = photo;
        ImageDisplayUtil.setImgByUrl(ivPhoto, photo.getOriginalPath(), null, ImageDisplayUtil.IMAGE_SIZE.S, R.drawable.em_empty_photo, null);
    }

    @Override
    public void setSelected(boolean selected) {
        if (photo == null) return;
        // The check listener is detached while the box is set, so state set from code neither
        // changes the model nor reaches the outer listener. The view's own selected state is left
        // as it is, and nothing happens before a picture is bound.
        cbPhoto.setOnCheckedChangeListener(null);
        cbPhoto.setChecked(selected);
        cbPhoto.setOnCheckedChangeListener(this);
    }

    public void setOnClickListener(onItemClickListener l, int position) {
        this.l = l;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (l != null) l.onItemClick(position);
    }

    /** 图片点击事件 */
    public interface onItemClickListener {
        void onItemClick(int position);
    }

    /** 图片选中事件 */
    public interface onPhotoItemCheckedListener {
        void onCheckedChanged(PhotoModel photoModel, CompoundButton buttonView, boolean isChecked);
    }
}
