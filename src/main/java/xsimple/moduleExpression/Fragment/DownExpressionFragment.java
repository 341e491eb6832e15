/*
 * Shows a list of string paths, read from the fragment arguments under "Interge", as a paged
 * picker. splitAry cuts the list into pages of eight. pottingBrow builds a four-column
 * RecyclerView for each page and shows one indicator per page for up to four pages;
 * EmotionPagerRecyclerViewAdapter then pages through those views. mFaceViewItemlistenner turns a
 * tap into the tapped path for whichever outside callbacks are set. The fragment registers with
 * the default EventBus in onCreateView and unregisters in onDestroy, and a RefreshExpressionEvent
 * redraws the kept adapter.
 */
package xsimple.moduleExpression.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solsavan.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xsimple.moduleExpression.Adapter.EmotionPagerRecyclerViewAdapter;
import xsimple.moduleExpression.Adapter.ExpressionsDownRecyclerViewAdapter;
import xsimple.moduleExpression.event.RefreshExpressionEvent;

public class DownExpressionFragment extends BaseFragment
{
    private ArrayList<String> paths = new ArrayList<>();

    /**
     * Gets only the tapped path. It may stay null, since it is checked before each call.
     */
    private BaseExpressOnClickItemListener onClickItemListener;

    public void setOnClickItemListener(BaseExpressOnClickItemListener listener) {
        this.onClickItemListener = listener;
    }

    /**
     * 表情ViewPager
     */
    private ViewPager vpFace;
    private ImageView ivFacePage1;
    private ImageView ivFacePage2;
    private ImageView ivFacePage3;
    private ImageView ivFacePage4;
    private ArrayList<RecyclerView> listFaceGridView;
    /**
     * Overwritten for every page in pottingBrow, so once the pages are built it holds the adapter
     * of the last page only.
     */
    private ExpressionsDownRecyclerViewAdapter simpleAdapter;


    /**
     * Second, optional callback that gets the path and its position within its page.
     */
    private BaseExpressOnClickListener mExpressOnClickListener;

    public void setExpressOnClickListener(BaseExpressOnClickListener baseExpressOnClickListener) {
        this.mExpressOnClickListener = baseExpressOnClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_expression, container, false);

        initFaceView(view);

        // The isRegistered check keeps a second onCreateView on the same instance from registering
        // it twice, which EventBus does not allow.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * args is filled by BaseFragment.onCreate, which runs before onCreateView. It must hold a
     * string list under "Interge", since splitAry calls size() on it. The pager adapter is built
     * only after pottingBrow has filled listFaceGridView.
     */
    private void initFaceView(View view) {
        vpFace = (ViewPager) view.findViewById(R.id.base_chat_face_viewpager);
        ivFacePage1 = (ImageView) view.findViewById(R.id.page0_select);
        ivFacePage2 = (ImageView) view.findViewById(R.id.page1_select);
        ivFacePage3 = (ImageView) view.findViewById(R.id.page2_select);
        ivFacePage4 = (ImageView) view.findViewById(R.id.page3_select);

        // The pager starts at position 0 and the page-change listener is attached later, so the
        // starting indicator state is set by hand.
        ivFacePage1.setImageDrawable(getResources().getDrawable(R.drawable.page_focused));
        ivFacePage2.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
        ivFacePage3.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
        ivFacePage4.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));

        paths.clear();

        // 生成各个页面的表情GirdView
        pottingBrow(args.getStringArrayList("Interge"));
        // 设置表情的Adapter
        EmotionPagerRecyclerViewAdapter pagerAdapter = new EmotionPagerRecyclerViewAdapter(listFaceGridView);
        vpFace.setAdapter(pagerAdapter);
        //设置监听
        vpFace.setOnPageChangeListener(new GuidePageChangeListener());
        // After pottingBrow the list always holds at least one view, so this hides the indicator
        // row exactly when the paths fit on one page or there are none.
        if(listFaceGridView==null||listFaceGridView.isEmpty()||listFaceGridView.size()==1){
            view.findViewById(R.id.page_l_l).setVisibility(View.GONE);
        }
    }

    private void pottingBrow(ArrayList<String> paths) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        listFaceGridView = new ArrayList<>();

        //把所有数据 按照8个一组进行分组
        List<List<String>> stringpages = splitAry(paths, 8);
        // Shows one indicator per page for zero to four pages. With more than four pages no case
        // matches, and the indicators keep the visibility they were inflated with.
        switch (stringpages.size()) {
            case 0:
                ivFacePage1.setVisibility(View.GONE);
                ivFacePage2.setVisibility(View.GONE);
                ivFacePage3.setVisibility(View.GONE);
                ivFacePage4.setVisibility(View.GONE);
                break;
            case 1:
                ivFacePage1.setVisibility(View.VISIBLE);
                ivFacePage2.setVisibility(View.GONE);
                ivFacePage3.setVisibility(View.GONE);
                ivFacePage4.setVisibility(View.GONE);
                break;
            case 2:
                ivFacePage1.setVisibility(View.VISIBLE);
                ivFacePage2.setVisibility(View.VISIBLE);
                ivFacePage3.setVisibility(View.GONE);
                ivFacePage4.setVisibility(View.GONE);
                break;
            case 3:
                ivFacePage1.setVisibility(View.VISIBLE);
                ivFacePage2.setVisibility(View.VISIBLE);
                ivFacePage3.setVisibility(View.VISIBLE);
                ivFacePage4.setVisibility(View.GONE);
                break;
            case 4:
                ivFacePage1.setVisibility(View.VISIBLE);
                ivFacePage2.setVisibility(View.VISIBLE);
                ivFacePage3.setVisibility(View.VISIBLE);
                ivFacePage4.setVisibility(View.VISIBLE);
                break;
        }


        // Each page gets its own adapter over its sublist and its own listener, so a tap position
        // is looked up in that page's paths.
        if (stringpages.size() > 0) {
            for (List<String> stringItem : stringpages) {
                simpleAdapter = new ExpressionsDownRecyclerViewAdapter(getActivity(), stringItem);
                //添加表情
                RecyclerView view = (RecyclerView) inflater.inflate(R.layout.expressions_recyclerview, null);
                // Four columns per row, so a page of eight paths fills two rows.
                view.setLayoutManager(new GridLayoutManager(getContext(), 4));
                view.setAdapter(simpleAdapter);
                simpleAdapter.setOnItemClickListener(new mFaceViewItemlistenner(stringItem));
                listFaceGridView.add(view);
            }
        } else {
            // With no paths the pager still gets one empty page to show. No click listener is
            // needed because there are no items.
            List<String> stringItem = new ArrayList<>();
            simpleAdapter = new ExpressionsDownRecyclerViewAdapter(getActivity(), stringItem);
            //添加表情
            RecyclerView view = (RecyclerView) inflater.inflate(R.layout.expressions_recyclerview, null);
            view.setLayoutManager(new GridLayoutManager(getContext(), 4));
            view.setAdapter(simpleAdapter);
            listFaceGridView.add(view);
        }

    }


    /**
     * 按照pageSize个数量进行分页。分割数组
     */
    private static List<List<String>> splitAry(ArrayList<String> arr, int pageSize) {
        // The page count is the size divided by pageSize, rounded up. For 19 paths with pageSize
        // 8, 19 % 8 = 3, so the count is 19 / 8 + 1 = 3 pages; an empty list gives 0.
        int count = arr.size() % pageSize == 0 ? arr.size() / pageSize : arr.size() / pageSize + 1;
        List<List<String>> lists = new ArrayList<>();
        for (int z = 0; z < count; z++) {
            List<String> team = new ArrayList<>();
            int x = z * pageSize;
            // x starts at z * pageSize and stops after pageSize items or at the end of arr, so for
            // 19 paths the pages hold 8, 8 and 3 items.
            for (int y = 0; y < pageSize && x < arr.size(); y++, x++) {
                team.add(arr.get(x));
            }
            lists.add(team);
        }
        return lists;
    }


    /**
     * Set on a page's ExpressionsDownRecyclerViewAdapter and bound to that page's sublist of
     * paths.
     */
    public class mFaceViewItemlistenner implements AdapterView.OnItemClickListener {

        private List<String> aryItem;

        public mFaceViewItemlistenner(List<String> aryItem) {
            this.aryItem = aryItem;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Both callbacks are optional and independent, and each one that is set gets called.
            if (onClickItemListener != null) {
                onClickItemListener.onItemClick(aryItem.get(position));
            }


            if (mExpressOnClickListener != null) {
                // position is relative to the page: the second item on the second page is overall
                // path index 9 but arrives with position 1.
                mExpressOnClickListener.onItemClick(aryItem.get(position),position);
            }

        }
    }


    /**
     * 指引页面改监听器
     */
    class GuidePageChangeListener implements ViewPager.OnPageChangeListener
    {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // Focuses the indicator for the new position. Positions beyond 3 leave the indicators
            // unchanged.
            switch (arg0)
            {
                case 0:
                    ivFacePage1.setImageDrawable(getResources().getDrawable(R.drawable.page_focused));
                    ivFacePage2.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
                    ivFacePage3.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
                    ivFacePage4.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
                    break;
                case 1:
                    ivFacePage1.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
                    ivFacePage2.setImageDrawable(getResources().getDrawable(R.drawable.page_focused));
                    ivFacePage3.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
                    ivFacePage4.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
                                break;
                case 2:
                    ivFacePage1.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
                    ivFacePage2.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
                    ivFacePage3.setImageDrawable(getResources().getDrawable(R.drawable.page_focused));
                    ivFacePage4.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
                    break;
                case 3:
                    ivFacePage1.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
                    ivFacePage2.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
                    ivFacePage3.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
                    ivFacePage4.setImageDrawable(getResources().getDrawable(R.drawable.page_focused));
                    break;
            }
        }
    }

    /**
     * 点击表情回调
     */
    public interface BaseExpressOnClickItemListener {
        void onItemClick(String path);
    }

    /**
     * 点击表情回调
     */
    public interface BaseExpressOnClickListener {
        /**
         * position counts from the start of the page the path was tapped on, not from the start of
         * the whole list.
         */
        void onItemClick(String path, int position);
    }

    //下面是处理事件的方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshExpression(RefreshExpressionEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread, where adapter notifications have
        // to happen. The refresh reaches only the last page's adapter kept in simpleAdapter.
        if (simpleAdapter != null) {
            simpleAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in onCreateView, so the bus stops holding
        // this fragment once it is destroyed.
        super.onDestroy();
        //解除注册eventbus
        EventBus.getDefault().unregister(this);
    }
}
