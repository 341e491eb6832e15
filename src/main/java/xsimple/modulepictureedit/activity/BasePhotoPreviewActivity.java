/*
 * A full-screen pager of photos with a back button and a "current/total" caption. onCreate finds
 * the views and registers the activity as the page listener. A subclass then fills photos and
 * current and calls updatePercent and bindData. After that, each swipe updates current and the
 * caption through onPageSelected. The pager's adapter reads the shared photos list, so that list
 * must be filled before bindData.
 */
package xsimple.modulepictureedit.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selvono.xsimple.ImageDisplayUtil;
import com.solsavan.R;

import java.util.List;

import xsimple.modulepictureedit.model.PhotoModel;

/**
 * Shows photos one at a time, swiped sideways, with "current/total" at the top; subclasses fill
 * photos and current, then call updatePercent and bindData.
 */
public class BasePhotoPreviewActivity extends Activity implements ViewPager.OnPageChangeListener {

    private ViewPager mViewPager;
    private TextView tvPercent;
    protected List<PhotoModel> photos;
    protected int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photopreview);
        mViewPager = (ViewPager) findViewById(R.id.vp_base_app);
        tvPercent = (TextView) findViewById(R.id.tv_percent_app);
        findViewById(R.id.btn_back_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewPager.addOnPageChangeListener(this);
    }

    /** 绑定数据，更新界面 */
    protected void bindData() {
        // The adapter goes in first, since setCurrentItem on a pager with no pages has nothing to
        // move to. Staying on page 0 does not call onPageSelected, so the first caption comes only
        // from updatePercent.
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(current);
    }

    private PagerAdapter mPagerAdapter = new PagerAdapter() {

        @Override
        public int getCount() {
            return photos == null ? 0 : photos.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new ImageView loaded at the large size from the photo's original
            // path. The view itself is the page key that destroyItem removes and isViewFromObject
            // compares.
            ImageView view = new ImageView(container.getContext());
            ImageDisplayUtil.setImgByUrl(view, photos.get(position).getOriginalPath(), null, ImageDisplayUtil.IMAGE_SIZE.L, R.drawable.em_empty_photo, null);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        updatePercent();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** 更新显示的页码 */
    protected void updatePercent() {
        // Positions count from 0 and the caption from 1: page 2 of 5 photos shows "3/5".
        tvPercent.setText((current + 1) + "/" + (photos == null ? 0 : photos.size()));
    }
}
