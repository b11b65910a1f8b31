/*
 * Stands in for LitePal (org.litepal), which no registry here serves: a small replacement written
 * from this app's calls, storing for real in SQLite.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.Database;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The base of the models. rowId is the model's row, 0 until it is saved or when it was not read
 * from the database; a model's own "id" field, where it has one, holds the same value.
 */
public class LitePalSupport {

    private long rowId;

    /**
     * Inserts the model, or updates its row once it has one, then points the rows of each List
     * field of mapped models at it through their "owner_id" column, saving those not yet saved.
     */
    public boolean save() {
        // Failures throw here and save always returns true; LitePal's save catches them and
        // returns false.
        try {
            SQLiteDatabase db = Database.get();
            ContentValues values = Database.values(this);
            if (rowId > 0) {
                db.update(Database.table(getClass()), values, "id = ?", new String[]{String.valueOf(rowId)});
            } else {
                rowId = db.insertOrThrow(Database.table(getClass()), null, values);
                for (Field field : Database.columns(getClass())) {
                    if ("id".equals(field.getName())) {
                        if (field.getType() == int.class) {
                            field.setInt(this, (int) rowId);
                        } else {
                            field.setLong(this, rowId);
                        }
                    }
                }
            }
            for (Field list : Database.lists(getClass())) {
                List<?> items = (List<?>) list.get(this);
                if (items == null) {
                    continue;
                }
                for (Object item : items) {
                    LitePalSupport child = (LitePalSupport) item;
                    if (child.rowId <= 0) {
                        child.save();
                    }
                    ContentValues key = new ContentValues();
                    key.put(Database.foreignKey(getClass()), rowId);
                    db.update(Database.table(child.getClass()), key, "id = ?",
                            new String[]{String.valueOf(child.rowId)});
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
