/*
 * Loads the topic-type list for the card type screen, shows it in the view's RecyclerView and
 * reloads it on pull-down. init reads the feed id and group id once, and getCard builds a request
 * from them, subscribes through the model and registers the subscription with mRxManager. addSome
 * sets up the pull-to-refresh listener so that a pull-down repeats getCard, while a pull-up only
 * ends its spinner. The adapter is created on the first non-empty result and reused afterwards.
 */
package com.syvero.business.cardtype;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.syvero.adapter.LJMoreCardAdapter;
import com.syvero.configs.LJConfig;
import com.syvero.forum.content.bean.ObtainTypeListInput;
import com.syvero.forum.content.bean.ObtainTypeListOutput;
import com.syvero.toon.common.ui.view.pulltorefresh.pullloadingrefresh.PullToRefreshBase;
import com.syvero.utils.SpAPI;

import rx.Observer;

public class LJMoreCardTypePresenter extends LJMorecardTypeContract.Presenter {
    /**
     * Null until the first non-empty result arrives; later results replace its rows through
     * setData instead of creating a new adapter.
     */
    private LJMoreCardAdapter adapter;
    private String feedId;
    private ObtainTypeListInput input;
    /**
     * Starts empty and is overwritten with LJConfig.GroupId in init.
     */
    private String forumId = "";

    @Override
    protected void init() {
        super.init();
        feedId = SpAPI.THIS.getFeedId();
        forumId = LJConfig.GroupId;
    }

    @Override
    public void getCard() {
        // The request is built once and reused by every later refresh, so changes to feedId or
        // forumId after the first call do not reach later requests.
        if (input == null) {
            input = new ObtainTypeListInput();
            input.setFeedId(feedId);
            input.setGroupFeedId(forumId);
        }
        mRxManager.add(mModel.getCardType(input).subscribe(new Observer<ObtainTypeListOutput>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The loading dialog and the pull-down spinner are closed on error as well as on
                // success, so neither stays open after a request ends.
                mView.dismissLoadingDialog();
                mView.getRcParent().onPullDownRefreshComplete();
            }

            @Override
            public void onNext(ObtainTypeListOutput out) {
                mView.dismissLoadingDialog();
                mView.getRcParent().onPullDownRefreshComplete();
                if (out != null) {
                    if (out.getList() != null) {
                        // A null or empty list leaves the current adapter and rows unchanged, so a
                        // refresh that returns nothing keeps the old data on screen.
                        if (out.getList().size() == 0) {
                            return;
                        }
                        // The first result also installs a vertical LinearLayoutManager and
                        // attaches the adapter, and setId hands it the group and feed ids captured
                        // in init.
                        if (adapter == null) {
                            adapter = new LJMoreCardAdapter(out.getList(), mView.getContext());
                            adapter.setId(forumId, feedId);
                            mView.getRc().setLayoutManager(new LinearLayoutManager(mView.getContext(), LinearLayoutManager.VERTICAL, false));
                            mView.getRc().setAdapter(adapter);
                        } else {
                            adapter.setData(out.getList());
                        }
                    }
                }
            }
        }));
    }

    @Override
    public void addSome() {
        mView.getRcParent().setPullLoadEnabled(true);
        mView.getRc().setItemAnimator(new DefaultItemAnimator());
        mView.getRc().setVerticalScrollBarEnabled(true);
        mView.getRcParent().setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                getCard();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-up fetches nothing and only closes the pull-up indicator at once.
                mView.getRcParent().onPullUpRefreshComplete();
            }
        });
    }

}
