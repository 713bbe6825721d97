/*
 * Serves one SQLite table through the ContentProvider interface and maps URIs to codes with the
 * statically set mUriMatcher. Query, delete and update all build their WHERE clause through where,
 * which narrows a row URI to its id; insert accepts only the table URI. Successful inserts, and
 * every delete and update, notify observers, and query cursors register for those notices, so open
 * cursors learn of writes made through this provider.
 */
package com.syvero.toon.message.utils;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The packet cache: a SQLite table packet_cache served under AUTHORITY, code 1 for the table and
 * code 2 for one row (packet_cache/#). The fields stay open (not final): the app's subclass sets
 * them in its static block, and every method reads them at call time.
 */
public class PacketCacheContentProvider extends ContentProvider {

    public static final String TABLE = "packet_cache";

    /**
     * These must be set before any call, with mUriMatcher mapping the table URI to 1 and a row URI
     * to 2; otherwise URI matching and building row URIs fail.
     */
    public static String AUTHORITY;
    public static String CONTENT_URI_STRING;
    public static Uri CONTENT_URI;
    public static UriMatcher mUriMatcher;

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // Only the helper is built here; the database file is opened, and the table created, on
        // the first read or write.
        helper = new SQLiteOpenHelper(getContext(), "packet_cache.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, packet_id TEXT, content TEXT, time INTEGER)");
            }

            // The schema is at version 1, and an upgrade leaves the table as it is.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /**
     * For a row URI, the row's id ANDed with the given selection; its value goes first among the
     * arguments.
     */
    private String[] where(Uri uri, String selection, String[] selectionArgs, StringBuilder out) {
        switch (mUriMatcher.match(uri)) {
            case 1:
                // For the table URI, the selection and args pass through unchanged; an empty
                // result becomes a null WHERE clause, which matches every row.
                out.append(selection == null ? "" : selection);
                return selectionArgs;
            case 2:
                // Example: packet_cache/7 with selection packet_id=? and args [a] gives _id=? AND
                // (packet_id=?) with args [7, a].
                out.append("_id=?");
                if (!TextUtils.isEmpty(selection)) {
                    out.append(" AND (").append(selection).append(')');
                }
                int extra = selectionArgs == null ? 0 : selectionArgs.length;
                String[] args = new String[extra + 1];
                args[0] = uri.getLastPathSegment();
                if (extra > 0) {
                    System.arraycopy(selectionArgs, 0, args, 1, extra);
                }
                return args;
            default:
                // Any other URI is rejected before the database is touched.
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    private void notifyChange(Uri uri) {
        Context context = getContext();
        // getContext can be null before the provider is attached, and then no notice is sent.
        if (context != null) {
            context.getContentResolver().notifyChange(uri, null);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        StringBuilder where = new StringBuilder();
        String[] args = where(uri, selection, selectionArgs, where);
        Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, where.length() == 0 ? null : where.toString(), args, null, null, sortOrder);
        // Registers the cursor for notices on this URI so that observers of the cursor see later
        // changes.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        switch (mUriMatcher.match(uri)) {
            case 1:
                return "vnd.android.cursor.dir/" + TABLE;
            case 2:
                return "vnd.android.cursor.item/" + TABLE;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (mUriMatcher.match(uri) != 1) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // insert returns -1 when the row cannot be written; the caller then gets null and no
        // notice is sent.
        long id = helper.getWritableDatabase().insert(TABLE, null, values);
        if (id < 0) {
            return null;
        }
        // The new row's URI is built from CONTENT_URI plus the id, not from the URI passed in.
        Uri row = ContentUris.withAppendedId(CONTENT_URI, id);
        notifyChange(row);
        return row;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        StringBuilder where = new StringBuilder();
        String[] args = where(uri, selection, selectionArgs, where);
        int count = helper.getWritableDatabase().delete(TABLE, where.length() == 0 ? null : where.toString(), args);
        // Notifies even when no row matched.
        notifyChange(uri);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        StringBuilder where = new StringBuilder();
        String[] args = where(uri, selection, selectionArgs, where);
        int count = helper.getWritableDatabase().update(TABLE, values, where.length() == 0 ? null : where.toString(), args);
        notifyChange(uri);
        return count;
    }
}
