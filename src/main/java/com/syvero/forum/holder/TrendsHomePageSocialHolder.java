package com.syvero.forum.holder;

import android.content.Context;
import android.view.View;

import com.syvero.forum.adapter.IncludeVoiceAdapter;
import com.syvero.forum.listener.OnTrendsItemClickListener;

/**
 * A topic row of show types 17 and 18 (text and pictures), kept with the adapter it belongs to.
 */
public class TrendsHomePageSocialHolder extends TrendsHomePageHolder {

    protected IncludeVoiceAdapter mAdapter;

    public TrendsHomePageSocialHolder(View itemView, Context mContext, String visitFeedId, OnTrendsItemClickListener listener) {
        super(itemView, mContext, visitFeedId, listener);
    }

    public TrendsHomePageSocialHolder(View itemView, Context mContext, String visitFeedId, OnTrendsItemClickListener listener, IncludeVoiceAdapter adapter) {
        super(itemView, mContext, visitFeedId, listener);
        mAdapter = adapter;
    }
}
