/*
 * Builds the version-specific GroupTopicListView and configures it with a ContentGroupInfo. That
 * info holds the intent's groupFeedId, the current user as viewer, the chosen author and the
 * refine flag. The first load is then started with pullDown.
 */
package com.syvero.forum.view;

import android.text.TextUtils;
import android.view.View;

import com.syvero.forum.bean.ContentGroupInfo;
import com.syvero.forum.content.view.ForumBaseActivity;
import com.syvero.forum.content.view.GroupTopicListView;
import com.syvero.toon.R;
import com.syvero.toon.common.utils.SpecialStartActivitiesUtil;
import com.syvero.utils.SpAPI;

/**
 * topicType 0: the topics of feedId (the user's own when empty), in groupFeedId when given;
 * topicType 2: the refined topics of groupFeedId, only feedId's when named.
 */
public class MyTopicActivity extends ForumBaseActivity {

    private boolean isRefine() {
        // Any other topicType, including a missing extra, counts as not refined.
        return getIntent().getIntExtra("topicType", 0) == 2;
    }

    @Override
    protected String getHeaderTitle() {
        return getString(isRefine() ? R.string.forum_refine_title : R.string.forum_my_topic_title);
    }

    @Override
    public View onCreateContentView() {
        String feedId = getIntent().getStringExtra("feedId");
        String author;
        if (isRefine()) {
            // named false gives a null author even when feedId is set.
            author = getIntent().getBooleanExtra("named", false) ? feedId : null;
        } else {
            author = TextUtils.isEmpty(feedId) ? SpAPI.THIS.getFeedId() : feedId;
        }
        GroupTopicListView listView;
        try {
            listView = (GroupTopicListView) SpecialStartActivitiesUtil.getInstance().getCurrentVersionView(GroupTopicListView.class, this);
        } catch (Exception e) {
            // A failure to build the view is rethrown unchecked, so the activity fails here
            // instead of showing an empty screen.
            throw new IllegalStateException(e);
        }
        // The viewer is always the stored feed id, whatever feedId the intent names.
        listView.init(this, new ContentGroupInfo(getIntent().getStringExtra("groupFeedId"), SpAPI.THIS.getFeedId())
                .setAuthorFeedId(author).setRefine(isRefine()), null, null);
        listView.pullDown();
        return listView;
    }
}
