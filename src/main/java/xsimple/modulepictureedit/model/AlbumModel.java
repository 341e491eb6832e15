package xsimple.modulepictureedit.model;

/**
 * One album of the picture selector: its name, how many pictures it holds, the picture shown as
 * its cover, and whether it is the chosen one. The videos album has the type VIDEO_TYPE.
 */
public class AlbumModel {

    public static final int VIDEO_TYPE = 1;

    private String name;
    private int count;
    private String recent;
    private boolean isCheck;
    private int type;

    public AlbumModel(String name, int count, String recent) {
        this.name = name;
        this.count = count;
        this.recent = recent;
    }

    public AlbumModel(String name, int count, String recent, boolean isCheck) {
        this(name, count, recent);
        this.isCheck = isCheck;
    }

    public AlbumModel(String name, int type, int count, String recent) {
        this(name, count, recent);
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getRecent() {
        return recent;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getType() {
        return type;
    }

    public void increaseCount() {
        count++;
    }
}
