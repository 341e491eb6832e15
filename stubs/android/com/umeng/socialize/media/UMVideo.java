// Stands in for Umeng share's UMVideo (com.umeng.umsdk:share-core, not served): a video link.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
    public UMVideo(String url) {
        this.url = url;
    }
}
