/*
 * Maps each topic's show type to a holder and keeps one backing list that count, type and bind all
 * read. getItemViewType reads the type from the topic's trends, and onCreateViewHolder picks a
 * holder class and layout for it, with the social holder taking every type not listed. Holders get
 * the visit feed id when they are created, so setPresenter has to run before the list is attached
 * and rows are built. After that, setList feeds pages in and onBindViewHolder hands each row its
 * topic.
 */
package com.syvero.forum.content.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvero.forum.adapter.AbstractIncludeVoiceAdapter;
import com.syvero.forum.bean.TrendsHomePageListItem;
import com.syvero.forum.content.presenter.GroupTopicListPresenter;
import com.syvero.forum.holder.TrendsHomePageActivityHolder;
import com.syvero.forum.holder.TrendsHomePageHolder;
import com.syvero.forum.holder.TrendsHomePageShareCardHolder;
import com.syvero.forum.holder.TrendsHomePageShareHtmlHolder;
import com.syvero.forum.holder.TrendsHomePageSocialHolder;
import com.syvero.forum.listener.OnTrendsItemClickListener;
import com.syvero.toon.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The topics of a topic list, one holder per show type (2 activity, 17/18 social, 19 shared card,
 * 21 shared web page); a bind gives the holder its topic, then lets it fill its header.
 */
public class GroupTopicListAdapter extends AbstractIncludeVoiceAdapter {

    protected Context mContext;
    protected String mVisitFeedId;
    protected OnTrendsItemClickListener mListener;
    protected List<TrendsHomePageListItem> mList;
    protected GroupTopicListPresenter mPresenter;
    /**
     * Read at every bind, so a change only shows on rows bound after it; this setter does not
     * notify.
     */
    protected boolean mIsShowTypeName = true;
    protected String mGroupId;

    public GroupTopicListAdapter(Context context, OnTrendsItemClickListener listener, int source) {
        mContext = context;
        mListener = listener;
        mList = new ArrayList<>();
    }

    public GroupTopicListAdapter(Context context, OnTrendsItemClickListener listener, int source, boolean isShowFooter) {
        this(context, listener, source);
    }

    public void setPresenter(GroupTopicListPresenter presenter) {
        mPresenter = presenter;
        // The id is copied once, and each holder keeps the copy it was built with.
        mVisitFeedId = presenter.getVisitFeedId();
    }

    public void setIsShowTypeName(boolean isShowTypeName) {
        mIsShowTypeName = isShowTypeName;
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    /**
     * A pull-down replaces the topics, a pull-up adds the next page.
     */
    public void setList(List<TrendsHomePageListItem> list, boolean isDown) {
        // Example: 10 topics shown, a pull-up with 10 gives 20, a pull-down with 10 gives 10. A
        // null list after a pull-down leaves the list empty.
        if (isDown) {
            mList.clear();
        }
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public View getHolderView(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    @Override
    public int getItemViewType(int position) {
        // Every item must carry trends; a null show type is taken as 17.
        Integer showType = mList.get(position).getTrends().getShowType();
        // Example: types 17, 18, null and 5 all reach the default branch below and get the social
        // holder.
        return showType == null ? 17 : showType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                return new TrendsHomePageActivityHolder(getHolderView(R.layout.content_forum_showtype_activity, parent), mContext, mVisitFeedId, mListener);
            case 19:
                return new TrendsHomePageShareCardHolder(getHolderView(R.layout.content_trends_showtype_share, parent), mContext, mVisitFeedId, mListener);
            case 21:
                return new TrendsHomePageShareHtmlHolder(getHolderView(R.layout.content_trends_showtype_share, parent), mContext, mVisitFeedId, mListener);
            default:
                // Only this holder also gets the adapter itself.
                return new TrendsHomePageSocialHolder(getHolderView(R.layout.content_forum_showtype_circle, parent), mContext, mVisitFeedId, mListener, this);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of other types are left as created.
        if (holder instanceof TrendsHomePageHolder) {
            TrendsHomePageHolder topicHolder = (TrendsHomePageHolder) holder;
            topicHolder.setBean(mList.get(position), mIsShowTypeName);
            // Runs after setBean, so the head view is set once the holder has its topic.
            topicHolder.setHeadView(topicHolder.getHeadView());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
