/*
 * Clips the image to a rounded rectangle by building a path the size of the view on each draw and
 * letting the ImageView draw inside that clip. The radius is read once from a dimension resource.
 */
package cor.com.module.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cor.com.module.R;

/**
 * An image view whose picture is clipped to rounded corners.
 */
public class RoundAngleImageView extends AppCompatImageView {

    /**
     * The path and rectangle are reused across draws instead of being allocated each frame.
     */
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getDimension returns pixels, already scaled for the display.
        mRadius = context.getResources().getDimension(R.dimen.widget_round_angle_radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset before rebuilding so the path follows the current size and does not collect old
        // rectangles.
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        // The same x and y radius gives circular corners.
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // Saving and restoring limits the clip to the image drawn by super.onDraw.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
