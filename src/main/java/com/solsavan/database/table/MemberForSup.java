package com.solsavan.database.table;

/**
 * One company (bukr) a supplier account belongs to; isSelect marks the one chosen.
 */
public class MemberForSup {

    private String code;
    private String name;
    private boolean isSelect;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
