/*
 * Serializable value for a chat group: id, name, type and member count, where a count of -1 means
 * unknown.
 */
package com.selvono.im.entity;

import java.io.Serializable;

public class Group implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 群组ID */
    public String id;
    /** 群组名称 */
    public String name;
    /** 群组类型 */
    public int type;
    /** 群组人数，未知时为-1 */
    public int memberCount;


    public Group(String id, String name,int type) {
        this.id = id;//记录组ID
        this.name = name;//记录组名称
        this.type = type;
        // Starts as unknown.
        this.memberCount = -1;


    }

}
