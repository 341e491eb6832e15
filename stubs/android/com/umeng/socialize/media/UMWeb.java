// Stands in for Umeng share's UMWeb (com.umeng.umsdk:share-core, not served): a web page link.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        this.url = url;
    }
}
