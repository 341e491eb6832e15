/*
 * Event carrying one boolean flag, fixed in the constructor; isEnable reads it back and no setter
 * exists.
 */
package com.solsavan.event;

/**
 * 在web中设置客户端是否可以返回功能
 */
public class WebBackEnableEvent {
    private boolean isEnable;

    public WebBackEnableEvent(boolean isEnable){
        this.isEnable = isEnable;
    }

    public boolean isEnable(){
        return isEnable;
    }
}
