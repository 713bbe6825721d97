/*
 * Declares the roles of the village chooser: the presenter sets up the list and loads villages
 * with or without location, the model returns villages as a list observable, and the view gives
 * out its list, its refresh container, the incoming group id and a way to set the result.
 */
package com.syvero.business.village;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.syvero.bean.TNPVillagesInput;
import com.syvero.bean.TNPVillagesOutput;
import com.syvero.toon.common.ui.view.RefreshLoadLayout;
import com.solvotec.syswin.basic.base.BaseModel;
import com.solvotec.syswin.basic.base.BaseView;
import com.solvotec.syswin.basic.base.BasicPresenter;

import java.util.List;

import rx.Observable;

public interface LJVillageContract {
    abstract class Presenter extends BasicPresenter<View, Model> {
        public abstract void getVillages();

        public abstract void addSome();

        public abstract void getMapVillages();
    }

    abstract class Model extends BaseModel {
        public abstract Observable<List<TNPVillagesOutput>> getVillages(TNPVillagesInput input);

    }

    interface View extends BaseView {

        RecyclerView getRc();

        RefreshLoadLayout getRcParent();

        String getGroupId();

        void setResult_(Intent intent);
    }
}
