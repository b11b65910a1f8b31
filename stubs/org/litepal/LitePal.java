/*
 * Stands in for LitePal (org.litepal), which no registry here serves: a small replacement written
 * from this app's calls, storing for real in SQLite.
 */
package org.litepal;

import android.content.ContentValues;

import java.util.List;

/**
 * Reads, deletes and updates the rows of the mapped classes. In each "conditions" array the first
 * element is the where clause and the rest are its arguments.
 */
public class LitePal {

    public static WhereQuery where(String... conditions) {
        return new WhereQuery(conditions);
    }

    /** The row with that id, or null when there is none. */
    public static <T> T find(Class<T> model, long id) {
        return where("id = ?", String.valueOf(id)).findFirst(model);
    }

    public static <T> List<T> findAll(Class<T> model) {
        return Database.query(model, null, null, "id", null);
    }

    public static int deleteAll(Class<?> model, String... conditions) {
        WhereQuery query = where(conditions);
        return Database.get().delete(Database.table(model), query.mWhere, query.mArgs);
    }

    public static int updateAll(Class<?> model, ContentValues values, String... conditions) {
        WhereQuery query = where(conditions);
        return Database.get().update(Database.table(model), values, query.mWhere, query.mArgs);
    }
}
