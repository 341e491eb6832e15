/*
 * Describes one playable item (network path, transcoding flag, duration, file info and a nested
 * source record) and converts it to and from JSON with Gson. The players receive it as a JSON
 * string in an Intent extra and parse it back with the static helpers. The parse helpers return
 * null, and the list serialiser returns an empty string, whenever Gson throws, so callers test for
 * those values instead of catching exceptions.
 */
package com.solsavan.media;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solsavan.entity.FileInfo;

import java.lang.reflect.Type;
import java.util.List;

public class MediaResource {

    private String netPath;

    /**
     * Starts as true; Gson builds instances through the implicit no-argument constructor, so JSON
     * without this key leaves it true.
     */
    private boolean canTranspond = true;

    public boolean isCanTranspond() {
        return canTranspond;
    }

    public void setCanTranspond(boolean canTranspond) {
        this.canTranspond = canTranspond;
    }

    public String getNetPath() {
        return netPath;
    }

    public void setNetPath(String netPath) {
        this.netPath = netPath;
    }

    /**
     * Milliseconds, compared by the players with MediaPlayer.getDuration; 0 means unknown, and
     * onPrepared then fills it in from the player.
     */
    private long duration;

    private FileInfo fileInfo;

    private From from;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    public From getFrom() {
        return from;
    }

    public void setFrom(From from) {
        this.from = from;
    }

    /**
     * Serialises every non-transient field, nested FileInfo and From included, using a new Gson
     * per call.
     */
    public String toJosn() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * Any exception from Gson is caught and dropped, so text that is not valid JSON for this class
     * yields null; the players close themselves on null.
     */
    public static MediaResource jsonToMediaResource(String json) {
        Gson gson = new Gson();
        MediaResource mediaResource = null;
        try {
            mediaResource = gson.fromJson(json, MediaResource.class);
        } catch (Exception e) {
        }
        return mediaResource;
    }

    public static List<MediaResource> jsonToMediaResourceList(String listJson) {
        Gson gson = new Gson();
        List<MediaResource> mediaResourceList = null;
        try {
            // The anonymous TypeToken subclass captures the generic List<MediaResource> type,
            // which a plain class literal cannot express, so Gson builds MediaResource elements
            // rather than maps.
            Type type = new TypeToken<List<MediaResource>>() {
            }.getType();
            mediaResourceList = gson.fromJson(listJson, type);
        } catch (Exception e) {

        }
        return mediaResourceList;
    }

    public static String mediaResourceListToJson(List<MediaResource> mediaResourceList) {
        Gson gson = new Gson();
        // Kept as the result when serialisation throws, so a failure returns "" rather than null.
        String json = "";
        try {
            json = gson.toJson(mediaResourceList);
        } catch (Exception e) {

        }
        return json;
    }

    /**
     * Identifies where the resource came from by id, name and tag; it has no logic and serialises
     * as a nested JSON object.
     */
    public static class From {
        private String id;

        private String name;

        private String tag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
