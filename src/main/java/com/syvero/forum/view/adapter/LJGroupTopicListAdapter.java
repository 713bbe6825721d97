/*
 * RecyclerView adapter over the forum topic list that passes one shared list of user-type entries
 * to the holders for social, share-card and share-html posts. onCreateViewHolder maps each view
 * type to a holder. onBindViewHolder hands the current type list to a matching holder before the
 * base binding runs. setData stores a new list and pushes it at once into the last-created holder
 * of each kind. Other holders receive the list at their next bind.
 */
package com.syvero.forum.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.syvero.bean.TNPUserTypeOutput;
import com.syvero.forum.R;
import com.syvero.forum.content.adapter.GroupTopicListAdapter;
import com.syvero.forum.holder.TrendsHomePageActivityHolder;
import com.syvero.forum.holder.TrendsHomePageHolder;
import com.syvero.forum.listener.OnTrendsItemClickListener;
import com.syvero.forum.view.holder.LJTrendsHomePageShareCardHolder;
import com.syvero.forum.view.holder.LJTrendsHomePageShareHtmlHolder;
import com.syvero.forum.view.holder.LJTrendsHomePageSocialHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛部门类型更新；
 */
public class LJGroupTopicListAdapter extends GroupTopicListAdapter {

    protected LJTrendsHomePageSocialHolder mHolder;
    protected List<TNPUserTypeOutput> mTypeLists;
    private LJTrendsHomePageShareCardHolder cardHolder;
    private LJTrendsHomePageShareHtmlHolder htmlHolder;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        TrendsHomePageHolder holder = null;
        // Every call builds all three holders, whatever viewType is, and overwrites the fields.
        // The fields therefore track only the most recently created holders, and setData reaches
        // just those directly.
        mHolder = new LJTrendsHomePageSocialHolder(getHolderView(R.layout.content_forum_showtype_circle, viewGroup), mContext, mVisitFeedId, mListener, this);
        cardHolder = new LJTrendsHomePageShareCardHolder(getHolderView(R.layout.content_trends_showtype_share, viewGroup), mContext, mVisitFeedId, mListener);
        htmlHolder = new LJTrendsHomePageShareHtmlHolder(getHolderView(R.layout.content_trends_showtype_share, viewGroup), mContext, mVisitFeedId, mListener);

        // Types 17 and 18 share the social holder, and type 2 gets an activity holder with no type
        // tags. Any other viewType returns null. For example, viewType 19 returns the card holder
        // built above.
        switch (viewType) {
            //活动
            case 2:
                holder = new TrendsHomePageActivityHolder(getHolderView(R.layout.content_forum_showtype_activity, viewGroup), mContext, mVisitFeedId, mListener);
                break;
            case 17:
                holder = mHolder;
                break;
            case 18:
                holder = mHolder;
                break;
            //card
            case 19:
                holder = cardHolder;
                break;
            //html
            case 21:
                holder = htmlHolder;
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //设置数据
        if (holder instanceof LJTrendsHomePageSocialHolder) {
            if (mTypeLists != null && mTypeLists.size() != 0)
                ((LJTrendsHomePageSocialHolder) holder).setData(mTypeLists);
        } else if (holder instanceof LJTrendsHomePageShareCardHolder) {
            if (mTypeLists != null && mTypeLists.size() != 0)
                ((LJTrendsHomePageShareCardHolder) holder).setData(mTypeLists);
        } else if (holder instanceof LJTrendsHomePageShareHtmlHolder) {
            if (mTypeLists != null && mTypeLists.size() != 0) {
                ((LJTrendsHomePageShareHtmlHolder) holder).setData(mTypeLists);
            }
        }
        super.onBindViewHolder(holder, position);
    }

    /**
     * 数据更改
     */
    public void setData(List<TNPUserTypeOutput> types) {
        // Kept so that holders bound later receive this list in onBindViewHolder.
        this.mTypeLists = types;
        //数据更新的时候，只更新类型
        if (mHolder != null) {
            mHolder.setData(types);
        }
        if (cardHolder != null) {
            cardHolder.setData(types);
        }
        if (htmlHolder != null) {
            htmlHolder.setData(types);
        }
    }

    public LJGroupTopicListAdapter(Context context, OnTrendsItemClickListener listener, int signSource) {
        super(context, listener, signSource);
    }

    public LJGroupTopicListAdapter(Context context, OnTrendsItemClickListener listener, int signSource, boolean showBottomHint) {
        super(context, listener, signSource, showBottomHint);
        // Replaces the inherited mList with a new empty list; the three-argument constructor does
        // not.
        mList = new ArrayList<>();
    }
}
