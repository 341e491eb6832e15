/*
 * One row of the album list, inflated once with its four views kept. update fills them from an
 * album model whenever the row shows another album.
 */
package xsimple.modulepictureedit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.xsimple.ImageDisplayUtil;
import com.solsavan.R;

import xsimple.modulepictureedit.model.AlbumModel;

/**
 * One row of the album list: cover, name, number of pictures, and a mark on the album shown.
 */
public class AlbumItem extends LinearLayout {

    private ImageView ivAlbum, ivIndex;
    private TextView tvName, tvCount;

    public AlbumItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_albumitem, this, true);
        ivAlbum = (ImageView) findViewById(R.id.iv_album_la);
        ivIndex = (ImageView) findViewById(R.id.iv_index_la);
        tvName = (TextView) findViewById(R.id.tv_name_la);
        tvCount = (TextView) findViewById(R.id.tv_count_la);
    }

    public void update(AlbumModel album) {
        ImageDisplayUtil.setImgByUrl(ivAlbum, album.getRecent(), null, ImageDisplayUtil.IMAGE_SIZE.S, R.drawable.em_empty_photo, null);
        tvName.setText(album.getName());
        tvCount.setText(String.valueOf(album.getCount()));
        // The mark shows only for an album whose check flag is set, which PhotoSelectorActivity
        // gives to the tapped row alone.
        ivIndex.setVisibility(album.isCheck() ? View.VISIBLE : View.GONE);
    }
}
