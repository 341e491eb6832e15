package com.solsavan.entity;

/**
 * A team (org) of the user, as api/v4/emp/org/list and the login's orgList give it: the personal
 * org screens read its name, manager, CRM code and whether it is blocked.
 */
public class OrgListResult {
    private String id;
    private String name;
    private String managerName;
    private String crmCode;
    private boolean block;
    private boolean selectMode;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getCrmCode() {
        return crmCode;
    }

    public boolean isBlock() {
        return block;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public boolean isSelect() {
        return select;
    }
}
