package com.syvero.stubs;

import android.util.Log;

import com.syvero.toon.common.exception.RxError;
import com.syvero.toon.common.toontnp.common.ModelListener;
import com.syvero.toon.router.provider.feed.TNPFeed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Stand-in for the platform's feed (card) store (route toon://feedProvider): the feeds of the
 * given ids, as the backend stand-in holds them, handed to the caller's listener on the main
 * thread (sorted by title when isSort); one feed by its id.
 */
public class FeedProvider {

    public static final String HOST = "api.feed.example";

    public void obtainFeedList(List<String> feedList, final ModelListener<List<TNPFeed>> modelListener, final boolean isSort) {
        Map<String, Object> input = new HashMap<>();
        input.put("feedList", feedList);
        Log.i("FeedProvider", "feed stand-in: feeds " + feedList);
        Backend.call(HOST, "/feed/obtainFeedList", input, TNPFeed[].class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(feeds -> {
                    List<TNPFeed> list = new ArrayList<>(Arrays.asList(feeds));
                    if (isSort) {
                        Collections.sort(list, (a, b) -> String.valueOf(a.getTitle()).compareTo(String.valueOf(b.getTitle())));
                    }
                    modelListener.onSuccess(list);
                }, e -> modelListener.onFail(e instanceof RxError ? ((RxError) e).getErrorCode() : -1, e.getMessage()));
    }

    /**
     * The feed of that id as the backend stand-in holds it, asked at once (the platform reads its
     * local store), or null when there is none.
     */
    public TNPFeed getFeedById(String feedId) {
        Map<String, Object> input = new HashMap<>();
        input.put("feedList", Collections.singletonList(feedId));
        try {
            TNPFeed[] feeds = Backend.call(HOST, "/feed/obtainFeedList", input, TNPFeed[].class).toBlocking().single();
            return feeds.length == 0 ? null : feeds[0];
        } catch (RuntimeException e) {
            return null;
        }
    }
}
