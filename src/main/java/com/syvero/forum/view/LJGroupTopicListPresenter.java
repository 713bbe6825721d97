/*
 * Presenter for a group topic list that turns list items into server requests and feeds the
 * replies back to the view. setUserTag keeps the given list, then getIds walks it through
 * getIdsAndData. Only items with show type 17, 19 or 21 are kept. addIds builds one id entry per
 * kept item into the shared ids list and records a feed id as it goes. The request built from
 * these ids goes to the model, and a non-empty reply is handed to the view's adapter. The post and
 * classify methods fill a request object, subscribe to the model call and use the reply only for
 * logging, if at all.
 */
package com.syvero.forum.view;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.syvero.bean.LJContentPublishEvent;
import com.syvero.bean.TNPAddCardInput;
import com.syvero.bean.TNPAddClassifyInput;
import com.syvero.bean.TNPContentOutput;
import com.syvero.bean.TNPDelClassifyInput;
import com.syvero.bean.TNPDeleteInput;
import com.syvero.bean.TNPDeleteOutput;
import com.syvero.bean.TNPUserTypeInput;
import com.syvero.bean.TNPUserTypeOutput;
import com.syvero.configs.LJConfig;
import com.syvero.forum.bean.TrendsHomePageListItem;
import com.syvero.network.qiniu.utils.StringUtils;
import com.syvero.toon.common.utils.SharedPreferencesUtil;
import com.syvero.toon.router.provider.feed.TNPFeed;
import com.syvero.trends.router.FeedModuleRouter;
import com.solvotec.syswin.basic.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Request objects held in fields are created on first use and reused; each call only overwrites
 * their fields.
 */
public class LJGroupTopicListPresenter extends LJGroupTopicListContract.Presenter {

    private LJGroupTopicListContract.View mView;
    private LJGroupTopicListContract.Model mModel;
    private TNPUserTypeInput input;
    private final Gson gson;
    private TNPAddCardInput cardinput;
    private TNPContentOutput tnpContentOutput;
    private TNPFeed feed;
    private TNPDeleteInput deleteInput;
    private TNPAddClassifyInput addClassifyInput;
    private TNPDelClassifyInput delClassifyInput;

    public LJGroupTopicListPresenter(LJGroupTopicListContract.View view) {
        mView = view;
        mModel = new LJGroupTopicListModel();
        gson = new Gson();
    }


    /**
     * Shared between setUserTag and addIds: setUserTag clears it, getIds refills it, and the
     * request refers to this same list.
     */
    private List<TNPUserTypeInput.IdsBean> ids = new ArrayList<>();
    /**
     * Set by setUserTag and read by getIdsAndData, so setUserTag must run before getIds or the
     * loop has no list to read.
     */
    private List<TrendsHomePageListItem> mDataList;
    private TrendsHomePageListItem item;
    private TNPUserTypeInput.IdsBean idsBean;
    /**
     * Written by addIds and never reset, so it holds the feed id of the last kept item that had
     * one, possibly from an earlier call.
     */
    private String feedId;

    @Override
    public void setUserTag(List<TrendsHomePageListItem> data) {
        mDataList = data;
        // A null or empty list returns before any request, leaving ids and the adapter as they
        // were.
        if (mDataList == null || mDataList.size() == 0) {
            return;
        }
        // Without this clear, ids from the previous call would be sent again next to the new ones.
        ids.clear();
        // Must run before setFeedid below, because it is what updates feedId. Example: items with
        // show types 17, 5 and 21 produce two id entries, and feedId comes from the 21 item if it
        // has a feed.
        getIds();
        input = new TNPUserTypeInput();
        input.setIds(ids);
        input.setGroupid(LJConfig.LISTMANAGER_GroupId);
        // If no kept item had a feed id, this sends whatever feedId held before this call.
        input.setFeedid(feedId);
        input.setUserid(SharedPreferencesUtil.getInstance().getUserId());
        mModel.loadData(input)
                .subscribe(new Observer<List<TNPUserTypeOutput>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<TNPUserTypeOutput> tnpUserTypeOutputs) {
                        // A null or empty reply leaves the adapter's current data unchanged.
                        if (tnpUserTypeOutputs == null || tnpUserTypeOutputs.size() == 0) {
                            return;
                        } else {
                            // The adapter is looked up on each use and skipped when the view has
                            // none yet.
                            if (mView.getAapter() != null) {
                                mView.getAapter().setData(tnpUserTypeOutputs);
                                mView.getAapter().notifyDataSetChanged();
                            }
                        }
                    }
                });

    }

    @Override
    public void up() {

    }

    @Override
    public void down() {

    }

    @Override
    public void addPost(LJContentPublishEvent event) {
        cardinput = new TNPAddCardInput();
        // The event's result is parsed as JSON; its fields are turned into text by string
        // concatenation before going into the card request.
        tnpContentOutput = gson.fromJson(event.getResult(), TNPContentOutput.class);
        cardinput.setId(tnpContentOutput.contentId + "");
        cardinput.setUserId(SharedPreferencesUtil.getInstance().getUserId());
        cardinput.setFeedId(event.getFeedId());
        cardinput.setType(tnpContentOutput.classifyId + "");
        cardinput.setGroupid(tnpContentOutput.groupFeedId + "");
        cardinput.setTime(tnpContentOutput.createTime + "");
        // The publishing feed's title becomes the user name; a null or empty title falls back to a
        // fixed guest label.
        feed = new FeedModuleRouter().getFeedById(event.getFeedId());
        cardinput.setTitle(tnpContentOutput.basetitle + "");
        cardinput.setUserName(StringUtils.isNullOrEmpty(feed.getTitle()) ? "游客" : feed.getTitle());
        LogUtils.i("save", "准备发送网络请求");
        // The reply is only logged, as success or failure; nothing is passed back to the view.
        mModel.addPost(cardinput)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.i("save", "end ："+"网络请求发送失败" + e);
                    }

                    @Override
                    public void onNext(String s) {
                        LogUtils.i("save", "end ："+"网络请求发送成功");
                    }
                });

    }

    @Override
    public void delPost(String contentId, String groupFeedId) {
        if (deleteInput == null) {
            deleteInput = new TNPDeleteInput();
        }
        // Only the content id goes into the delete request.
        deleteInput.id = contentId;
        mModel.delPost(deleteInput)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {

                    }
                });
    }

    @Override
    void addClassify(String groupFeedId, String classifyId, String classifyName, String feedId) {
        if (addClassifyInput == null) {
            addClassifyInput = new TNPAddClassifyInput();
        }
        // All four fields are overwritten on each call, so no value from an earlier classify
        // request carries over.
        addClassifyInput.feedId = feedId;
        addClassifyInput.classifyName = classifyName;
        addClassifyInput.groupFeedId = groupFeedId;
        addClassifyInput.classifyId = classifyId;
        mModel.addClassify(addClassifyInput)
                .subscribe(new Observer<TNPDeleteOutput>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TNPDeleteOutput tnpDeleteOutput) {

                    }
                });

    }

    @Override
    void delClassify(String classifyId) {
        if (delClassifyInput == null) {
            delClassifyInput = new TNPDelClassifyInput();
        }
        // Only the classify id is sent.
        delClassifyInput.classifyId = classifyId;
        mModel.delClassify(delClassifyInput)
                .subscribe(new Observer<TNPDeleteOutput>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TNPDeleteOutput tnpDeleteOutput) {

                    }
                });
    }

    /**
     * Connects the filtering loop to addIds, so each kept item becomes one id entry.
     */
    public void getIds() {
        getIdsAndData(new ForDataListener() {
            @Override
            public void onForDataListener(TrendsHomePageListItem bean) {
                addIds(bean);
            }
        });
    }

    private void getIdsAndData(ForDataListener forDataListener) {
        // Reuses the item field as the loop cursor, so after the loop it points at the last list
        // element.
        for (int position = 0; position < mDataList.size(); position++) {
            item = mDataList.get(position);
            Integer showType = item.getTrends().getShowType();
            // Any other show type is skipped and never reaches the listener.
            if (showType != 17 && showType != 19 && showType != 21) {
                continue;
            }
            if (forDataListener != null) {
                forDataListener.onForDataListener(item);
            }
        }
    }

    private void addIds(TrendsHomePageListItem bean) {
        // A fresh entry per item, so entries already added to ids are not changed later.
        idsBean = new TNPUserTypeInput.IdsBean();
        // The feed id is set only when the item has a feed with a non-empty id; otherwise the
        // entry carries just the card id.
        if (bean.getFeed() != null && !TextUtils.isEmpty(bean.getFeed().getFeedId())) {
            feedId = bean.getFeed().getFeedId();
            idsBean.setFeedid(feedId);
        }
        // The card id is the trend's content id as text.
        idsBean.setCardid(bean.getTrends().getContentId() + "");
        ids.add(idsBean);
    }
}
