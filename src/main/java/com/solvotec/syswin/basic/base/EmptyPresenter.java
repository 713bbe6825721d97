/*
 * A presenter with no logic, typed to EmptyView and EmptyModel, for screens that need none.
 */
package com.solvotec.syswin.basic.base;

public class EmptyPresenter extends BasicPresenter<EmptyView,EmptyModel>{
}
