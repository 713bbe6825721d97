/*
 * Shows the topics of one topic type. It reads the title, the group, the visitor and the classify
 * id from its intent extras. It builds the list view with no head view and no refresh listener,
 * then loads the first page.
 */
package com.syvero.forum.content.view;

import android.view.View;

import com.syvero.forum.bean.ContentGroupInfo;
import com.syvero.toon.common.utils.SpecialStartActivitiesUtil;

/**
 * The topics of one topic type (groupTypeId, titled groupTypeName) of the group groupFeedId.
 */
public class GroupTopicTypeActivity extends ForumBaseActivity {

    @Override
    protected String getHeaderTitle() {
        return getIntent().getStringExtra("groupTypeName");
    }

    @Override
    public View onCreateContentView() {
        GroupTopicListView listView;
        try {
            // Any failure to get the view stops the screen with an IllegalStateException.
            listView = (GroupTopicListView) SpecialStartActivitiesUtil.getInstance().getCurrentVersionView(GroupTopicListView.class, this);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // With a null head view the topics are not wrapped, and with a null listener a refresh is
        // not passed on.
        listView.init(this, new ContentGroupInfo(getIntent().getStringExtra("groupFeedId"), getIntent().getStringExtra("feedId"))
                .setClassifyId(getIntent().getStringExtra("groupTypeId")), null, null);
        // Runs after init, which the load needs.
        listView.pullDown();
        return listView;
    }
}
