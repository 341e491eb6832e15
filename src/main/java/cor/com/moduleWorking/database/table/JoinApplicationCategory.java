/*
 * Plain data holder for one row of the application–category join table. It keeps no link back to a
 * DAO, so it has no delete or update of its own, and every write goes through
 * JoinApplicationCategoryDao.
 */
package cor.com.moduleWorking.database.table;

/**
 * Links one stored application (its localId) to one category, per user.
 */
public class JoinApplicationCategory {

    /**
     * Null until the row is inserted; the DAO then sets it to the new row id.
     */
    private Long id;
    private String uesrId;
    private Long localId;
    private String categoryId;

    public JoinApplicationCategory(Long id, String uesrId, Long localId, String categoryId) {
        this.id = id;
        this.uesrId = uesrId;
        this.localId = localId;
        this.categoryId = categoryId;
    }

    public JoinApplicationCategory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUesrId() {
        return uesrId;
    }

    public void setUesrId(String uesrId) {
        this.uesrId = uesrId;
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
