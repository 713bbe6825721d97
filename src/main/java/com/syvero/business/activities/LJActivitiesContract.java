/*
 * Declares the three roles of the activity list screen. The view exposes its list and refresh
 * container, the model returns a page of activities as an observable and opens a forum screen, and
 * the presenter loads pages and prepares the list before the first load.
 */
package com.syvero.business.activities;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.syvero.bean.TNPActivitiesInput;
import com.syvero.bean.TNPActivitiesOutput;
import com.syvero.toon.common.ui.view.RefreshLoadLayout;
import com.solvotec.syswin.basic.base.BaseModel;
import com.solvotec.syswin.basic.base.BaseView;
import com.solvotec.syswin.basic.base.BasicPresenter;

import java.util.List;

import rx.Observable;

public interface LJActivitiesContract {
    abstract class Presenter extends BasicPresenter<View, Model> {
        public abstract void getActivities ( );

        public abstract void addSome ( );


    }

    interface View extends BaseView {
        RecyclerView getRc ( );

        RefreshLoadLayout getRcParent ( );
    }

    abstract class Model extends BaseModel {
        public abstract Observable <List <TNPActivitiesOutput>> getAllActivities (TNPActivitiesInput input );

        public abstract void toForumMain (Activity activity, String visitFeedId, String forumId, String group_source );

    }
}
