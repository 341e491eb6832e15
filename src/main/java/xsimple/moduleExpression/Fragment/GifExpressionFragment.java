/*
 * Scans a directory named in the fragment's arguments for files whose names contain ".gif" and
 * shows them in a ViewPager. The paths are split into pages of eight, each shown as a four-column
 * grid, with up to four dot indicators below. initData runs when the view is created and again in
 * onResume; each run clears paths and rebuilds the grids, the adapter and the page listener from
 * scratch. A tap on a cell passes that cell's path, or the "COLLECT" marker, to the listener set
 * through setOnClickItemListener.
 */
package xsimple.moduleExpression.Fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.solsavan.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import xsimple.moduleExpression.Adapter.EmotionPagerAdapter;
import xsimple.moduleExpression.Adapter.ExpressionsGifAdapter;

public class GifExpressionFragment extends BaseFragment {
    /**
     * Holds one GridView per page; its adapter is replaced on every initData run.
     */
    private ViewPager vpFace;
    /**
     * One GridView per page of up to eight paths, rebuilt by pottingBrow before the pager adapter
     * is created from it.
     */
    private ArrayList<GridView> listFaceGridView;
    /**
     * Dot indicators for pages 0 to 3; a fifth or later page has no dot of its own.
     */
    private ImageView ivFacePage1;
    private ImageView ivFacePage2;
    private ImageView ivFacePage3;
    private ImageView ivFacePage4;
    /**
     * 当前的表情点击组
     */
    private ArrayList<String> paths = new ArrayList<>();
    /**
     * Read at tap time rather than copied into the grids, so it must be set before the user taps a
     * cell.
     */
    private GifExpressionFragment.BaseExpressOnClickItemListener onClickItemListener;


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_base_expression, container, false);
        initFaceView(view);
        return view;
    }

    private void initFaceView(View view) {
        vpFace = (ViewPager) view.findViewById(R.id.base_chat_face_viewpager);
        ivFacePage1 = (ImageView) view.findViewById(R.id.page0_select);
        ivFacePage2 = (ImageView) view.findViewById(R.id.page1_select);
        ivFacePage3 = (ImageView) view.findViewById(R.id.page2_select);
        ivFacePage4 = (ImageView) view.findViewById(R.id.page3_select);

        // The first dot starts focused; the onPageSelected call at the end of initData then aligns
        // the dots with the pager's actual current item.
        ivFacePage1.setImageDrawable(getResources().getDrawable(R.drawable.page_focused));
        ivFacePage2.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
        ivFacePage3.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
        ivFacePage4.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
        initData();
    }

    private void initData() {
        // Cleared first because onResume calls initData again, and the list would otherwise
        // collect every path a second time.
        paths.clear();
        // When external storage is not mounted, nothing is read, paths stays empty, and every dot
        // is hidden.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String path = args.getString("Interge");
            // With type "COLLECT", the marker entry is added before any file, so it fills the
            // first cell of the first page.
            if ("COLLECT".equals(args.getString("type", ""))) {
                paths.add("COLLECT");
            }
            File file = new File(path);
            // listFiles returns null when the path is not a readable directory; the null check
            // then leaves only the optional marker.
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    // The name is matched with contains rather than a suffix check, so a name such
                    // as "a.gif.tmp" is also listed.
                    if (f.getName().contains(".gif")) {
                        paths.add(f.getPath());
                    }
                }
            }
        }
        // pottingBrow must run first because it builds the listFaceGridView list that the adapter
        // receives.
        pottingBrow(paths);
        EmotionPagerAdapter pagerAdapter = new EmotionPagerAdapter(listFaceGridView);
        vpFace.setAdapter(pagerAdapter);
        vpFace.setOnPageChangeListener(new GifExpressionFragment.GuidePageChangeListener());
        // Called directly so the dots match the current item straight away, without waiting for
        // the user to swipe.
        new GifExpressionFragment.GuidePageChangeListener().onPageSelected(vpFace.getCurrentItem());
    }

    private void pottingBrow(ArrayList<String> paths) {
        LayoutInflater from = LayoutInflater.from(getActivity());
        listFaceGridView = new ArrayList<>();
        List<List<String>> pageList;
        // For example, 19 paths give pages of 8, 8 and 3.
        pageList = splitAry(paths, 8);
        // Shows one dot per page for up to four pages; with more than four pages the default
        // branch leaves the dots as they were.
        switch (pageList.size()) {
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
            default:
                break;
        }

        for (List<String> aryPage : pageList) {
            // Each page gets its own adapter and its own click listener over the same sublist, so
            // a grid position maps directly to that page's entry.
            ExpressionsGifAdapter expressionsGifAdapter = new ExpressionsGifAdapter(getActivity(), aryPage);
            GridView gridView = (GridView) from.inflate(R.layout.gridview_expression_page, null);
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridView.setNumColumns(4);
            gridView.setAdapter(expressionsGifAdapter);
            gridView.setOnItemClickListener(new mFaceViewItemlistenner(aryPage));
            listFaceGridView.add(gridView);
        }
    }

    /**
     * The page count is the ceiling of size / subSize; for example, 17 items with subSize 8 give
     * 17 / 8 = 2 with remainder 1, so 3 pages. Page i copies from index i * subSize while j <
     * subSize and the index stays in range, so only the last page can be short. An empty list
     * gives no pages.
     */
    private static List<List<String>> splitAry(ArrayList<String> ary, int subSize) {
        int count;
        count = ary.size() % subSize == 0 ? ary.size() / subSize : ary.size() / subSize + 1;
        List<List<String>> subAryList = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            int index = i * subSize;
            List<String> list = new ArrayList<>();
            int j = 0;
            while (j < subSize && index < ary.size()) {
                list.add(ary.get(index));
                j++;
                index++;
            }
            subAryList.add(list);
        }
        return subAryList;
    }

    public void setOnClickItemListener(GifExpressionFragment.BaseExpressOnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    class mFaceViewItemlistenner implements AdapterView.OnItemClickListener {

        private List<String> aryItem;

        public mFaceViewItemlistenner(List<String> aryItem) {
            this.aryItem = aryItem;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes the sublist this grid was built from, not the full paths list.
            onClickItemListener.onItemClick(aryItem.get(position));
        }
    }

    /**
     * 表情页改变时，dots效果也要跟着改变
     */
    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int arg0) {

        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        /**
         * Focuses the dot for the selected page and unfocuses the other three; an index above 3
         * changes nothing.
         */
        public void onPageSelected(int arg0) {
            switch (arg0) {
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
                default:
                    break;
            }
        }
    }

    /**
     * Receives the tapped cell's entry, which is either a file path or the "COLLECT" marker.
     */
    public interface BaseExpressOnClickItemListener {
        void onItemClick(String path);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rescans the directory on every resume, so files added while the fragment was paused show
        // up.
        initData();
    }


}
