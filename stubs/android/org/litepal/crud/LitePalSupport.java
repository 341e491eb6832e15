/* Stand-in for LitePal (not served by any registry): a small object store on the platform's SQLite,
 * one table per class, one column per field. */
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePalSupport {
    public long id;

    /** Inserts the object, or updates its row once it has one. */
    public boolean save() {
        createTable(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else {
                    values.put(field.getName(), value == null ? null : String.valueOf(value));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (id > 0) {
            return LitePal.database().update(table(getClass()), values, "id = ?", new String[]{String.valueOf(id)}) > 0;
        }
        id = LitePal.database().insert(table(getClass()), null, values);
        return id > 0;
    }

    public static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            // Every non-static, non-transient field becomes a column, list fields too, unlike
            // LitePal, which maps fields holding other models as associations.
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    public static void createTable(Class<?> modelClass) {
        // IF NOT EXISTS means a field added later never gets a column; LitePal alters tables when
        // the litepal.xml version rises.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(modelClass))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            Class<?> type = field.getType();
            boolean integer = type == int.class || type == Integer.class || type == long.class || type == Long.class
                    || type == boolean.class || type == Boolean.class;
            sql.append(", ").append(field.getName()).append(integer ? " INTEGER" : type == double.class || type == Double.class ? " REAL" : " TEXT");
        }
        LitePal.database().execSQL(sql.append(")").toString());
    }
}
