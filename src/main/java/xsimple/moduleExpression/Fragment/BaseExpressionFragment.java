/*
 * Builds a four-page emoji picker. The inflated layout supplies a ViewPager and four indicator
 * images. pottingBrow turns four parallel pairs of drawable-id and name arrays, taken from
 * Expressions, into one GridView per page. The GridViews go into listFaceGridView in page order
 * and are handed to EmotionPagerAdapter, so list index, ViewPager position and indicator number
 * all line up. A tap on any cell is forwarded to the outside BaseExpressOnClickItemListener
 * together with the arrays of the page it came from. GuidePageChangeListener moves the focused
 * indicator as pages change.
 */
package xsimple.moduleExpression.Fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.solsavan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xsimple.moduleExpression.Adapter.EmotionPagerAdapter;
import xsimple.moduleExpression.utils.Expressions;

public class BaseExpressionFragment extends BaseFragment
{

    /**
     * Receives every cell tap from all four pages. It is called without a null check, so
     * setOnClickItemListener has to run before the user can tap a cell.
     */
    private BaseExpressOnClickItemListener onClickItemListener;

    public void setOnClickItemListener(BaseExpressOnClickItemListener listener) {
        this.onClickItemListener = listener;
    }
    /**
     * 表情ViewPager
     */
    private ViewPager vpFace;
    /**
     * Page indicators: ivFacePage1 to ivFacePage4 stand for ViewPager positions 0 to 3, and
     * exactly one of them shows page_focused at a time.
     */
    private ImageView ivFacePage1;
    private ImageView ivFacePage2;
    private ImageView ivFacePage3;
    private ImageView ivFacePage4;
    /**
     * Holds one GridView per page in the order the pages are built. pottingBrow recreates it and
     * it is passed to the pager adapter, so list index is the page position.
     */
    private ArrayList<GridView> listFaceGridView;

    //表情ImageView数组
    private int expressionImages[];
    //图片名称数组
    private String expressionImageNames[];
    //表情ImageView数组
    private int expressionImages1[];
    //图片名称数组
    private String expressionImageNames1[];
    //表情ImageView数组
    private int expressionImages2[];
    //图片名称数组
    private String expressionImageNames2[];
    //表情ImageView数组
    private int expressionImages3[];
    //图片名称数组
    private String expressionImageNames3[];

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        View view =inflater.inflate(R.layout.fragment_base_expression, container,false);

        initFaceView(view);

        return view;
    }

    /**
     * Order matters here. The array fields are copied before pottingBrow because pages two to four
     * read those fields directly. listFaceGridView must also be filled before the pager adapter is
     * built from it.
     */
    private void initFaceView(View view) {
        vpFace = (ViewPager) view.findViewById(R.id.base_chat_face_viewpager);
        ivFacePage1 = (ImageView) view.findViewById(R.id.page0_select);
        ivFacePage2 = (ImageView) view.findViewById(R.id.page1_select);
        ivFacePage3 = (ImageView) view.findViewById(R.id.page2_select);
        ivFacePage4 = (ImageView) view.findViewById(R.id.page3_select);

        // The page-change listener is attached only after the adapter, so the starting state for
        // page 0 is set here by hand.
        ivFacePage1.setImageDrawable(getResources().getDrawable(R.drawable.page_focused));
        ivFacePage2.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
        ivFacePage3.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
        ivFacePage4.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));

        //表情ImageView数组
        expressionImages =Expressions.expressionImgs;
        //图片名称数组
        expressionImageNames =Expressions.expressionImgNames;

        //表情ImageView数组
        expressionImages1 =Expressions.expressionImgs1;
        //图片名称数组
        expressionImageNames1 =Expressions.expressionImgNames1;

        //表情ImageView数组
        expressionImages2 =Expressions.expressionImgs2;
        //图片名称数组
        expressionImageNames2 =Expressions.expressionImgNames2;

        //表情ImageView数组
        expressionImages3 =Expressions.expressionImgs3;
        //图片名称数组
        expressionImageNames3 =Expressions.expressionImgNames3;


        // 生成各个页面的表情GirdView
        pottingBrow(expressionImages,expressionImageNames);
        // 设置表情的Adapter
        EmotionPagerAdapter pagerAdapter = new EmotionPagerAdapter(listFaceGridView);
        vpFace.setAdapter(pagerAdapter);
        //设置监听
        vpFace.setOnPageChangeListener(new GuidePageChangeListener());
    }

    /**
     * Only the first page uses the parameters, which shadow the fields of the same name. The other
     * three pages read expressionImages1 to expressionImages3 and their name arrays from the
     * fields, so those must already be assigned.
     */
    private void pottingBrow(int []expressionImages,String []expressionImageNames) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        listFaceGridView = new ArrayList<>();

        // SimpleAdapter copies the value stored under key "image" in each map into the R.id.image
        // view of the item layout, so this key must match the one initFaceList writes.
        SimpleAdapter simpleAdapter = new SimpleAdapter(getActivity(), initFaceList(expressionImages), R.layout.base_expression_gridview_item, new
                String[]{"image"}, new int[]{R.id.image});
        //添加表情
        GridView view = (GridView) inflater.inflate(R.layout.gridview_expression_page, null);
        // A transparent selector keeps GridView from drawing its default highlight behind a
        // pressed or selected cell.
        view.setSelector(new ColorDrawable(Color.TRANSPARENT));
        view.setAdapter(simpleAdapter);
        // The listener keeps this page's own arrays, so the receiver can look up the tapped cell
        // by position without knowing which page it came from.
        view.setOnItemClickListener(new mFaceViewItemlistenner(expressionImages,expressionImageNames));
        listFaceGridView.add(view);


        SimpleAdapter simpleAdapter1 = new SimpleAdapter(getActivity(), initFaceList(expressionImages1), R.layout.base_expression_gridview_item, new
                String[]{"image"}, new int[]{R.id.image});
        //添加表情
        GridView view1 = (GridView) inflater.inflate(R.layout.gridview_expression_page, null);
        view1.setSelector(new ColorDrawable(Color.TRANSPARENT));
        view1.setAdapter(simpleAdapter1);
        view1.setOnItemClickListener(new mFaceViewItemlistenner(expressionImages1,expressionImageNames1));
        listFaceGridView.add(view1);



        SimpleAdapter simpleAdapter2 = new SimpleAdapter(getActivity(), initFaceList(expressionImages2), R.layout.base_expression_gridview_item, new
                String[]{"image"}, new int[]{R.id.image});
        //添加表情
        GridView view2 = (GridView) inflater.inflate(R.layout.gridview_expression_page, null);
        view2.setSelector(new ColorDrawable(Color.TRANSPARENT));
        view2.setAdapter(simpleAdapter2);
        // These are the same steps for the third page. A tap at position 3 here reaches the
        // callback with expressionImages2 and expressionImageNames2, so the receiver picks index 3
        // of those arrays.
        view2.setOnItemClickListener(new mFaceViewItemlistenner(expressionImages2,expressionImageNames2));
        listFaceGridView.add(view2);

        SimpleAdapter simpleAdapter3 = new SimpleAdapter(getActivity(), initFaceList(expressionImages3), R.layout.base_expression_gridview_item, new
                String[]{"image"}, new int[]{R.id.image});
        //添加表情
        GridView view3 = (GridView) inflater.inflate(R.layout.gridview_expression_page, null);
        view3.setSelector(new ColorDrawable(Color.TRANSPARENT));
        view3.setAdapter(simpleAdapter3);
        view3.setOnItemClickListener(new mFaceViewItemlistenner(expressionImages3,expressionImageNames3));
        // The four pages are appended in fixed order, matching the four indicators and the four
        // cases in GuidePageChangeListener.
        listFaceGridView.add(view3);

    }

    /**
     * 初始化表情列表
     */
    private List<Map<String, Object>> initFaceList(int []expressionImages) {
        // Builds one single-entry map per drawable id under key "image", in array order, so list
        // position equals array index. For ids {a, b, c} it yields three maps; an empty array
        // gives an empty list and a blank page.
        List<Map<String, Object>> faceList = new ArrayList<>();
        //通过for循环得到所有表情的ID
        int length = expressionImages.length;
        for (int i = 0; i < length; i++) {
            Map<String, Object> listItem = new HashMap<>();
            listItem.put("image", expressionImages[i]);
            faceList.add(listItem);
        }
        return faceList;
    }

    class mFaceViewItemlistenner implements AdapterView.OnItemClickListener {

        private int[]  mImages;
        private String[]  mImageNames;

        public mFaceViewItemlistenner(int[]  mImages,String[]  mImageNames) {
                this.mImages=mImages;
            this. mImageNames=mImageNames;
        }




        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Passes the page-relative position along with both arrays, and the receiver indexes
            // them with it.
            onClickItemListener.onItemClick(parent,view,position,id,mImages,mImageNames);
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
            // Each case focuses the indicator matching the new position and unfocuses the rest. A
            // position outside 0 to 3 leaves all four unchanged.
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
        /**
         * position is the cell's index within the page, and expressionImages and
         * expressionImageNames are that page's arrays, indexed by it.
         */
        void onItemClick(AdapterView<?> parent, View view, int position, long id, int[] expressionImages, String[] expressionImageNames);
    }
}
