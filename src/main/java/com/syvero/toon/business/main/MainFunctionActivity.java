/*
 * Hosts the main screen: a pager of three fixed fragments under a row of tab views whose selection
 * follows the pager, plus the help overlay. onCreate builds the views in initMain before any
 * presenter call, then gives the presenter its start-up jobs in a fixed order; onNewIntent repeats
 * only the two intent parsers. The presenter works through the MainFunctionContract.View methods
 * to switch pages, show tab counts, read the help view or finish the screen, and is released in
 * onDestroy.
 */
package com.syvero.toon.business.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvero.business.contact.LJContactMainNewFragment;
import com.syvero.business.frame.LJWorkBenchHomeFragment;
import com.syvero.business.newmain.LJHomePageFragment;
import com.syvero.toon.R;
import com.syvero.toon.business.main.contract.MainFunctionContract;
import com.syvero.toon.business.main.presenter.MainFunctionPresenter;
import com.syvero.toon.common.base.BaseFragment;
import com.syvero.toon.common.rxevent.RefreshIndicatorEvent;

/**
 * The main screen: the home page, work bench and contacts tabs over a tab bar, with the
 * first-use help overlay. MainFunctionPresenter runs its start-up jobs from here.
 */
public class MainFunctionActivity extends FragmentActivity implements MainFunctionContract.View {

    private MainFunctionContract.Presenter mPresenter;
    private ViewPager viewPager;
    private ViewGroup tabs;
    private RelativeLayout help;
    private String location;
    /**
     * The fragments are created once in initMain and reused by the pager adapter; index i is both
     * page i and tab i.
     */
    private final BaseFragment[] fragments = new BaseFragment[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_function);
        mPresenter = new MainFunctionPresenter(this);
        // Views are looked up here before any presenter call, so View methods such as getHelp,
        // showViewPagerIndex and refreshIndicator find them set.
        initMain();
        mPresenter.parseIntentUrl(getIntent());
        mPresenter.parseIntentFromChatPush(getIntent());
        mPresenter.initMwap();
        mPresenter.addHelp();
        mPresenter.checkViesion();
        mPresenter.getFriend();
        mPresenter.getContactUnReadCount();
        mPresenter.updateAddressBook();
        if (mPresenter.isNewUser()) {
            mPresenter.upgradeData();
        }
        mPresenter.location();
    }

    @Override
    public void initMain() {
        fragments[0] = new LJHomePageFragment();
        fragments[1] = new LJWorkBenchHomeFragment();
        fragments[2] = new LJContactMainNewFragment();
        viewPager = (ViewPager) findViewById(R.id.main_viewpager);
        help = (RelativeLayout) findViewById(R.id.main_help);
        tabs = (ViewGroup) findViewById(R.id.main_tabs);
        // With three pages, a limit of three keeps every page alive, so switching tabs does not
        // rebuild fragment views.
        viewPager.setOffscreenPageLimit(fragments.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        // Titles are in the same order as the fragments, so the tab inflated at position i
        // switches to page i.
        int[] titles = {R.string.main_tab_home, R.string.main_tab_workbench, R.string.main_tab_contact};
        for (int i = 0; i < titles.length; i++) {
            View tab = LayoutInflater.from(this).inflate(R.layout.main_tab_item, tabs, false);
            ((TextView) tab.findViewById(R.id.main_tab_title)).setText(titles[i]);
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The presenter hears of every tap first. Tapping the tab already shown calls
                    // onTabClickAgain instead of switching pages.
                    mPresenter.guess(index);
                    if (viewPager.getCurrentItem() == index) {
                        fragments[index].onTabClickAgain();
                    } else {
                        showViewPagerIndex(index);
                    }
                }
            });
            tabs.addView(tab);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(0);
    }

    /**
     * Marks only the title of tab index as selected; an index outside 0 to count-1 clears every
     * tab.
     */
    private void selectTab(int index) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).findViewById(R.id.main_tab_title).setSelected(i == index);
        }
    }

    @Override
    public int getTabSize() {
        return fragments.length;
    }

    @Override
    public void showViewPagerIndex(int index) {
        // Switches without animation. selectTab is also called directly, because choosing the page
        // already shown fires no page change.
        viewPager.setCurrentItem(index, false);
        selectTab(index);
    }

    @Override
    public RelativeLayout getHelp() {
        return help;
    }

    @Override
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Shows the event's count in the corner of the tab its function type names; none hides it.
     */
    @Override
    public void refreshIndicator(RefreshIndicatorEvent event) {
        // functionType is a tab index. Values outside the tab count, such as 3 with three tabs,
        // are ignored.
        if (event.getFunctionType() < 0 || event.getFunctionType() >= tabs.getChildCount()) {
            return;
        }
        TextView indicator = (TextView) tabs.getChildAt(event.getFunctionType()).findViewById(R.id.main_tab_indicator);
        // A count of zero or below still sets the text but hides the badge.
        indicator.setText(String.valueOf(event.getCornerCount()));
        indicator.setVisibility(event.getCornerCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent rather than the one the
        // activity started with.
        setIntent(intent);
        mPresenter.parseIntentUrl(intent);
        mPresenter.parseIntentFromChatPush(intent);
    }

    /**
     * Results of requests the activity started for its tabs go on to every tab.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The support library marks requests started by fragments with a nonzero value in the
        // upper 16 bits, and super routes those itself. Requests the activity started have zero
        // there: 100 >> 16 is 0, so that result goes to every added fragment, while 0x10005 >> 16
        // is 1, so it is skipped here.
        if ((requestCode >> 16) == 0) {
            for (Fragment fragment : fragments) {
                if (fragment.isAdded()) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroyPresenter();
    }
}
