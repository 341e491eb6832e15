package com.solsavan.entity;

/**
 * A CRM organisation; path is its place in the tree.
 */
public class JMCrmOrg {

    private String id;
    private String name;
    private String path;
    private boolean manager;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public boolean isManager() {
        return manager;
    }
}
