/*
 * Builds the contacts tab. The header carries the contact tab title. The content is the
 * contact_main_new layout, inflated fresh. Right after inflating, the fragment asks
 * FeedCardProvider for the user's card feed ids of type "1". It shows the colleague row only when
 * that list is non-empty.
 */
package com.syvero.contact.view;

import android.view.View;
import android.widget.RelativeLayout;

import com.syvero.toon.R;
import com.syvero.toon.business.basicmodule.card.presenter.FeedCardProvider;
import com.syvero.toon.common.base.BaseFragment;
import com.syvero.toon.common.ui.view.Header;

import java.util.List;

/**
 * The contacts tab: new friends, colleagues and customers rows. The colleague row shows only
 * for a user with a staff card.
 */
public class ContactMainNewFragment extends BaseFragment {

    protected View mView;

    @Override
    protected Header onCreateHeader(RelativeLayout container) {
        return new Header.Builder(getActivity(), container).setTitle(getString(R.string.main_tab_contact)).build();
    }

    @Override
    protected View onCreateContentView() {
        // Inflating has to come first, because showColleagueItem reads mView. Called earlier, it
        // would throw NullPointerException.
        initContentView();
        List<String> staffCards = FeedCardProvider.getInstance().getMyCardFeedIdsByType("1");
        // A null list and an empty list both hide the row.
        showColleagueItem(staffCards != null && !staffCards.isEmpty());
        return mView;
    }

    public void initContentView() {
        // Inflated with a null root, so the layout is not attached here. Each call replaces mView
        // with a new view tree.
        mView = View.inflate(getActivity(), R.layout.contact_main_new, null);
    }

    public void showColleagueItem(boolean isShow) {
        mView.findViewById(R.id.rl_contact_main_colleague_item).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
