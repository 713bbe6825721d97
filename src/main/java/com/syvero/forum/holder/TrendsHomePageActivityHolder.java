package com.syvero.forum.holder;

import android.content.Context;
import android.view.View;

import com.syvero.forum.listener.OnTrendsItemClickListener;

/**
 * A topic row of show type 2 (an activity); its layout frames the topic's title and text.
 */
public class TrendsHomePageActivityHolder extends TrendsHomePageHolder {

    public TrendsHomePageActivityHolder(View itemView, Context mContext, String visitFeedId, OnTrendsItemClickListener listener) {
        super(itemView, mContext, visitFeedId, listener);
    }
}
