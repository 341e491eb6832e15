/*
 * Reads tab settings from an XML resource and fills one static list of class names that getTabList
 * hands out. The parser builds a TabEntity for each tab_item from its tab_clazz and tab_index
 * children. Each entity is then inserted into the list at its index, in the order it appears in
 * the document. An XML or IO error is only printed; the entity list then stays null, and that
 * surfaces as a NullPointerException. The list is never cleared, so registering a second time
 * inserts every tab again.
 */
package com.selvono.xsimple.utils;

import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.selvono.xsimple.entity.TabEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class TabConfigUtil {

    /**
     * Shared by every caller and changed in place; getTabList returns this same object.
     */
    private static List<String> mTabList = new ArrayList<>();

    /**
     * 注册TabFragment
     *
     * @param source 资源文件
     */
    public static void registerTabFragment(XmlResourceParser source) {
        List<TabEntity> entityList = null;
        try {
            entityList = parser(source);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The list is null after a null parser or a caught parse error, and empty when the XML has
        // no tab_item.
        if (entityList == null || entityList.isEmpty()) {
            throw new NullPointerException(" parser tab_config is null");
        }

        for (int i = 0; i < entityList.size(); i++) {
            TabEntity entity = entityList.get(i);
            // Document order matters here: indexes 0, 1, 2 all succeed, but 0, 2 fails because the
            // list holds only one entry when 2 arrives.
            registerTabFragment(entity.getIndex(), entity.getClazzName());
        }
    }

    /**
     * 解析tab文件
     *
     * @param parser XmlResourceParser
     * @return List<TabEntity>
     * @throws XmlPullParserException
     * @throws IOException
     */
    static List<TabEntity> parser(XmlResourceParser parser) throws XmlPullParserException, IOException {
        if (parser == null) {
            return null;
        }

        int eventType = parser.getEventType();
        List<TabEntity> datas = null;
        TabEntity entity = null;

        while (eventType != XmlResourceParser.END_DOCUMENT) {

            String tagName = parser.getName();

            switch (eventType) {
                case XmlResourceParser.START_DOCUMENT:
                    // The result list is created only when the START_DOCUMENT event is seen.
                    datas = new ArrayList<TabEntity>();
                    break;
                case XmlResourceParser.START_TAG:
                    if ("tab_item".equals(tagName)) {
                        // Each tab_item starts a new entity, and the tab_clazz and tab_index tags
                        // that follow fill in the most recent one.
                        entity = new TabEntity();
                    } else if ("tab_clazz".equals(tagName)) {
                        // nextText returns the element's text and leaves the parser on its end
                        // tag.
                        String clazzName = parser.nextText();
                        if (TextUtils.isEmpty(clazzName)) {
                            throw new NullPointerException(" tab_clazz is empty ");
                        }
                        entity.setClazzName(clazzName);
                    } else if ("tab_index".equals(tagName)) {
                        String index = parser.nextText();
                        if (TextUtils.isEmpty(index)) {
                            throw new NullPointerException(" tab_index is empty ");
                        }
                        // Text that is not an integer makes Integer.valueOf throw
                        // NumberFormatException.
                        entity.setIndex(Integer.valueOf(index));
                    }
                    break;
                case XmlResourceParser.END_TAG:
                    if ("tab_item".equals(tagName)) {
                        if (entity != null) {
                            // An entity is added only when its closing tab_item tag is reached.
                            datas.add(entity);
                        }
                    }
                    break;
            }
            eventType = parser.next();
        }

        return datas;
    }

    /**
     * 增加tab
     * 索引必须按顺序  （例如 0  1  3  4）中间间隔 2 则抛异常
     *
     * @param index 位置
     * @param clazz 类名
     */
    static void registerTabFragment(int index, String clazz) {
        // Valid indexes run from 0 to the current size. With two entries, index 2 appends, index 1
        // inserts between them, and index 3 throws.
        if (index < 0 || index != 0 && index > mTabList.size()) {
            String message = String.format("%s%d%s%d", "list size is ",
                    mTabList.size(), "insert index is ", index);
            throw new IndexOutOfBoundsException(message);
        }

        if (clazz == null) {
            throw new NullPointerException(" tabFragment is null");
        }

        // ArrayList.add at an index shifts the entries at and after it up by one.
        mTabList.add(index, clazz);
    }

    /**
     * 获取tab配置
     *
     * @return List<String>
     */
    public static List<String> getTabList() {
        return mTabList;
    }


}
