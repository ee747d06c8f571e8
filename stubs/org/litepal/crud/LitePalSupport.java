package org.litepal.crud;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.litepal.LitePal;
import org.litepal.Mapper;

/**
 * Stand-in for LitePal's org.litepal.crud.LitePalSupport: not the library; a small working
 * replacement over Android's SQLite. A model's row lives in the table named by its lower-case simple
 * class name, one column per field (lower-case name), keyed by the model's {@code id} field.
 */
public class LitePalSupport {

    /**
     * Writes every field. A model whose id names a stored row updates that row; otherwise a new row
     * is inserted and its generated id written back into the model's id field.
     * Returns false when SQLite refuses the row (e.g. a NOT NULL column without a value).
     */
    public boolean save() {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = Mapper.tableName(getClass());
        ContentValues values = Mapper.toValues(this);
        try {
            long id = Mapper.getId(this);
            if (id > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0) {
                return true;
            }
            long rowId = db.insertOrThrow(table, null, values);
            Mapper.setId(this, rowId);
            return true;
        } catch (SQLException e) {
            Log.e("LitePal", "save into " + table + " failed", e);
            return false;
        }
    }

    /** Writes every field of this model into the row with the given id; returns the rows changed. */
    public int update(long id) {
        return LitePal.getDatabase().update(Mapper.tableName(getClass()), Mapper.toValues(this),
                "id = ?", new String[]{String.valueOf(id)});
    }
}
