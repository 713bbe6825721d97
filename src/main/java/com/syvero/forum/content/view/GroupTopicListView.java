/*
 * Topic list view that the host page sets up through init. The constructor inflates the layout and
 * wires pull-to-refresh and the scroll-to-end check. init creates the presenter and the topic
 * adapter, and puts the adapter inside a header adapter when a head view is given. Loads run from
 * this view through the presenter to the model, and come back as updateList or loadFailed.
 * mAdapter is always the topic adapter, even when the RecyclerView shows the header wrapper; the
 * wrapper picks up its changes through its observer.
 */
package com.syvero.forum.content.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.syvero.forum.bean.TrendsHomePageListItem;
import com.syvero.forum.content.adapter.GroupTopicListAdapter;
import com.syvero.forum.content.adapter.HeaderRecyclerViewAdapter;
import com.syvero.forum.content.presenter.GroupTopicListPresenter;
import com.syvero.toon.R;
import com.syvero.toon.common.protocols.forumcontent.AbstractGroupTopicListView;
import com.syvero.toon.common.protocols.forumcontent.IContentGroupInfo;
import com.syvero.toon.common.protocols.forumcontent.IGroupTopicListDecouple;

import java.util.List;

/**
 * A group's topics, with the host page's head view as the first row: pulling down reloads them
 * (and tells the host), scrolling to the end loads the next page.
 */
public class GroupTopicListView extends AbstractGroupTopicListView {

    protected GroupTopicListAdapter mAdapter;
    protected Activity activity;
    protected GroupTopicListPresenter mPresenter;
    protected View mHeadView;
    protected HeaderRecyclerViewAdapter headerRecyclerViewAdapter;
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mRefreshLayout;
    /**
     * May be null; the refresh handler then only reloads.
     */
    protected IGroupTopicListDecouple.IGroupTopicListListenerDecouple mListListener;

    public GroupTopicListView(Context context) {
        this(context, null);
    }

    public GroupTopicListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupTopicListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attached to this view, so the ids below are found inside it.
        LayoutInflater.from(context).inflate(R.layout.forum_topic_list_view, this, true);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.forum_topic_refresh);
        mRecyclerView = (RecyclerView) findViewById(R.id.forum_topic_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Needs init to have run, since pullDown uses the presenter; the host is told
                // after the reload starts.
                pullDown();
                if (mListListener != null) {
                    mListListener.onRefresh();
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A check of canScrollVertically(1) that is false means the list rests at its
                // bottom. Nothing loads before init (presenter null) or after a short page
                // (hasMore false).
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)
                        && mPresenter != null && mPresenter.hasMore()) {
                    pullUp();
                }
            }
        });
    }

    @Override
    public void init(Activity activity, IContentGroupInfo contentGroupInfo,
                     IGroupTopicListDecouple.IGroupTopicListListenerDecouple listListener, View headView) {
        this.activity = activity;
        this.mListListener = listListener;
        this.mHeadView = headView;
        // Each init makes a new presenter, so paging starts over.
        this.mPresenter = new GroupTopicListPresenter(this, activity, contentGroupInfo);
        initAdapter();
    }

    protected void initAdapter() {
        mAdapter = new GroupTopicListAdapter(activity, mPresenter.getListener(), 1);
        mAdapter.setPresenter(mPresenter);
        // setPresenter comes before the adapter is attached, so holders get the visit feed id.
        mAdapter.setGroupId(mPresenter.getForumId());
        if (mHeadView != null) {
            headerRecyclerViewAdapter = new HeaderRecyclerViewAdapter();
            // The head view takes position 0 and the topics start at position 1.
            headerRecyclerViewAdapter.addHeaderView(mHeadView);
            // setAdapter registers the wrapper's observer, so setList on mAdapter refreshes the
            // wrapper too.
            headerRecyclerViewAdapter.setAdapter(mAdapter);
            mRecyclerView.setAdapter(headerRecyclerViewAdapter);
        } else {
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * A page of topics has come: it replaces the list after a pull-down, else it is added.
     */
    public void updateList(List<TrendsHomePageListItem> list, boolean isDown) {
        // The spinner stops on every result, pull-up or pull-down.
        mRefreshLayout.setRefreshing(false);
        mAdapter.setList(list, isDown);
    }

    /**
     * The page could not be loaded: only the refreshing ends.
     */
    public void loadFailed() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void pullDown() {
        mPresenter.loadPage(true);
    }

    @Override
    public void pullUp() {
        mPresenter.loadPage(false);
    }
}
