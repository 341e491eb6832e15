package com.selvono.entity;

/**
 * A file the page asks to have downloaded: its address, the name to keep it under and the page's
 * flag that comes back with the answer.
 */
public class DownFileEntity {
    private String flag;
    private String url;
    private String name;

    public String getFlag() { return flag; }
    public void setFlag(String flag) { this.flag = flag; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
