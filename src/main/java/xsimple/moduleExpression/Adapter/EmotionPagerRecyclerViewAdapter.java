/*
 * Pages a fixed list of prebuilt RecyclerView pages inside a ViewPager: each page is added to the
 * container when it is shown and removed when it is dropped, and the page view itself serves as
 * the key object.
 */
package xsimple.moduleExpression.Adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class EmotionPagerRecyclerViewAdapter extends PagerAdapter {

    private List<RecyclerView> gvs;

    public EmotionPagerRecyclerViewAdapter(List<RecyclerView> gvs) {
        this.gvs = gvs;
    }

    @Override
    public int getCount() {
        return gvs.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(gvs.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(gvs.get(position));
        // Returning the view itself as the key lets isViewFromObject match pages by identity.
        return gvs.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
