/*
 * Fragment counterpart of BasicActicity. onAttach stores the activity and creates the presenter
 * and model through TypeUtil. The header callback makes the header builder and calls setLayout,
 * where the subclass must call setView to inflate content and pick a header and bar type.
 * onCreateContentView then checks, binds ButterKnife, hands the screen and model to the presenter
 * and calls processData. Bindings end in onDestroyView, while the dialog and presenter
 * subscriptions end in onDestroy.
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

import com.syvero.toon.common.base.BaseFragment;
import com.syvero.toon.common.ui.view.Header;
import com.syvero.toon.common.ui.view.RippleView;
import com.syvero.toon.common.ui.view.dialog.view.IssLoadingDialog;
import com.solvotec.syswin.basic.utils.TypeUtil;

public abstract class BasicFragment<T extends BasicPresenter, M extends BaseModel> extends BaseFragment implements
    BaseView {
    protected T mPresenter;
    protected M mModel;
    protected Unbinder bind;
    private Intent intent;
    protected Header.Builder mBuilder;
    /**
     * Evaluated at construction, before the fragment has an activity, so it is null until onAttach
     * replaces it.
     */
    protected Activity mContext = getActivity();
    protected View thisView;
    protected IssLoadingDialog loadingDialog;

    /**
     * setBar handles these values: 1 sets header visibility to VISIBLE, 0 does so and hides the
     * title view, 2 sets it to GONE, and 3 sets it to GONE and hides the title view.
     */
    protected static final int TYPE_NOHEADER_BAR = 0;
    protected static final int TYPE_HEADER_BAR = 1;
    protected static final int TYPE_NOBAR_HEADER = 2;
    protected static final int TYPE_NOHEADER_NOBAR = 3;

    protected BasicFragment() {
    }

    protected abstract void processData();

    protected abstract void setLayout();

    protected void setView(int layoutResId, int type) {
        // Inflates with mContext, which onAttach sets, so setView must run after attach.
        thisView = View.inflate(this.mContext, layoutResId, null);
        setBar(type);
    }

    @Override
    protected Header onCreateHeader(RelativeLayout container) {
        // The builder exists before setLayout so the subclass can set the title on it, and build
        // follows.
        mBuilder = new Header.Builder(getActivity(), container);
        setLayout();
        return mBuilder.build();
    }

    @Override
    protected View onCreateContentView() {
        //自动检查是否调用setView()方法
        if (thisView == null) {
            // Thrown when setLayout did not call setView.
            throw new IllegalStateException("BasicFragment : (Method:setView) not called!!!");
        }
        bind = ButterKnife.bind(this, thisView);
        //View层不想使用Presenter 就直接让Presenter为空
        if (this instanceof BaseView && mPresenter != null) {
            mPresenter.setVM(this, mModel);
        }
        processData();
        return thisView;
    }

    /**
     * Any other type changes neither the header nor the title.
     */
    private void setBar(int type) {
        switch (type) {
            case TYPE_HEADER_BAR:
                setStatusBar(View.VISIBLE);
                break;
            case TYPE_NOHEADER_BAR:
                setStatusBar(View.VISIBLE);
                hideTitleView();
                break;
            case TYPE_NOBAR_HEADER:
                setStatusBar(View.GONE);
                break;
            case TYPE_NOHEADER_NOBAR:
                setStatusBar(View.GONE);
                hideTitleView();
                break;
        }
    }

    private void setStatusBar(int status) {
        // Below KitKat the header visibility is left alone, while for types 0 and 3 the title view
        // is still hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setHeaderVisibility(status);
        }
    }

    /**
     * 设置Header标题
     *
     * @param title
     */
    public void setHeaderTitle(String title) {
        if (mBuilder != null) {
            mBuilder.setTitle(title);
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // 初始化全局变量
        this.mContext = activity;
        // A new presenter and model are made on every attach, replacing any from an earlier one.
        mPresenter = TypeUtil.getT(this, 0);
        mModel = TypeUtil.getT(this, 1);
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            // Unlike the String overload, this one reuses an existing dialog whatever activity it
            // was made for.
            loadingDialog = new IssLoadingDialog(getActivity());
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        loadingDialog.show("努力加载");
    }

    @Override
    public void showLoadingDialog(String content) {
        // Also makes a new dialog when the old one belongs to another context, for example after
        // the fragment is attached to a new activity and mContext has changed.
        if (loadingDialog == null || loadingDialog.getContext() != mContext) {
            loadingDialog = new IssLoadingDialog(getActivity());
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
        // A matching dialog is only dismissed and cancelable is ignored. A new dialog gets that
        // cancelable but is not shown.
        if (loadingDialog == null || loadingDialog.getContext() != mContext) {
            loadingDialog = new IssLoadingDialog(getActivity());
            loadingDialog.setCancelable(cancelable);
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Both empty-view methods do nothing in this class.
     */
    @Override
    public void setNoDataView(int resId, String title, String bText, int width, int height,
        RippleView.OnRippleCompleteListener listener) {

    }

    @Override
    public void fillEmptyView(int resId, String title, int width, int height, View view) {

    }


    @Override
    public void go(Class clazz) {
        intent = new Intent(getActivity(), clazz);
        startActivity(intent);
    }

    @Override
    public void go(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void go(Intent intent, Class clazz) {
        // Changes the caller's intent by setting its target class.
        intent.setClass(getActivity(), clazz);
        startActivity(intent);
    }

    @Override
    public void go(Class clazz, Bundle bundle) {
        intent = new Intent(getActivity(), clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void goForResult(Class clazz, int requestCode) {
        intent = new Intent(getActivity(), clazz);
        startActivityForResult(intent, requestCode);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void goForResult(Class clazz, int requestCode, Bundle bundle) {
        intent = new Intent(getActivity(), clazz);
        intent.putExtras(bundle);
        // Started through this fragment, so the result comes to its onActivityResult. The bundle
        // goes as extras only.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void goForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void goForResult(Intent intent, Class clazz, int requestCode) {
        intent.setClass(getActivity(), clazz);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void exit() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public Context getContext() {
        // Null before onAttach, as set by the field initializer.
        return mContext;
    }


    @Override
    public void onDestroy() {

        // Subscriptions are cleared when the fragment itself is destroyed (setVM also ends those of
        // a previous view). The loading dialog lives in the host's window, so it is dismissed here.
        dismissLoadingDialog();
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroyPresenter();
        }
    }

    @Override
    public void onDestroyView() {
        // Views are unbound when the view goes, while the presenter stays. A later
        // onCreateContentView binds the new view, and setVM clears the old subscriptions.
        super.onDestroyView();
        if (bind != null) {
            bind.unbind();
        }
    }
}
