package com.solvotec.syswin.basic.base;

import com.syvero.toon.common.base.IBasePresenter;
import com.solvotec.syswin.basic.utils.RxManager;

public abstract class BasicPresenter<V, M> implements IBasePresenter {
    public V mView;
    public M mModel;
    public RxManager mRxManager;

    /**
     * 注入VM
     **/
    public void setVM(V v, M m) {
        this.mModel = m;
        this.mView = v;
        // init runs after the new RxManager exists. Calling onDestroyPresenter without setVM fails
        // on a null mRxManager. A view made again calls this again: the previous subscriptions end.
        if (this.mRxManager != null) {
            this.mRxManager.clear();
        }
        this.mRxManager = new RxManager();
        this.init();
    }

    /**
     * 子类需要使用Rx 就重写
     **/
    protected void init() {
    }

    /**
     * 页面销毁时，关闭订阅
     */
    public void onDestroyPresenter() {
        mRxManager.clear();
    }
}
