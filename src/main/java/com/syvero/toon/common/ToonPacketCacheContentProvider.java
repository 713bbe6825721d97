/*
 * Fills the inherited static authority, content URI and matcher with this app's packet cache
 * values when the class loads.
 */
package com.syvero.toon.common;

import android.content.UriMatcher;
import android.net.Uri;

import com.syvero.toon.message.utils.PacketCacheContentProvider;

public class ToonPacketCacheContentProvider extends PacketCacheContentProvider {
    static {
        AUTHORITY = "com.syvero.chaoyangshequ.pack.cache.provider";
        CONTENT_URI_STRING = "content://" + AUTHORITY + "/packet_cache";
        CONTENT_URI = Uri.parse(CONTENT_URI_STRING);//解析uri

        mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        mUriMatcher.addURI(AUTHORITY, "packet_cache", 1);
        // Matches return 1 for the whole packet_cache path and 2 for a numeric row such as
        // packet_cache/5; anything else gives NO_MATCH.
        mUriMatcher.addURI(AUTHORITY, "packet_cache/#", 2);
    }
}
