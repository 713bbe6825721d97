/*
 * Builds the about-page list by clearing the shared items list and filling it with the user
 * agreement row (id 2). A fixed-named row (id 15) is added only when ToonMetaData.TOON_DOMAIN
 * equals "t100.".
 */
package com.syvero.user.setting.presenter;

import android.text.TextUtils;

import com.syvero.toon.R;
import com.syvero.toon.common.base.IBaseView;
import com.syvero.toon.common.utils.ToonMetaData;
import com.syvero.user.common.tnp.TNPUserCommonSettingItem;

import java.util.List;

public class LJAboutToonPresenter extends AboutToonPresenter {
    public LJAboutToonPresenter(IBaseView mView) {
        super(mView);
    }

    @Override
    public List<TNPUserCommonSettingItem> getListData() {
        // Clearing first keeps repeated calls from duplicating rows, and the same list object is
        // returned each time.
        items.clear();
        TNPUserCommonSettingItem item1 = new TNPUserCommonSettingItem();
        item1.setId(2);
        item1.setName(mView.getContext().getString(R.string.user_agreement));
        item1.setShow(true);
        items.add(item1);

        if (TextUtils.equals(ToonMetaData.TOON_DOMAIN, "t100.")) {
            TNPUserCommonSettingItem item5 = new TNPUserCommonSettingItem();
            item5.setId(15);
            item5.setName("资源测试");
            item5.setShow(true);
            items.add(item5);
        }

        return items;
    }
}
