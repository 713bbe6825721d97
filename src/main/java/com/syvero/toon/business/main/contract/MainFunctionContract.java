/*
 * Declares the main screen's MVP contract. Model supplies data and network calls, View exposes
 * screen operations, and Presenter declares the main-screen operations it offers, such as version
 * checks, location, data saving and push or intent parsing. View is typed to this contract's
 * Presenter through IBaseView.
 */
package com.syvero.toon.business.main.contract;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.syvero.bean.TNPFriendOutput;
import com.syvero.bean.TNPVersionOutput;
import com.syvero.toon.common.base.IBasePresenter;
import com.syvero.toon.common.base.IBaseView;
import com.syvero.toon.common.rxevent.RefreshIndicatorEvent;
import com.syvero.toon.router.provider.contact.TNPAddFriendInput;
import com.syvero.toon.router.provider.group.TNPApplyJoinGroupInputForm;
import com.syvero.toon.router.provider.group.TNPGroupAcceptJoinOutputForm;

import java.util.Map;

import rx.Observable;

public interface MainFunctionContract {

    /**
     * Network-facing operations return rx Observables for the presenter to subscribe to. getFeedId
     * and getUserId return their values directly.
     */
    interface Model {
        Observable<TNPFriendOutput> getFriend();

        String getFeedId();

        String getUserId();

        Observable<TNPVersionOutput> checkVersion();

        void openWeb(String url, Map params);

        /**
         * 申请加入群组接口
         */
        Observable<TNPGroupAcceptJoinOutputForm> addGroup(TNPApplyJoinGroupInputForm form);

        /**
         * 添加好友接口
         */
        Observable<Object> addFriend(TNPAddFriendInput form);

        void updateAllContactFeed();
    }

    interface View extends IBaseView<Presenter> {
        void initMain();

        int getTabSize();

        void showViewPagerIndex(int index);

        RelativeLayout getHelp();

        void setLocation(String location);

        void refreshIndicator(RefreshIndicatorEvent event);

        void exit();
    }

    interface Presenter extends IBasePresenter {
        void initMwap();

        void checkViesion();

        void addHelp();

        void location();

        void updateAddressBook();

        void getLocation();

        void parseIntentFromChatPush(Intent intent);


        void saveData();

        void updateData();

        void upgradeData();

        void setIsEnterInputPhonenumber();

        void guess(int index);

        void getFriend();

        void getContactUnReadCount();

        void parseIntentUrl(Intent intent);

        boolean isNewUser();

        /**
         * The boolean separates a manual update check from the parameterless checkViesion entry
         * point.
         */
        void checkVersion(boolean isManualUpdate);
    }
}
