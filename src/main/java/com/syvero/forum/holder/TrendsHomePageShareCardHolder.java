package com.syvero.forum.holder;

import android.content.Context;
import android.view.View;

import com.syvero.forum.listener.OnTrendsItemClickListener;

/**
 * A topic row of show type 19 (a shared card); its layout frames the topic's title and text.
 */
public class TrendsHomePageShareCardHolder extends TrendsHomePageHolder {

    public TrendsHomePageShareCardHolder(View itemView, Context mContext, String visitFeedId, OnTrendsItemClickListener listener) {
        super(itemView, mContext, visitFeedId, listener);
    }
}
