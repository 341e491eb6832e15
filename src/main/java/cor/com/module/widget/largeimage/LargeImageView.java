package cor.com.module.widget.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import cor.com.module.widget.photoview.PhotoView;

/**
 * A zoomable picture that always fills the view, for cropping: {@link #clip} gives what the
 * view shows.
 */
public class LargeImageView extends PhotoView {

    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttacher.setCover(true);
    }

    /**
     * The view's current content as a bitmap of the view's size.
     */
    public Bitmap clip() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
