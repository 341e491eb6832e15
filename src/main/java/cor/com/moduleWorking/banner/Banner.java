/*
 * A ViewPager holding its own copy of the banner list. BannerAdapter builds one ImageView per
 * page, fills it through the ImageLoader and wires taps to OnBannerListener. start() installs a
 * fresh adapter and schedules mTurn, which reposts itself every DELAY_TIME while there are at
 * least two banners; onDetachedFromWindow cancels it. Set the data and loader before start(),
 * because the adapter reads mDatas and mImageLoader as it builds pages.
 */
package cor.com.moduleWorking.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solsavan.entity.MxmBennerResult;

import cor.com.moduleWorking.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A carousel of banner pictures: after start() it shows them one page each, turning to the next
 * every few seconds and back to the first after the last. A tap reports the page's banner.
 */
public class Banner extends ViewPager {

    /**
     * Milliseconds, used both for the first turn after start() and between later turns.
     */
    private static final long DELAY_TIME = 3000;

    /**
     * Later changes to the caller's list do not reach the pages; only setImageData replaces the
     * contents.
     */
    private final List<MxmBennerResult> mDatas = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            // With 0 or 1 banner the runnable returns without reposting, so turning stops until
            // the next start(). With 3 banners on page 2, (2 + 1) % 3 = 0, which wraps back to the
            // first page.
            if (mDatas.size() > 1) {
                setCurrentItem((getCurrentItem() + 1) % mDatas.size());
                postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clears and then copies without notifying any adapter, so the new list is shown after the
     * next start(). datas must not be null.
     */
    public Banner setImageData(List<MxmBennerResult> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
    }

    public void start() {
        // Removing first keeps repeated start() calls from stacking several turn loops that would
        // each advance the page.
        removeCallbacks(mTurn);
        setAdapter(new BannerAdapter());
        postDelayed(mTurn, DELAY_TIME);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting runnable once the view leaves the window.
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is the ImageView that instantiateItem returns.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (mImageLoader != null) {
                // Without a loader the page is an empty ImageView, but it still reports taps.
                mImageLoader.displayImage(container.getContext(), mDatas.get(position), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // position is the index captured when the page was built; the listener
                        // receives the whole list so it can read that entry.
                        mListener.OnBannerClick(mDatas, position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
