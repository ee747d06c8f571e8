/*
 * Runs a query against LitePal's SQLite database and turns each row into a model through Mapper.
 * This stub offers only where, order, limit and find, while LitePal's FluentQuery also has select,
 * offset, findFirst and aggregates such as count.
 */
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for LitePal's org.litepal.FluentQuery: not the library; a query built by
 * {@link LitePal#where}, {@link LitePal#order} and {@link #limit}, run against the model's table.
 */
public class FluentQuery {
    private final String selection;
    private final String[] selectionArgs;
    private String orderBy;
    private String limit;

    FluentQuery(String... conditions) {
        selection = conditions.length == 0 ? null : conditions[0];
        selectionArgs = conditions.length <= 1 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> models = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().query(Mapper.tableName(modelClass), null,
                selection, selectionArgs, null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                models.add(Mapper.fromCursor(cursor, modelClass));
            }
        }
        return models;
    }
}
