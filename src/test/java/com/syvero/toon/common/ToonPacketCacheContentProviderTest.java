/*
 * Checks the packet cache provider only through a ContentResolver on its manifest authority, using
 * the table URI and the row URIs that insert returns. packet() builds the two columns a row holds.
 * content() returns the content column of the first row a URI matches, or null when no row
 * matches. The cursors are closed by try-with-resources.
 */
package com.syvero.toon.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToonPacketCacheContentProviderTest {

    private static ContentValues packet(String id, String content) {
        ContentValues values = new ContentValues();
        values.put("packet_id", id);
        values.put("content", content);
        return values;
    }

    private static String content(ContentResolver resolver, Uri uri) {
        try (Cursor cursor = resolver.query(uri, new String[]{"content"}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** J23: insert, query, update and delete through a ContentResolver on the manifest's authority. */
    @Test
    public void tableAndRowUris() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri table = Uri.parse("content://com.syvero.chaoyangshequ.pack.cache.provider/packet_cache");
        Uri first = resolver.insert(table, packet("p1", "one"));
        Uri second = resolver.insert(table, packet("p2", "it's two"));
        // An inserted row's URI is the table URI plus one more path segment, so cutting at the
        // last '/' gives the table back.
        assertEquals(table, Uri.parse(first.toString().substring(0, first.toString().lastIndexOf('/'))));
        assertEquals("it's two", content(resolver, second));
        // LIKE 'p%' matches both inserted ids, and the count is 2.
        try (Cursor all = resolver.query(table, null, "packet_id LIKE ?", new String[]{"p%"}, "_id")) {
            assertEquals(2, all.getCount());
        }

        ContentValues changed = new ContentValues();
        changed.put("content", "ONE");
        // On a row URI the selection narrows further: p2's selection on p1's row matches nothing
        // and updates 0 rows, while p1's selection updates 1.
        assertEquals(0, resolver.update(first, changed, "packet_id=?", new String[]{"p2"}));
        assertEquals(1, resolver.update(first, changed, "packet_id=?", new String[]{"p1"}));
        assertEquals("ONE", content(resolver, first));
        assertEquals("it's two", content(resolver, second));

        // A row URI with no selection deletes that row; the table URI with a selection deletes by
        // column value, which leaves the table empty.
        assertEquals(1, resolver.delete(second, null, null));
        assertTrue(content(resolver, second) == null);
        assertEquals(1, resolver.delete(table, "content=?", new String[]{"ONE"}));
        try (Cursor all = resolver.query(table, null, null, null, null)) {
            assertFalse(all.moveToFirst());
        }
        // getType gives the item type for a row URI even when id 9 was never inserted.
        assertEquals("vnd.android.cursor.item/packet_cache", resolver.getType(ContentUris.withAppendedId(table, 9)));
    }
}
