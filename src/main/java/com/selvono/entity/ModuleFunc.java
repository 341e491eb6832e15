/*
 * Holds one function row's ten values in read-only fields. The constructor takes all ten in field
 * order and each getter returns its value unchanged; with no setters, a changed value needs a new
 * instance.
 */
package com.selvono.entity;

/**
 * One function (a web package) of a work module, as the fdatas table keeps it.
 */
public class ModuleFunc {
    private String fid;
    private String ftitle;
    private String funckey;
    private String zip;
    private String zipver;
    private String ficon;
    private String fStatus;
    private String type;
    private String url;
    private int newmag;

    /**
     * Arguments are stored as given, with no null or range checks. Nine of the ten parameters are
     * Strings, so two swapped arguments still compile and only show up as wrong values in the
     * getters.
     */
    public ModuleFunc(String fid, String ftitle, String funckey, String zip, String zipver, String ficon,
                      String fStatus, String type, String url, int newmag) {
        this.fid = fid;
        this.ftitle = ftitle;
        this.funckey = funckey;
        this.zip = zip;
        this.zipver = zipver;
        this.ficon = ficon;
        this.fStatus = fStatus;
        this.type = type;
        this.url = url;
        this.newmag = newmag;
    }

    public String getFid() { return fid; }
    public String getFtitle() { return ftitle; }
    public String getFunckey() { return funckey; }
    public String getZip() { return zip; }
    public String getZipver() { return zipver; }
    public String getFicon() { return ficon; }
    public String getFStatus() { return fStatus; }
    public String getType() { return type; }
    public String getUrl() { return url; }
    public int getNewmag() { return newmag; }
}
