/*
 * Loads the topic list page by page for one group info. It keeps the last page loaded and whether
 * the backend may have more. loadPage builds the request from the group info, fetches on io, then
 * on the main thread records the page and passes the list to the view. A failure only reaches
 * loadFailed, so the page counter does not advance and the next pull-up asks for the same page
 * again. The view checks hasMore before asking for the next page.
 */
package com.syvero.forum.content.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.syvero.content.detail.bean.ContentDetailAssistBean;
import com.syvero.forum.bean.TrendsHomePageListItem;
import com.syvero.forum.content.bean.TopicListInput;
import com.syvero.forum.content.model.ForumContentModel;
import com.syvero.forum.content.view.GroupTopicListView;
import com.syvero.forum.detail.ContentDetailAssist;
import com.syvero.forum.listener.OnTrendsItemClickListener;
import com.syvero.toon.common.protocols.forumcontent.IContentGroupInfo;
import com.solvotec.syswin.basic.utils.RxTranser;

import java.util.List;

import rx.Observer;

/**
 * Loads the topics the group info asks for, a page at a time, into the topic list view; a tapped
 * topic opens its detail page.
 */
public class GroupTopicListPresenter {

    /**
     * The same value is sent as the page size and used to tell a short, last page.
     */
    public static final int PAGE_SIZE = 10;

    private final GroupTopicListView mView;
    private final Activity mActivity;
    private final IContentGroupInfo mInfo;
    private final ForumContentModel mModel = new ForumContentModel();
    /**
     * Stays 0 until a load succeeds, so a pull-up before that asks for page 1.
     */
    private int mPage;
    /**
     * Starts true so the first scroll to the end may load.
     */
    private boolean mHasMore = true;

    private final OnTrendsItemClickListener mListener = new OnTrendsItemClickListener() {
        @Override
        public void onItemClick(TrendsHomePageListItem item) {
            String contentId = item.getTrends().getContentId();
            // The visitor feed id is read from the group info at tap time; the page opens for
            // result with request code 0.
            ContentDetailAssist.openForumDetailActivity(mActivity, new ContentDetailAssistBean(getVisitFeedId(), contentId, contentId, -1, 1), 0);
        }
    };

    public GroupTopicListPresenter(GroupTopicListView view, Activity activity, IContentGroupInfo info) {
        mView = view;
        mActivity = activity;
        mInfo = info;
    }

    public OnTrendsItemClickListener getListener() {
        return mListener;
    }

    public String getForumId() {
        return mInfo.getForumId();
    }

    public String getVisitFeedId() {
        return mInfo.getVisitFeedId();
    }

    public boolean hasMore() {
        return mHasMore;
    }

    /**
     * The first page when isDown, else the page after the last one loaded.
     */
    public void loadPage(final boolean isDown) {
        // Example: after page 3, a pull-up asks for page 4; a pull-down asks for page 1 whatever
        // was loaded.
        final int page = isDown ? 1 : mPage + 1;
        TopicListInput input = new TopicListInput();
        // Blank ids become null so they do not filter the list.
        input.forumId = emptyToNull(mInfo.getForumId());
        input.classifyId = emptyToNull(mInfo.getClassifyId());
        input.feedId = emptyToNull(mInfo.getAuthorFeedId());
        input.refine = mInfo.isRefine();
        input.page = page;
        input.pageSize = PAGE_SIZE;
        mModel.getTopicList(input)
                .compose(RxTranser.<List<TrendsHomePageListItem>>io_main())
                .subscribe(new Observer<List<TrendsHomePageListItem>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // mPage and mHasMore stay as they were.
                        mView.loadFailed();
                    }

                    @Override
                    public void onNext(List<TrendsHomePageListItem> list) {
                        // The page is only recorded once its topics have arrived.
                        mPage = page;
                        // Example: 10 topics means more may follow, 7 or null means not. A full
                        // last page of exactly 10 takes one more, empty, pull-up to end.
                        mHasMore = list != null && list.size() >= PAGE_SIZE;
                        mView.updateList(list, isDown);
                    }
                });
    }

    /**
     * True for null and for "", so both become null.
     */
    private static String emptyToNull(String s) {
        return TextUtils.isEmpty(s) ? null : s;
    }
}
