/*
 * Wraps one download entry as a row of a sectioned list, or stands for a section header when built
 * with the boolean and header text constructor. Groups can be nested: the child list and the
 * parent link are separate fields, so a caller keeps the tree consistent by calling both
 * addSunFunctionGroup and setParentFunctionGroup. Two headers with the same non-empty text count
 * as equal, and so do two items whose download entries share a non-empty id; list lookups and
 * remove calls depend on this.
 */
package cor.com.moduleWorking.entitiy;

import android.text.TextUtils;

import cor.com.module.widget.recycleview.adapter.entity.SectionEntity;

import java.util.ArrayList;
import java.util.List;

public class CommonFunctionGroup extends SectionEntity<DownloadCommonItem<CommonFuntion>> {
    private List<CommonFunctionGroup> mSunFunctionGroup = new ArrayList<>();
    private CommonFunctionGroup mParentFunctionGroup;
    public CommonFunctionGroup(DownloadCommonItem<CommonFuntion> t) {
        super(t);
    }

    public CommonFunctionGroup(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public List<CommonFunctionGroup> getSunFunctionGroup() {
        return mSunFunctionGroup;
    }

    public void addSunFunctionGroup(CommonFunctionGroup functionGroup){
        this.mSunFunctionGroup.add(functionGroup);
    }

    public void removeSunFunctionGroup(FunctionGroup functionGroup){
        this.mSunFunctionGroup.remove(functionGroup);
    }

    public CommonFunctionGroup getParentFunctionGroup() {
        return mParentFunctionGroup;
    }

    public void setParentFunctionGroup(CommonFunctionGroup mParentFunctionGroup) {
        this.mParentFunctionGroup = mParentFunctionGroup;
    }

    public DownloadCommonItem<CommonFuntion> getDownloadItem(){
       return t;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CommonFunctionGroup) {
            CommonFunctionGroup item = (CommonFunctionGroup) obj;
            if (isHeader && item.isHeader && !TextUtils.isEmpty(header) & TextUtils.equals(header, item.header)){
                return true;
            }
            // Two groups built from separate download entries for the same application id compare
            // equal, even when their other fields differ.
            if (t != null && item.t != null && !TextUtils.isEmpty(t.getId()) && t.getId().equals(item.t.getId())){
                return true;
            }
        }
        return super.equals(obj);
    }
}
