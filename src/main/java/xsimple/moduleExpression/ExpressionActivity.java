/*
 * Builds an expression picker screen: a ViewPager whose first page is a BaseExpressionFragment,
 * followed by one GifExpressionFragment for each entry found in the "/360/gif" folder of external
 * storage, plus a horizontal RecyclerView tab strip with one item per page. The page list and the
 * tab list are both sized from the same gifpaths count, so a tab index is also a page index.
 * Tapping a tab moves the pager, and swiping the pager moves the highlight. Both paths clear the
 * old item's isSelected, set the new one, refresh just those two rows and store the new index in
 * CurrentPosition.
 */
package xsimple.moduleExpression;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solsavan.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import xsimple.moduleExpression.Adapter.FragAdapter;
import xsimple.moduleExpression.Adapter.GalleryAdapter;
import xsimple.moduleExpression.Fragment.BaseExpressionFragment;
import xsimple.moduleExpression.Fragment.GifExpressionFragment;
import xsimple.moduleExpression.model.ImageModel;

/**
 * @Description: 表情主页面activity
 * @Javadoc: ExpressionActivity.java
 */
public class ExpressionActivity extends FragmentActivity {

    private List<ImageModel> mDatas = new ArrayList<ImageModel>();
    private ViewPager vp;
    private RecyclerView mRecyclerView;
    private GalleryAdapter mAdapter;

    /**
     * Index of the highlighted tab. Both listeners clear this entry before overwriting it, so it
     * must always be a valid index into mDatas.
     */
    private int CurrentPosition = 0;//当前RecyclerView选中的位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expression);

        /****初始化PAGER开始**/
        //fragment列表
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        fragmentList.add(new BaseExpressionFragment());
        ArrayList<String> gifpaths = new ArrayList<String>();
        // When external storage is not mounted, gifpaths stays empty and the screen shows only the
        // base page and a single tab.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String Path= Environment.getExternalStorageDirectory().getAbsolutePath()+"/360/gif";
            File dir=new File(Path);
            File[] files=dir.listFiles();
            // listFiles returns null if the folder is missing or unreadable, so skipping the loop
            // leaves gifpaths empty instead of throwing.
            if(files!=null) {
                for (File f : files) {
                    String s = f.getPath();
                    gifpaths.add(s);
                }
            }
        }
        // Page i+1 receives the i-th path under the key "Interge". For example, two files give
        // page 0 (base), page 1 and page 2.
        for (int i=0;i<gifpaths.size();i++){
            Bundle b=new Bundle();
            b.putString("Interge", gifpaths.get(i));
            fragmentList.add(GifExpressionFragment.newInstance(GifExpressionFragment.class,b));
        }
        FragAdapter fragAdapter = new FragAdapter(getSupportFragmentManager(),fragmentList);
        vp = (ViewPager) findViewById(R.id.base_chat_face_viewpager);
        vp.setAdapter(fragAdapter);
        vp.setOnPageChangeListener(new MyPagerOnPageChangeListener());
        /****初始化PAGER结束**/

        /****初始化RecyclerView开始**/
        int size = 1+gifpaths.size();
        // The size is one base page plus one per path, so two files give three tab models,
        // matching the three pages. Every tab gets the same icon and label. Only tab 0 starts
        // selected, because the pager opens on page 0.
        for(int s = 0;s < size;s++){
            ImageModel model = new ImageModel();
            model.icon = this.getResources().getDrawable(R.drawable.k_n_d_f000);
            model.flag = this.getString(R.string.business_smiling_face);
            if (s==0){
                model.isSelected=true;
            }else {
                model.isSelected=false;
            }
            mDatas.add(model);
        }
        mRecyclerView = (RecyclerView) findViewById(R.id.id_recyclerview_horizontal);
        //初始化RecyclerView的适配器和布局管理
        LinearLayoutManager ln = new LinearLayoutManager(this);
        ln.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(ln);
        mAdapter = new GalleryAdapter(this,mDatas);
        mRecyclerView.setAdapter(mAdapter);
        //添加点击，长按事件，点击变化TAB颜色
        mAdapter.setOnClickItemListener(new GalleryAdapter.OnClickItemListener() {
            @Override
            public void onItemClick(View view, int postion,List<ImageModel>mDatas) {
                // The old tab is cleared before the new one is marked, so only one stays selected.
                // Tapping the current tab again touches the same model twice, and it ends up
                // selected.
                mDatas.get(CurrentPosition).isSelected = false;
                mDatas.get(postion).isSelected = true;
                mAdapter.notifyItemChanged(CurrentPosition);
                mAdapter.notifyItemChanged(postion);
                // The pager jumps without animation, and this happens before CurrentPosition is
                // updated on the next line.
                vp.setCurrentItem(postion,false);//点击切换
                CurrentPosition = postion;
            }

            // Long presses are accepted but do nothing.
            @Override
            public void onItemLongClick(View view, int postion,List<ImageModel>mDatas) {
            }
        });
        /****初始化RecyclerView结束**/
    }

    private class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Mirrors the click handler so that the tab strip follows swipes.
         */
        public void onPageSelected(int position) {
            //冲洗选择底部按钮
            mDatas.get(CurrentPosition).isSelected = false;
            mDatas.get(position).isSelected = true;
            // Only the two changed rows are rebound, not the whole list.
            mAdapter.notifyItemChanged(CurrentPosition);
            mAdapter.notifyItemChanged(position);
            CurrentPosition = position;
        }

        public void onPageScrollStateChanged(int state) {
        }
    }
}
