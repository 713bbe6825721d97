/*
 * Declares the home screen's contracts. A Presenter is tied to this View and Model through
 * BasicPresenter's type parameters. The View exposes the list and its pull-to-refresh parent. The
 * Model returns Rx Observables for home data and tokens, hands encrypted text to a listener and
 * opens the forum screen.
 */
package com.syvero.business.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.syvero.bean.TNPHomeInput;
import com.syvero.bean.TNPHomeOutput;
import com.syvero.bean.TNPTokenInput;
import com.syvero.bean.TNPTokenOutput;
import com.syvero.toon.common.toontnp.common.ToonModelListener;
import com.syvero.toon.common.ui.view.pulltorefresh.pullloadingrefresh.PullToRefreshRecyclerView;
import com.solvotec.syswin.basic.base.BaseModel;
import com.solvotec.syswin.basic.base.BaseView;
import com.solvotec.syswin.basic.base.BasicPresenter;

import java.util.Map;

import rx.Observable;

/**
 * Presenter, view and model contracts for the home screen. The abstract methods have no modifier,
 * so their implementations must live in com.syvero.business.main.
 */
public interface LJHomeContract {
    abstract class Presenter extends BasicPresenter<LJHomeContract.View, LJHomeContract.Model> {
        /**
         * Loads the home content and delivers it to the View, for example through getRc.
         */
        abstract void loadData();

        abstract void addSome();

        abstract void updatePersonCount();

        abstract void updateCount();
        /**
         * startAUTOPLAY and stopAUTOPLAY form a pair; each start should be matched by a stop.
         */
        abstract void startAUTOPLAY();
        abstract void stopAUTOPLAY();
        abstract void getToken();
        abstract boolean isNewUser();
        /**
         * Receives activity results forwarded by the hosting screen, with the same arguments as
         * the Android callback.
         */
        abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    }

    interface View extends BaseView {
        RecyclerView getRc();

        PullToRefreshRecyclerView getRcParent();

    }

    abstract class Model extends BaseModel {

        /**
         * Emits the parsed home output for the given request input.
         */
        abstract Observable<TNPHomeOutput> loadData(TNPHomeInput input);

        /**
         * Delivers its String result through the listener instead of returning it.
         */
        abstract void generateText(String feedId, String userId, ToonModelListener<String> listener);

        /**
         * Sends headerMap along with the token request input.
         */
        abstract Observable<TNPTokenOutput> getToken(TNPTokenInput input, Map<String, String> headerMap);

        abstract void toForumMain(Activity activity, String visitFeedId, String forumId, String group_source);

    }


}
