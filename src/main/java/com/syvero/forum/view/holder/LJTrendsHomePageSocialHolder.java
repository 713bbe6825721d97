/*
 * Holder for image and video posts that stores the latest list of user-type entries and, each time
 * its header is set, lets an LJForumManager add type tags before the base holder uses it.
 * LJGroupTopicListAdapter passes the list in through setData, both on bind and when the data
 * changes. Because setData only records the list, it must precede setHeadView for the header to
 * show the current types.
 */
package com.syvero.forum.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.syvero.bean.TNPUserTypeOutput;
import com.syvero.forum.adapter.IncludeVoiceAdapter;
import com.syvero.forum.holder.TrendsHomePageSocialHolder;
import com.syvero.forum.listener.OnTrendsItemClickListener;
import com.syvero.forum.view.LJForumManager;

import java.util.List;

/**
 * 论坛部门类型更新；图片和视频帖子
 */
public class LJTrendsHomePageSocialHolder extends TrendsHomePageSocialHolder {
    protected List<TNPUserTypeOutput> mTypeLists;
    private LJForumManager ljForumManager;

    @Override
    public void setHeadView(RelativeLayout headView) {
        // The manager is created once; later calls update it with the current list and mBean, so a
        // recycled holder reflects the post it now binds.
        if (ljForumManager == null)
            ljForumManager = new LJForumManager(mTypeLists, mBean);
        else
            ljForumManager.updateList(mTypeLists, mBean);
        // The header returned by addHeader replaces the original one in the base holder.
        super.setHeadView(ljForumManager.addHeader(headView, mContext));
    }

    /**
     * 接收到数据添加的时候
     */
    public void setData(List<TNPUserTypeOutput> types) {
        // No redraw happens here; the list is read on the next setHeadView.
        this.mTypeLists = types;
    }

    public LJTrendsHomePageSocialHolder(View view, Context context, String visitFeedId, OnTrendsItemClickListener listener) {
        super(view, context, visitFeedId, listener);
    }

    /**
     * LJGroupTopicListAdapter uses this constructor and passes itself as the IncludeVoiceAdapter.
     */
    public LJTrendsHomePageSocialHolder(View view, Context context, String visitFeedId, OnTrendsItemClickListener listener, IncludeVoiceAdapter includeVoiceAdapter) {
        super(view, context, visitFeedId, listener, includeVoiceAdapter);
    }

}
