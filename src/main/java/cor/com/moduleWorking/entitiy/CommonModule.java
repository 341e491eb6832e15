package cor.com.moduleWorking.entitiy;

import cor.com.moduleWorking.database.table.SpaceCommonApplication;

import java.util.List;

/**
 * One module of the server's preference list, holding the user's common applications.
 */
public class CommonModule {

    private List<SpaceCommonApplication> appList;

    public List<SpaceCommonApplication> getAppList() {
        return appList;
    }
}
