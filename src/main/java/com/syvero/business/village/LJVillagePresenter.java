/*
 * Loads the villages of one group into a single-column list and returns the one the user picks.
 * The request input is built once in init and shared: getMapVillages writes the router's GPS
 * position into it before fetching, while getVillages sends it and replaces the adapter's data
 * whole, with no paging. Two events subscribed through mRxManager.on in addSome close the screen,
 * and one of them first sets a result holding the picked village's group feed id.
 */
package com.syvero.business.village;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;

import com.syvero.adapter.LJVillageAdapter;
import com.syvero.bean.TNPVillagesInput;
import com.syvero.bean.TNPVillagesOutput;
import com.syvero.map.location.beans.GpsBean;
import com.syvero.toon.common.ui.view.RefreshLoadLayout;
import com.syvero.toon.common.utils.SysUtils;
import com.syvero.utils.LJBuriedPointUtil;
import com.solbeto.router.AndroidRouter;
import com.solbeto.router.Reject;
import com.solbeto.router.Resolve;

import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.functions.Action1;

public class LJVillagePresenter extends LJVillageContract.Presenter {

    private Intent intent;
    private LJVillageAdapter ljVillageAdapter;

    @Override
    protected void init() {
        // The group id is read only once here, so every later request sends the id the screen
        // started with.
        input = new TNPVillagesInput();
        input.groupId = mView.getGroupId();
        input.version = SysUtils.getVersion(mView.getContext());
        input.platform = "Android";
    }

    private TNPVillagesOutput output;

    @Override
    public void onDestroyPresenter() {
        super.onDestroyPresenter();
        if (ljVillageAdapter != null)
            ljVillageAdapter.clear();
    }

    private TNPVillagesInput input;
    private HashMap<String, Object> map;

    @Override
    public void getMapVillages() {
        map = new HashMap<>();
        map.put("activity", mView.getContext());
        // Both callbacks fetch again: on success lng and lat become strings of the GPS values and
        // stay in input for later requests, while on failure input keeps whatever coordinates it
        // already had.
        AndroidRouter.open("toon", "mapProvider", "/getLocationGPS", map).call(new Resolve<GpsBean>() {
            @Override
            public void call(GpsBean result) {
                input.lng = String.valueOf(result.getLongitude());
                input.lat = String.valueOf(result.getLatitude());
                getVillages();
            }
        }, new Reject() {
            @Override
            public void call(Exception e) {
                getVillages();
            }
        });
        getVillages();
    }

    @Override
    public void getVillages() {
        mRxManager.add(mModel.getVillages(input).subscribe(new Observer<List<TNPVillagesOutput>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request only ends the refresh; the rows already shown stay.
                mView.dismissLoadingDialog();
                try {
                    mView.getRcParent().finishRefresh();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onNext(List<TNPVillagesOutput> tnpVillagesOutputs) {
                mView.dismissLoadingDialog();
                try {
                    mView.getRcParent().finishRefresh();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
                // The first result creates the adapter with the activity context; later results
                // replace its whole data instead of appending.
                if (ljVillageAdapter == null) {
                    ljVillageAdapter = new LJVillageAdapter(tnpVillagesOutputs, mView.getContext());
                    mView.getRc().setAdapter(ljVillageAdapter);
                } else {
                    ljVillageAdapter.setData(tnpVillagesOutputs);
                }
            }
        }));
    }


    @Override
    public void addSome() {
        mView.getRc().setItemAnimator(new DefaultItemAnimator());
        mView.getRc().setVerticalScrollBarEnabled(true);
        mView.getRc().setLayoutManager(new GridLayoutManager(mView.getContext(), 1, GridLayoutManager.VERTICAL, false));
        // Pull-to-refresh repeats the location lookup before fetching, so the coordinates in input
        // are renewed as well.
        mView.getRcParent().setRefreshListener(new RefreshLoadLayout.EmptyRefreshListener() {
            @Override
            public void onRefresh(final RefreshLoadLayout layout) {
                super.onRefresh(layout);
                /*下拉刷新*/
                getMapVillages();
            }
        });
        // Load-more is ended at once with false, and no further page is ever requested.
        mView.getRcParent().setLoadListener(new RefreshLoadLayout.EmptyLoadListener() {
            @Override
            public void onLoad(final RefreshLoadLayout layout) {
                super.onLoad(layout);
            /*上拉加载*/
                mView.getRcParent().finishLoad(false);
            }


        });
        addRB();
    }

    private void addRB() {
        mRxManager.on("VTOHOMETOP", new Action1<Object>() {
            @Override
            public void call(Object o) {
                mView.exit();
            }
        });
        mRxManager.on("VTOHOMEBOTTOM", new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Only a TNPVillagesOutput payload counts as a pick; any other payload is ignored
                // and the screen stays open.
                if (o instanceof TNPVillagesOutput) {
                    output = (TNPVillagesOutput) o;
                    intent = new Intent();
                    LJBuriedPointUtil.openClickCell(output.name);
                    // Stored under the key "groupId", the same key getGroupId reads from the
                    // incoming intent.
                    intent.putExtra("groupId",output.groupFeedId);
                    // The result is set before exit, so the caller gets RESULT_OK with this
                    // intent.
                    mView.setResult_(intent);
                    mView.exit();
                }

            }
        });

    }


}
