/*
 * Adapts a SpaceApplication row to what workspace screens and DownloadItem need, and passes most
 * accessors through to the row. Only updateDownloadstate calls update() on its own, which calls
 * the row's update() and then refresh(). The other setters leave that call to the caller. Package
 * state picks the label, download state decides whether a fetch is needed, and the app code names
 * the unpack folder.
 */
package cor.com.moduleWorking.entitiy;

import android.text.TextUtils;

import cor.com.module.entity.IEntity;
import cor.com.moduleWorking.database.table.SpaceApplication;

public class Function implements IEntity {

    private SpaceApplication mSpaceApplication;

    public Function(SpaceApplication spaceApplication){
        this.mSpaceApplication = spaceApplication;

    }
    public SpaceApplication getSpaceApplication(){
        return mSpaceApplication;
    }

    public long getLocalId() {
        return mSpaceApplication.getLocalId();
    }

    public String getApplicationId() {
        // The id here is always the app id, whereas CommonFuntion prefers the row id when one is
        // present.
        return mSpaceApplication.getAppId();
    }

    public String getApplicationName() {
        return mSpaceApplication.getAppName();
    }

    public String getApplicationIocn() {
        return mSpaceApplication.getIcon();
    }

    public int getNewMsgCount() {
        return mSpaceApplication.getNewMsgCount();
    }

    public void setNewMsgCount(int newMsgCount) {
        mSpaceApplication.setNewMsgCount(newMsgCount);
    }

    public String getNewText() {
        return mSpaceApplication.getNewMsgText();
    }

    public void setNewText(String newText) {
        mSpaceApplication.setNewMsgText(newText);
    }

    public String getZipUrl() {
        return mSpaceApplication.getDownload();
    }

    public String getUrlApp() {
        return mSpaceApplication.getUrl();
    }

    public long getZipSize() {
        // The size is already numeric on this row, and DownloadItem divides by it to get percent
        // progress.
        return mSpaceApplication.getVersionSize();
    }

    public String getAppType() {
        return mSpaceApplication.getAppType();
    }

    public String getType() {
        return mSpaceApplication.getType();
    }

    public int getPackageState() {
        return mSpaceApplication.getPackageState();
    }

    public void setPackageState(int packageState) {
        mSpaceApplication.setPackageState(packageState);
    }

    public boolean isShowLabel() {
        return mSpaceApplication.getPackageState()==1||mSpaceApplication.getPackageState()==2;
    }

    // 0: not downloaded, -1: download failed
    public boolean needDownload() {
        return mSpaceApplication.getDownLoadState()==0||mSpaceApplication.getDownLoadState()==-1;
    }

    public void updateDownloadstate(int state) {
        mSpaceApplication.setDownLoadState(state);
        // Stores the state right after changing it, so the caller needs no separate update() call.
        update();
    }

    public boolean getDisabled() {
        // Only "Y", in either case, means disabled; null and every other value read as enabled.
        if("Y".equalsIgnoreCase(mSpaceApplication.getStopUsed())){
            return true;
        }else{
            return false;
        }
    }

    public void setDisabled(boolean disabled) {
        if(disabled){
            mSpaceApplication.setStopUsed("Y");
        }else{
            mSpaceApplication.setStopUsed("N");
        }
    }

    public String getLabelText() {
        // State 1 gives "new", state 2 gives a fixed second label, and every other state gives the
        // empty string, the same states for which isShowLabel is true.
        if(1== mSpaceApplication.getPackageState()){
            return "new";
        }else if(2 == mSpaceApplication.getPackageState()){
            return "升级";
        }
        return "";

    }

    public String getKey() {
        // Never returns null; an empty code becomes "", and DownloadItem appends that to its unzip
        // directory.
        if(TextUtils.isEmpty(mSpaceApplication.getAppCode())){
            return "";
        }else{
            return mSpaceApplication.getAppCode();
        }
    }

    public String getLightAppId() {
        if(TextUtils.isEmpty(mSpaceApplication.getAppId())){
            return "";
        }else{
            return mSpaceApplication.getAppId();
        }
    }

    public boolean isNativeApp(){
        // A null type compares unequal, so it gives false.
        return "THIRD_PARTY_APP".equals(mSpaceApplication.getType());
    }

    public boolean isUrlApp() {
        return !TextUtils.isEmpty(mSpaceApplication.getUrl());

    }

    public void update() {
            // If update throws, refresh is skipped. Any exception is printed and not rethrown, so
            // this method returns normally either way.
            try {
                mSpaceApplication.update();
                mSpaceApplication.refresh();
            } catch (Exception e) {
                e.printStackTrace();
            }

    }
}
