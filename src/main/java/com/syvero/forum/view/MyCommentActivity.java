/*
 * Lists the current user's comments as plain text rows. A RecyclerView is built in code, and the
 * comments for the feed id stored in SpAPI are loaded through ForumBaseActivity.load. Each comment
 * becomes one row formatted from its topic title and text.
 */
package com.syvero.forum.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvero.forum.content.adapter.ForumTextListAdapter;
import com.syvero.forum.content.bean.ForumCommentBean;
import com.syvero.forum.content.model.ForumContentModel;
import com.syvero.forum.content.view.ForumBaseActivity;
import com.syvero.toon.R;
import com.syvero.utils.SpAPI;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The comments the user wrote, each with the title of its topic.
 */
public class MyCommentActivity extends ForumBaseActivity {

    @Override
    protected String getHeaderTitle() {
        return getString(R.string.forum_my_comment_title);
    }

    @Override
    public View onCreateContentView() {
        RecyclerView list = new RecyclerView(this);
        // A view built in code has no id otherwise, and Android saves and restores a view's state
        // only when it has one.
        list.setId(R.id.forum_text_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        final ForumTextListAdapter adapter = new ForumTextListAdapter();
        list.setAdapter(adapter);
        load(new ForumContentModel().getMyCommentList(SpAPI.THIS.getFeedId()), new Action1<List<ForumCommentBean>>() {
            @Override
            public void call(List<ForumCommentBean> comments) {
                // Rows keep the order in which the comments were loaded.
                List<String> rows = new ArrayList<>();
                for (ForumCommentBean comment : comments) {
                    // forum_comment_row takes two format arguments in this order: the topic title,
                    // then the comment text.
                    rows.add(getString(R.string.forum_comment_row, comment.getTitle(), comment.getText()));
                }
                adapter.setTexts(rows);
            }
        });
        return list;
    }
}
