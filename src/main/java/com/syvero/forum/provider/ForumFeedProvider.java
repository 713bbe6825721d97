package com.syvero.forum.provider;

import android.app.Activity;
import android.content.Intent;

import com.syvero.forum.view.LJForumMainChangeActivity;
import com.solbeto.annotations.RouterModule;
import com.solbeto.annotations.RouterPath;

/**
 * This app's forum main page behind toon://forumFeedProvider.
 */
@RouterModule(scheme = "toon", host = "forumFeedProvider")
public class ForumFeedProvider {

    /**
     * Opens the main page of the group forumId for the visitor visitFeedId; its result comes back
     * with requestCode.
     */
    @RouterPath("/toForumMainActivity_1")
    public void toForumMainActivity(Activity activity, String visitFeedId, String forumId, String groupSource, int requestCode) {
        Intent intent = new Intent(activity, LJForumMainChangeActivity.class);
        intent.putExtra("visitFeedId", visitFeedId);
        intent.putExtra("forumId", forumId);
        intent.putExtra("group_source", groupSource);
        activity.startActivityForResult(intent, requestCode);
    }
}
