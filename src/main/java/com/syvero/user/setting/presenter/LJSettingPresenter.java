/*
 * Supplies the rows of the settings list. Configured items come first, a fixed local list is the
 * fallback when none come back, and addOrDeleteData then adjusts whichever list was chosen.
 */
package com.syvero.user.setting.presenter;

import android.text.TextUtils;

import com.syvero.toon.R;
import com.syvero.toon.common.base.IBaseView;
import com.syvero.toon.common.utils.ToonMetaData;
import com.syvero.toon.configs.CommonConfig;
import com.syvero.user.common.tnp.TNPUserCommonSettingItem;

import java.util.List;

public class LJSettingPresenter extends SettingPresenter {

    public LJSettingPresenter(IBaseView mView) {
        super(mView);
    }

    @Override
    public List<TNPUserCommonSettingItem> getListData() {
        items = getConfigData();
        if (items.isEmpty()) {
            items = getLocalData();
        }
        addOrDeleteData(items);
        return items;
    }

    @Override
    public List<TNPUserCommonSettingItem> getLocalData() {
        // items is cleared and refilled in place, so a list this presenter returned earlier
        // changes as well.
        items.clear();
        // Rows get ids 5 to 9 in display order, and the variable names don't match the ids (item4
        // holds id 6).
        TNPUserCommonSettingItem item5 = new TNPUserCommonSettingItem();
        item5.setId(5);
        item5.setName(mView.getContext().getString(R.string.account_setting));
        item5.setShow(true);
        items.add(item5);
        TNPUserCommonSettingItem item4 = new TNPUserCommonSettingItem();
        item4.setId(6);
        item4.setName(mView.getContext().getString(R.string.message_notify_setting));
        // Row 6 is shown only when TOON_DOMAIN is empty.
        if(TextUtils.isEmpty(ToonMetaData.TOON_DOMAIN)) {
            item4.setShow(true);
        }
        items.add(item4);
        TNPUserCommonSettingItem item1 = new TNPUserCommonSettingItem();
        item1.setId(7);
        item1.setName(mView.getContext().getString(R.string.common_setting));
        // setShow is not called for row 7, so it keeps whatever default the item bean has.
        items.add(item1);
        TNPUserCommonSettingItem item6 = new TNPUserCommonSettingItem();
        item6.setId(8);
        item6.setName(mView.getContext().getString(R.string.help_feedback));
        item6.setShow(true);
        items.add(item6);
        TNPUserCommonSettingItem item7 = new TNPUserCommonSettingItem();
        item7.setId(9);
        // The row 9 title is the user_title_2 string with CommonConfig.APP_NAME put in by
        // String.format.
        item7.setName(String.format(mView.getContext().getResources().getString(R.string.user_title_2), CommonConfig.APP_NAME));
        item7.setShow(true);
        items.add(item7);
        return items;
    }
}
