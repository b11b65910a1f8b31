/*
 * Stands in for LitePal (org.litepal), which no registry here serves: a small replacement written
 * from this app's calls, storing for real in SQLite.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * The database named by assets/litepal.xml, with one table per mapped class: an integer primary
 * key id, a column per field of a simple type, and a foreign key "owner_id" for each List field
 * of another mapped class that holds the table's class.
 */
public final class Database {
    private static SQLiteOpenHelper sHelper;
    private static Context sHelperContext;
    private static final List<Class<?>> sMapped = new ArrayList<>();

    private Database() {
    }

    public static synchronized SQLiteDatabase get() {
        Context context = LitePalApplication.getContext();
        if (sHelper == null || sHelperContext != context) {
            String name = "litepal";
            int version = 1;
            sMapped.clear();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event != XmlPullParser.START_TAG) {
                        continue;
                    }
                    if ("dbname".equals(parser.getName())) {
                        name = parser.getAttributeValue(null, "value");
                    } else if ("version".equals(parser.getName())) {
                        version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                    } else if ("mapping".equals(parser.getName())) {
                        sMapped.add(Class.forName(parser.getAttributeValue(null, "class")));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read assets/litepal.xml", e);
            }
            if (sHelper != null) {
                sHelper.close();
            }
            sHelperContext = context;
            sHelper = new SQLiteOpenHelper(context, name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (Class<?> model : sMapped) {
                        db.execSQL(createTable(model));
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    for (Class<?> model : sMapped) {
                        // On a version change this stub drops every mapped table and recreates it
                        // empty, so saved rows are lost; LitePal instead alters the existing
                        // tables and keeps their data.
                        db.execSQL("drop table if exists " + table(model));
                    }
                    onCreate(db);
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    public static String table(Class<?> model) {
        return model.getSimpleName();
    }

    public static String foreignKey(Class<?> owner) {
        return owner.getSimpleName().toLowerCase() + "_id";
    }

    private static String createTable(Class<?> model) {
        StringBuilder sql = new StringBuilder("create table " + table(model) + " (id integer primary key autoincrement");
        for (Field field : columns(model)) {
            if (!"id".equals(field.getName())) {
                Class<?> type = field.getType();
                sql.append(", ").append(field.getName())
                        .append(type == String.class ? " text" : " integer");
                Column column = field.getAnnotation(Column.class);
                if (column != null && !column.defaultValue().isEmpty()) {
                    sql.append(" default ").append(DatabaseUtils.sqlEscapeString(column.defaultValue()));
                }
            }
        }
        for (Class<?> owner : sMapped) {
            for (Field list : lists(owner)) {
                if (elementType(list) == model) {
                    sql.append(", ").append(foreignKey(owner)).append(" integer");
                }
            }
        }
        return sql.append(")").toString();
    }

    /** Fields of a simple type (int, long, boolean, String), the id among them. */
    public static List<Field> columns(Class<?> model) {
        List<Field> fields = new ArrayList<>();
        for (Field field : model.getDeclaredFields()) {
            Class<?> type = field.getType();
            // Only int, long, boolean and String fields become columns here, while LitePal also
            // maps types such as float, double and Date.
            if (!Modifier.isStatic(field.getModifiers()) && (type == int.class || type == long.class
                    || type == boolean.class || type == String.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** List fields whose elements are mapped classes. */
    public static List<Field> lists(Class<?> model) {
        List<Field> fields = new ArrayList<>();
        for (Field field : model.getDeclaredFields()) {
            if (field.getType() == List.class && sMapped.contains(elementType(field))) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Class<?> elementType(Field list) {
        if (list.getGenericType() instanceof ParameterizedType) {
            Object type = ((ParameterizedType) list.getGenericType()).getActualTypeArguments()[0];
            return type instanceof Class ? (Class<?>) type : null;
        }
        return null;
    }

    public static ContentValues values(Object model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : columns(model.getClass())) {
            if (!"id".equals(field.getName())) {
                Object value = field.get(model);
                if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), (String) value);
                }
            }
        }
        return values;
    }

    public static <T> List<T> query(Class<T> model, String where, String[] args, String order, String limit) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = get().query(table(model), null, where, args, null, null, order, limit)) {
            List<Field> fields = columns(model);
            Field rowId = LitePalSupport.class.getDeclaredField("rowId");
            rowId.setAccessible(true);
            while (cursor.moveToNext()) {
                T row = model.getDeclaredConstructor().newInstance();
                rowId.setLong(row, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                for (Field field : fields) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    Class<?> type = field.getType();
                    if (type == int.class) {
                        field.setInt(row, cursor.getInt(index));
                    } else if (type == long.class) {
                        field.setLong(row, cursor.getLong(index));
                    } else if (type == boolean.class) {
                        field.setBoolean(row, cursor.getInt(index) != 0);
                    } else {
                        field.set(row, cursor.getString(index));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }
}
