/*
 * Extends BaseGroupEntity with an integer type, an add flag and a selection status, each with a
 * getter and setter. It also holds creation and update times, a remark and an important flag,
 * which have getters only. Because these four have no setters in this class, they keep their
 * defaults of 0 or null unless filled by other means.
 */
package com.solsavan.entity;

public class GroupEntity extends BaseGroupEntity {
    /**
     * 标签
     */
    private int type;
    /*
     * 添加标记,冗余字段
     */
    private int addFlag;
    
    /*Type_status 标示是否选中到通信录页面*/
    private int type_status;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAddFlag() {
        return addFlag;
    }

    public void setAddFlag(int addFlag) {
        this.addFlag = addFlag;
    }

    public int getType_status() {
        return type_status;
    }

    public void setType_status(int type_status) {
        this.type_status = type_status;
    }

    


    /** The group's create and update times (ms), its notice and whether the user marked it important (1). */
    private long create_time;
    private long update_time;
    private String remark;
    private int importantFlag;

    public long getCreate_time() {
        return create_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public String getRemark() {
        return remark;
    }

    public int getImportantFlag() {
        return importantFlag;
    }
}
