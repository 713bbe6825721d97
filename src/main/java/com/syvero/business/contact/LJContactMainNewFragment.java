/*
 * Keeps the customer row of the contact main screen hidden. initContentView finds the row after
 * the parent builds the view. showColleagueItem sets it GONE after the parent runs, whatever
 * isShow is, so initContentView must run first.
 */
package com.syvero.business.contact;

import android.view.View;
import android.widget.RelativeLayout;

import com.syvero.contact.view.ContactMainNewFragment;
import com.syvero.toon.R;

//隐藏客户条目
public class LJContactMainNewFragment extends ContactMainNewFragment {
    protected RelativeLayout mClienteleItem;

    @Override
    public void initContentView() {
        super.initContentView();
        mClienteleItem = (RelativeLayout)mView.findViewById(R.id.rl_contact_main_customer_item);
    }

    @Override
    public void showColleagueItem(boolean isShow) {
        super.showColleagueItem(isShow);
        mClienteleItem.setVisibility(View.GONE);
    }
}
