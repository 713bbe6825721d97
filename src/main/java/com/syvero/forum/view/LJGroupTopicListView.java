/*
 * Forum topic list view that installs an adapter for showing user and department type tags on
 * posts, and keeps a presenter of its own, lJPresenter, in step with the base list. initAdapter
 * creates that presenter once and installs the adapter, wrapped in a header adapter when a head
 * view exists. The base updateList, pullDown and pullUp each run first, and then the presenter is
 * told to refresh the type data with setUserTag, down or up. init stores the group info and copies
 * its forum id into the static LJConfig.GroupId.
 */
package com.syvero.forum.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.syvero.bean.TNPUserTypeOutput;
import com.syvero.configs.LJConfig;
import com.syvero.forum.bean.ContentGroupInfo;
import com.syvero.forum.bean.TrendsHomePageListItem;
import com.syvero.forum.content.adapter.HeaderRecyclerViewAdapter;
import com.syvero.forum.content.view.GroupTopicListView;
import com.syvero.forum.content.view.IGroupTopicList;
import com.syvero.forum.view.adapter.LJGroupTopicListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛部门类型更新；
 */
public class LJGroupTopicListView extends GroupTopicListView implements LJGroupTopicListContract.View {

    protected LJGroupTopicListAdapter mLjAdapter;
    private LJGroupTopicListPresenter lJPresenter;
    protected List<TNPUserTypeOutput> mList = new ArrayList<>();
    protected ContentGroupInfo mContentGroupInfo;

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
        // Created only here, so updateList, pullDown and pullUp depend on initAdapter having run
        // first, or they dereference a null presenter.
        if (lJPresenter == null) {
            lJPresenter = new LJGroupTopicListPresenter(this);
        }
        //覆盖原Adapter，改为LJGroupTopicListAdapter
        mAdapter = new LJGroupTopicListAdapter(activity, mPresenter.getListener(), 1, true);
        mAdapter.setPresenter(mPresenter);
        mAdapter.setIsShowTypeName(false);
        mAdapter.setGroupId(mPresenter.getForumId());
        // With a head view, the adapter is wrapped so the header is added ahead of the topic rows.
        if (mHeadView != null) {
            headerRecyclerViewAdapter = new HeaderRecyclerViewAdapter();
            headerRecyclerViewAdapter.addHeaderView(mHeadView);
            headerRecyclerViewAdapter.setAdapter(mAdapter);
            mRecyclerView.setAdapter(headerRecyclerViewAdapter);
        } else {
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void updateList(List<TrendsHomePageListItem> list, boolean isDown) {
        // The base list is updated first, and the presenter then gets the same items to work out
        // the type tags.
        super.updateList(list, isDown);
        //对数据进行设置，如果有人或部门则显示，如果没有则不显示
        lJPresenter.setUserTag(list);
    }

    @Override
    public void init(Activity activity, ContentGroupInfo groupInfo,
                     IGroupTopicList.GroupTopicListListener listener, View headView) {
        super.init(activity, groupInfo, listener, headView);
        mContentGroupInfo = groupInfo;
        //保存论坛id数据
        LJConfig.GroupId = mContentGroupInfo.getForumId();
    }

    @Override
    public LJGroupTopicListAdapter getAapter() {
        // If mAdapter is null or of another type, the previously cached mLjAdapter is returned,
        // which is null until a match has been seen.
        if (mAdapter != null && mAdapter instanceof LJGroupTopicListAdapter) {
            mLjAdapter = (LJGroupTopicListAdapter) mAdapter;
        }
        return mLjAdapter;
    }

    @Override
    public void pullDown() {
        // The base refresh runs before the presenter reloads the employee and department types.
        super.pullDown();
        //更新员工、部门类型
        lJPresenter.down();
    }

    @Override
    public void pullUp() {
        // As in pullDown, the base page load runs first and the type reload follows.
        super.pullUp();
        //更新员工、部门类型
        lJPresenter.up();
    }
}
