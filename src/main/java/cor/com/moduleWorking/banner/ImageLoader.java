package cor.com.moduleWorking.banner;

import android.content.Context;
import android.widget.ImageView;

import com.solsavan.entity.MxmBennerResult;

/**
 * Puts one banner's picture into its ImageView.
 */
public interface ImageLoader {

    void displayImage(Context context, MxmBennerResult banner, ImageView imageView);
}
