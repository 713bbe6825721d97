/*
 * Provides the workbench's user function entries, using the presenter's configured list when it
 * has items and otherwise falling back to a fixed local list. The local list holds five items in a
 * fixed order, and each has a drawable, a title from a string resource and a numeric id.
 */
package com.syvero.business.frame;

import com.syvero.toon.R;
import com.syvero.toon.business.workbench.bean.WorkBenchUserFunctionItem;
import com.syvero.toon.business.workbench.view.WorkBenchHomeFragment;

import java.util.ArrayList;
import java.util.List;

public class LJWorkBenchHomeFragment extends WorkBenchHomeFragment {

    @Override
    protected List<WorkBenchUserFunctionItem> getUserFunction() {
        List<WorkBenchUserFunctionItem> list = mPresenter.getUserFunctionConfig();
        // Only a null or empty configured list triggers the fallback; a non-empty list is returned
        // as is, with no local items merged in.
        if (list == null || list.isEmpty()) {
            list = getLocalUserFunction();
        }
        return list;
    }


    /**
     * The ids run 1, 2, 4, 5, 6 with no 3. The group, company and setting items call
     * setShow(true), while the collect and gateway items never call it and keep the item's
     * default.
     */
    public List<WorkBenchUserFunctionItem> getLocalUserFunction() {
        List<WorkBenchUserFunctionItem> list = new ArrayList<>();
        WorkBenchUserFunctionItem forumItem = new WorkBenchUserFunctionItem();
        forumItem.setLocalIcon(R.drawable.workbench_forum_icon);
        forumItem.setTitle(getResources().getString(R.string.workbench_group));
        forumItem.setId(1);
        forumItem.setShow(true);
        list.add(forumItem);

        WorkBenchUserFunctionItem collect = new WorkBenchUserFunctionItem();
        collect.setLocalIcon(R.drawable.workbench_personal_collect);
        collect.setTitle(getString(R.string.workbench_collect));
        collect.setId(2);
        list.add(collect);

        WorkBenchUserFunctionItem gatewayNumberItem = new WorkBenchUserFunctionItem();
        gatewayNumberItem.setLocalIcon(R.drawable.workbench_personal_gateway);
        gatewayNumberItem.setTitle(getString(R.string.workbench_gateway));
        gatewayNumberItem.setId(4);
        list.add(gatewayNumberItem);


        WorkBenchUserFunctionItem companyItem = new WorkBenchUserFunctionItem();
        companyItem.setLocalIcon(R.drawable.workbench_personal_compny);
        companyItem.setTitle(getString(R.string.workbench_company));
        companyItem.setId(5);
        companyItem.setShow(true);
        list.add(companyItem);

        WorkBenchUserFunctionItem settingItem = new WorkBenchUserFunctionItem();
        settingItem.setLocalIcon(R.drawable.workbench_personal_setting);
        settingItem.setTitle(getString(R.string.workbench_setting));
        settingItem.setShow(true);
        settingItem.setId(6);
        list.add(settingItem);
        return list;
    }
}
