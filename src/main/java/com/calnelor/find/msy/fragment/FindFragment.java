/*
 * Builds the Find tab: it gives TabFragment the tab's icons, title and layout, then in initView
 * fills parallel lists of child fragments and titles, puts the fragments into a ViewPager and
 * builds a scaling-title navigator above it. The pager and MagicIndicator are kept in step both by
 * a page-change listener that forwards scroll events and by ViewPagerHelper.bind. Tapping a title
 * moves the pager to that page. frags and titles are read by the same index, so they must stay the
 * same length.
 */
package com.calnelor.find.msy.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calnelor.find.msy.R;
import com.calnelor.home.msy.adapter.FragmentAdapter;
import com.calnelor.home.msy.widget.magicindicator.MagicIndicator;
import com.calnelor.home.msy.widget.magicindicator.ViewPagerHelper;
import com.calnelor.home.msy.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.calnelor.home.msy.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.calnelor.home.msy.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.calnelor.home.msy.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.calnelor.home.msy.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.calnelor.home.msy.widget.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.calnelor.home.msy.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import cor.com.module.ui.fragment.TabFragment;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends TabFragment {

    /**
     * Child pages shown in the pager; its size is also the tab count the navigator reports.
     */
    private List<Fragment> frags;
    /**
     * Tab labels, matched to frags by index; getTitleView reads titles.get(index) for each index
     * below frags.size().
     */
    private List<String> titles;
    private MagicIndicator magicIndicator;
    private ViewPager mViewPager;

    @Override
    public int getTabSelectIcon() {
        return R.drawable.icon_find_press;
    }

    @Override
    public int getTabUnselectIcon() {
        return R.drawable.icon_find_normal;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView(View rootView) {

        // initData must run first, because initPager and the navigator adapter both read frags and
        // titles and would otherwise find null lists.
        initData();
        initPager(rootView);
        initMagicIndicator(rootView);
        // Registered after initPager and initMagicIndicator because it needs mViewPager and
        // magicIndicator to be assigned; each pager event is passed unchanged to the indicator.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        ViewPagerHelper.bind(magicIndicator,mViewPager);
    }

    private void initPager(View view) {
        mViewPager =  view.findViewById(R.id.find_view_pager);
        // The adapter is built on the host activity's fragment manager and receives the same frags
        // list that initData created.
        FragmentAdapter adapter = new FragmentAdapter(getActivity().getSupportFragmentManager(), frags);
        mViewPager.setAdapter(adapter);
    }

    private void initMagicIndicator(View view) {
        magicIndicator = view.findViewById(R.id.find_magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode makes the titles share the navigator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows frags, so adding a page needs a matching entry in titles.
                return frags.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ScaleTransitionPagerTitleView scales its text as the page scroll moves toward or
                // away from its index.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(18f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#757575"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#757575"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured separately for each title view, so each title moves
                        // the pager to its own page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The line's edges move with an accelerating start and a decelerating end (factor
                // 1.6) as pages scroll.
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                linePagerIndicator.setLineHeight(0);
                linePagerIndicator.setColors(Color.parseColor("#0b2850"));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    private void initData() {
        frags = new ArrayList<>();
        // Page 0 uses the topical layout with flag 0, the only flag for which ItemFindFragment
        // builds its lists and paging.
        frags.add(ItemFindFragment.newInstance(R.layout.layout_find_topical, 0));
        titles = new ArrayList<>();
        // Title for the single page; its position must match the fragment added above.
        titles.add("专题");
    }

    @Override
    public String getTabTitle() {
        return "发现";
    }
}
