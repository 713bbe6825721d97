/*
 * Declares the three roles of the talent screen: the presenter loads pages and sets up the list,
 * the model fetches a page as a list observable and opens a forum screen, and the view hands out
 * its RecyclerView and the refresh container around it.
 */
package com.syvero.business.talent;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.syvero.bean.TNPTalentListInput;
import com.syvero.bean.TNPTalentListOutput;
import com.syvero.toon.common.ui.view.RefreshLoadLayout;
import com.solvotec.syswin.basic.base.BaseModel;
import com.solvotec.syswin.basic.base.BaseView;
import com.solvotec.syswin.basic.base.BasicPresenter;

import java.util.List;

import rx.Observable;

public interface LJTalentContract {
    abstract class Presenter extends BasicPresenter<View, Model> {
        public abstract void getAllTalent();
        public abstract void addSome();

    }

    abstract class Model extends BaseModel {
        public abstract Observable<List<TNPTalentListOutput>> getAllTalent(TNPTalentListInput input);

        public abstract void toForumMain(Activity activity, String visitFeedId, String forumId, String group_source);


    }

    interface View extends BaseView {

        RecyclerView getRc();

        RefreshLoadLayout getRcParent();

    }
}
