/*
 * Base activity that wires a screen to a presenter and model. The header callback makes the header
 * builder and calls setLayout, where the subclass must call setView to inflate its content.
 * onCreateContentView then creates presenter and model through TypeUtil, checks that content
 * exists, binds ButterKnife, hands the screen and model to the presenter and calls processData. It
 * also supplies the loading dialog and navigation helpers of BaseView, and onDestroy releases the
 * dialog, the bindings and the presenter's subscriptions.
 */
package com.solvotec.syswin.basic.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvero.toon.common.base.BaseTitleActivity;
import com.syvero.toon.common.ui.view.Header;
import com.syvero.toon.common.ui.view.dialog.view.IssLoadingDialog;
import com.solvotec.syswin.basic.R;
import com.solvotec.syswin.basic.utils.TypeUtil;

/**
 *
 * Activity基类
 */
public abstract class BasicActicity<T extends BasicPresenter, M extends BaseModel> extends BaseTitleActivity implements
    BaseView {


    /**
     * May stay null, in which case setVM and onDestroyPresenter are skipped.
     */
    protected T mPresenter;
    protected M mModel;
    protected Activity mContext;
    protected Unbinder bind;
    protected IssLoadingDialog loadingDialog;
    protected View mContentView;
    /**
     * Holds the intent last built by a go or goForResult overload that takes a Class, and each
     * such call replaces it.
     */
    private Intent intent;
    private RelativeLayout headerContainer;
    protected Header.Builder mBuilder;
    protected static final int TYPE_NORMAL = 0;//标题领域隐藏
    protected static final int TYPE_HEADER = 1;//标题领域不隐藏

    /**
     * 获取布局文件ID
     */
    protected abstract void setLayout();


    /**
     * 这个方法可以在初始化的时候使用数据
     */
    protected abstract void processData();

    /**
     * 也可以用这个方法是 设置布局文件
     *
     * @param layoutResID 布局文件ID
     */
    protected void setView(int layoutResID, int type) {
        mContentView = View.inflate(this, layoutResID, null);
        // Any type other than the two constants only inflates and leaves the header as it is.
        switch (type) {
            case TYPE_HEADER:
                break;
            case TYPE_NORMAL:
                // Looks the container up in the activity's own view hierarchy, so it must already
                // be there when setView runs.
                headerContainer = (RelativeLayout)findViewById(R.id.header_container);
                headerContainer.setVisibility(View.GONE);
                hideDivideLine();
                break;
        }
    }

    @Override
    public Header onCreateHeader(RelativeLayout container) {
        // The builder exists before setLayout so that the subclass can set the title on it there,
        // and build follows afterwards.
        mBuilder = new Header.Builder(this, container);
        setLayout();
        return mBuilder.build();
    }

    /**
     * 设置Header标题
     *
     * @param title
     */
    public void setHeaderTitle(String title) {
        // Null before onCreateHeader runs, so earlier calls are ignored.
        if (mBuilder != null) {
            mBuilder.setTitle(title);
        }
    }

    @Override
    public View onCreateContentView() {
        // 初始化全局变量
        mContext = this;
        // TypeUtil.getT with indexes 0 and 1 supplies the instances for the type arguments T and
        // M.
        mPresenter = TypeUtil.getT(this, 0);
        mModel = TypeUtil.getT(this, 1);
        //自动检查是否调用setView()方法
        if (mContentView == null) {
            throw new IllegalStateException("BasicActicity : (Method:setView) not called!!!");
        }
        bind = ButterKnife.bind(this, mContentView);
        //View层不想使用Presenter 就直接让Presenter为空
        if (this instanceof BaseView && mPresenter != null) {
            mPresenter.setVM(this, mModel);
        }
        processData();
        return mContentView;
    }

    @Override
    public void showLoadingDialog() {
        // One dialog is reused: if it is already showing, it is dismissed and shown again with the
        // new text.
        if (loadingDialog == null) {
            loadingDialog = new IssLoadingDialog(this);
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        loadingDialog.show("努力加载");
    }


    @Override
    public void showLoadingDialog(String content) {
        if (loadingDialog == null) {
            loadingDialog = new IssLoadingDialog(this);
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        loadingDialog.show(content);
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void noCancleDialog(boolean cancelable) {
        // An existing dialog of this activity is only dismissed and cancelable is ignored. Otherwise
        // a new dialog is made with that cancelable, but not shown.
        if (loadingDialog != null && loadingDialog.getContext() == mContext) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } else {
            loadingDialog = new IssLoadingDialog(this);
            loadingDialog.setCancelable(cancelable);
        }
    }


    @Override
    public void go(Class clazz) {
        intent = new Intent(this, clazz);
        startActivity(intent);
    }

    @Override
    public void go(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void go(Intent intent, Class clazz) {
        // Changes the caller's intent by setting its target class.
        intent.setClass(this, clazz);
        startActivity(intent);
    }

    @Override
    public void go(Class clazz, Bundle bundle) {
        intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void goForResult(Class clazz, int requestCode) {
        intent = new Intent(this, clazz);
        startActivityForResult(intent, requestCode);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void goForResult(Class clazz, int requestCode, Bundle bundle) {
        intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        // The bundle is passed both as extras and as the start options argument, and that options
        // overload is why this needs API 16.
        startActivityForResult(intent, requestCode, bundle);
    }

    @Override
    public void goForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void goForResult(Intent intent, Class clazz, int requestCode) {
        intent.setClass(this, clazz);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void exit() {
        finish();
    }


    @Override
    public Context getContext() {
        // Null until onCreateContentView sets it.
        return mContext;
    }



    @Override
    public void onDestroy() {
        // Dismisses the loading dialog, unbinds views, then clears the presenter's subscriptions.
        dismissLoadingDialog();
        // Bindings and subscriptions are released after the superclass has run its own destroy
        // work.
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        if (mPresenter != null) {
            mPresenter.onDestroyPresenter();
        }
    }
}
