/*
 * Adapts a stored common-application row to the fields that workspace screens and
 * DownloadCommonItem read, and passes most getters and setters straight through to that row.
 * Package state controls the label: states 1 and 2 show one, and other states show none. Download
 * state decides whether the zip must be fetched. The app code becomes the folder name that
 * DownloadCommonItem unpacks into.
 */
package cor.com.moduleWorking.entitiy;

import android.text.TextUtils;

import cor.com.module.entity.IEntity;
import cor.com.moduleWorking.database.table.SpaceCommonApplication;

public class CommonFuntion implements IEntity {

    /**
     * This is the wrapped row. Every accessor dereferences it, so the constructor needs a non-null
     * row.
     */
    private SpaceCommonApplication mSpaceApplication;

    public CommonFuntion(SpaceCommonApplication spaceCommonApplication){
        this.mSpaceApplication = spaceCommonApplication;

    }
    public SpaceCommonApplication getSpaceApplication(){
        return mSpaceApplication;
    }

    public long getLocalId() {
        return mSpaceApplication.getLocalId();
    }

    public String getApplicationId() {
        // rows from the local table and entries added from all apps carry only the app id
        return TextUtils.isEmpty(mSpaceApplication.getId()) ? mSpaceApplication.getAppId() : mSpaceApplication.getId();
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

    public void update() {

    }

    public Long getZipSize() {
        // Parses the stored version size text, so "2048" gives 2048. DownloadCommonItem divides by
        // this value to get percent progress. Text that is not a number makes Long.parseLong throw
        // NumberFormatException.
        return Long.parseLong(mSpaceApplication.getVersionSize());
    }

    public String getAppType() {
        return mSpaceApplication.getAppType();
    }

    public int getPackageState() {
        return mSpaceApplication.getPackageState();
    }

    public void setPackageState(int packageState) {
        mSpaceApplication.setPackageState(packageState);
    }

    public boolean isShowLabel() {
        // True only for package states 1 and 2, the same two states that give getLabelText
        // non-empty text.
        return mSpaceApplication.getPackageState()==1||mSpaceApplication.getPackageState()==2;
    }

    // 0: not downloaded, -1: download failed
    public boolean needDownload() {
        return mSpaceApplication.getDownLoadState()==0||mSpaceApplication.getDownLoadState()==-1;
    }

    public void updateDownloadstate(int state) {
        mSpaceApplication.setDownLoadState(state);
    }

    public boolean getDisabled() {
        // Only "Y", in upper or lower case, means disabled; null, "N" and any other value read as
        // enabled.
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
        // State 1 gives "new", state 2 gives a fixed second label, and every other state gives an
        // empty string, which keeps this in step with isShowLabel.
        if(1== mSpaceApplication.getPackageState()){
            return "new";
        }else if(2 == mSpaceApplication.getPackageState()){
            return "升级";
        }
        return "";

    }

    public String getKey() {
        // Never returns null: a null or empty app code becomes the empty string.
        // DownloadCommonItem uses this as the zip name, so its path then ends at the unzip
        // directory itself.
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
        // Compares the row type with a fixed constant; a null type gives false.
        return "THIRD_PARTY_APP".equals(mSpaceApplication.getType());
    }

    public boolean isUrlApp() {
        // True whenever the row carries any non-empty url.
        return !TextUtils.isEmpty(mSpaceApplication.getUrl());

    }
}
