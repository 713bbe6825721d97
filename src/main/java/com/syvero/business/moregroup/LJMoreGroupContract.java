/*
 * Sets out the roles for the group list screen. The view hands over its list and refresh
 * container, the model fetches group pages and opens forum screens, and the presenter drives
 * paging and the adapter.
 */
package com.syvero.business.moregroup;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.syvero.bean.TNPMoreGroupInput;
import com.syvero.bean.TNPMoreGroupOutput;
import com.syvero.toon.common.ui.view.RefreshLoadLayout;
import com.solvotec.syswin.basic.base.BaseModel;
import com.solvotec.syswin.basic.base.BaseView;
import com.solvotec.syswin.basic.base.BasicPresenter;

import java.util.List;

import rx.Observable;

public interface LJMoreGroupContract {
    interface View extends BaseView {
        RecyclerView getRc();

        RefreshLoadLayout getRcParent();
    }

    abstract class Model extends BaseModel {
        public abstract Observable<List<TNPMoreGroupOutput>> getAllGroup(TNPMoreGroupInput input);

        public abstract void toForumMain(Activity activity, String visitFeedId, String forumId, String group_source);

        /**
         * Takes the latest page and its number and returns the ids of every group loaded so far.
         */
        public abstract List<String> getGroupIds(List<TNPMoreGroupOutput> outputs,int page);

    }

    abstract class Presenter extends BasicPresenter<View, Model> {

        public abstract void getAllGroup();

        public abstract void addSome();
    }
}
