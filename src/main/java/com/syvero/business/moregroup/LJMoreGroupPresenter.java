/*
 * Loads a paged list of groups into a one-column RecyclerView and opens a group's forum when one
 * is tapped. addSome installs the refresh and load-more listeners, which set page and call
 * getAllGroup. Its observer fills oldData and the adapter, then passes the ids of all loaded
 * groups to LJRxForumListInfoUtils.getForumInfos. Two bus events act on this screen:
 * "GROUPLISTINFO" delivers level, forum main info or feed list objects to the adapter, and
 * "JUMPMOREGROUP" carries the tapped group. The page field is shared by the listeners and the
 * observer, so a result is read against the page that asked for it.
 */
package com.syvero.business.moregroup;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;

import com.syvero.adapter.LJMoreGroupAdapter;
import com.syvero.bean.TNPForumMainInfoOutPut;
import com.syvero.bean.TNPGroupLeverOutput;
import com.syvero.bean.TNPMoreGroupInput;
import com.syvero.bean.TNPMoreGroupOutput;
import com.syvero.configs.LJConfig;
import com.syvero.net.LJRxForumListInfoUtils;
import com.syvero.toon.common.ui.view.RefreshLoadLayout;
import com.syvero.utils.LJBuriedPointUtil;
import com.syvero.utils.SpAPI;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.functions.Action1;

public class LJMoreGroupPresenter extends LJMoreGroupContract.Presenter {
    /**
     * Created once in init and reused by every request; only page changes, and pageSize stays 20.
     */
    private TNPMoreGroupInput input;//请求参数
    protected int page = 1;//页码
    /**
     * The adapter is built on this list; a non-empty page 1 clears it and later pages append to
     * it.
     */
    protected List<TNPMoreGroupOutput> oldData = new ArrayList<>();
    private LJMoreGroupAdapter adapter;
    private TNPMoreGroupOutput bean;


    @Override
    protected void init() {
        input = new TNPMoreGroupInput();
        input.page = page;
        input.pageSize = 20;
    }

    @Override
    public void getAllGroup() {
        // The listeners change only the page field and not input, so it is copied in on every
        // call.
        input.page = page;
        mRxManager.add(mModel.getAllGroup(input).subscribe(new Observer<List<TNPMoreGroupOutput>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingDialog();
                try {
                    if (page == 1) {
                        mView.getRcParent().finishRefresh();
                    } else {
                        mView.getRcParent().finishLoad(true);
                        // The failed page is asked again by the next load-more.
                        page--;
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onNext(List<TNPMoreGroupOutput> outputs) {
                mView.dismissLoadingDialog();
                try {
                    // An empty or null page leaves the shown rows as they are and sends no ids to
                    // getForumInfos. Page is not taken back here, unlike in onError.
                    if (outputs == null || outputs.size() == 0) {
                        if (page == 1) {
                            mView.getRcParent().finishRefresh();
                        } else {
                            mView.getRcParent().finishLoad(false);
                        }
                        return;
                    }

                    // The adapter wraps oldData itself, so later pages mutate oldData and call
                    // notifyData. Creating it ends the refresh or load that asked for it.
                    if (adapter == null) {
                        if (page == 1) {
                            mView.getRcParent().finishRefresh();
                        } else {
                            mView.getRcParent().finishLoad(true);
                        }
                        oldData.clear();
                        oldData.addAll(outputs);
                        adapter = new LJMoreGroupAdapter(oldData);
                        mView.getRc().setAdapter(adapter);
                    } else if (page == 1) {
                        oldData.clear();
                        mView.getRcParent().finishRefresh();
                        oldData.addAll(outputs);
                        adapter.notifyData(oldData);
                    } else {
                        mView.getRcParent().finishLoad(true);
                        oldData.addAll(outputs);
                        adapter.notifyData(oldData);
                    }



                        // getGroupIds receives the same page number, so page 1 resets the model's
                        // list and later pages add to it. The ids sent cover every loaded group,
                        // not only this page; after pages 1 and 2 with 20 and 5 groups, 25 ids go
                        // out.
                        LJRxForumListInfoUtils.THIS.getForumInfos(mModel.getGroupIds(outputs,page), LJConfig.GROUPLIST);


                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        }));
    }

    @Override
    public void addSome() {
        mView.getRc().setVerticalScrollBarEnabled(true);
        // With one vertical column, the grid behaves as a plain list.
        mView.getRc().setLayoutManager(new GridLayoutManager(mView.getContext(), 1, GridLayoutManager.VERTICAL, false));
        mView.getRcParent().setRefreshListener(new RefreshLoadLayout.EmptyRefreshListener() {
            @Override
            public void onRefresh(RefreshLoadLayout pullToRefreshLayout) {
                super.onRefresh(pullToRefreshLayout);
                // Refresh restarts at page 1 and re-enables load-more, so paging works again after
                // the end was reached.
                page = 1;
                mView.getRcParent().setHasMore(true);
                getAllGroup();
            }
        });
        mView.getRcParent().setLoadListener(new RefreshLoadLayout.EmptyLoadListener() {
            @Override
            public void onLoad(RefreshLoadLayout pullToRefreshLayout) {
                super.onLoad(pullToRefreshLayout);
                // Load-more advances the page before requesting it; a failed request takes it back.
                page++;
                getAllGroup();
            }
        });
        // Both event handlers are registered only here, so addSome must run before events from
        // either bus can take effect.
        addRB();
    }

    private void addRB() {
        mRxManager.on("GROUPLISTINFO", new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Each of the three payload types updates a different part of the adapter, and
                // other types are ignored. These calls use the adapter, which exists only after
                // the first non-empty page.
                if (o instanceof TNPGroupLeverOutput) {
                    adapter.setUserLever((TNPGroupLeverOutput) o);
                } else if (o instanceof TNPForumMainInfoOutPut) {
                    adapter.setMainInfo((TNPForumMainInfoOutPut) o);
                } else if (o instanceof List) {
                    adapter.setTNPFeedList((List) o);
                }
            }
        });

        mRxManager.on("JUMPMOREGROUP", new Action1<Object>() {
            @Override
            public void call(Object o) {
                // The event object is cast straight to TNPMoreGroupOutput, so this handler expects
                // only group entries.
                bean = (TNPMoreGroupOutput) o;
                //论坛群打开
                LJBuriedPointUtil.openGroup(bean.group_id, bean.groupName);
                // Opens the tapped group's forum main screen with the current user's feed id as
                // the visitor.
                mModel.toForumMain((Activity) mView.getContext(), SpAPI.THIS.getFeedId(), bean.group_id, "首页");
            }
        });
    }


    @Override
    public void onDestroyPresenter() {

        super.onDestroyPresenter();
    }
}
