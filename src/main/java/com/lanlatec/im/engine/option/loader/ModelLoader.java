/*
 * Shared loading logic for selection lists: holds the IMEngine, the request and the loaded list of
 * ModelSelect rows, and leaves fetching, conversion, filtering and search to subclasses. A
 * subclass converts raw items with transModelSelect, filters them with filtrationModelSelect, then
 * passes them to sort. sort orders the rows by pinyin and inserts a header row before each
 * first-letter group. getModeuleList and getModuleSize give callers only the real item rows,
 * skipping nulls and rows without an item.
 */
package com.lanlatec.im.engine.option.loader;

import android.content.Context;
import android.text.TextUtils;

import com.lanlatec.im.activity.atpeople.model.ModelSelect;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.engine.option.function.ModelFunction;
import com.lanlatec.im.engine.option.model.ModelRequest;

import cor.com.module.util.PingYinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ModelLoader<T, M> {
    protected Context mContext;
    protected IMEngine mImEnginel;
    public ModelRequest mModelRequest;
    /**
     * Holds header and item rows in display order; it stays null until a subclass stores a load
     * result.
     */
    protected List<ModelSelect<T, M>> mModeuleList;

    public ModelLoader(Context context,ModelRequest modelRequest) {
        mContext = context;
        mModelRequest = modelRequest;
        mImEnginel = IMEngine.getInstance(context);
    }

    /**
     * Counts the same filtered rows that getModeuleList returns, so callers can compare the two
     * directly.
     */
    public int getModuleSize() {
        if(getModeuleList() != null)
            return getModeuleList().size();

        return 0;
    }

    public abstract void loader(ModelFunction.OnLoadCallBack loadCallBack);

    /**
     * Builds a fresh list on each call, so adding to or removing from it does not change
     * mModeuleList, while the row objects are shared.
     */
    public List<ModelSelect> getModeuleList() {
        List<ModelSelect> list = new ArrayList<>();
        if(mModeuleList == null || mModeuleList.isEmpty()) {
            return list;
        }
        ModelSelect<T, M> select;
        for (int i = 0; i < mModeuleList.size(); i++) {
            select = mModeuleList.get(i);
            // Rows without an item, such as header rows with no data, are left out.
            if(select == null || select.getT() == null) {
                continue;
            }
            list.add(select);
        }
        return list;
    }

    /**
     * False for an empty list, so nothing loaded never counts as all selected.
     */
    public boolean isAllMark() {
        List<ModelSelect> list = getModeuleList();
        if(list == null || list.isEmpty()) {
            return false;
        }

        for (ModelSelect select : list) {
            if(!select.isCheck()) {
                return false;
            }
        }

        return true;
    }

    public abstract void onSearch(String key, ModelFunction.OnLoadCallBack loadCallBack);

    /**
     * Nulls in the input, and rows the filter rejects, are dropped; the input list itself must not
     * be null.
     */
    protected List<ModelSelect<T, M>> transModelSelect(List<T> imGroupUsers) {
        List<ModelSelect<T, M>> list = new ArrayList<>();
        for (T t : imGroupUsers) {
            if(t == null) continue;
            ModelSelect<T, M> select = transModelSelect(t);
            select = filtrationModelSelect(select);
            if(select == null) continue;
            list.add(select);
        }
        return list;
    }

    protected abstract ModelSelect<T, M> filtrationModelSelect(ModelSelect<T, M> select);

    protected abstract ModelSelect<T, M> transModelSelect(T t);

    /**
     * Returns a new list such as [L header, li, W header, wang, wu] for the spellings wang, li,
     * wu; the input list is also reordered in place.
     */
    protected List<ModelSelect<T, M>> sort(List<ModelSelect<T, M>> datas) {
        List<ModelSelect<T, M>> tList = new ArrayList<>();
        if(datas ==null || datas.isEmpty()) {
            return tList;
        }
        // 按拼音序排序
        Collections.sort(datas, new Comparator<ModelSelect<T, M>>() {
            @Override public int compare(ModelSelect<T, M> o1, ModelSelect<T, M> o2) {
                return PingYinUtil.getPingYin(o1.getName()).compareTo(PingYinUtil.getPingYin(o2.getName()));
            }
        });
        // LinkedHashMap keeps groups in the order they first appear in the sorted list, so
        // sections follow pinyin order.
        Map<String, List<ModelSelect<T, M>>> map = new LinkedHashMap<>();
        ModelSelect<T, M> entity;
        for (int i = 0; i < datas.size(); i++) {
            entity = datas.get(i);
            if(entity == null) {
                continue;
            }
            String name = entity.getName();
            if(TextUtils.isEmpty(name)) {
                continue;
            }
            String spell = PingYinUtil.getPingYin(name);
            // The header is the uppercased first character of the spelling, so "li" and "Li" share
            // section "L".
            String header = spell.substring(0,1).toUpperCase();
            // Any leading digit goes to the single "#" section.
            if (isNumeric(header)) {
                header = "#";
            }
            List<ModelSelect<T, M>> list = map.get(header);
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(entity);
            map.put(header, list);
        }

        // Each section is added as a header row followed by its members in sorted order; rows with
        // empty names appear in no section.
        for (Map.Entry<String,  List<ModelSelect<T, M>>> entry : map.entrySet()) {
            String key = entry.getKey();
            tList.add(buildSide(key));
            List<ModelSelect<T, M>> rs = entry.getValue();
            for (ModelSelect<T, M> sel : rs) {
                tList.add(sel);
            }
        }
        return tList;
    }

    protected abstract ModelSelect<T, M> buildSide(String header);

    /**
     * 判断字符串是否为数字
     */
    protected boolean isNumeric(String str) {
        // Empty or null gives false, even though the pattern would match an empty string.
        if(TextUtils.isEmpty(str)) {
            return false;
        }
        // The whole string must be digits; here it is always a single character.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher z = pattern.matcher(str);
        if (!z.matches()) {
            return false;
        }
        return true;
    }
}
