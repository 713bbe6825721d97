/*
 * Extends GroupTopicListAdapter to create holders for social, card-share, HTML-share and activity
 * topic items, and to push a list of user types into the holders that need it. On each call,
 * onCreateViewHolder builds one social, one card and one HTML holder and returns the one matching
 * viewType. setData stores the types and forwards them to the most recently created holders, while
 * onBindViewHolder applies the stored types again before delegating to the base bind. Calling
 * setData before any holder exists only stores the list, which later binds then apply.
 */
package com.syvero.forum.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.syvero.bean.TNPUserTypeOutput;
import com.syvero.forum.content.adapter.GroupTopicListAdapter;
import com.syvero.forum.holder.LJTrendsHomePageShareCardHolder;
import com.syvero.forum.holder.LJTrendsHomePageShareHtmlHolder;
import com.syvero.forum.holder.LJTrendsHomePageSocialHolder;
import com.syvero.forum.holder.TrendsHomePageActivityHolder;
import com.syvero.forum.holder.TrendsHomePageHolder;
import com.syvero.forum.listener.OnTrendsItemClickListener;
import com.syvero.toon.R;

import java.util.ArrayList;
import java.util.List;

public class LJGroupTopicListAdapter extends GroupTopicListAdapter {
    /**
     * Last list passed to setData: null until then, and a null or empty list is not forwarded
     * during binding.
     */
    protected List<TNPUserTypeOutput> mTypeLists;
    /**
     * Points to the social holder from the latest onCreateViewHolder call, so setData reaches only
     * that instance directly.
     */
    protected LJTrendsHomePageSocialHolder mHolder;
    private LJTrendsHomePageShareCardHolder cardHolder;
    private LJTrendsHomePageShareHtmlHolder htmlHolder;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All three shared holders are rebuilt on every call, even when viewType selects another
        // one, so the fields always refer to the newest instances.
        mHolder = new LJTrendsHomePageSocialHolder(
                getHolderView(R.layout.content_forum_showtype_circle, parent),
                mContext, mVisitFeedId, mListener,this);
        cardHolder = new LJTrendsHomePageShareCardHolder(
                getHolderView(R.layout.content_trends_showtype_share, parent),
                mContext, mVisitFeedId, mListener);
        htmlHolder = new LJTrendsHomePageShareHtmlHolder(
                getHolderView(R.layout.content_trends_showtype_share, parent),
                mContext, mVisitFeedId, mListener);
        TrendsHomePageHolder holder = null;
        // 17、18 共用社交类型holder，19 卡片分享，21 网页分享，2 活动
        switch (viewType) {
            case 17:
                holder = mHolder;
                break;
            case 2:
                holder = new TrendsHomePageActivityHolder(
                        getHolderView(R.layout.content_forum_showtype_activity, parent),
                        mContext, mVisitFeedId, mListener);
                break;
            case 18:
                holder = mHolder;
                break;
            case 19:
                holder = cardHolder;
                break;
            case 21:
                holder = htmlHolder;
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type list is reapplied on every bind, so rows created before setData still receive
        // it when they are bound or rebound.
        if(holder instanceof LJTrendsHomePageSocialHolder){
            if(mTypeLists != null && mTypeLists.size() != 0) {
                ((LJTrendsHomePageSocialHolder) holder).setData(mTypeLists);
            }
        }else if(holder instanceof LJTrendsHomePageShareCardHolder){
            if(mTypeLists != null && mTypeLists.size() != 0) {
                ((LJTrendsHomePageShareCardHolder) holder).setData(mTypeLists);
            }
        }else if (holder instanceof LJTrendsHomePageShareHtmlHolder) {
            if (mTypeLists != null && mTypeLists.size() != 0) {
                ((LJTrendsHomePageShareHtmlHolder) holder).setData(mTypeLists);
            }
        }
        // The type list is applied before the base class binds the row's own data.
        super.onBindViewHolder(holder, position);
    }
    public void setData(List<TNPUserTypeOutput> types){
        mTypeLists = types;
        if(mHolder != null) {
            mHolder.setData(types);
        }
        if(cardHolder != null) {
            cardHolder.setData(mTypeLists);
        }

        if (htmlHolder != null) {
            htmlHolder.setData(mTypeLists);
        }
    }

    public LJGroupTopicListAdapter(Context context, OnTrendsItemClickListener listener, int source) {
        super(context, listener, source);
    }

    public LJGroupTopicListAdapter(Context context, OnTrendsItemClickListener listener, int source, boolean isShowFooter) {
        super(context, listener, source, isShowFooter);
        // Only this constructor resets mList to a fresh empty list; the other one leaves whatever
        // the base constructor set.
        mList = new ArrayList<>();
    }
}
