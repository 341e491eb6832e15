package com.solsavan.database.table;

/**
 * An extra field of a member's profile: its name, value and field type, and whether the member
 * may edit it ("Y").
 */
public class MemberExtendField {

    private String name;
    private String value;
    private String fieldType;
    private String isEdit;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getFieldType() {
        return fieldType;
    }

    public String getIsEdit() {
        return isEdit;
    }
}
