/*
 * Defines the three roles of the home page screen. The view exposes its pull-to-refresh list, the
 * inner RecyclerView and a toggle for the empty state. The model wraps requests as Rx Observables
 * or listener callbacks and pulls id lists out of a home page response. The presenter, typed to
 * both, drives loading, the token fetch, counts and activity results. The fragment and model in
 * this package fill in the view and model roles.
 */
package com.syvero.business.newmain;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.syvero.bean.TNPAddCardInput;
import com.syvero.bean.TNPDeleteInput;
import com.syvero.bean.TNPHomePageInput;
import com.syvero.bean.TNPHomePageOutput;
import com.syvero.bean.TNPTokenInput;
import com.syvero.bean.TNPTokenOutput;
import com.syvero.toon.common.toontnp.common.ToonModelListener;
import com.syvero.toon.common.ui.view.pulltorefresh.pullloadingrefresh.PullToRefreshRecyclerView;
import com.solvotec.syswin.basic.base.BaseModel;
import com.solvotec.syswin.basic.base.BaseView;
import com.solvotec.syswin.basic.base.BasicPresenter;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface LJHomePageContract {

    /**
     * The fragment's getRc returns null until its processData has assigned the inner list.
     */
    interface View extends BaseView {
        PullToRefreshRecyclerView getRcParent();

        RecyclerView getRc();

        void showEmptyView(boolean show);

    }

    abstract class Model extends BaseModel {

        /**
         * Each network method returns an Observable of the response body; generateText reports
         * through its listener instead.
         */
        abstract Observable<TNPHomePageOutput> loadData(TNPHomePageInput input);

        abstract Observable<String> addPost(TNPAddCardInput input);

        abstract Observable<String> delPost(TNPDeleteInput input);

        abstract void generateText(String feedId, String userId, ToonModelListener<String> toonModelListener);

        abstract Observable<TNPTokenOutput> getToken(TNPTokenInput input, Map<String, String> map);

        abstract List<String> getContentInfos(TNPHomePageOutput tnpHomePageOutput);

        abstract List<String> getGroupIds(TNPHomePageOutput tnpHomePageOutput);

        abstract void toForumMain(Activity context, String userId, String contentId, String source);

    }

    abstract class Presenter extends BasicPresenter<View, Model> {

        /**
         * These abstract methods have package access, so only a presenter in this same package can
         * override them.
         */
        abstract void loadData();

        abstract void startAUTOPLAY();

        abstract void stopAUTOPLAY();

        abstract void updateCount();

        abstract void updatePersonCount();

        abstract void change();

        abstract void getToken();

        abstract void addSome();

        abstract boolean isNewUser();

        abstract void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
