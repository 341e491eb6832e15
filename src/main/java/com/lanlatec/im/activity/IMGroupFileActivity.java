/*
 * Shows a chat's or group's files and images as two tabs. Fragment 0 lists files and fragment 1
 * lists images, and the segment bar's titles follow the same order. Switching tabs adds the
 * fragment on first use and then hides and shows fragments, so each keeps its state. The top-right
 * menu closes the screen on the files tab and toggles the image fragment's selection mode on the
 * images tab. An EventBus subscription, registered in init and removed in onDestroy, shows or
 * hides the bottom layout.
 */
package com.lanlatec.im.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.feng.skin.manager.loader.SkinManager;

import com.lanlatec.im.R;
import com.lanlatec.im.activity.base.IMBaseActivity;
import com.lanlatec.im.activity.fragment.IMGroupFileFragment;
import com.lanlatec.im.activity.fragment.IMGroupImgFragment;
import com.lanlatec.im.activity.fragment.base.IMBaseFragment;
import com.lanlatec.im.event.IMGroupFileEvent;

import cor.com.module.util.ColorChangeUtil;
import cor.com.module.widget.tablayout.SegmentTabLayout;
import cor.com.module.widget.tablayout.listener.OnSimpleTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IMGroupFileActivity extends IMBaseActivity {
    /**
     * -1 means no fragment is shown yet, so the first addFragment call has nothing to hide.
     */
    private static final int UN_SELECTED_INDEX = -1;
    private static final String GROPP_ID = "GROPP_ID";
    private static final String GROPP_NAME = "GROPP_NAME";
    private static final String CURRENT_INDEX = "CURRENT_INDEX";
    private static final String IS_SINGLE = "ISSINGLE";
    private FragmentManager mFragmentManager;
    private List<IMBaseFragment> mFragmentList = new ArrayList<>();

    @BindView(2784)
    TextView title_text;

    @BindView(2789)
    TextView top_menu;

    @BindView(2744)
    SegmentTabLayout mSegmentTabLayout;

    @BindView(2644)
    LinearLayout mRelativeLayout;

    private int currentTabIndex = UN_SELECTED_INDEX;
    /**
     * The tab on screen. It is read by the menu click handler and the title logic.
     */
    int index;
    IMGroupImgFragment mIMGroupImgFragment;
    Long mChatId;
    boolean isSingleChat;

    @Override
    protected void initContentView() {
        setContentView(R.layout.file_activity_imgroup_file_news);
    }

    /**
     * This starter puts no chat id, group name or single-chat flag in the intent, so init reads 0,
     * null and false for them.
     */
    public static void startIMGroupFileActivity(Context context, String groupId, int index) {
        Intent intent = new Intent(context, IMGroupFileActivity.class);
        intent.putExtra(GROPP_ID, groupId);
        intent.putExtra(CURRENT_INDEX, index);
        context.startActivity(intent);
    }

    public static void startIMGroupFileActivity(
            Context context, Long chatId, String groupId, String groupName, boolean isChatSingle, int index) {
        Intent intent = new Intent(context, IMGroupFileActivity.class);
        intent.putExtra(IMSearchGroupMsgActivity.Companion.getCHAT_ID(), chatId);
        intent.putExtra(GROPP_ID, groupId);
        intent.putExtra(GROPP_NAME, groupName);
        intent.putExtra(CURRENT_INDEX, index);
        intent.putExtra(IS_SINGLE, isChatSingle);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        // Defaults to 0 when the extra is missing.
        mChatId = getIntent().getLongExtra(IMSearchGroupMsgActivity.Companion.getCHAT_ID(), 0);
        String groupId = getIntent().getStringExtra(GROPP_ID);
        String groupName = getIntent().getStringExtra(GROPP_NAME);
        boolean isChatSingle = getIntent().getBooleanExtra(IS_SINGLE, false);
        index = getIntent().getIntExtra(CURRENT_INDEX, 0);

        // The order of insertion sets the tab indexes that addFragment and the title logic rely
        // on.
        mFragmentList.add(IMGroupFileFragment.newInstance(0, mChatId, groupId, isChatSingle));
        mIMGroupImgFragment = IMGroupImgFragment.newInstance(1, mChatId, groupId, isChatSingle);
        mFragmentList.add(mIMGroupImgFragment);

        String[] mTitles = {getString(R.string.business_phone_file), getString(R.string.business_item_picture)};
        mSegmentTabLayout.setTabData(mTitles);
        mSegmentTabLayout.setTextSelectColor(ColorChangeUtil.getThemeColor());
        mSegmentTabLayout.setTextUnselectColor(SkinManager.getInstance().getColor(R.color.theme_text_colors));
        mSegmentTabLayout.setIndicatorColor(SkinManager.getInstance().getColor(R.color.theme_text_colors));
        mSegmentTabLayout.setBarColor(ColorChangeUtil.getThemeColor());
        mSegmentTabLayout.setDividerColor(SkinManager.getInstance().getColor(R.color.theme_text_colors));
        mSegmentTabLayout.setBarStrokeColor(SkinManager.getInstance().getColor(R.color.theme_text_colors));

        mSegmentTabLayout.setOnTabSelectListener(new OnSimpleTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                index = position;
                title_text.setText(index == 1 ? "视频和图片" : "文件");
                // On the files tab the menu always shows the cancel text. On the images tab it
                // shows cancel while selection mode is on and select while it is off.
                top_menu.setText(index == 0 ? "取消" : (!mIMGroupImgFragment.isSelect() ? "选择" : "取消"));
                addFragment(position);
            }
        });

        mSegmentTabLayout.setCurrentTab(index);
        // addFragment is called directly so the starting fragment is shown. If setCurrentTab also
        // fired the listener, this call finds the same index and does nothing.
        addFragment(index);

        // Title and menu text for the starting index; the tab listener updates them on switches.
        title_text.setText(index == 1 ? "视频和图片" : "文件");
        if(index == 0){
            top_menu.setText("取消");
        }else{
            top_menu.setText(!mIMGroupImgFragment.isSelect() ? "选择" : "取消");
        }
        top_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the images tab the menu toggles selection mode. On any other tab it closes
                // the activity.
                if (index == 1) {
                    mIMGroupImgFragment.setSelect(!mIMGroupImgFragment.isSelect());
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Public so the menu label can be refreshed after selection mode changes, using the same rule
     * as the tab listener.
     */
    public void updateTopMenuText(){
        top_menu.setText(mIMGroupImgFragment.isSelect() ? "取消" : "选择");
    }

    @OnClick({2877})
    void click(View view) {
        // Only the left title view finishes the activity. Other ids are ignored.
        if (view.getId() == R.id.tv_left_view) {
            finish();
        }
    }
    /**
     * Delivered on the main thread so the handler can change view visibility. Event 0 shows the
     * bottom layout, event 1 hides it, and any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImGroupFileEvent(IMGroupFileEvent event) {
        if(event.getEvent() == 0){//有选中的消息
            mRelativeLayout.setVisibility(View.VISIBLE);
        }else if(event.getEvent() == 1){//取消选中消息
            mRelativeLayout.setVisibility(View.GONE);
        }
    }
    /**
     * For example, starting on index 1 adds and shows the images fragment with nothing to hide.
     * Switching to 0 adds files, hides images and shows files. Going back to 1 only hides files
     * and shows images, since images is already added. Asking for the tab already shown does
     * nothing.
     */
    private void addFragment(int currentIndex) {
        if (currentTabIndex != currentIndex) {
            FragmentTransaction transaction = getFileFragmentManager().beginTransaction();
            //隐藏当前的fragment，add下一个到Activity中
            if (!mFragmentList.get(currentIndex).isAdded()) {
                transaction.add(R.id.file_fragment, mFragmentList.get(currentIndex));
            }
            if (currentTabIndex != UN_SELECTED_INDEX) {
                transaction.hide(mFragmentList.get(currentTabIndex));
            }

            transaction.show(mFragmentList.get(currentIndex)).commit();
        }
        currentTabIndex = currentIndex;
    }

    /**
     * Caches the support fragment manager on first use.
     */
    private FragmentManager getFileFragmentManager() {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        return mFragmentManager;
    }

    @Override
    protected void onDestroy() {
        // Unregisters to match the register call in init, so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
