/*
 * Shows one topic, found with the same topic list call that the list pages use. The bean from the
 * intent gives the content id. The topic list is then asked for page 1 with size 1, and the first
 * topic's title, classify name and text fill the three views. An empty result shows the "gone"
 * state, and a failed load shows the base empty state.
 */
package com.syvero.forum.detail;

import android.view.View;
import android.widget.TextView;

import com.syvero.content.detail.bean.ContentDetailAssistBean;
import com.syvero.forum.bean.ToonTrends;
import com.syvero.forum.bean.TrendsHomePageListItem;
import com.syvero.forum.content.bean.TopicListInput;
import com.syvero.forum.content.model.ForumContentModel;
import com.syvero.forum.content.view.ForumBaseActivity;
import com.syvero.toon.R;

import java.util.List;

import rx.functions.Action1;

/**
 * A topic's detail page: its title, classify and text, loaded by the content id it was opened
 * with.
 */
public class ForumContentDetailActivity extends ForumBaseActivity {

    private TextView mTitle;
    private TextView mClassify;
    private TextView mText;

    @Override
    protected String getHeaderTitle() {
        return getString(R.string.forum_content_detail_title);
    }

    @Override
    public View onCreateContentView() {
        View view = View.inflate(this, R.layout.forum_content_detail, null);
        mTitle = (TextView) view.findViewById(R.id.detail_title);
        mClassify = (TextView) view.findViewById(R.id.detail_classify);
        mText = (TextView) view.findViewById(R.id.detail_text);
        // The activity must be started with this extra, as openForumDetailActivity does; without
        // it the next line throws.
        ContentDetailAssistBean bean = (ContentDetailAssistBean) getIntent().getSerializableExtra(ContentDetailAssist.EXTRA_BEAN);
        TopicListInput input = new TopicListInput();
        // The trends id wins; the rss id is used only when it is null.
        input.contentId = bean.getTrendsId() != null ? bean.getTrendsId() : bean.getRssId();
        // Page 1 with size 1 gives at most the one topic; the other ids stay null and do not
        // filter.
        input.page = 1;
        input.pageSize = 1;
        load(new ForumContentModel().getTopicList(input), new Action1<List<TrendsHomePageListItem>>() {
            @Override
            public void call(List<TrendsHomePageListItem> list) {
                if (list == null || list.isEmpty()) {
                    showNoDataView(0, getString(R.string.forum_content_gone), 0, 0);
                    return;
                }
                // Only the first topic is shown.
                ToonTrends trends = list.get(0).getTrends();
                mTitle.setText(trends.getTitle());
                mClassify.setText(trends.getClassifyName());
                mText.setText(trends.getText());
            }
        });
        return view;
    }
}
