/*
 * Holds one workspace response made of public package rows and CommonModule entries, and both
 * lists stay null until set. The WorkSpaceList and WokSpaceList getter and setter pairs read and
 * write the same field, so a change made through one name shows through the other.
 */
package cor.com.moduleWorking.entitiy;

import cor.com.moduleWorking.database.table.SpaceApplication;

import java.util.List;

public class WorkSpaceCommonResult {

    private List<SpaceApplication> publicPackList;
    private List<CommonModule> wokSpaceList;

    public List<SpaceApplication> getPublicPackList() {
        return publicPackList;
    }

    public void setPublicPackList(List<SpaceApplication> publicPackList) {
        this.publicPackList = publicPackList;
    }

    public List<CommonModule> getWorkSpaceList() {
        return wokSpaceList;
    }

    public void setWorkSpaceList(List<CommonModule> wokSpaceList) {
        this.wokSpaceList = wokSpaceList;
    }

    public List<CommonModule> getWokSpaceList() {
        return wokSpaceList;
    }

    public void setWokSpaceList(List<CommonModule> wokSpaceList) {
        this.wokSpaceList = wokSpaceList;
    }
}
