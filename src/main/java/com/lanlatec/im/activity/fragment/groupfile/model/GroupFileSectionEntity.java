package com.lanlatec.im.activity.fragment.groupfile.model;

import android.text.TextUtils;

import cor.com.module.widget.recycleview.adapter.entity.SectionEntity;

/**
 * A header is equal to another by matching non-empty header text. A content item is equal to
 * another by matching non-zero id.
 */
public class GroupFileSectionEntity extends SectionEntity<GroupFileItem> {


    /**
     * The constructor used by header item.
     *
     * @param isHeader header or not
     * @param header   header name
     */
    public GroupFileSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * The constructor used by the content item.
     *
     * @param t t class
     */
    public GroupFileSectionEntity(GroupFileItem t) {
        super(t);
    }

    public GroupFileItem getGroupFileItem() {
        return t;
    }


    @Override
    public boolean equals(Object obj) {

        if (obj == null) return false;
        if (obj instanceof GroupFileSectionEntity) {
            GroupFileSectionEntity another = (GroupFileSectionEntity) obj;
            if (isHeader && another.isHeader && !TextUtils.isEmpty(header) & TextUtils.equals(header, another.header)) {
                return true;
            }
            // Id 0 is treated as unset, so items without an id are compared only by the inherited
            // equals.
            if (t != null && another.t != null
                    && t.getId() != 0 && another.t.getId() != 0
                    && t.getId() == another.t.getId())
                return true;

        }
        return super.equals(obj);
    }
}
