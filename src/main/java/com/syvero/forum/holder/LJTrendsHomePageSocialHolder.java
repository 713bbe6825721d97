/*
 * Social trends holder that passes its head view through an LJForumManager before handing it on.
 * The manager is built from the type list given to setData and the holder's current mBean, and the
 * view it returns goes to the base setHeadView. Either constructor can be used; the second also
 * passes an AbstractIncludeVoiceAdapter to the base class.
 */
package com.syvero.forum.holder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.syvero.bean.TNPUserTypeOutput;
import com.syvero.forum.adapter.AbstractIncludeVoiceAdapter;
import com.syvero.forum.listener.OnTrendsItemClickListener;
import com.syvero.forum.view.LJForumManager;

import java.util.List;

public class LJTrendsHomePageSocialHolder extends TrendsHomePageSocialHolder {

    protected List<TNPUserTypeOutput> mTypeLists;

    /**
     * Created on the first setHeadView and reused afterwards; each later call refreshes its list
     * and bean, for example when the holder is rebound to another item.
     */
    private LJForumManager ljForumManager;

    public LJTrendsHomePageSocialHolder(View itemView, Context mContext, String visitFeedId, OnTrendsItemClickListener listener) {
        super(itemView, mContext, visitFeedId, listener);
    }

    public LJTrendsHomePageSocialHolder(View itemView, Context context, String visitFeedId, OnTrendsItemClickListener listener, AbstractIncludeVoiceAdapter adapter) {
        super(itemView, context, visitFeedId, listener, adapter);
    }

    @Override
    public void setHeadView(RelativeLayout headView) {
        if (ljForumManager == null) {
            ljForumManager = new LJForumManager(mTypeLists, mBean);
        } else {
            ljForumManager.updateList(mTypeLists, mBean);
        }
        headView = ljForumManager.addHeader(headView, mContext);
        super.setHeadView(headView);
    }

    /**
     * Must be called before setHeadView, or the manager receives null or the list from an earlier
     * bind.
     */
    public void setData(List<TNPUserTypeOutput> types) {
        this.mTypeLists = types;
    }

}
