package com.syvero.forum.holder;

import android.content.Context;
import android.view.View;

import com.syvero.forum.listener.OnTrendsItemClickListener;

/**
 * A topic row of show type 21 (a shared web page); its layout frames the topic's title and text.
 */
public class TrendsHomePageShareHtmlHolder extends TrendsHomePageHolder {

    public TrendsHomePageShareHtmlHolder(View itemView, Context mContext, String visitFeedId, OnTrendsItemClickListener listener) {
        super(itemView, mContext, visitFeedId, listener);
    }
}
