// Small replacement for LitePal's model base class (org.litepal.crud.DataSupport), written from the app's calls.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Base class of classes kept in SQLite. Each subclass gets a table named after the class in lower
 * case, with an "id" primary key and one column per non-static field of type String, int, long or
 * boolean. The table is created the first time the class is used. A subclass needs a no-argument
 * constructor.
 */
public class DataSupport {

    /**
     * Inserts this object as a new row. If the class has an int or long field named id, it gets
     * the new row id.
     */
    public boolean save() {
        synchronized (DataSupport.class) {
            return insert();
        }
    }

    private boolean insert() {
        SQLiteDatabase db = tableFor(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : columnFields(getClass())) {
                if ("id".equals(field.getName())) {
                    continue;
                }
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
            long rowId = db.insert(tableName(getClass()), null, values);
            if (rowId == -1) {
                return false;
            }
            for (Field field : columnFields(getClass())) {
                if ("id".equals(field.getName())) {
                    setNumber(field, this, rowId);
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Starts a query. The first condition is the where clause with ? marks, the rest are its
     * arguments, for example where("type = ?", "goods").
     */
    public static Query where(String... conditions) {
        return new Query(conditions);
    }

    /**
     * Deletes the rows of modelClass that match the conditions (same form as where); no
     * conditions deletes them all. Returns the number of rows deleted.
     */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = tableFor(modelClass);
        return db.delete(tableName(modelClass), whereClause(conditions), whereArgs(conditions));
    }

    /**
     * A query made by where; find runs it.
     */
    public static class Query {

        private final String[] conditions;

        Query(String[] conditions) {
            this.conditions = conditions;
        }

        /**
         * The matching rows as new objects of modelClass, in insertion order.
         */
        public <T> List<T> find(Class<T> modelClass) {
            synchronized (DataSupport.class) {
                SQLiteDatabase db = tableFor(modelClass);
                List<Field> fields = columnFields(modelClass);
                List<T> result = new ArrayList<>();
                Cursor cursor = db.query(tableName(modelClass), null, whereClause(conditions),
                        whereArgs(conditions), null, null, "id");
                try {
                    while (cursor.moveToNext()) {
                        T item = modelClass.newInstance();
                        for (Field field : fields) {
                            int index = cursor.getColumnIndex(field.getName());
                            if (index < 0 || cursor.isNull(index)) {
                                continue;
                            }
                            Class<?> type = field.getType();
                            if (type == String.class) {
                                field.set(item, cursor.getString(index));
                            } else if (type == boolean.class || type == Boolean.class) {
                                field.set(item, cursor.getInt(index) != 0);
                            } else {
                                setNumber(field, item, cursor.getLong(index));
                            }
                        }
                        result.add(item);
                    }
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new RuntimeException(e);
                } finally {
                    cursor.close();
                }
                return result;
            }
        }
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /**
     * The fields stored as columns, from the class up to (not including) DataSupport.
     */
    private static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == String.class || type == int.class || type == Integer.class
                        || type == long.class || type == Long.class
                        || type == boolean.class || type == Boolean.class) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * Opens the database and creates the class's table if it does not exist yet.
     */
    private static SQLiteDatabase tableFor(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(tableName(modelClass)).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columnFields(modelClass)) {
            if ("id".equals(field.getName())) {
                continue;
            }
            sql.append(", ").append(field.getName())
                    .append(field.getType() == String.class ? " TEXT" : " INTEGER");
        }
        db.execSQL(sql.append(")").toString());
        return db;
    }

    private static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] whereArgs(String[] conditions) {
        if (conditions == null || conditions.length < 2) {
            return null;
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }

    private static void setNumber(Field field, Object target, long value) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) {
            field.set(target, (int) value);
        } else if (type == long.class || type == Long.class) {
            field.set(target, value);
        }
    }
}
