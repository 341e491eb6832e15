/*
 * Maps HolidaySkinInfo objects to rows of the HOLIDAY_SKIN_INFO table, keyed by their string id.
 * Properties gives each column's ordinal, Java type and column name; createTable and dropTable
 * manage the table. bindValues writes an entity into a statement, and readEntity builds a new
 * entity from a cursor or refills an existing one. Ordinals 0 to 8 must stay in the same order
 * across the CREATE statement, the bind indexes (ordinal + 1) and the cursor offsets. The two
 * dates are stored as epoch milliseconds in INTEGER columns, and null fields stay SQL NULL.
 */
package cor.com.modulePersonal.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cor.com.modulePersonal.db.table.HolidaySkinInfo;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOLIDAY_SKIN_INFO"; dates are kept as milliseconds.
 */
public class HolidaySkinInfoDao extends AbstractDao<HolidaySkinInfo, String> {

    /**
     * Must match the table name written in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "HOLIDAY_SKIN_INFO";

    public static class Properties {
        /**
         * Ordinal 0 is the primary key and is TEXT, so the key is the string id and not a SQLite
         * row id.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property EffectBeginDate = new Property(1, Date.class, "effectBeginDate", false, "EFFECT_BEGIN_DATE");
        public final static Property EffectEndDate = new Property(2, Date.class, "effectEndDate", false, "EFFECT_END_DATE");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property BgColor = new Property(4, String.class, "bgColor", false, "BG_COLOR");
        public final static Property TextColor = new Property(5, String.class, "textColor", false, "TEXT_COLOR");
        /**
         * A primitive int, so it has no null case: the column is NOT NULL and the value is always
         * bound and read.
         */
        public final static Property GuidePicNum = new Property(6, int.class, "guidePicNum", false, "GUIDE_PIC_NUM");
        public final static Property AndroidSkinUrl = new Property(7, String.class, "androidSkinUrl", false, "ANDROID_SKIN_URL");
        public final static Property AndroidZipName = new Property(8, String.class, "androidZipName", false, "ANDROID_ZIP_NAME");
    }

    public HolidaySkinInfoDao(DaoConfig config) {
        super(config);
    }

    public HolidaySkinInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, running this on an existing database does nothing; without it, SQLite
        // fails when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOLIDAY_SKIN_INFO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"EFFECT_BEGIN_DATE\" INTEGER," + // 1: effectBeginDate
                "\"EFFECT_END_DATE\" INTEGER," + // 2: effectEndDate
                "\"TITLE\" TEXT," + // 3: title
                "\"BG_COLOR\" TEXT," + // 4: bgColor
                "\"TEXT_COLOR\" TEXT," + // 5: textColor
                "\"GUIDE_PIC_NUM\" INTEGER NOT NULL ," + // 6: guidePicNum
                "\"ANDROID_SKIN_URL\" TEXT," + // 7: androidSkinUrl
                "\"ANDROID_ZIP_NAME\" TEXT);"); // 8: androidZipName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite fails when the table is missing.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOLIDAY_SKIN_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HolidaySkinInfo entity) {
        // Needed because a statement is reused across entities and null fields are skipped rather
        // than bound; without clearing, a field that is null now would keep the previous entity's
        // value.
        stmt.clearBindings();
        // Bind indexes start at 1, one above each Property ordinal; the title, at ordinal 3, binds
        // to index 4.
        if (entity.getId() != null) stmt.bindString(1, entity.getId());
        // Dates are stored with getTime(), milliseconds since the epoch, and read back with new
        // Date(long), so the value round-trips exactly.
        if (entity.getEffectBeginDate() != null) stmt.bindLong(2, entity.getEffectBeginDate().getTime());
        if (entity.getEffectEndDate() != null) stmt.bindLong(3, entity.getEffectEndDate().getTime());
        if (entity.getTitle() != null) stmt.bindString(4, entity.getTitle());
        if (entity.getBgColor() != null) stmt.bindString(5, entity.getBgColor());
        if (entity.getTextColor() != null) stmt.bindString(6, entity.getTextColor());
        // Bound in every case, 0 included, because the column is NOT NULL.
        stmt.bindLong(7, entity.getGuidePicNum());
        if (entity.getAndroidSkinUrl() != null) stmt.bindString(8, entity.getAndroidSkinUrl());
        if (entity.getAndroidZipName() != null) stmt.bindString(9, entity.getAndroidZipName());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HolidaySkinInfo entity) {
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindString(1, entity.getId());
        if (entity.getEffectBeginDate() != null) stmt.bindLong(2, entity.getEffectBeginDate().getTime());
        if (entity.getEffectEndDate() != null) stmt.bindLong(3, entity.getEffectEndDate().getTime());
        if (entity.getTitle() != null) stmt.bindString(4, entity.getTitle());
        if (entity.getBgColor() != null) stmt.bindString(5, entity.getBgColor());
        if (entity.getTextColor() != null) stmt.bindString(6, entity.getTextColor());
        stmt.bindLong(7, entity.getGuidePicNum());
        if (entity.getAndroidSkinUrl() != null) stmt.bindString(8, entity.getAndroidSkinUrl());
        if (entity.getAndroidZipName() != null) stmt.bindString(9, entity.getAndroidZipName());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so its key can be read
        // from later in a wider row.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public HolidaySkinInfo readEntity(Cursor cursor, int offset) {
        // Arguments are passed in Property ordinal order, each read from offset plus its ordinal;
        // NULL columns become null fields, and guidePicNum reads as a plain int.
        return new HolidaySkinInfo(
                cursor.isNull(offset) ? null : cursor.getString(offset),
                cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)),
                cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.getInt(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    public void readEntity(Cursor cursor, HolidaySkinInfo entity, int offset) {
        // Builds a temporary entity and copies every field across, so the given object is kept but
        // all of its values, nulls included, are replaced from the row.
        HolidaySkinInfo read = readEntity(cursor, offset);
        entity.setId(read.getId());
        entity.setEffectBeginDate(read.getEffectBeginDate());
        entity.setEffectEndDate(read.getEffectEndDate());
        entity.setTitle(read.getTitle());
        entity.setBgColor(read.getBgColor());
        entity.setTextColor(read.getTextColor());
        entity.setGuidePicNum(read.getGuidePicNum());
        entity.setAndroidSkinUrl(read.getAndroidSkinUrl());
        entity.setAndroidZipName(read.getAndroidZipName());
    }

    @Override
    protected final String updateKeyAfterInsert(HolidaySkinInfo entity, long rowId) {
        // The key is the id the caller supplied, so the rowId SQLite returns for the insert is not
        // used.
        return entity.getId();
    }

    @Override
    public String getKey(HolidaySkinInfo entity) {
        // A null entity gives a null key rather than an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(HolidaySkinInfo entity) {
        // Requires a non-null entity; it returns true as soon as an id is set, whether or not the
        // row exists yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
