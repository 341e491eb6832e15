/*
 * Holds a workspace response of public package rows and Module rows. There is no setter or
 * constructor, so both lists stay null unless something outside these methods assigns them.
 */
package cor.com.moduleWorking.entitiy;

import cor.com.moduleWorking.database.table.SpaceApplication;

import java.util.List;

public class WorkSpaceResult {

    private List<SpaceApplication> publicPackList;
    private List<cor.com.moduleWorking.database.table.Module> workSpaceList;

    public List<SpaceApplication> getPublicPackList() {
        return publicPackList;
    }

    public List<cor.com.moduleWorking.database.table.Module> getWorkSpaceList() {
        return workSpaceList;
    }
}
