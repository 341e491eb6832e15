/*
 * Builds a carousel from a ViewPager with a row of dots laid over its bottom edge.
 * setImageResources installs the picture list, one dot per picture, and a fresh page adapter whose
 * pages ask the ImageCycleViewListener to load each picture and handle taps. The page change
 * listener keeps the white dot on the current page. startImageCycle posts a Runnable on a
 * main-thread Handler; it advances one page every CYCLE_DELAY milliseconds and reposts itself,
 * wrapping from the last page to the first. Detaching from the window removes it.
 */
package com.calnelor.home.msy.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * A picture carousel: pages through its pictures every few seconds once started, with a dot for
 * each picture; a tap reports the picture's position.
 */
public class MyBanner extends FrameLayout {
    /**
     * Time between automatic page turns, in milliseconds.
     */
    private static final long CYCLE_DELAY = 3000;
    private final ViewPager mViewPager;
    private final LinearLayout mDots;
    /**
     * Bound to the main looper, so the page turns run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Never null: setImageResources swaps a null list for an empty one, so the adapter and the
     * cycle can read its size directly.
     */
    private ArrayList<String> mImageUrls = new ArrayList<>();
    private ArrayList<String> mImageNames;
    private ImageCycleViewListener mListener;

    private final Runnable mCycle = new Runnable() {
        @Override
        public void run() {
            // With zero or one picture there is no page to move to. The runnable also stops
            // reposting, so the cycle stays off until startImageCycle is called again.
            if (mImageUrls.size() > 1) {
                // Example: with 3 pictures the pages go 0, 1, 2, and then (2 + 1) % 3 = 0 brings
                // the carousel back to the first.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mImageUrls.size());
                mHandler.postDelayed(this, CYCLE_DELAY);
            }
        }
    };

    public MyBanner(Context context) {
        this(context, null);
    }

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        mDots.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotsParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Keeps the dots 8 dp above the bottom edge.
        dotsParams.bottomMargin = dp(8);
        addView(mDots, dotsParams);
        // Recolors the dots on every page change, whether it came from a swipe or from the cycle.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /**
     * Shows these pictures (imageNames, if given, describe them); listener loads and handles each.
     */
    public void setImageResources(ArrayList<String> imageNames, ArrayList<String> imageUrls, ImageCycleViewListener listener) {
        // Keeps the given lists themselves. Pages read them when each page is made.
        mImageNames = imageNames;
        mImageUrls = imageUrls == null ? new ArrayList<String>() : imageUrls;
        mListener = listener;
        // The dots are rebuilt from scratch on each call: 6 dp circles with 3 dp on each side.
        mDots.removeAllViews();
        for (int i = 0; i < mImageUrls.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            mDots.addView(dot, lp);
        }
        // One picture or none hides the dots, just as the cycle does not page with fewer than two.
        mDots.setVisibility(mImageUrls.size() > 1 ? VISIBLE : GONE);
        // A new adapter makes the ViewPager drop its old pages and start at the first one, which
        // the next line marks.
        mViewPager.setAdapter(new ImageAdapter());
        selectDot(0);
    }

    /** Starts paging on its own (again from now). */
    public void startImageCycle() {
        // Removing first leaves only one runnable queued. Repeated calls therefore restart the
        // timer instead of speeding up the paging.
        mHandler.removeCallbacks(mCycle);
        mHandler.postDelayed(mCycle, CYCLE_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the reposting loop. After the view is attached again, startImageCycle must be
        // called to resume paging.
        mHandler.removeCallbacks(mCycle);
    }

    private void selectDot(int position) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            // Each dot gets its own oval drawable: the current one solid white, the rest white
            // with alpha 0x80.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            mDots.getChildAt(i).setBackground(shape);
        }
    }

    /**
     * Converts dp to whole pixels with rounding. For example, 6 dp at density 2.75 gives 16.5 +
     * 0.5 = 17.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Names are optional and may be shorter than the URLs. A picture without a name gets
            // no content description.
            if (mImageNames != null && position < mImageNames.size()) {
                imageView.setContentDescription(mImageNames.get(position));
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // position is the page index captured when this page was made, which is
                        // also its index in the URL list.
                        mListener.onImageClick(position, v);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (mListener != null) {
                // Loading is left to the listener. With no listener the page stays blank but still
                // takes its space.
                mListener.displayImage(mImageUrls.get(position), imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // instantiateItem returns the view itself as the page key. That is why
            // isViewFromObject compares by identity and why this method can cast the key back to a
            // view.
            container.removeView((View) object);
        }
    }
}
