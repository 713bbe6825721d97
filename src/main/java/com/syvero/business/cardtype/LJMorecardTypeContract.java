/*
 * Declares the view, model and presenter roles for the card type screen. The view exposes its
 * pull-to-refresh container, the inner RecyclerView and its launch Intent, the model returns the
 * type list as an Observable, and the presenter fetches the cards and sets up the list.
 */
package com.syvero.business.cardtype;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.syvero.forum.content.bean.ObtainTypeListInput;
import com.syvero.forum.content.bean.ObtainTypeListOutput;
import com.syvero.toon.common.ui.view.pulltorefresh.pullloadingrefresh.PullToRefreshRecyclerView;
import com.solvotec.syswin.basic.base.BaseModel;
import com.solvotec.syswin.basic.base.BaseView;
import com.solvotec.syswin.basic.base.BasicPresenter;

import rx.Observable;

public interface LJMorecardTypeContract {
    interface View extends BaseView {
        PullToRefreshRecyclerView getRcParent();

        RecyclerView getRc();

        Intent getThisIntent();

    }

    abstract class Model extends BaseModel {
        /**
         * Package-private, so only models in this package can override it.
         */
        abstract Observable<ObtainTypeListOutput> getCardType(ObtainTypeListInput obtainTypeListInput);
    }

    /**
     * Its methods are package-private, so implementations must stay in
     * com.syvero.business.cardtype.
     */
    abstract class Presenter extends BasicPresenter<View, Model> {
        abstract void getCard();

        abstract void addSome();
    }
}
