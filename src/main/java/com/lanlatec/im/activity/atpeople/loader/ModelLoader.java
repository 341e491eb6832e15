/*
 * Base for loaders that turn raw items of type T, paired with extra data M, into a selectable list
 * of ModelSelect entries. Subclasses fetch data and call transModelSelect(List), which converts
 * each item with their own transModelSelect and drops those their filtrationModelSelect rejects.
 * sort then orders the entries by pinyin spelling, puts a buildSide header before each
 * initial-letter group and moves the first owner to the front. The result is kept in mModeuleList,
 * which the size, list and all-checked helpers read.
 */
package com.lanlatec.im.activity.atpeople.loader;

import android.content.Context;
import android.text.TextUtils;

import com.lanlatec.im.activity.atpeople.function.ModelFunction;
import com.lanlatec.im.activity.atpeople.model.ModelSelect;
import com.lanlatec.im.engine.IMEngine;

import cor.com.module.util.PingYinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 模板加载数据基础类
 * <p>
 * modelList转换，暂时可以复用
 * sort 重写
 * <p>
 * buildSide 重写
 * filtrationModelSelect 重写
 * transModelSelect 重写
 */

public abstract class ModelLoader<T, M> {

    //会话id
    public String targetId;
    protected Context mContext;
    protected IMEngine mImEnginel;
    /**
     * Sorted list including header entries; null until a subclass stores a load result.
     */
    protected List<ModelSelect<T, M>> mModeuleList;

    public ModelLoader(Context context, String conversationId) {
        mContext = context;
        targetId = conversationId;
        mImEnginel = IMEngine.getInstance(mContext);
    }

    /**
     * 加载数据
     *
     * @param loadCallBack 数据
     */
    public abstract void loader(ModelFunction.OnLoadCallBack loadCallBack);

    /**
     * 搜索方法
     *
     * @param keyword      word
     * @param loadCallBack list
     */
    public abstract void onSearch(String keyword, ModelFunction.OnLoadCallBack loadCallBack);

    /**
     * 列表大小
     *
     * @return size
     */
    public int getModuleSize() {
        // Counts only entries that pass getModeuleList's filter, building that filtered copy twice
        // per call.
        return getModeuleList() != null ? getModeuleList().size() : 0;
    }

    /**
     * 获取list
     *
     * @return list
     */
    public List<ModelSelect> getModeuleList() {
        // A new list is built on each call, so adding or removing items here leaves mModeuleList
        // untouched, while the entries themselves are the same objects.
        List<ModelSelect> dataList = new ArrayList<>();
        if (mModeuleList == null || mModeuleList.isEmpty()) {
            return dataList;
        }
        for (ModelSelect modelSelect : mModeuleList) {
            // Null entries and entries whose getT() is null are left out.
            if (modelSelect == null || modelSelect.getT() == null) {
                continue;
            }
            dataList.add(modelSelect);
        }
        return dataList;
    }

    public boolean isAllMark() {
        List<ModelSelect> dataList = getModeuleList();
        if (dataList == null || dataList.isEmpty()) {
            // An empty list counts as not all checked.
            return false;
        }
        for (ModelSelect modelSelect : dataList) {
            if (!modelSelect.isCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * list转换
     *
     * @param list 数据
     * @return 集合
     */
    protected List<ModelSelect<T, M>> transModelSelect(List<T> list) {
        List<ModelSelect<T, M>> arrayList = new ArrayList<>();
        for (T t : list) {
            if (t == null) {
                continue;
            }
            ModelSelect<T, M> select = transModelSelect(t);
            // The filter's return value only decides inclusion; the converted select itself is
            // what gets added.
            if (filtrationModelSelect(select) == null) {
                continue;
            }
            arrayList.add(select);
        }
        return arrayList;

    }

    /**
     * 将T -> ModelSelect
     *
     * @param t
     * @return
     */
    protected abstract ModelSelect<T, M> transModelSelect(T t);

    /**
     * 排序
     *
     * @param arrayList
     * @return
     */
    protected List<ModelSelect<T, M>> sort(List<ModelSelect<T, M>> arrayList) {

        List<ModelSelect<T, M>> dataList = new ArrayList<>();
        if (arrayList == null || arrayList.isEmpty()) {
            return dataList;
        }
        // Sorts the caller's list in place by the pinyin spelling of each name.
        Collections.sort(arrayList, new Comparator<ModelSelect<T, M>>() {
            @Override
            public int compare(ModelSelect<T, M> modelSelect, ModelSelect<T, M> t1) {
                return PingYinUtil.getPingYin(modelSelect.getName()).compareTo(PingYinUtil.getPingYin(t1.getName()));
            }
        });


        // LinkedHashMap keeps groups in the order their first member appears in the sorted list,
        // so sections follow the sort order.
        LinkedHashMap<String, List<ModelSelect<T, M>>> map = new LinkedHashMap<>();
        for (ModelSelect<T, M> modelSelect : arrayList) {
            if (modelSelect == null) {
                continue;
            }
            String name = modelSelect.getName();
            // Entries with an empty name are left out of the result entirely.
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            String spelling = PingYinUtil.getPingYin(name);
            // The group key is the upper-cased first character of the spelling, with a leading
            // digit filed under "#"; for spellings "li", "liu" and "wang" the keys are "L", "L"
            // and "W".
            String targetid = spelling.substring(0, 1).toUpperCase();
            if (isNumeric(targetid)) {
                targetid = "#";
            }
            List<ModelSelect<T, M>> list = map.get(targetid);
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(modelSelect);
            map.put(targetid, list);
        }

        Set<Map.Entry<String, List<ModelSelect<T, M>>>> entries = map.entrySet();
        for (Map.Entry<String, List<ModelSelect<T, M>>> entry : entries) {
            // Each group is emitted as its header followed by its members, giving L, li, liu, W,
            // wang.
            dataList.add(buildSide(entry.getKey()));
            for (ModelSelect<T, M> modelSelect : entry.getValue()) {
                dataList.add(modelSelect);
            }
        }
        //负责人调整位置
        //负责人调至第一个index
        List<ModelSelect<T, M>> list = new ArrayList<>();
        Iterator<ModelSelect<T, M>> iterator = dataList.iterator();
        while (iterator.hasNext()) {

            ModelSelect<T, M> i = iterator.next();
            // Only the first non-header entry that reports owner is moved, and its section header
            // stays where it was; if wang is the owner the result becomes wang, L, li, liu, W.
            if (!i.isHeader && i.getIsWner()) {
                //负责人
                list.add(i);
                iterator.remove();
                break;
            }

        }
        list.addAll(dataList);

        return list;

    }

    /**
     * 建立side
     *
     * @param name
     * @return
     */
    protected abstract ModelSelect<T, M> buildSide(String name);

    /**
     * 过滤modelSelect
     *
     * @param modelSelect
     */
    protected abstract ModelSelect<T, M> filtrationModelSelect(ModelSelect<T, M> modelSelect);

    /**
     * 是否为数字
     *
     * @param str
     * @return
     */
    protected boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // The whole string must be digits; sort passes a single character, so only 0 to 9 return
        // true.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        } else {
            return true;
        }
    }

}
