package com.solsavan.entity;

import java.util.List;

/**
 * Reply of api/v4/address_book/find_update_head_emp: the ids whose pictures changed since the time asked.
 */
public class MxmUpateEmpHeadsResult {

    private long lastTime;
    private List<String> updateList;
    private List<String> groupList;

    public long getLastTime() {
        return lastTime;
    }

    public List<String> getUpdateList() {
        return updateList;
    }

    public List<String> getGroupList() {
        return groupList;
    }
}
