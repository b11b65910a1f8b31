/*
 * Stands in for LitePal (org.litepal), which no registry here serves: a small replacement written
 * from this app's calls, storing for real in SQLite.
 */
package org.litepal;

import android.database.DatabaseUtils;

import java.util.Arrays;
import java.util.List;

/**
 * A query begun by LitePal.where: the where clause as the app wrote it, then its arguments.
 */
public class WhereQuery {
    final String mWhere;
    final String[] mArgs;
    private String mOrder;

    WhereQuery(String... conditions) {
        mWhere = conditions.length > 0 ? conditions[0] : null;
        mArgs = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    public WhereQuery order(String order) {
        mOrder = order;
        return this;
    }

    public <T> List<T> find(Class<T> model) {
        return Database.query(model, mWhere, mArgs, mOrder, null);
    }

    /** The first row, or null when none matches. */
    public <T> T findFirst(Class<T> model) {
        List<T> rows = Database.query(model, mWhere, mArgs, mOrder, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public int count(Class<?> model) {
        return (int) DatabaseUtils.queryNumEntries(Database.get(), Database.table(model), mWhere, mArgs);
    }
}
