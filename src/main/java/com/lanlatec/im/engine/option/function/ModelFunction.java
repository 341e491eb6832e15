/*
 * Base for selection behaviours: subclasses supply button and title labels and click handling,
 * while this class connects a ModelLoader to the list adapter and the index SideBar. load appends
 * the loader's first results to the adapter, and onSearch replaces the adapter's data with the
 * matches. Both then rebuild the SideBar from the header entries in the list they received. Both
 * subclass fields are set only by the constructor and read by subclasses.
 */
package com.lanlatec.im.engine.option.function;

import com.selvono.xsimple.SideBar;
import com.lanlatec.im.activity.IMSelectActivity;
import com.lanlatec.im.activity.atpeople.adpater.IMSelectAdapter;
import com.lanlatec.im.activity.atpeople.model.ModelSelect;
import com.lanlatec.im.engine.option.loader.ModelLoader;

import java.util.ArrayList;
import java.util.List;

public abstract class ModelFunction<T, M> {

    /**
     * Result channel used by ModelLoader; the load and search callbacks here ignore loadFail, so a
     * failure leaves the list and side bar unchanged.
     */
    public interface OnLoadCallBack<T, M> {
        void loadSuccess(List<ModelSelect<T, M>> arrayList);

        void loadFail();
    }

    protected ModelLoader<T, M> mModelLoader;
    protected IMSelectActivity mSelectActivity;
    public ModelFunction(IMSelectActivity selectActivity, ModelLoader<T, M> modelLoader){
        mSelectActivity = selectActivity;
        mModelLoader = modelLoader;
    }
    public abstract String getTitleText();

    public String getStripeText() {
        return "";
    };

    public abstract String getBootomRightText();

    public abstract String getBootomLeftText();

    public abstract String getLeftText();

    /**
     * 获取右侧按钮的文字。
     * @return String
     */
    public abstract String getRightBtText();


    public abstract int getBootomVisibility();


    public void onClickStripe() {};

    public abstract void onClickRiget();
    public abstract void onClickBootomRight();


    public abstract void onSelectModelDelete(int size);

    public abstract void onSelectModelAdd(int size);

    /**
     * Adds to whatever the adapter already holds without clearing it, so calling it twice would
     * duplicate rows.
     */
    public void load(IMSelectAdapter<T, M> adapter, SideBar roomSideBar) {
        mModelLoader.loader(new OnLoadCallBack<T, M>() {
            @Override public void loadSuccess(List<ModelSelect<T, M>> mList) {
                if(mList != null) {
                    // A null list leaves the adapter unchanged, but the side bar is still rebuilt
                    // and ends up empty.
                    adapter.getData().addAll(mList);
                    adapter.notifyDataSetChanged();
                }
                setSideBar(mList, roomSideBar);
            }
            @Override public void loadFail() { }
        });
    }

    /**
     * Makes one index letter from each header entry, in list order; non-header and null entries
     * are skipped, and a null list gives an empty bar.
     */
    private void setSideBar(List<ModelSelect<T, M>> datas, SideBar roomSideBar) {
        ModelSelect<T, M> select;
        List<Character> mTabs = new ArrayList<>();
        if(datas!= null) {
            for (int i = 0; i < datas.size(); i++) {
                select = datas.get(i);
                if(select == null || !select.isHeader) {
                    continue;
                }
                // Takes only the first character of the header, for example "#" or "L".
                mTabs.add(select.header.charAt(0));
            }
        }
        roomSideBar.setSideBar(mTabs);
    }

    /**
     * The loader may not call back at all, for example when nothing has loaded yet, and then the
     * list stays as it was.
     */
    public void onSearch(String text, IMSelectAdapter<T, M> adapter, SideBar roomSideBar) {
        mModelLoader.onSearch(text, new OnLoadCallBack<T, M>() {
            @Override
            public void loadSuccess(List<ModelSelect<T, M>> mList) {
                if(mList !=null) {
                    // A non-null result replaces the data even when empty, so a search with no
                    // matches shows an empty list.
                    adapter.getData().clear();
                    if(!mList.isEmpty()) {
                        adapter.getData().addAll(mList);
                    }
                    adapter.notifyDataSetChanged();
                }
                setSideBar(mList, roomSideBar);
            }

            @Override
            public void loadFail() {

            }
        });
    }
}
