/*
 * Extends the generic group topic list view so that its list uses LJGroupTopicListAdapter, and
 * adds a second presenter, LJGroupTopicListPresenter, that follows each updateList call and each
 * pull gesture. init stores the group info and writes its forum id to the static
 * LJConfig.LISTMANAGER_GroupId. initAdapter creates the LJ presenter and attaches the adapter to
 * the recycler view. updateList, pullDown and pullUp let the base class act first and then forward
 * to that presenter, so initAdapter must have run before any of them, because they use lJPresenter
 * without a null check.
 */
package com.syvero.forum.content.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.syvero.bean.TNPUserTypeOutput;
import com.syvero.configs.LJConfig;
import com.syvero.forum.adapter.LJGroupTopicListAdapter;
import com.syvero.forum.bean.TrendsHomePageListItem;
import com.syvero.forum.content.adapter.HeaderRecyclerViewAdapter;
import com.syvero.forum.view.LJGroupTopicListContract;
import com.syvero.forum.view.LJGroupTopicListPresenter;
import com.syvero.toon.common.protocols.forumcontent.IContentGroupInfo;
import com.syvero.toon.common.protocols.forumcontent.IGroupTopicListDecouple;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛话题列表
 */

public class LJGroupTopicListView extends GroupTopicListView implements LJGroupTopicListContract.View {

    /**
     * Created lazily in initAdapter and kept across later calls; setUserTag, down and up reach it
     * only after the base class has handled each event.
     */
    private LJGroupTopicListPresenter lJPresenter;

    /**
     * Filled only by getAapter, and stays null until that method finds mAdapter to be an
     * LJGroupTopicListAdapter.
     */
    protected LJGroupTopicListAdapter mLjAdapter;

    protected IContentGroupInfo mContentGroupInfo;

    protected List<TNPUserTypeOutput> mList = new ArrayList<>();

    public LJGroupTopicListView(Context context) {
        super(context);
    }

    public LJGroupTopicListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LJGroupTopicListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAdapter() {
        if(lJPresenter == null) {
            lJPresenter = new LJGroupTopicListPresenter(this);
        }
        // Replaces the base adapter with the LJ one but reuses the base presenter's listener and
        // forum id, so both presenters act on the same forum.
        mAdapter = new LJGroupTopicListAdapter(activity, this.mPresenter.getListener(), 1, true);
        this.mAdapter.setPresenter(this.mPresenter);
        this.mAdapter.setIsShowTypeName(false);
        this.mAdapter.setGroupId(this.mPresenter.getForumId());
        // With a head view the adapter is wrapped so the header scrolls as the first row; without
        // one the LJ adapter is attached directly.
        if(mHeadView != null) {
            headerRecyclerViewAdapter = new HeaderRecyclerViewAdapter();
            headerRecyclerViewAdapter.addHeaderView(this.mHeadView);
            headerRecyclerViewAdapter.setAdapter(this.mAdapter);
            this.mRecyclerView.setAdapter(headerRecyclerViewAdapter);
        } else {
            this.mRecyclerView.setAdapter(this.mAdapter);
        }
    }

    @Override
    public void updateList(List<TrendsHomePageListItem> list, boolean isDown) {
        super.updateList(list, isDown);
        // Runs after super so the presenter tags the items the base class has just put in the
        // list; it fails if initAdapter never created lJPresenter.
        lJPresenter.setUserTag(list);
    }

    @Override
    public void init(Activity activity, IContentGroupInfo contentGroupInfo, IGroupTopicListDecouple.IGroupTopicListListenerDecouple listListener, View headView) {
        super.init(activity, contentGroupInfo, listListener, headView);
        this.mContentGroupInfo = contentGroupInfo;
        // contentGroupInfo must be non-null here; the static field is overwritten on every init,
        // so the forum id of the most recently initialized view wins.
        LJConfig.LISTMANAGER_GroupId = mContentGroupInfo.getForumId();
    }

    @Override
    public LJGroupTopicListAdapter getAapter() {
        // If mAdapter is any other type, the previously cached mLjAdapter is returned, or null if
        // nothing was ever cached.
        if (mAdapter != null && mAdapter instanceof LJGroupTopicListAdapter) {
            mLjAdapter = (LJGroupTopicListAdapter) mAdapter;
        }
        return mLjAdapter;
    }

    /**
     * 下推
     */
    @Override
    public void pullDown() {
        super.pullDown();
        lJPresenter.down();
    }

    /**
     * 上拉
     */
    @Override
    public void pullUp() {
        super.pullUp();
        lJPresenter.up();
    }
}
