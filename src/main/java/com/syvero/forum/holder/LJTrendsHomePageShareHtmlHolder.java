/*
 * HTML-share trends holder that passes its head view through an LJForumManager before handing it
 * on. The manager is built from the type list given to setData and the holder's current mBean, and
 * the view it returns goes to the base setHeadView.
 */
package com.syvero.forum.holder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.syvero.bean.TNPUserTypeOutput;
import com.syvero.forum.listener.OnTrendsItemClickListener;
import com.syvero.forum.view.LJForumManager;

import java.util.List;

public class LJTrendsHomePageShareHtmlHolder extends TrendsHomePageShareHtmlHolder {

    /**
     * Created on the first setHeadView and reused afterwards; each later call refreshes its list
     * and bean, for example when the holder is rebound to another item.
     */
    private LJForumManager ljForumManager;
    protected List<TNPUserTypeOutput> mTypeLists;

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

    public LJTrendsHomePageShareHtmlHolder(View itemView, Context mContext, String visitFeedId, OnTrendsItemClickListener listener) {
        super(itemView, mContext, visitFeedId, listener);
    }
}
