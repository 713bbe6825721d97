/*
 * One guide page: it reads its image resource and button flag from its arguments and shows them.
 * The enter button first sets a sync callback that counts tasks with status 2, but only when a
 * user id and a token are both stored, and then calls enterMain. enterMain decides on a pool
 * thread where to go next. With no recorded login it goes to the login screen; with a card it goes
 * to the main screen; with no card and no failed task it goes to card creation. Otherwise it shows
 * an error dialog that clears the login flag and finishes the activity. Each screen change goes
 * through a router route with a parameter map.
 */
package com.syvero.business.splash;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syvero.toon.R;
import com.syvero.toon.common.utils.SharedPreferencesUtil;
import com.syvero.toon.common.utils.ThreadPool;
import com.syvero.toon.common.utils.sync.ISyncTaskCallBack;
import com.syvero.toon.common.utils.sync.SyncTasksManage;
import com.syvero.toon.common.utils.sync.TaskEntity;
import com.syvero.toon.core.utils.toonimageloader.ToonImageLoader;
import com.solbeto.router.AndroidRouter;
import com.solbeto.router.Resolve;
import com.solvotec.syswin.basic.base.BasicFragment;
import com.solvotec.syswin.basic.base.EmptyModel;
import com.solvotec.syswin.basic.base.EmptyPresenter;

import java.util.HashMap;

public class SimpleGuideFragment extends BasicFragment<EmptyPresenter, EmptyModel> {
    /**
     * Set to true by login() and by the error dialog's callback.
     */
    private boolean isLogin;
    /**
     * Counts sync tasks reported with status 2; enterMain takes the card-creation branch only
     * while this is 0.
     */
    private double errorCount;
    public int res;
    /**
     * True while the error dialog is showing; the dialog's callback sets it back to false.
     */
    private boolean isShowDialog;
    @BindView(R.id.guide_img)
    SimpleDraweeView guideImg;
    @BindView(R.id.btn_guide_three_enter)
    Button button;
    /**
     * Copied from the arguments in processData.
     */
    public boolean showButton;

    @OnClick(R.id.btn_guide_three_enter)
    void click() {
        // The callback is set only when a user id and a token are both stored; enterMain runs
        // either way.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getUserId()) && !TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getToken())) {
            SyncTasksManage.getInstance().setSyncCallBack(new ISyncTaskCallBack() {
                @Override
                public void syncTaskCallBack(final TaskEntity task, int runTaskType, int countSize, boolean taskIsDone) {
                    if (task.getStatus() == 2) {//同步失败
                        errorCount++;
                    }
                }
            });
        }
        // enterMain reads errorCount once on the pool thread, so only failures reported before
        // that read affect the choice.
        enterMain();
    }

    private static SimpleGuideFragment instance;

    /**
     * The static field always points at the most recently created page; after GuideActivity builds
     * its three pages, that is the last one. The image and the button flag go in the arguments, so
     * a page the system restores keeps them.
     */
    public static SimpleGuideFragment getInstance(int res, boolean showButton) {
        instance = new SimpleGuideFragment();
        Bundle args = new Bundle();
        args.putInt("res", res);
        args.putBoolean("showButton", showButton);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected void processData() {
        // Precondition: the fragment was made through getInstance, which puts both arguments in
        // place.
        res = getArguments().getInt("res");
        showButton = getArguments().getBoolean("showButton");
        // A res of 0 leaves the image the layout already gives.
        if (res != 0) {
            guideImg.setImageResource(res);
        }
        // This is the only place that shows the button; a false flag keeps the visibility set by
        // the layout.
        if (showButton) {
            button.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void setLayout() {
        setView(R.layout.lj_fg_guide, TYPE_NOHEADER_NOBAR);
    }

    public void enterMain() {
        // The checks run on a pool thread, and every screen change is posted back with
        // runOnUiThread; a fragment already detached when the task starts opens nothing.
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Left the screen before the task ran: nothing to open.
                if (getActivity() == null) {
                    return;
                }
                ToonImageLoader.getInstance().clearMemoryCache();
                // False sends the user to login, whatever the card state is.
                boolean login = SharedPreferencesUtil.getInstance().getIsLoginSuccess();
                if (!login) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            openCustomView();
                        }
                    });
                } else {
                    // The router is called synchronously on the pool thread, and its value is
                    // unboxed as a boolean.
                    boolean hasCard = (boolean) AndroidRouter.open("toon", "feedCardProvider", "/isCardExistByTypes").getValue();
                    // Order of the checks: an existing card wins, then a zero failure count. For
                    // example, no card with 0 failures opens card creation, while no card with 1
                    // failure shows the dialog.
                    if (hasCard) {
                        openMainActivity();
                    } else if (errorCount == 0) {
                        openCreateCard();
                    } else {//错误处理 展示一个dialog
                        showErrorDialog();
                    }
                }
            }
        });

    }

    /**
     * Opens the login screen through the router with the current activity, an empty prompt and
     * phone, and theme type 1.
     */
    public void login() {
        isLogin = true;
        HashMap<String, Object> map = new HashMap<>();
        map.put("activity", getActivity());
        map.put("prompt", "");
        map.put("phone", "");
        map.put("themeType", 1);
        AndroidRouter.open("toon", "userProvider", "/openLoginActivity", map).call();
    }

    public void openCustomView() {
        login();
    }

    /**
     * 打开mainActivity
     */
    private void openMainActivity() {
        // Called from the pool thread, so this, openCreateCard and showErrorDialog each post their
        // work back to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("context", getContext());
                Bundle bundle = new Bundle();
                // The main screen is opened at index page 0.
                bundle.putInt("indexPage", 0);
                map.put("bundle", bundle);
                AndroidRouter.open("toon", "mainProvider", "/openMainActivityForAnim", map).call();
            }
        });


    }

    private void openCreateCard() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                // Casts the context to Activity for the card-creation route; enterType is "0".
                map.put("activity", (Activity) getContext());
                map.put("enterType", "0");
                AndroidRouter.open("toon", "cardProvider", "/openCreateCard", map).call();
            }
        });


    }

    private void showErrorDialog() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isShowDialog = true;
                HashMap<String, Object> map = new HashMap<>();
                map.put("context", getActivity());
                map.put("message", getResources().getString(R.string.welcome_data_error));
                // The handler ignores the Integer it receives. It clears the stored login flag and
                // finishes the guide's activity, so a later enterMain takes the login branch.
                AndroidRouter.open("toon", "viewProvider", "/dialogUtils", map).call(new Resolve<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        isShowDialog = false;
                        isLogin = true;
                        SharedPreferencesUtil.getInstance().putIsLoginSuccess(false);
                        getActivity().finish();
                    }
                });
            }
        });
    }
}
