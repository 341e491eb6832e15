/*
 * Event carrying one content string, fixed by the constructor, with no setter.
 */
package com.solsavan.event;

public class ShowTopEvent {
    private String content;

    public ShowTopEvent(String content){
        this.content = content;
    }

    public String getContent(){
        return content;
    }
}
