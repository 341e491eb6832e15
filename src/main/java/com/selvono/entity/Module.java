package com.selvono.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A work module with its functions, as the mdatas table keeps it.
 */
public class Module {
    private String mId;
    private String moduleTitle;
    private List<ModuleFunc> moduleFuncs = new ArrayList<ModuleFunc>();

    public Module(String mId, String moduleTitle) {
        this.mId = mId;
        this.moduleTitle = moduleTitle;
    }

    public String getmId() { return mId; }
    public String getModuleTitle() { return moduleTitle; }
    public List<ModuleFunc> getModuleFuncs() { return moduleFuncs; }
}
