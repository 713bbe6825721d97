package com.syvero.forum.content.utils;

import android.app.Activity;
import android.os.Bundle;

import com.syvero.forum.content.provider.ForumContentProvider;
import com.syvero.toon.common.utils.SpecialStartActivitiesUtil;
import com.syvero.trends.view.RichEditActivity;

/**
 * Opens the forum's screens for the app's pages.
 */
public class ForumContentAssist {

    /**
     * Source channel of a post written from a group (the forum).
     */
    public static final int SOURCE_CHANNEL_FORUM = 1;

    /**
     * The topics of one topic type (classify) of a group.
     */
    public static void openGroupTopicTypeActivity(Activity activity, int sourceChannel, String feedId, String groupFeedId,
                                                  String groupIdentity, String groupTypeName, String groupTypeId) {
        ForumContentProvider.openGroupTopicTypeActivity(activity, sourceChannel, feedId, groupFeedId, groupIdentity, groupTypeName, groupTypeId);
    }

    /**
     * Writing a post into the group groupFeedId as feedId, in the classify classifyId when given.
     */
    public void openForumRichEditActivity(Activity activity, String feedId, String groupFeedId, String classifyId) {
        Bundle bundle = new Bundle();
        bundle.putInt("sourceChannel", SOURCE_CHANNEL_FORUM);
        bundle.putString("feedId", feedId);
        bundle.putString("groupFeedId", groupFeedId);
        bundle.putString("classifyId", classifyId);
        SpecialStartActivitiesUtil.getInstance().startActivity(activity, bundle, RichEditActivity.class);
    }
}
