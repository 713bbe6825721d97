/*
 * Lists what a screen offers its presenter: loading dialogs, empty or no-data views, opening other
 * activities with or without a result, closing itself, and a Context. BasicActicity and
 * BasicFragment implement it and pass themselves to their presenter's setVM.
 */
package com.solvotec.syswin.basic.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syvero.toon.common.ui.view.RippleView;

public interface BaseView {

    public void showLoadingDialog();

    public void showLoadingDialog(String content);

    public void dismissLoadingDialog();

    /**
     * Both implementations make a new dialog with that cancelable, or only dismiss an existing one.
     */
    public void noCancleDialog(boolean cancelable);

    public void setNoDataView(int resId, String title, String bText, int width, int height, RippleView.OnRippleCompleteListener listener);

    public void fillEmptyView(int resId, String title, int width, int height, View view);

    public void showLoadingNoData(boolean loading);

    public void showNoDataView(int emptyState, String errorMsg, int width, int height);

    public void dismissNoDataView();

    /**
     * Overloads taking a Class build a new intent for it, and those taking an Intent start it as
     * given.
     */
    public void go(Class clazz);

    public void go(Intent intent);

    /**
     * Both implementations set clazz as the target on the caller's intent, so its extras and flags
     * stay.
     */
    public void go(Intent intent, Class clazz);

    public void go(Class clazz, Bundle bundle);

    public void goForResult(Class clazz, int requestCode);

    public void goForResult(Class clazz, int requestCode, Bundle bundle);

    public void goForResult(Intent intent, int requestCode);

    public void goForResult(Intent intent, Class clazz, int requestCode);

    public void exit();

    public Context getContext();
}
