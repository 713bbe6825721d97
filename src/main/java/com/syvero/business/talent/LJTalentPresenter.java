/*
 * Loads the talent list page by page and keeps it in one growing list: page 1 replaces oldData,
 * later pages append to it, and the adapter is handed that same oldData list each time. The page
 * counter is shared by the refresh and load listeners set up in addSome and by getAllTalent, which
 * writes it into the request input before each call. init must have built input before
 * getAllTalent runs, or the first line of getAllTalent fails.
 */
package com.syvero.business.talent;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;

import com.syvero.adapter.LJTalentListAdapter;
import com.syvero.bean.TNPTalentListInput;
import com.syvero.bean.TNPTalentListOutput;
import com.syvero.toon.common.ui.view.RefreshLoadLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class LJTalentPresenter extends LJTalentContract.Presenter {

    private LJTalentListAdapter adapter;

    /**
     * Page number of the next or current request; it starts at 1 and refresh resets it to 1.
     */
    protected int page = 1;

    @Override
    protected void init() {
        // Page size stays 20 for every request; only the page number changes afterwards.
        input = new TNPTalentListInput();
        input.page = page;
        input.pageSize = 20;


    }

    /**
     * Backing list the adapter shows; it is cleared on page 1 and when the adapter is created, and
     * appended to on later pages.
     */
    protected List<TNPTalentListOutput> oldData = new ArrayList<>();

    @Override
    public void onDestroyPresenter() {
        super.onDestroyPresenter();
    }

    private TNPTalentListInput input;


    @Override
    public void getAllTalent() {
        // Example: after two load-mores page is 3, so this request asks for page 3 with 20 rows.
        input.page = page;
        mRxManager.add(mModel.getAllTalent(input).subscribe(new Observer<List<TNPTalentListOutput>>() {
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
            public void onNext(List<TNPTalentListOutput> tNPTalentListOutputs) {
                mView.dismissLoadingDialog();
                try {
                    // A null or empty page ends the pending refresh or load and leaves the shown
                    // rows as they are; this is the only path in this file that calls
                    // finishLoad(false).
                    if (tNPTalentListOutputs == null || tNPTalentListOutputs.size() == 0) {
                        if (page == 1) {
                            mView.getRcParent().finishRefresh();
                        } else {
                            mView.getRcParent().finishLoad(false);
                        }
                        return;
                    }
                    // The first non-empty result creates the adapter over oldData and ends the
                    // refresh or load that asked for it.
                    if (adapter == null) {
                        if (page == 1) {
                            mView.getRcParent().finishRefresh();
                        } else {
                            mView.getRcParent().finishLoad(true);
                        }
                        oldData.clear();
                        oldData.addAll(tNPTalentListOutputs);
                        adapter = new LJTalentListAdapter(oldData);
                        mView.getRc().setAdapter(adapter);
                    } else {
                        if (page == 1) {
                            oldData.clear();
                            mView.getRcParent().finishRefresh();
                            oldData.addAll(tNPTalentListOutputs);
                            adapter.setData( oldData);
                        } else {
                            mView.getRcParent().finishLoad(true);
                            oldData.addAll(tNPTalentListOutputs);
                            adapter.setData( oldData);
                        }
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        }));
    }


    @Override
    public void addSome() {
        mView.getRc().setItemAnimator(new DefaultItemAnimator());
        mView.getRc().setVerticalScrollBarEnabled(true);
        // A GridLayoutManager with one span and vertical orientation lays the items out as a
        // single-column list.
        mView.getRc().setLayoutManager(new GridLayoutManager(mView.getContext(), 1, GridLayoutManager.VERTICAL, false));
        mView.getRcParent().setRefreshListener(new RefreshLoadLayout.EmptyRefreshListener() {
            @Override
            public void onRefresh(final RefreshLoadLayout layout) {
                super.onRefresh(layout);
                /*下拉刷新*/
                page = 1;
                mView.getRcParent().setHasMore(true);
                getAllTalent();
            }
        });
        mView.getRcParent().setLoadListener(new RefreshLoadLayout.EmptyLoadListener() {
            @Override
            public void onLoad(final RefreshLoadLayout layout) {
                super.onLoad(layout);
            /*上拉加载*/
                page++;
                getAllTalent();
            }


        });
        addRB();
    }


    private void addRB() {
    }


}
