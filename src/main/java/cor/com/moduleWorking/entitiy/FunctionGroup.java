/*
 * Represents either a section header or one row holding a DownloadItem in a sectioned list of
 * functions. Parent and child links are separate fields, so nesting needs both addSunFunctionGroup
 * on the parent and setParentFunctionGroup on the child. Equality matches headers by non-empty
 * text and items by non-empty download id, and list contains and remove calls rely on that.
 */
package cor.com.moduleWorking.entitiy;

import android.text.TextUtils;

import cor.com.module.widget.recycleview.adapter.entity.SectionEntity;

import java.util.ArrayList;
import java.util.List;

public class FunctionGroup extends SectionEntity<DownloadItem<Function>> {
    private List<FunctionGroup> mSunFunctionGroup = new ArrayList<>();
    private FunctionGroup mParentFunctionGroup;
    public FunctionGroup(DownloadItem<Function> t) {
        super(t);
    }

    public FunctionGroup(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public List<FunctionGroup> getSunFunctionGroup() {
        return mSunFunctionGroup;
    }

    public void addSunFunctionGroup(FunctionGroup functionGroup){
        this.mSunFunctionGroup.add(functionGroup);
    }

    public void removeSunFunctionGroup(FunctionGroup functionGroup){
        this.mSunFunctionGroup.remove(functionGroup);
    }

    public FunctionGroup getParentFunctionGroup() {
        return mParentFunctionGroup;
    }

    public void setParentFunctionGroup(FunctionGroup mParentFunctionGroup) {
        this.mParentFunctionGroup = mParentFunctionGroup;
    }

    public DownloadItem<Function> getDownloadItem(){
       return t;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof FunctionGroup) {
            FunctionGroup item = (FunctionGroup) obj;
            if (isHeader && item.isHeader && !TextUtils.isEmpty(header) & TextUtils.equals(header, item.header)){
                return true;
            }
            // Items for the same application id are equal even when they wrap different
            // DownloadItem objects.
            if (t != null && item.t != null && !TextUtils.isEmpty(t.getId()) && t.getId().equals(item.t.getId())){
                return true;
            }
        }
        return super.equals(obj);
    }
}
