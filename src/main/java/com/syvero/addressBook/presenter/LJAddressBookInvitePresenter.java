/*
 * Replaces the invitation SMS text of AddressBookInvitePresenter with the app's R.string.sms
 * resource, read through the ToonApplication singleton's resources.
 */
package com.syvero.addressBook.presenter;

import com.syvero.toon.common.base.IBaseView;
import com.syvero.toon.common.base.ToonApplication;

//更改邀请方式
public class LJAddressBookInvitePresenter extends AddressBookInvitePresenter {

    public LJAddressBookInvitePresenter(IBaseView iBaseView) {
        super(iBaseView);
    }

    @Override
    protected String getSMS() {
        return ToonApplication.getInstance().getResources().getString(com.syvero.toon.R.string.sms);
    }
}
