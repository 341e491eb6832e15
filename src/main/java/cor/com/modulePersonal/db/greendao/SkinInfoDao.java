/*
 * Maps SkinInfo objects to rows of the SKIN_INFO table through greenDAO's AbstractDao, keyed by
 * the entity's own text id. Writes go through bindValues, and reads go through readKey and the two
 * readEntity methods. The Properties indexes, the CREATE TABLE column order, the 1-based bind
 * positions and the 0-based cursor offsets all follow the same order: id, zip name, skin url.
 * Changing one of these means changing all four.
 */
package cor.com.modulePersonal.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cor.com.modulePersonal.db.table.SkinInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SKIN_INFO".
 */
public class SkinInfoDao extends AbstractDao<SkinInfo, String> {

    /**
     * createTable and dropTable spell the name out in their SQL rather than reading this constant,
     * so a rename must touch all three.
     */
    public static final String TABLENAME = "SKIN_INFO";

    /**
     * Each Property's first argument is its column position. The true flag marks Id as the only
     * primary-key property.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property AndroidZipName = new Property(1, String.class, "androidZipName", false, "ANDROID_ZIP_NAME");
        public final static Property AndroidSkinUrl = new Property(2, String.class, "androidSkinUrl", false, "ANDROID_SKIN_URL");
    }

    public SkinInfoDao(DaoConfig config) {
        super(config);
    }

    public SkinInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing with an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SKIN_INFO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"ANDROID_ZIP_NAME\" TEXT," + // 1: androidZipName
                "\"ANDROID_SKIN_URL\" TEXT);"); // 2: androidSkinUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SKIN_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SkinInfo entity) {
        // A statement reused for several entities would otherwise keep an earlier entity's value
        // at a position this entity leaves unbound because its field is null. After clearing,
        // unbound positions are stored as SQL NULL.
        stmt.clearBindings();
        bindString(stmt, 1, entity.getId());
        bindString(stmt, 2, entity.getAndroidZipName());
        bindString(stmt, 3, entity.getAndroidSkinUrl());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SkinInfo entity) {
        stmt.clearBindings();
        // A null id leaves position 1 unbound, and the NOT NULL primary key rejects that row on
        // insert.
        if (entity.getId() != null) stmt.bindString(1, entity.getId());
        if (entity.getAndroidZipName() != null) stmt.bindString(2, entity.getAndroidZipName());
        if (entity.getAndroidSkinUrl() != null) stmt.bindString(3, entity.getAndroidSkinUrl());
    }

    /**
     * Skips null so the position stays NULL after clearBindings; the DatabaseStatement overload
     * uses this helper.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The isNull check returns Java null for SQL NULL, whatever the cursor's getString would
        // do with it.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public SkinInfo readEntity(Cursor cursor, int offset) {
        // offset lets this read a row whose SKIN_INFO columns start later in the cursor; with
        // offset 3 it reads columns 3, 4 and 5.
        return new SkinInfo(
                cursor.isNull(offset) ? null : cursor.getString(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, SkinInfo entity, int offset) {
        // Refills an existing instance in place with the same column order as the constructor
        // path.
        entity.setId(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setAndroidZipName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAndroidSkinUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(SkinInfo entity, long rowId) {
        // The text id the entity already carries stays its key, so the SQLite rowId is ignored.
        return entity.getId();
    }

    @Override
    public String getKey(SkinInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SkinInfo entity) {
        // Calls getId directly, so unlike getKey it needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
