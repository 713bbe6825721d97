package com.syvero.forum.listener;

import com.syvero.forum.bean.TrendsHomePageListItem;

/**
 * Taps on a topic in a topic list.
 */
public interface OnTrendsItemClickListener {
    void onItemClick(TrendsHomePageListItem item);
}
