package com.lanlatec.im.event;

/**
 * Posted when a file (by its sha) has been downloaded to path, for the screen whose tag is tag.
 */
public class UpdateMediaResourceEvent {
    private final String sha;
    private final String path;
    private final String tag;

    public UpdateMediaResourceEvent(String sha, String path, String tag) {
        this.sha = sha;
        this.path = path;
        this.tag = tag;
    }

    public String getSha() {
        return sha;
    }

    public String getPath() {
        return path;
    }

    public String getTag() {
        return tag;
    }
}
