/*
 * A view type that adds nothing to BaseView and pairs with EmptyPresenter.
 */
package com.solvotec.syswin.basic.base;

public interface EmptyView extends BaseView{
}
