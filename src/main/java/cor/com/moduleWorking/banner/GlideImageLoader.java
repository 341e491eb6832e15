package cor.com.moduleWorking.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.MxmBennerResult;

/**
 * Loads a banner's picture with Glide from its address relative to the MXM server.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, MxmBennerResult banner, ImageView imageView) {
        Glide.with(context.getApplicationContext())
                .load(String.format("%s%s", LogicEngine.getMxmUrl(), banner.getImageAddress()))
                .into(imageView);
    }
}
