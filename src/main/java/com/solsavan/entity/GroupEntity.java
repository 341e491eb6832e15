package com.solsavan.entity;

/**
 * All three markers are ints that read 0 until set. The getters return them unchanged.
 */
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

    

}
