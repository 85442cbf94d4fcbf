/*
 * SQLite helper over bookmark.db, holding one table of (id, chapter, page) integers. The table has
 * no key or unique rule, so repeated ids or repeated (chapter, page) pairs are all kept unless a
 * caller checks with view first.
 */
package com.qualetia.essentialorganic.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The bookmarked pages. Columns 0, 1 and 2 of each row are id, chapter and page.
 */
public class BookmarkPage extends SQLiteOpenHelper {

    public BookmarkPage(Context context) {
        super(context, "bookmark.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created.
        db.execSQL("CREATE TABLE bookmark (id INTEGER, chapter INTEGER, page INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(int id, int chapter, int page) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("chapter", chapter);
        values.put("page", page);
        getWritableDatabase().insert("bookmark", null, values);
    }

    /**
     * An empty cursor means the page is not bookmarked; the caller owns the cursor and should
     * close it.
     */
    public Cursor view(int chapter, int page) {
        return getReadableDatabase().rawQuery("SELECT * FROM bookmark WHERE chapter = ? AND page = ?",
                new String[]{String.valueOf(chapter), String.valueOf(page)});
    }

    /**
     * There is no ORDER BY, so the row order is whatever SQLite returns.
     */
    public Cursor getdata(int chapter) {
        return getReadableDatabase().rawQuery("SELECT * FROM bookmark WHERE chapter = ?",
                new String[]{String.valueOf(chapter)});
    }

    /**
     * Removes every row carrying this id, since ids are not unique.
     */
    public void delete(int id) {
        getWritableDatabase().delete("bookmark", "id = ?", new String[]{String.valueOf(id)});
    }
}
