/*
 * Binds one topic list item to its row views. The constructor looks up the title, text and
 * classify-name views once and puts one click handler on the whole row. setBean stores the item
 * and fills those views, and setHeadView fills a header layout from the stored item. setHeadView
 * and the click handler both read mBean, so setBean has to run first for a row to show a header or
 * report taps.
 */
package com.syvero.forum.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvero.forum.bean.ToonTrends;
import com.syvero.forum.bean.TrendsHomePageListItem;
import com.syvero.forum.listener.OnTrendsItemClickListener;
import com.syvero.toon.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A topic row: the item header (author and time in trends_feed_frame), the title, the text and,
 * where the list shows it, the classify name. A tap goes to the listener.
 */
public class TrendsHomePageHolder extends RecyclerView.ViewHolder {

    /**
     * The item last given to setBean. It is null until then, and the click handler and setHeadView
     * check for that before using it.
     */
    protected TrendsHomePageListItem mBean;
    protected Context mContext;
    protected String mVisitFeedId;
    protected OnTrendsItemClickListener mListener;
    protected RelativeLayout mHeadView;
    private final TextView mTitle;
    private final TextView mContent;
    private final TextView mTypeName;

    public TrendsHomePageHolder(View itemView, Context mContext, String visitFeedId, OnTrendsItemClickListener listener) {
        super(itemView);
        this.mContext = mContext;
        this.mVisitFeedId = visitFeedId;
        this.mListener = listener;
        // The header is only looked up here; setHeadView fills whichever header layout it is
        // given.
        mHeadView = (RelativeLayout) itemView.findViewById(R.id.trends_item_head);
        mTitle = (TextView) itemView.findViewById(R.id.trends_title);
        mContent = (TextView) itemView.findViewById(R.id.trends_content);
        mTypeName = (TextView) itemView.findViewById(R.id.trends_type_name);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come before the first setBean, or when there is no listener, are
                // dropped.
                if (mListener != null && mBean != null) {
                    mListener.onItemClick(mBean);
                }
            }
        });
    }

    public RelativeLayout getHeadView() {
        return mHeadView;
    }

    public void setBean(TrendsHomePageListItem bean, boolean isShowTypeName) {
        mBean = bean;
        ToonTrends trends = bean.getTrends();
        mTitle.setText(trends.getTitle());
        mContent.setText(trends.getText());
        // The classify name shows only when the caller asks for it and the name is non-empty. For
        // example, isShowTypeName true with an empty name hides the view. The text is reset to ""
        // so a reused row never keeps a previous item's name.
        boolean showType = isShowTypeName && !TextUtils.isEmpty(trends.getClassifyName());
        mTypeName.setVisibility(showType ? View.VISIBLE : View.GONE);
        mTypeName.setText(showType ? trends.getClassifyName() : "");
    }

    /**
     * Fills the item header from mBean: the author's name and the time of the topic.
     */
    public void setHeadView(RelativeLayout headView) {
        if (headView == null || mBean == null) {
            return;
        }
        TextView name = (TextView) headView.findViewById(R.id.trends_feed_title);
        TextView time = (TextView) headView.findViewById(R.id.trends_feed_subtitle);
        name.setText(mBean.getFeed() != null ? mBean.getFeed().getTitle() : "");
        // The pattern gives month-day and 24-hour time with no year. getCreateTime is read as
        // epoch milliseconds, so in a UTC zone 0 shows as 01-01 00:00.
        time.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                .format(new Date(mBean.getTrends().getCreateTime())));
    }
}
