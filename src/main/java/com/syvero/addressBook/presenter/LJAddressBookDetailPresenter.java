/*
 * Subclasses the address book detail presenter only to supply its message text. The text is read
 * from the app's sms string resource through the ToonApplication singleton on each call.
 */
package com.syvero.addressBook.presenter;

import com.syvero.toon.common.base.IBaseView;
import com.syvero.toon.common.base.ToonApplication;

public class LJAddressBookDetailPresenter extends AddressBookDetailPresenter {

    public LJAddressBookDetailPresenter(IBaseView iBaseView) {
        super(iBaseView);
    }

    @Override
    protected String getMessage() {
        return ToonApplication.getInstance().getResources().getString(com.syvero.toon.R.string.sms);
    }

}
