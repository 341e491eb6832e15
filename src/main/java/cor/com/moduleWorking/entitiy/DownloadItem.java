/*
 * Holds the download bookkeeping for one Function package. Id, url and target path are taken from
 * the Function when the object is built. The target path is the default unzip directory joined
 * with the app code. The zip, the index.html start page and the config.xml widget marker are all
 * placed relative to that path, and callers update progress and completion as the transfer runs.
 */
package cor.com.moduleWorking.entitiy;

import android.text.TextUtils;

import cor.com.module.util.FilePathUtils;

import java.io.File;

public class DownloadItem<T extends Function> {
    private String id;
    private String path;
    private String unzipDir;
    private int progress = 0;
    private String url;
    private boolean isComplete;
    private T function;

    private static final String H5_LOCAL_PREFIX = "file://";
    private static final String H5_START_PAGE = "index.html";
    private static final String H5_CONFIG = "config.xml";
    private static final String H5_ZIP_SUFFIX = ".zip";


    public DownloadItem(T function) {
        this.function = function;
        id = function.getApplicationId();

        unzipDir = FilePathUtils.getDefaultUnzipFile() + File.separator;
        // This needs function to be set first, because getZipName reads the app code from it.
        path = unzipDir + getZipName();
        url = function.getZipUrl();
        isComplete = false;

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUnzipDir() {
        return unzipDir;
    }

    public void setUnzipDir(String unzipDir) {
        this.unzipDir = unzipDir;
    }

    public int getProgress() {
        return progress;
    }


    public void setProgress(int progress) {
                this.progress = progress;
    }

    public void setmProgress(long fileLength) {
        // Function.getZipSize already returns a long, so nothing is parsed here. For example, 300
        // of 1200 bytes gives 25, and a zero size keeps progress at 0.
        if (Long.valueOf(function.getZipSize()) != 0) {
             progress = (int) (fileLength * 100 / Long.valueOf(function.getZipSize()));
        } else {
           progress =0;
        }
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public File getFile() {
        return new File(path);
    }

    public T getFunction() {
        return function;
    }

    public void setFunction(T function) {
        this.function = function;
    }

    public String getZipName(){
        if (TextUtils.isEmpty(function.getKey())){
            return "";
        }else{
            return function.getKey();
        }
    }

    public File getZip() {
        // The zip sits beside the unpack folder as a file with the same name plus ".zip".
        String zip = path + H5_ZIP_SUFFIX;
        return new File(zip);
    }

    public String getIndexPath(){
        return path + File.separator + H5_START_PAGE;
    }

    public File getWidgetConfig(){
        return new File(path + File.separator + H5_CONFIG);
    }

    /**
     * A package counts as a widget only when config.xml exists inside its unpacked folder, so each
     * call checks the file system.
     */
    public boolean isWeWidget(){
        return getWidgetConfig().exists();
    }

    public String getStartUri(){
        return H5_LOCAL_PREFIX + getIndexPath();
    }

    public boolean isIndexExists(){
        // Checks the file system on every call. It is false until index.html exists under the
        // unpacked path.
        return new File(getIndexPath()).exists();
    }
}
