/*
 * Declares the roles for the all-apps screen. The view exposes its refresh layout and
 * RecyclerView, the model fetches the app list as an Observable and opens a forum's main page, and
 * the presenter loads the list and sets up the views.
 */
package com.syvero.business.moreapp;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.syvero.bean.TNPMoreAppInput;
import com.syvero.bean.TNPMoreAppOutput;
import com.syvero.toon.common.ui.view.RefreshLoadLayout;
import com.solvotec.syswin.basic.base.BaseModel;
import com.solvotec.syswin.basic.base.BaseView;
import com.solvotec.syswin.basic.base.BasicPresenter;

import java.util.List;

import rx.Observable;

public interface LJMoreAppContract {
    interface View extends BaseView {
        RefreshLoadLayout getRcParent();

        RecyclerView getRc();

    }

    abstract class Model extends BaseModel {
        public abstract Observable<List<TNPMoreAppOutput>> getMoreApp(TNPMoreAppInput tnpMoreAppInput);
        public abstract void toForumMain(Activity activity, String visitFeedId, String forumId, String group_source);
    }

    abstract class Presenter extends BasicPresenter<View, Model> {
        public abstract void getMoreAPP();

        public abstract void addSome();
    }
}
