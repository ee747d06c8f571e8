package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for LitePal's org.litepal.LitePal: not the library; a small working replacement over
 * Android's SQLite. assets/litepal.xml names the database (dbname, version) and the model classes
 * (list/mapping) whose tables are created when the database is first opened or its version rises
 * (tables only: columns are not migrated). Tables and columns as {@link Mapper} names them.
 */
public class LitePal {
    private static Context sContext;
    private static SQLiteDatabase sDatabase;

    /** Called once at startup; the database opens on first use. */
    public static synchronized void initialize(Context context) {
        sContext = context.getApplicationContext();
        sDatabase = null;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sDatabase == null) {
            sDatabase = open(sContext);
        }
        return sDatabase;
    }

    private static SQLiteDatabase open(Context context) {
        String name = null;
        int version = 1;
        final List<String> models = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                switch (parser.getName()) {
                    case "dbname": name = parser.getAttributeValue(null, "value"); break;
                    case "version": version = Integer.parseInt(parser.getAttributeValue(null, "value")); break;
                    case "mapping": models.add(parser.getAttributeValue(null, "class")); break;
                }
            }
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalStateException("assets/litepal.xml cannot be read", e);
        }
        return new SQLiteOpenHelper(context, name + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTables(db, models);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                createTables(db, models);
            }
        }.getWritableDatabase();
    }

    private static void createTables(SQLiteDatabase db, List<String> models) {
        for (String model : models) {
            try {
                db.execSQL(Mapper.createTableSql(Class.forName(model)));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("litepal.xml maps a missing class " + model, e);
            }
        }
    }

    /** The model with this id, or null. */
    public static <T> T find(Class<T> modelClass, long id) {
        List<T> models = new FluentQuery("id = ?", String.valueOf(id)).find(modelClass);
        return models.isEmpty() ? null : models.get(0);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    /** conditions[0] is a SQL WHERE clause, the rest its bound arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** An ORDER BY clause, e.g. "number" or "random()". */
    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    /** sql[0] is the statement, the rest its bound arguments; the caller closes the cursor. */
    public static Cursor findBySQL(String... sql) {
        return getDatabase().rawQuery(sql[0], Arrays.copyOfRange(sql, 1, sql.length));
    }

    /** Writes the values into the row with this id; returns the rows changed. */
    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return getDatabase().update(Mapper.tableName(modelClass), values, "id = ?",
                new String[]{String.valueOf(id)});
    }
}
