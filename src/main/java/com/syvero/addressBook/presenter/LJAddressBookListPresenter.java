/*
 * Overrides getSMS so that the list presenter's message text comes from the sms string resource,
 * the same one the detail presenter reads. It is looked up through the ToonApplication singleton
 * each time it is requested.
 */
package com.syvero.addressBook.presenter;

import com.syvero.toon.R;
import com.syvero.toon.common.base.IBaseView;
import com.syvero.toon.common.base.ToonApplication;

/**
 * 通讯录修改短信方案 给好友自定义短信
 */

public class LJAddressBookListPresenter extends AddressBookListPresenter {
    public LJAddressBookListPresenter(IBaseView iBaseView) {
        super(iBaseView);
    }

    @Override
    protected String getSMS() {
        return ToonApplication.getInstance().getResources().getString(R.string.sms);
    }

}
