/*
 * Base for selection behaviours of IMSelectActivity: it holds the activity and a ModelLoader,
 * pushes loaded or searched ModelSelect lists into an IMSelectAdapter and rebuilds the SideBar
 * index from header rows. load appends results and pre-checks entries whose id is a key in the
 * given map, while onSearch replaces the adapter contents. Subclasses decide what the confirm and
 * select-all buttons do and how the screen reacts when the selection count changes.
 */
package com.lanlatec.im.activity.atpeople.function;

import com.selvono.xsimple.SideBar;
import com.lanlatec.im.activity.IMSelectActivity;
import com.lanlatec.im.activity.atpeople.adpater.IMSelectAdapter;
import com.lanlatec.im.activity.atpeople.loader.ModelLoader;
import com.lanlatec.im.activity.atpeople.model.ModelSelect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class ModelFunction <T, M>{

    protected IMSelectActivity mSelectActivity;

    protected ModelLoader<T,M> mModelLoader;

    public ModelFunction(IMSelectActivity selectActivity, ModelLoader<T,M> modelLoader){
        mSelectActivity = selectActivity;
        mModelLoader = modelLoader;
    }

    public abstract void onClickRiget(boolean isNotacle);
    public abstract void onClickAll(boolean isNotacle);
    public void load(final IMSelectAdapter<T,M> adapter, final SideBar sideBar, final HashMap<String, String> selectedList) {
        // loadFail does nothing, so a failed load leaves the adapter and side bar as they were.
        mModelLoader.loader(new OnLoadCallBack<T,M>() {
            @Override
            public void loadSuccess(List<ModelSelect<T,M>> list) {
                if (null != list){
                    // Results are appended to what the adapter already holds, and setSelected then
                    // walks the whole adapter list, not only the new part.
                    adapter.getData().addAll(list);
                    setSelected(adapter.getData(), selectedList);
                    adapter.notifyDataSetChanged();
                }
                // Runs even for a null list, which gives an empty side bar index.
                setSideBar(list, sideBar);
            }

            @Override
            public void loadFail() {}
        });
    }


    private void setSelected(List<ModelSelect<T,M>> list, HashMap<String, String> selecteds){
        if (null == list || null == selecteds || null == selecteds.keySet()){
            return;
        }
        for (ModelSelect<T,M> m : list){
            // Only the map's keys, taken as ids, matter here; its values are ignored.
            if (selecteds.containsKey(m.getId())){
                m.setCheck(true);
            }
        }
    }

    private void setSideBar(List<ModelSelect<T,M>> list, SideBar sideBar){
        List<Character> selects = new ArrayList<>();
        if (null != list){
            for (ModelSelect<T,M> m : list){
                if (null == m){
                    continue;
                }
                if (!m.isHeader){
                    continue;
                }
                // Each header row adds the first character of its header text, e.g. "A" gives 'A',
                // in list order.
                selects.add(m.header.charAt(0));
            }
        }
        sideBar.setSideBar(selects);
    }

    public void onSearch(String string, final IMSelectAdapter<T,M> adapter, final SideBar sideBar) {
        mModelLoader.onSearch(string, new OnLoadCallBack<T,M>() {
            @Override
            public void loadSuccess(List<ModelSelect<T,M>> list) {
                if (null != list){
                    // A null result leaves the adapter untouched, while an empty list clears all
                    // rows and shows nothing.
                    adapter.getData().clear();
                    if (!list.isEmpty()){
                        adapter.getData().addAll(list);
                    }
                    adapter.notifyDataSetChanged();
                }
                setSideBar(list, sideBar);
            }

            @Override
            public void loadFail() {}
        });
    }

    public interface OnLoadCallBack<T, M> {
        void loadSuccess(List<ModelSelect<T,M>> list);
        void loadFail();
    }

    /**
     * 模型被删除
     */
    public abstract void onSelectModelDelete(int modelNumber);

    /**
     * 模型被添加
     */
    public abstract void onSelectModelAdd(int modeleNumber);
}
