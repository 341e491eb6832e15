/*
 * Carries a position, a message and an integer type, set once through the constructor and then
 * exposed as public, non-final fields.
 */
package com.calnelor.home.msy.entity;

public class MessageResultEvent {
    public int position;
    public String message;
    public int type;
    public MessageResultEvent(int position,String message,int type){
        this.position=position;
        this.message=message;
        this.type=type;
    }
}
