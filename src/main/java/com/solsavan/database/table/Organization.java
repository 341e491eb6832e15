package com.solsavan.database.table;

import com.solsavan.database.greendao.DaoSession;
import com.solsavan.database.greendao.MemberDao;

import java.util.List;

/**
 * An organisation of the contact tree (table ORGANIZATION). Its child organisations, members and
 * parent are loaded from the database on first access when it came from there.
 */
public class Organization {

    private String id;
    private String name;
    private String parentId;

    private List<Organization> childrenOrg;
    private List<Member> members;
    private Organization parentOrg;
    private transient String parentOrg__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public Organization() {
    }

    public Organization(String id, String name, String parentId) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /** To-one relationship, resolved on first access. */
    public Organization getParentOrg() {
        String __key = this.parentId;
        if (daoSession != null && (parentOrg__resolvedKey == null || !parentOrg__resolvedKey.equals(__key))) {
            Organization parentOrgNew = daoSession.getOrganizationDao().load(__key);
            synchronized (this) {
                parentOrg = parentOrgNew;
                parentOrg__resolvedKey = __key;
            }
        }
        return parentOrg;
    }

    public void setParentOrg(Organization parentOrg) {
        synchronized (this) {
            this.parentOrg = parentOrg;
            parentId = parentOrg == null ? null : parentOrg.getId();
            parentOrg__resolvedKey = parentId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<Organization> getChildrenOrg() {
        if (childrenOrg == null && daoSession != null) {
            List<Organization> childrenOrgNew = daoSession.getOrganizationDao()._queryOrganization_ChildrenOrg(id);
            synchronized (this) {
                if (childrenOrg == null) {
                    childrenOrg = childrenOrgNew;
                }
            }
        }
        return childrenOrg;
    }

    public void setChildrenOrg(List<Organization> childrenOrg) {
        this.childrenOrg = childrenOrg;
    }

    /** To-many relationship through ORG_MEMBER_JOIN, resolved on first access (and after reset). */
    public List<Member> getMembers() {
        if (members == null && daoSession != null) {
            MemberDao targetDao = daoSession.getMemberDao();
            List<Member> membersNew = targetDao._queryOrganization_Members(id);
            synchronized (this) {
                if (members == null) {
                    members = membersNew;
                }
            }
        }
        return members;
    }

    public void setMembers(List<Member> members) {
        this.members = members;
    }
}
