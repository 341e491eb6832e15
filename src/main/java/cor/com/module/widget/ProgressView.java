/*
 * A layout that fills itself with the loading_progress view and offers show and hide in place of a
 * dialog. Each constructor runs init once to inflate and add that view. show makes the layout
 * visible and starts a new endless rotation on its image. hide only sets the layout to GONE.
 */
package cor.com.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cor.com.module.R;

/**
 * @describe: 代替progressDialog控件
 */


public class ProgressView extends RelativeLayout {

    private LayoutInflater mInflater;
    private ViewGroup mainView;

    public ProgressView(Context context) {
        super(context);
        init(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, then added with MATCH_PARENT params so it covers this whole
        // layout.
        mainView = (ViewGroup) mInflater.inflate(R.layout.loading_progress, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mainView, layoutParams);
    }

    /**
     * Each call builds and starts a new animation, replacing any one already running on the image.
     */
    public void show() {
        this.setVisibility(VISIBLE);
        LinearInterpolator lin = new LinearInterpolator();
        // 10000 degrees over 20000 ms about the centre gives a steady 500 degrees per second,
        // repeating forever.
        Animation ran = new RotateAnimation(0, 10000, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        ran.setDuration(20000);
        ran.setRepeatCount(-1);
        ran.setInterpolator(lin);
        ImageView imageView = (ImageView) mainView.findViewById(R.id.loadingImageView);
        imageView.startAnimation(ran);
    }

    public void hide() {
        this.setVisibility(GONE);
    }

}
