/*
 * An image view that hands its touch handling and image matrix to a PhotoViewAttacher built in its
 * constructor. Each time a drawable is set through setImageDrawable or setImageResource, the
 * attacher refits the picture and drops any zoom. Tap listeners are passed straight through to the
 * attacher.
 */
package cor.com.module.widget.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view the user can zoom and pan (see {@link PhotoViewAttacher}).
 */
public class PhotoView extends AppCompatImageView {

    protected PhotoViewAttacher mAttacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The attacher switches this view to MATRIX scale type and registers itself as its touch
        // and layout listener.
        mAttacher = new PhotoViewAttacher(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mAttacher.setOnPhotoTapListener(listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The view's constructor sets its first drawable before the attacher exists.
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }
}
